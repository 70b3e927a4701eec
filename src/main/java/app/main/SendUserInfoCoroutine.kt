/*
 * Wraps the push token in a user-info request and posts it through the API service, returning the
 * Retrofit response unchecked so callers handle errors.
 */
package app.main

import ir.cysano.app.network.model.BaseResponse
import ir.cysano.app.network.model.UserInfoRequestModel
import ir.cysano.app.presentation.main.MainViewModel
import retrofit2.Response

suspend fun sendUserInfoCoroutine(viewModel: MainViewModel, pushToken: String): Response<BaseResponse<Any>> {
    // Only pushToken varies; the other fields keep their defaults.
    val request = UserInfoRequestModel(pushToken = pushToken)
    return viewModel.apiService.sendLastUserInfo(request)
}
