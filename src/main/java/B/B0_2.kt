package B

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import kotlin.jvm.internal.Ref
import ui.dragdrop.DragAndDropNode

/**
 * Traversal lambdas of DragAndDropNode. Index 1 finds the first descendant under the event's
 * position, keeps it in ref and ends the traversal.
 */
class B0_2(
    private val ref: Ref.ObjectRef<TraversableNode?>,
    private val node: DragAndDropNode,
    private val event: DragAndDropEvent,
    private val index: Int
) : (DragAndDropNode) -> TraverseDescendantsAction {
    override fun invoke(child: DragAndDropNode): TraverseDescendantsAction {
        val dragEvent = event.toAndroidDragEvent()
        if (A2.a_2.f(child, A2.a_2.e(dragEvent.x, dragEvent.y))) {
            ref.element = child
            return TraverseDescendantsAction.CancelTraversal
        }
        return TraverseDescendantsAction.ContinueTraversal
    }
}
