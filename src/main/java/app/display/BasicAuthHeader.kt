/*
 * Builds an HTTP Basic Authorization value once, when the object is first used, from a
 * username:password string encoded in Base64 with no line wraps.
 */
package app.display

import android.util.Base64

object BasicAuthHeader {
    private val authHeader: String

    init {
        val credentialsString = "YOUR_USERNAME:YOUR_PASSWORD"
        val credentialsEncoded = Base64.encodeToString(credentialsString.toByteArray(), Base64.NO_WRAP)
        authHeader = "Basic $credentialsEncoded"
    }

    fun getAuthHeader(): String = authHeader
}
