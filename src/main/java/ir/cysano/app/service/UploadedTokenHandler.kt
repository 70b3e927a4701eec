package ir.cysano.app.service

import app.data.AppPreferences
import app.prefs.StoredTokenFlow
import ir.cysano.app.network.ApiService
import ir.cysano.app.network.base.safeApiCall
import ir.cysano.app.network.model.FcmRequestModel
import kotlinx.coroutines.flow.first

/**
 * Sends the saved push token to the server; without one nothing is sent.
 */
suspend fun uploadedTokenHandler(apiService: ApiService, prefs: AppPreferences) {
    val token = StoredTokenFlow(prefs.dataStore.data).first() ?: return
    safeApiCall { apiService.sendFcmToken(FcmRequestModel(token = token.trim())) }
}
