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
    operator fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Skip the group when nothing changed and the composer allows skipping
                if (changed and 11 != 2 || !composer.skipping) {
                    // The update dialog shows only while isComposeVisible is true; both actions set it
                    // false.
                    if (activity.isComposeVisible.value) {
                        showUpdateDialog(UpdateDialogAction(activity, 0), UpdateDialogAction(activity, 1))
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This skips under the same condition as index 0.
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Index 1 wraps index 0's content in the app theme.
                    appTheme { ComposeContentLambda(activity, 0)(currentComposer, 0) }
                }
            }
        }
    }
}
