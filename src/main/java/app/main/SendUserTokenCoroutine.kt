package app.main

import app.data.ApiError
import app.data.ApiSuccess
import app.prefs.StoredTokenFlow
import ir.cysano.app.network.base.safeApiCall
import ir.cysano.app.presentation.main.MainViewModel
import x4.z

suspend fun sendUserTokenCoroutine(viewModel: MainViewModel) {
    val data = (viewModel.userPreferences.dataStore.b as f1.h_2).getData()
    val tokenFlow = StoredTokenFlow(data)
    // The stored token is read once; with no token, nothing is sent.
    val token = z.g(tokenFlow) as String?
    if (token == null) return

    val response = safeApiCall { sendFcmTokenCoroutine(viewModel, token) }

    // Success is silent; only errors reach errorMessages.
    if (response is ApiSuccess) {
        // Do nothing if successful
    } else if (response is ApiError) {
        viewModel.errorMessages.a(response.message ?: "unknown error!")
    }
}
