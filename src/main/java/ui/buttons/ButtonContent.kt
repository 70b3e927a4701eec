/*
 * Composable button content that shows one fixed text label inside the given RowScope, and skips
 * the body when the composer allows it.
 */
package ui.buttons

import app.theme.ColorSystem
import app.theme.FontRegistry
import app.typography.AppTypography
import app.typography.TypographyLocals

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

object ButtonContent {
    @Composable
    operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0b0101_0001) == 0b0001_0000 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            // The style comes from the typography local; the colour is onNegative's first text colour.
            val textStyle = TypographyLocals.localTypography.current.captionMedium

            Text(
                "بروزرسانی",
                color = Color(FontRegistry.localColorSystem.current.onNegative.onNegativeText.toULong()),
                style = textStyle,
            )
        }
    }

}
