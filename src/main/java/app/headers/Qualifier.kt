package app.headers

/** The Koin definition qualifier, under the name this package's callers import. */
typealias Qualifier = org.koin.core.qualifier.Qualifier
