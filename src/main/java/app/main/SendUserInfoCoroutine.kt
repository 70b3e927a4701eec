package app.main

import ir.cysano.app.network.model.BaseResponse
import ir.cysano.app.network.model.UserInfoRequestModel
import ir.cysano.app.presentation.main.MainViewModel
import retrofit2.Response

suspend fun sendUserInfoCoroutine(viewModel: MainViewModel, userId: String): Response<BaseResponse<Any>> {
    val c = viewModel.apiService
    // Only userId varies; the other fields keep their defaults.
    val request = UserInfoRequestModel(pushToken = userId)
    return c.sendLastUserInfo(request)
}
