package ui.dragdrop

import kotlin.jvm.internal.Ref

import androidx.compose.ui.draganddrop.DragAndDropEvent as j_2
import androidx.compose.ui.node.TraversableNode as o0_2
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction as n0_2

class DragAndDropLambda(
    event: j_2,
    node: DragAndDropNode,
    val isDesiredNode: Ref.BooleanRef
) : (DragAndDropNode) -> n0_2
{
    override fun invoke(p1: DragAndDropNode): n0_2 {
        // Only attached nodes are visited further; any other node has its whole subtree skipped.
        if (p1.isAttached) {
            // A node entering a session must have no sibling; otherwise this throws
            // NullPointerException.
            if (p1.sibling != null) {
                A2.a_2.M("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                throw NullPointerException()
            }
            p1.sibling = null
            isDesiredNode.element = isDesiredNode.element
            return n0_2.ContinueTraversal
        }
        return n0_2.SkipSubtreeAndContinueTraversal
    }
}

class ScrollableContainerLambda(
    val isDesiredNode: Ref.BooleanRef
) : (o0_2) -> Boolean
{
    override fun invoke(p1: o0_2): Boolean {
        // Throws unless the flag is already set; the result is always false.
        if (!isDesiredNode.element) {
            g0.a_2.j(p1)
            throw NullPointerException()
        }
        isDesiredNode.element = true
        return false
    }
}
