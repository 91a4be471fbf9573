/*
 * Carries every API failure as one RuntimeException tagged with one of four error kinds, plus
 * whichever of the parsed server body, raw Retrofit response, HTTP code or cause that kind uses;
 * the companion factories each set the kind and fill only its fields.
 */
package app.network

import retrofit2.Response

class ApiException(
    private val errorType: ErrorType,
    val serverResponse: ServerErrorResponse? = null,
    private val response: Response<*>? = null,
    val code: Int = 0,
    cause: Throwable? = null
) : RuntimeException(cause?.message, cause) {
    /**
     * Chosen per kind, so a server error shows its body message rather than the cause's, and an
     * HTTP error shows the response's status message.
     */
    override val message: String?
        get() = when (errorType) {
            ErrorType.SERVER -> serverResponse?.message
            ErrorType.HTTP -> response?.message()
            ErrorType.NETWORK -> cause?.message
            ErrorType.UNEXPECTED -> cause?.message
        }

    companion object Factory {
        fun httpError(response: Response<*>?, code: Int) =
            ApiException(ErrorType.HTTP, response = response, code = code)

        fun networkError(cause: Throwable) =
            ApiException(ErrorType.NETWORK, cause = cause)

        fun serverError(serverErrorResponse: ServerErrorResponse, code: Int) =
            ApiException(ErrorType.SERVER, serverResponse = serverErrorResponse, code = code)

        fun unexpectedError(cause: Throwable) =
            ApiException(ErrorType.UNEXPECTED, cause = cause)
    }
}
