/*
 * Turns any throwable from a Retrofit call into an ApiException: existing ones pass through, I/O
 * failures become network errors, HTTP errors become server errors when the error body parses as
 * JSON, and anything else is unexpected.
 */
package app.network

import com.google.gson.Gson
import retrofit2.HttpException
import java.io.IOException

object ErrorMapper {
    fun toApiException(throwable: Throwable): ApiException = when (throwable) {
        is ApiException -> throwable
        is IOException -> ApiException.networkError(throwable)
        is HttpException -> {
            val httpException: HttpException = throwable
            val response = httpException.response()
            val code = httpException.code()
            response?.errorBody() ?: ApiException.httpError(response, code)
            // A body that cannot be read counts as empty text.
            val rawError =
                try {
                    (httpException.response()?.errorBody()?.string()) ?: ""
                } catch (e: Exception) {
                    ""
                }
            // Gson yields null for an empty body, which gives a plain HTTP error below; text that
            // is not JSON becomes the message of a ServerErrorResponse instead.
            val serverError =
                try {
                    Gson().fromJson<ServerErrorResponse>(
                        rawError,
                        ServerErrorResponse::class.java
                    )
                } catch (e: Exception) {
                    ServerErrorResponse(message = rawError)
                }
            if (serverError == null) {
                ApiException.httpError(response, code)
            } else {
                ApiException.serverError(serverError, code)
            }
        }
        else -> ApiException.unexpectedError(throwable)
    }
}
