package result

/**
 * The outcome of an API call: Success with the body, or ApiError with the HTTP code (only for
 * HTTP error statuses) and a message for the user.
 */
sealed class ApiResult<out T>

data class Success<out T>(val data: T) : ApiResult<T>()

data class ApiError(val code: Int?, val message: String?) : ApiResult<Nothing>()
