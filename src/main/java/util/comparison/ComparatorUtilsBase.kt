package util.comparison

/** The base of ComparatorUtils; it holds nothing. */
internal open class ComparatorUtilsBase
