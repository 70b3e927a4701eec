package C2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Unit helper of the typography: a size in sp.
 */
object g_2 {
    fun z(value: Int): TextUnit = value.sp
}
