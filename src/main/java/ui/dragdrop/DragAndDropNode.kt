/*
 * Routes drag-and-drop events through linked nodes of this type, where child is the node last
 * found under the drag position and sibling is a second link. dispatchDragMoved keeps child
 * current, searching descendants only once the position leaves it. It sends entered, moved and
 * exited events as the target changes.
 */
package ui.dragdrop

import androidx.compose.ui.Modifier

import android.view.DragEvent

import kotlin.jvm.internal.Ref

import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.TraversableNode
import androidx.compose.ui.node.traverseDescendants

import androidx.compose.ui.draganddrop.DragAndDropEvent

class DragAndDropNode : Modifier.Node(), TraversableNode, DelegatableNode {
    /**
     * traverseDescendants visits only nodes whose traverseKey equals this shared instance.
     */
    override val traverseKey: Any = DragAndDropKey.instance

    var child: DragAndDropNode? = null

    var sibling: DragAndDropNode? = null
    override fun onDetach() {
        sibling = null
        child = null
    }

    /**
     * Asks child first, then sibling; a node with neither link returns false.
     */
    fun dispatchDragStarted(event: DragAndDropEvent): Boolean {
        if (child != null) {
            return child!!.dispatchDragStarted(event)
        } else if (sibling != null) {
            return sibling!!.dispatchDragStarted(event)
        }
        return false
    }

    /**
     * Sibling is tried before child, unlike dispatchDragStarted.
     */
    fun dispatchDragEntered(event: DragAndDropEvent) {
        if (sibling != null) {
            sibling!!.dispatchDragEntered(event)
        } else if (child != null) {
            child!!.dispatchDragEntered(event)
        }
    }

    /**
     * Both links receive the exit, and then child is cleared so no target remains.
     */
    fun dispatchDragExited(event: DragAndDropEvent) {
        sibling?.dispatchDragExited(event)
        child?.dispatchDragExited(event)
        child = null
    }

    fun dispatchDragMoved(event: DragAndDropEvent) {
        var desiredNode: DragAndDropNode? = null
        // Stays true while a search is still needed, and becomes false only when the current child
        // still contains the position.
        var hasDesiredNode = true

        if (child != null) {
            val dragEvent = event.toAndroidDragEvent()
            if (child!!.contains(Offset(dragEvent.x, dragEvent.y))) {
                desiredNode = child!!
                hasDesiredNode = false
            }
        }
        if (hasDesiredNode) {
            // With the node detached there is no target, so any current child will exit below.
            if (node.isAttached) {
                // The search writes its result into ref, and null means no node was chosen.
                val ref = Ref.ObjectRef<TraversableNode?>()
                traverseDescendants(TargetSearchLambda(ref, this, event, 1))
                desiredNode = ref.element as DragAndDropNode?
            } else {
                desiredNode = null
            }
        }
        // Example: with child null and the search finding A, A gets entered then moved, sibling
        // gets exited, and child becomes A. Losing A later with nothing found enters and moves
        // sibling and exits A.
        if (desiredNode != null && child == null) {
            desiredNode.dispatchDragEntered(event)
            desiredNode.dispatchDragMoved(event)
            if (sibling != null) {
                sibling!!.dispatchDragExited(event)
            }
        } else if (desiredNode == null && child != null) {
            if (sibling != null) {
                sibling!!.dispatchDragEntered(event)
                sibling!!.dispatchDragMoved(event)
            }
            child!!.dispatchDragExited(event)
        } else if (desiredNode == child) {
            // The case where both are null also lands here, and then only sibling is moved.
            if (desiredNode != null) {
                desiredNode.dispatchDragMoved(event)
            } else if (sibling != null) {
                sibling!!.dispatchDragMoved(event)
            }
        } else { // children changed
            if (desiredNode != null) {
                desiredNode.dispatchDragEntered(event)
                desiredNode.dispatchDragMoved(event)
            }
            if (child != null) {
                child!!.dispatchDragExited(event)
            }
        }
        // Assigned last so that each branch above compared against the previous target.
        child = desiredNode
    }

    /**
     * Sibling is preferred over child, as in dispatchDragEntered.
     */
    fun dispatchDragEnded(event: DragAndDropEvent) {
        if (sibling != null) {
            sibling!!.dispatchDragEnded(event)
        } else if (child != null) {
            child!!.dispatchDragEnded(event)
        }
    }
}
