/*
 * A shared no-argument action whose invoke does nothing when called.
 */
package ui.buttons

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
