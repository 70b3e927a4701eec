package ui.dragdrop

import kotlin.jvm.internal.Ref

import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction

class DragAndDropLambda(
    event: DragAndDropEvent,
    node: DragAndDropNode,
    val isDesiredNode: Ref.BooleanRef
) : (DragAndDropNode) -> TraverseDescendantsAction
{
    override fun invoke(child: DragAndDropNode): TraverseDescendantsAction {
        // Only attached nodes are visited further; any other node has its whole subtree skipped.
        if (child.isAttached) {
            // A node entering a session must have no sibling; otherwise this throws
            // IllegalStateException.
            if (child.sibling != null) {
                error("DragAndDropTarget self reference must be null at the start of a drag and drop session")
            }
            child.sibling = null
            isDesiredNode.element = isDesiredNode.element
            return TraverseDescendantsAction.ContinueTraversal
        }
        return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
    }
}

class ScrollableContainerLambda(
    val isDesiredNode: Ref.BooleanRef
) : (TraversableNode) -> Boolean
{
    override fun invoke(node: TraversableNode): Boolean {
        // Throws unless the flag is already set; the result is always false.
        if (!isDesiredNode.element) {
            throw NullPointerException()
        }
        isDesiredNode.element = true
        return false
    }
}
