package ui.buttons

import app.theme.ColorSystem
import app.theme.FontRegistry
import app.typography.AppTypography
import app.typography.TypographyLocals

import androidx.compose.foundation.layout.RowScope as K_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as r_2
import androidx.compose.ui.graphics.Color

object ButtonContent {
    @Composable
    operator fun invoke(scope: K_2, composer: r_2, changed: Int) {
        // Recomposition is skipped only when these changed bits match and the composer allows
        // skipping.
        if ((changed and 0b0101_0001) == 0b0001_0000 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            // The style comes from the typography local; the colour is onNegative's first text colour.
            val textStyle = TypographyLocals.localTypography.current.captionMedium

            Text(
                "بروزرسانی",
                color = Color(FontRegistry.defaultFont.current.onNegative.onNegativeText.toULong()),
                style = textStyle,
            )
        }
    }

}
