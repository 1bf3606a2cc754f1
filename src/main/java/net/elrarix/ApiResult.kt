/*
 * Holds the outcome of an API call: data with a status code, an HTTP error with a status and
 * optional message, or a thrown cause with no status.
 */
package net.elrarix

sealed class ApiResult<out T> {
    interface StatusCoded {
        val statusCode: Int
    }

    data class Success<out T : Any>(
        override val statusCode: Int,
        val data: T
    ) : ApiResult<T>(), StatusCoded

    class HttpError(
        override val statusCode: Int,
        val message: String?
    ) : ApiResult<Nothing>(), StatusCoded

    class Failure(
        val cause: Throwable
    ) : ApiResult<Nothing>()
}
