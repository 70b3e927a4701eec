package app.ui

import android.view.Window
import androidx.core.view.WindowCompat

/**
 * Dark status and navigation bar icons over the app's light content.
 */
fun applyWindowStyle(window: Window) {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    controller.isAppearanceLightStatusBars = true
    controller.isAppearanceLightNavigationBars = true
}
