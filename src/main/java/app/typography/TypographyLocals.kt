package app.typography

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The app's typography for Compose; TypographyFactory makes the default.
 */
object TypographyLocals {
    @JvmField
    val localTypography = staticCompositionLocalOf(TypographyFactory.FACTORY)
}
