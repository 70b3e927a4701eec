package platform

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.runtime.Recomposer

/**
 * A view that holds the composition of its content.
 */
class ContentView(context: Context) : FrameLayout(context) {
    var composition: Recomposer? = null
}
