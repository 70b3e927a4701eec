package ui.buttons

import B.R0

/**
 * Rejects every input; the argument is never read.
 */
object ConstantFalsePredicate : (R0) -> Boolean {
    override fun invoke(p1: R0): Boolean {
        return false
    }
}
