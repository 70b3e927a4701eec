package translation

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode

/**
 * The translation context of a Compose view: the view, and its current semantics nodes by virtual
 * view id.
 */
class TranslationContext(val view: View) {
    /**
     * One current semantics node.
     */
    class Entry(val semanticsNode: SemanticsNode)

    fun currentSemanticsNodes(): Map<Int, Entry> {
        val nodes = HashMap<Int, Entry>()
        fun collect(node: SemanticsNode) {
            nodes[node.id] = Entry(node)
            node.children.forEach { collect(it) }
        }
        root(view)?.let { collect(it.semanticsOwner.unmergedRootSemanticsNode) }
        return nodes
    }

    private fun root(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
        else -> null
    }
}
