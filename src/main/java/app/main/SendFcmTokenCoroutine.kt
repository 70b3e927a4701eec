package app.main

import ir.cysano.app.network.model.FcmRequestModel
import ir.cysano.app.presentation.main.MainViewModel
import t4.e_2

suspend fun sendFcmTokenCoroutine(viewModel: MainViewModel, token: String): Any {
    val c = viewModel.apiService
    // The token goes through e_2.H and toString; the other fields are fixed.
    val childId = FcmRequestModel(null, e_2.H(token).toString(), 1, null)
    return c.sendFcmToken(childId)
}
