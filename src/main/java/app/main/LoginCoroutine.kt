/*
 * After login, refreshes the FCM token, starts loading the user in the view model's scope without
 * waiting for it, then reports a login event.
 */
package app.main

import androidx.lifecycle.viewModelScope
import io.appmetrica.analytics.AppMetrica
import ir.cysano.app.presentation.main.MainActivity
import kotlinx.coroutines.launch

suspend fun loginCoroutine(activity: MainActivity, token: String) {
    activity.refreshFcmToken(token)
    val model = activity.viewModel
    model.viewModelScope.launch { loadUserCoroutine(model) }
    AppMetrica.reportEvent("User_Login" + "\u064e\u064e")
}
