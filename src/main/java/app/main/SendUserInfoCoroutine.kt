package app.main

import ir.cysano.app.network.model.UserInfoRequestModel
import ir.cysano.app.presentation.main.MainViewModel

suspend fun sendUserInfoCoroutine(viewModel: MainViewModel, userId: String): Any {
    val c = viewModel.apiService
    // Only userId varies; the other fields are fixed at null or 5.
    val request = UserInfoRequestModel(null, userId, null, 5, null)
    return c.sendLastUserInfo(request)
}
