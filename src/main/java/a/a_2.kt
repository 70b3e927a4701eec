@file:JvmName("a_2")

package a

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * Spreads a hash code's bits so that the low bits the probes mask with depend on all of them.
 */
fun H(hashCode: Int): Int = 0x1b873593 * Integer.rotateLeft(hashCode * -0x3361d2af, 15)

/**
 * The font resource at resId with the given weight, for Java callers.
 */
fun b(resId: Int, weight: FontWeight): Font = Font(resId, weight)
