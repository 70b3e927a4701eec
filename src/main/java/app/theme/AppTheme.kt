package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.typography.AppTypography
import app.typography.TypographyLocals

/**
 * The app theme: the colour system of the system's mode through FontRegistry.localColorSystem and the
 * typography through TypographyLocals.localTypography.
 */
@Composable
fun appTheme(content: @Composable () -> Unit) {
    val colorSystem = if (isSystemInDarkTheme()) ColorSystemProvider.dark() else ColorSystemProvider.light()
    CompositionLocalProvider(
        FontRegistry.localColorSystem provides colorSystem,
        TypographyLocals.localTypography provides AppTypography(),
        content = content,
    )
}
