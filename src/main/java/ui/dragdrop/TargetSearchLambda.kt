package ui.dragdrop

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.node.requireLayoutCoordinates
import kotlin.jvm.internal.Ref

/**
 * Traversal lambdas of DragAndDropNode. Index 1 finds the first descendant under the event's
 * position, keeps it in ref and ends the traversal.
 */
class TargetSearchLambda(
    private val ref: Ref.ObjectRef<TraversableNode?>,
    private val node: DragAndDropNode,
    private val event: DragAndDropEvent,
    private val index: Int
) : (DragAndDropNode) -> TraverseDescendantsAction {
    override fun invoke(child: DragAndDropNode): TraverseDescendantsAction {
        val dragEvent = event.toAndroidDragEvent()
        if (child.contains(Offset(dragEvent.x, dragEvent.y))) {
            ref.element = child
            return TraverseDescendantsAction.CancelTraversal
        }
        return TraverseDescendantsAction.ContinueTraversal
    }
}

/**
 * Whether an attached node's bounds in the root hold position.
 */
internal fun DelegatableNode.contains(position: Offset): Boolean {
    if (!node.isAttached) return false
    val coordinates = requireLayoutCoordinates()
    if (!coordinates.isAttached) return false
    val topLeft = coordinates.positionInRoot()
    return position.x in topLeft.x..topLeft.x + coordinates.size.width &&
        position.y in topLeft.y..topLeft.y + coordinates.size.height
}
