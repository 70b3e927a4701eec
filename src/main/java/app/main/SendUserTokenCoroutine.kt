/*
 * Reads the stored token once and, if present, sends it as the FCM token; an API error's message
 * goes to errorMessages, or "unknown error!" when it has none.
 */
package app.main

import result.ApiError
import result.Success
import app.prefs.StoredTokenFlow
import ir.cysano.app.network.base.safeApiCall
import ir.cysano.app.presentation.main.MainViewModel
import kotlinx.coroutines.flow.first

suspend fun sendUserTokenCoroutine(viewModel: MainViewModel) {
    val data = viewModel.userPreferences.dataStore.data
    val tokenFlow = StoredTokenFlow(data)
    val token = tokenFlow.first()
    // Without a stored token there is nothing to send, so it returns silently.
    if (token == null) return

    val response = safeApiCall { sendFcmTokenCoroutine(viewModel, token) }

    if (response is Success) {
        // Do nothing if successful
    } else if (response is ApiError) {
        viewModel.errorMessages.emit(response.message ?: "unknown error!")
    }
}
