@file:JvmName("ResourceFonts")

package app.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * The font resource at resId with the given weight, for Java callers.
 */
fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)
