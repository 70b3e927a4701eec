/*
 * Runs one of the update dialog's two buttons, picked by index: 0 only clears isComposeVisible;
 * any other index also hides the compose container, opens the download link and reports the click.
 */
package app.main

import android.content.Intent
import android.net.Uri
import android.view.View
import io.appmetrica.analytics.AppMetrica
import ir.cysano.app.presentation.main.MainActivity

class UpdateDialogAction(
    private val activity: MainActivity,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                activity.isComposeVisible.value = false
            }
            else -> {
                activity.isComposeVisible.value = false
                activity.composeContainer.visibility = View.GONE
                // If no activity can open the link, the error is caught so the click is still
                // reported.
                try {
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://downloads.app-host.example/app-release.apk")))
                } catch (e: Throwable) {
                    Result.failure<Unit>(e)
                }
                AppMetrica.reportEvent("Update_Button_clicked")
            }
        }
    }
}
