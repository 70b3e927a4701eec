package app.main

import app.prefs.StoredTokenFlow
import ir.cysano.app.network.base.safeApiCall
import ir.cysano.app.presentation.main.MainViewModel
import kotlinx.coroutines.flow.first

/**
 * After login: the saved push token, then its user info, go to the server for this user.
 */
suspend fun loadUserCoroutine(model: MainViewModel) {
    sendUserTokenCoroutine(model)
    val token = StoredTokenFlow(model.userPreferences.dataStore.data).first() ?: return
    safeApiCall { sendUserInfoCoroutine(model, token) }
}
