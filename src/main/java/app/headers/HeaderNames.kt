/*
 * Both factories wrap the given name in a HeaderName unchanged.
 */
package app.headers

object HeaderNames {
    @JvmStatic
    fun fromString(name: String): HeaderName {
        return HeaderName(name)
    }

    @JvmStatic
    fun fromText(name: String): HeaderName {
        return HeaderName(name)
    }
}
