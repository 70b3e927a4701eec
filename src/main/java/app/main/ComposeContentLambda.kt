package app.main

import app.theme.appTheme
import app.update.showUpdateDialog
import ir.cysano.app.presentation.main.MainActivity

class ComposeContentLambda(
    private val activity: MainActivity,
    private val index: Int
) : (D.r_2, Int) -> Unit {
    override fun invoke(p0: D.r_2, p1: Int) {
        when (index) {
            0 -> {
                // Skip the group when nothing changed and the composer allows skipping
                if (p1 and 11 != 2 || !p0.y()) {
                    val f = activity
                    // The update dialog shows only while loadingState is true; both actions set it
                    // false.
                    if (f.loadingState.value) {
                        showUpdateDialog(UpdateDialogAction(f, 0), UpdateDialogAction(f, 1), p0, 0)
                    }
                } else {
                    p0.N()
                }
            }
            else -> {
                // This skips under the same condition as index 0.
                if (p1 and 11 == 2 && p0.y()) {
                    p0.N()
                } else {
                    // Index 1 wraps index 0's content in the app theme.
                    appTheme(null, L.c_2.b(p0, 678351200, ComposeContentLambda(activity, 0)), p0, 48)
                }
            }
        }
    }
}
