package ui.buttons

import app.theme.ColorSystem
import app.theme.FontRegistry
import app.typography.AppTypography
import app.typography.TypographyLocals

import B.X0_2

import D.r_2

import t.K_2

object ButtonContent : (K_2, r_2, Int) -> Unit {
    override fun invoke(scope: K_2, composer: r_2, changed: Int) {
        // Recomposition is skipped only when these changed bits match and the composer allows
        // skipping.
        if ((changed and 0b0101_0001) == 0b0001_0000 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            // The style comes from the typography local; the colour comes from onNegative.primary.
            val textStyle = (composer.consume(TypographyLocals.localTypography) as AppTypography).captionMedium

            X0_2.a(
                "بروزرسانی",
                null,
                (composer.consume(FontRegistry.defaultFont) as ColorSystem).onNegative.primary,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle,
                composer, 6, 0
            )
        }
    }

}
