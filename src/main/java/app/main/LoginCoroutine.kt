package app.main

import androidx.lifecycle.viewModelScope
import io.appmetrica.analytics.AppMetrica
import ir.cysano.app.presentation.main.MainActivity
import u4.y_2

suspend fun loginCoroutine(activity: MainActivity, token: String) {
    // The token refresh runs before user loading and before the login event.
    MainActivity.refreshFcmToken(activity, token)
    val model = activity.getViewModel()
    y_2.p(model.viewModelScope, null, 0, loadUserCoroutine(model, null), 3)
    AppMetrica.reportEvent("User_Login" + "\u064e\u064e")
}
