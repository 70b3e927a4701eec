/*
 * On logout, edits stored preferences, clears and flushes cookies when a cookie manager exists,
 * replaces the FCM token, and reports a logout event.
 */
package app.main

import androidx.datastore.preferences.core.edit
import app.data.PreferencesEditAction
import com.google.firebase.messaging.FirebaseMessaging
import io.appmetrica.analytics.AppMetrica
import ir.cysano.app.presentation.main.MainActivity
import kotlinx.coroutines.tasks.await

suspend fun logoutCoroutine(activity: MainActivity) {
    val model = activity.viewModel
    model.userPreferences.dataStore.edit(PreferencesEditAction(2, null))
    activity.cookieManager?.removeAllCookies(CookieCallback(1))
    activity.cookieManager?.flush()
    val messaging = FirebaseMessaging.getInstance()
    // Deleting and then requesting the token makes Firebase issue a new one; a failed task throws
    // and skips the report.
    messaging.deleteToken().await()
    FirebaseMessaging.getInstance().token.await()
    AppMetrica.reportEvent("User_Logout" + "\u064e\u064e")
}
