package ir.cysano.app

import android.content.Intent
import android.view.View
import ir.cysano.app.presentation.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ShopApiStandIn

/**
 * The app's start (README): the shop API stand-in on localhost, then the app as Android starts it
 * (its Application, then MainActivity from the launcher intent) in Robolectric, its host. Prints
 * what the screen shows. Run only by name; it checks nothing.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val api = ShopApiStandIn().start()
        System.setProperty("shop.api.url", api.baseUrl)
        try {
            val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            val activity = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
            Screen.idleUntil { Screen.texts().isNotEmpty() }
            fun shown(view: View) = if (view.visibility == View.VISIBLE) "shown" else "hidden"
            println("WebView loaded: ${shadowOf(activity.customWebView).lastLoadedUrl}")
            println("WebView: ${shown(activity.customWebView)}, error screen: ${shown(activity.errorScreen)}")
            println("Update sheet: ${if (activity.isComposeVisible.value) "shown" else "hidden"}, texts: ${Screen.texts()}")
        } finally {
            api.stop()
        }
    }
}
