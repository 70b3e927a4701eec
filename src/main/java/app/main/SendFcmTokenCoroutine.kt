package app.main

import ir.cysano.app.network.model.BaseResponse
import ir.cysano.app.network.model.FcmRequestModel
import ir.cysano.app.presentation.main.MainViewModel
import retrofit2.Response

suspend fun sendFcmTokenCoroutine(viewModel: MainViewModel, token: String): Response<BaseResponse<Any>> {
    val c = viewModel.apiService
    // The token is trimmed; the platform keeps its default.
    val childId = FcmRequestModel(token = token.trim())
    return c.sendFcmToken(childId)
}
