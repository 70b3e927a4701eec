package app.main

import ir.cysano.app.network.model.BaseResponse
import ir.cysano.app.network.model.FcmRequestModel
import ir.cysano.app.presentation.main.MainViewModel
import retrofit2.Response

suspend fun sendFcmTokenCoroutine(viewModel: MainViewModel, token: String): Response<BaseResponse<Any>> {
    // The token is trimmed; the platform keeps its default.
    val request = FcmRequestModel(token = token.trim())
    return viewModel.apiService.sendFcmToken(request)
}
