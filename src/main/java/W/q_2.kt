package W

import androidx.compose.ui.graphics.Color

/**
 * Compose Color functions on packed colour values, for the Java colour classes.
 */
object q_2 {
    @JvmStatic
    fun c(first: Long, second: Long): Boolean = Color(first.toULong()) == Color(second.toULong())

    @JvmStatic
    fun i(value: Long): String = Color(value.toULong()).toString()
}
