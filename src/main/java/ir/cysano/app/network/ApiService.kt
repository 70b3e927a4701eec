/*
 * Declares the Retrofit endpoints as suspend calls that return the raw Response around a
 * BaseResponse, so callers check the HTTP status and body themselves.
 */
package ir.cysano.app.network

import ir.cysano.app.network.model.AppVersionResponse
import ir.cysano.app.network.model.BaseResponse
import ir.cysano.app.network.model.FcmRequestModel
import ir.cysano.app.network.model.UserInfoRequestModel
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The shop API, relative to the base URL ".../api/".
 */
interface ApiService {
    @GET("app/version")
    suspend fun getLastAppVersion(): Response<BaseResponse<AppVersionResponse>>

    /**
     * The FcmRequestModel body carries the push token, which uploadedTokenHandler sends trimmed.
     */
    @POST("notification/token")
    suspend fun sendFcmToken(@Body request: FcmRequestModel): Response<BaseResponse<Any>>

    @POST("user/info")
    suspend fun sendLastUserInfo(@Body request: UserInfoRequestModel): Response<BaseResponse<Any>>

    @GET("config")
    suspend fun getConfig(): Response<BaseResponse<Any>>
}
