/*
 * A SheetValue predicate that returns false for every sheet value it is given.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ui.buttons

import androidx.compose.material3.SheetValue

object ConstantFalsePredicate : (SheetValue) -> Boolean {
    override fun invoke(value: SheetValue): Boolean {
        return false
    }
}
