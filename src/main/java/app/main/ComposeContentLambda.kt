package app.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import app.theme.appTheme
import app.update.showUpdateDialog
import ir.cysano.app.presentation.main.MainActivity

class ComposeContentLambda(
    private val activity: MainActivity,
    private val index: Int
) {
    @Composable
    operator fun invoke(p0: Composer, p1: Int) {
        when (index) {
            0 -> {
                // Skip the group when nothing changed and the composer allows skipping
                if (p1 and 11 != 2 || !p0.skipping) {
                    val f = activity
                    // The update dialog shows only while loadingState is true; both actions set it
                    // false.
                    if (f.loadingState.value) {
                        showUpdateDialog(UpdateDialogAction(f, 0), UpdateDialogAction(f, 1))
                    }
                } else {
                    p0.skipToGroupEnd()
                }
            }
            else -> {
                // This skips under the same condition as index 0.
                if (p1 and 11 == 2 && p0.skipping) {
                    p0.skipToGroupEnd()
                } else {
                    // Index 1 wraps index 0's content in the app theme.
                    appTheme { ComposeContentLambda(activity, 0)(currentComposer, 0) }
                }
            }
        }
    }
}
