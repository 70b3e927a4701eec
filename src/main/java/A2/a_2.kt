package A2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.requireLayoutCoordinates

/**
 * Helpers of the theme defaults and the drag-and-drop nodes.
 */
object a_2 {
    /**
     * Builds the palette that factory makes; the caller keeps nothing.
     */
    @JvmStatic
    fun A(factory: () -> Any?) {
        factory()
    }

    /**
     * The position x, y.
     */
    fun e(x: Float, y: Float): Offset = Offset(x, y)

    /**
     * Whether an attached node's bounds in the root hold position.
     */
    fun f(node: DelegatableNode, position: Offset): Boolean {
        if (!node.node.isAttached) return false
        val coordinates = node.requireLayoutCoordinates()
        if (!coordinates.isAttached) return false
        val topLeft = coordinates.positionInRoot()
        return position.x in topLeft.x..topLeft.x + coordinates.size.width &&
            position.y in topLeft.y..topLeft.y + coordinates.size.height
    }

    /**
     * A failed precondition.
     */
    fun M(message: String): Nothing = throw IllegalStateException(message)
}
