package app.main

import app.data.PreferencesEditAction
import com.google.firebase.messaging.FirebaseMessaging
import io.appmetrica.analytics.AppMetrica
import ir.cysano.app.presentation.main.MainActivity

suspend fun logoutCoroutine(activity: MainActivity) {
    val model = activity.getViewModel()
    model.userPreferences.dataStore.a(i1.f_2(PreferencesEditAction(2, null), null))
    // The cookie manager may be null; then removal and flush are both skipped.
    activity.cookieManager?.removeAllCookies(CookieCallback(1))
    activity.cookieManager?.flush()
    val messaging = FirebaseMessaging.getInstance()
    // The old FCM token is deleted before a new one is requested.
    n4.a_2.j(messaging.deleteToken())
    n4.a_2.j(FirebaseMessaging.getInstance().token)
    AppMetrica.reportEvent("User_Logout" + "\u064e\u064e")
}
