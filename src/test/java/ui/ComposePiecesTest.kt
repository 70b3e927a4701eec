/*
 * Tests the combinator classes, DragAndDropNode's routing of drag events to the node under the
 * pointer, the traversal lambdas used while routing, and BlockInvoker placing a child. Nodes are
 * attached by handing prebuilt instances to Compose through Target, so the test can call dispatch
 * methods on the very nodes that were laid out. compose() builds a fresh activity each time and
 * idles until layout is done.
 */
package ui

import android.view.DragEvent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import app.combinator.CombinatorElement
import app.combinator.CompositeCombinator
import app.combinator.Group
import app.combinator.NotGroupFilter
import app.combinator.StringJoinFunction
import app.util.BlockInvoker
import ir.cysano.app.Screen
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.dragdrop.DragAndDropLambda
import ui.dragdrop.DragAndDropNode
import ui.dragdrop.ScrollableContainerLambda

/** Combinators, drag-and-drop routing and BlockInvoker's placement. */
@RunWith(RobolectricTestRunner::class)
class ComposePiecesTest {
    /**
     * Plain element whose name is its string form, used both for printed output and for the
     * ordering check in matches.
     */
    private class Element(val name: String) : CombinatorElement {
        override fun toString() = name
    }

    /**
     * Returns the node it was built with instead of creating one, and compares by node identity so
     * that recomposition keeps that same instance attached.
     */
    private class Target(val node: DragAndDropNode) : ModifierNodeElement<DragAndDropNode>() {
        override fun create() = node
        override fun update(node: DragAndDropNode) {}
        override fun equals(other: Any?) = other is Target && other.node === node
        override fun hashCode() = System.identityHashCode(node)
    }

    private fun compose(content: @Composable () -> Unit) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContentView(ComposeView(activity).apply { setContent(content) })
        Screen.idle()
    }

    /**
     * A drag-location event at the given pixel coordinates, with the other fields zero or empty.
     */
    private fun event(x: Float, y: Float) =
        DragAndDropEvent(DragEvent.obtain(DragEvent.ACTION_DRAG_LOCATION, x, y, 0f, 0f, 0, null, null, null, null, null, false))

    @Test
    fun combinatorsMatchFoldInOrderAndPrint() {
        val (a, b, c) = listOf(Element("a"), Element("b"), Element("c"))
        val ab = CompositeCombinator(a, b)
        assertTrue(ab.matches { it.toString() < "c" })
        // matches needs every element to pass: a passes this predicate but b does not.
        assertFalse(ab.matches { it === a })
        // Folding a nested composite visits its inner elements first, which gives a, b, c in
        // order.
        assertEquals(listOf(a, b, c), CompositeCombinator(ab, c).fold(emptyList<CombinatorElement>()) { acc, e -> acc + e })
        assertEquals("[a, b]", ab.toString())
        assertEquals(CompositeCombinator(a, b), ab)
        assertEquals(CompositeCombinator(a, b).hashCode(), ab.hashCode())
        // Both equality and the hash depend on element order.
        assertNotEquals(CompositeCombinator(b, a), ab)
        assertNotEquals(CompositeCombinator(b, a).hashCode(), ab.hashCode())
        assertTrue(NotGroupFilter.NOT_GROUP(a))
        assertFalse(NotGroupFilter.NOT_GROUP(object : Group() {}))
        assertEquals("x, b", StringJoinFunction.JOINER("x", b))
    }

    @Test
    fun dragMovesPickKeepAndDropTheChildUnderThePointer() {
        val parent = DragAndDropNode()
        val child = DragAndDropNode()
        compose {
            Box(Modifier.size(100.dp).then(Target(parent))) { Box(Modifier.size(40.dp).then(Target(child))) }
        }
        // Starting returns false here, yet the moves below still route to the child.
        assertFalse(parent.dispatchDragStarted(event(10f, 10f)))
        parent.dispatchDragMoved(event(10f, 10f))
        assertSame(child, parent.child)
        // Points (10,10) and (30,30) are expected to fall inside the 40dp child, so it stays the
        // current child; (90,90) lies only in the parent and clears it.
        parent.dispatchDragMoved(event(30f, 30f))
        assertSame(child, parent.child)
        parent.dispatchDragMoved(event(90f, 90f))
        assertNull(parent.child)
    }

    @Test
    fun exitTellsBothLinksAndClearsTheChild() {
        val node = DragAndDropNode()
        val child = DragAndDropNode().apply { this.child = DragAndDropNode() }
        val sibling = DragAndDropNode().apply { this.child = DragAndDropNode() }
        node.child = child
        node.sibling = sibling
        // Exit is passed to both the child and the sibling, and each clears its own child; the
        // sibling link itself is kept.
        node.dispatchDragExited(event(0f, 0f))
        assertNull(node.child)
        assertNull(child.child)
        assertNull(sibling.child)
        assertSame(sibling, node.sibling)
    }

    @Test
    fun traversalLambdasAnswerAndThrow() {
        val attached = DragAndDropNode()
        compose { Box(Modifier.size(10.dp).then(Target(attached))) }
        val found = Ref.BooleanRef()
        val start = DragAndDropLambda(event(0f, 0f), attached, found)
        // The node given at construction continues traversal into its subtree, while an unattached
        // node has its subtree skipped.
        assertEquals(TraverseDescendantsAction.ContinueTraversal, start(attached))
        assertEquals(TraverseDescendantsAction.SkipSubtreeAndContinueTraversal, start(DragAndDropNode()))
        attached.sibling = DragAndDropNode()
        // Once a sibling is set, the same call fails with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { start(attached) }

        // A fresh ref makes the call throw; with element already true, it returns false and leaves
        // the flag true.
        assertThrows(NullPointerException::class.java) { ScrollableContainerLambda(Ref.BooleanRef())(attached) }
        val set = Ref.BooleanRef().apply { element = true }
        assertFalse(ScrollableContainerLambda(set)(attached))
        assertTrue(set.element)
    }

    @Test
    fun blockInvokerPlacesItsPlaceableAtTheOrigin() {
        // For several indexes, the 10dp box is each time expected at the layout's origin.
        for (index in listOf(0, 1, 5)) {
            var position: Offset? = null
            compose {
                Layout({ Box(Modifier.size(10.dp).onGloballyPositioned { position = it.positionInParent() }) }) { measurables, constraints ->
                    val placeable = measurables.single().measure(constraints)
                    layout(50, 50) { BlockInvoker(placeable, index)(this) }
                }
            }
            assertEquals(Offset.Zero, position)
        }
    }
}
