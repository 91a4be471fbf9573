/*
 * Wraps a header name string, and toString returns the raw value.
 */
package app.headers

data class HeaderName internal constructor(override val value: String) : Qualifier {

    override fun toString(): String {
        return value
    }
}
