/*
 * Holds the fields Gson fills from an error response body.
 */
package app.network

data class ServerErrorResponse(
    val message: String? = null,
    val errorCode: Int? = null,
    val error: String? = null,
    val errors: List<*>? = null
)
