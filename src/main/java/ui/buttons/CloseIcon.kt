/*
 * Draws a 24 dp filled close icon, an X, through Material3 Icon. The vector is built from one path
 * the first time the body runs and is stored in cached, so later compositions reuse it. When the
 * changed flags and the composer show nothing to redo, the body is skipped.
 */
package ui.buttons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object CloseIcon {
    /** The icon, built on first use. */
    private var cached: ImageVector? = null

    @Composable
    operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0b1011) == 0b0010 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            // Built once and cached; later calls reuse the same vector.
            var icon = cached
            if (icon == null) {
                // A 24-unit viewport on a 24 dp size maps each path unit to one dp.
                val builder = ImageVector.Builder("Filled.Close", 24.0f.dp, 24.0f.dp, 24.0f, 24.0f)
                val fillType = PathFillType.NonZero
                val fill = SolidColor(Color.Black)
                val pathBuilder = PathBuilder()
                // Twelve points outline the X: each arm end is two points 1.41 apart, and the four
                // inner corners sit 1.41 units from the centre (12, 12).
                pathBuilder.moveTo(19.0f, 6.41f)
                pathBuilder.lineTo(17.59f, 5.0f)
                pathBuilder.lineTo(12.0f, 10.59f)
                pathBuilder.lineTo(6.41f, 5.0f)
                pathBuilder.lineTo(5.0f, 6.41f)
                pathBuilder.lineTo(10.59f, 12.0f)
                pathBuilder.lineTo(5.0f, 17.59f)
                pathBuilder.lineTo(6.41f, 19.0f)
                pathBuilder.lineTo(12.0f, 13.41f)
                pathBuilder.lineTo(17.59f, 19.0f)
                pathBuilder.lineTo(19.0f, 17.59f)
                pathBuilder.lineTo(13.41f, 12.0f)
                pathBuilder.close()
                // The path is added to the builder's current group.
                builder.addPath(pathBuilder.nodes, fillType, "", fill, 1.0f, null, 1.0f, 1.0f, StrokeCap.Butt, StrokeJoin.Bevel, 1.0f, 0.0f, 1.0f, 0.0f)
                icon = builder.build()
                cached = icon
            }

            // A null content description gives accessibility services no label for the icon.
            Icon(icon, null)
        }
    }
}
