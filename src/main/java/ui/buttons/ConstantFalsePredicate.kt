@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ui.buttons

import androidx.compose.material3.SheetValue as R0

/**
 * Rejects every input; the argument is never read.
 */
object ConstantFalsePredicate : (R0) -> Boolean {
    override fun invoke(p1: R0): Boolean {
        return false
    }
}
