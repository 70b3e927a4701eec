package ir.cysano.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the screen shows, read as a person would: every window's Compose nodes, and a main looper driven until work settles. */
object Screen {
    private fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }

    private fun roots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun allNodes(): List<SemanticsNode> {
        val wmg = WindowManagerGlobal.getInstance()
        return wmg.viewRootNames.flatMap { roots(wmg.getRootView(it)) }
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    fun text(n: SemanticsNode) = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

    fun texts(): List<String> = allNodes().mapNotNull { text(it) }

    /** Clicks the button holding [label], or (label null) the button without text. */
    fun click(label: String?) {
        val target = allNodes().first { n ->
            n.config.getOrNull(SemanticsProperties.Role) == Role.Button &&
                (label == null && nodes(n).all { text(it) == null } || label != null && nodes(n).any { text(it) == label })
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /** Runs the main looper while background work (network, DataStore) goes on, until [done] or 10 s. */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }
}
