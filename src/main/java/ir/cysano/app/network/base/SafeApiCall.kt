package ir.cysano.app.network.base

import result.ApiError
import result.ApiResult
import result.Success
import retrofit2.Response
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Every outcome, including thrown exceptions, becomes Success or ApiError; code is non-null only
 * for HTTP error statuses. Cancellation alone is thrown on, to the caller.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ApiResult<T> {
    // The specific catches must stay ahead of the Exception catch, or timeouts, unknown hosts and
    // cancellation would fall into it.
    return try {
        // اجرای فراخوانی شبکه
        val response: Response<T> = call()

        if (response.isSuccessful) {
            val data = response.body()

            // A successful status with no body, such as 204, is still returned as an error.
            if (data != null) {
                // اگر داده‌ای دریافت شد:
                Success(data = data)
            } else {
                // اگر بادی خالی بود (مثلاً سرور 204 No Content را برگرداند):
                ApiError(code = null, message =  "داده‌ای دریافت نشد! لطفاً بعداً تلاش کنید.")
            }

        } else {
            // مدیریت خطاهای HTTP (کدهای 4xx یا 5xx)
            val message = response.message()
            val errorCode = response.code()

            ApiError(
                code = errorCode,
                message = "خطای سرور: $message"
            )
        }
    } catch (e: SocketTimeoutException) {
        // زمان‌بندی اتصال به پایان رسید
        ApiError(code = null, message = "اتصال به سرور برقرار نشد! لطفاً اینترنت خود را بررسی کنید.")
    } catch (e: UnknownHostException) {
        // هاست ناشناخته (معمولاً مشکل شبکه یا DNS)
        ApiError(code = null, message = "اتصال به اینترنت برقرار نیست! لطفاً اتصال خود را بررسی کنید.")
    } catch (e: CancellationException) {
        // Cancellation is no API error: it goes on to the caller.
        throw e
    } catch (e: Exception) {
        // سایر خطاهای ناشناخته، شامل خطای تجزیه JSON
        ApiError(
            code = null,
            message = e.localizedMessage ?: "یک خطای نامشخص رخ داده است."
        )
    }
}
