/*
 * Four categories that sort a failed request by its source.
 */
package app.network

/**
 * Where an ApiException came from; ApiException.message reads its text by this type.
 */
enum class ErrorType {
    SERVER, HTTP, NETWORK, UNEXPECTED
}
