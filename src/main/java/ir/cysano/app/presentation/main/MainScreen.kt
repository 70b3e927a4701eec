package ir.cysano.app.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.main.ComposeContentLambda

/**
 * The activity's Compose content: the update sheet under the app theme.
 */
@Composable
fun MainActivity.MainScreen() {
    ComposeContentLambda(this, 1)(currentComposer, 0)
}
