/*
 * Implements one attach-state listener whose behaviour is chosen by kind, with target holding the
 * object that kind expects. On detach, kinds 0 and 1 remove a holder's global layout listener,
 * kind 2 drops an accessibility helper's pending runnable and its two manager listeners, kind 3
 * cancels a ContentView's composition unless an ancestor is tagged, and any other kind cancels a
 * Job. Only kind 2 acts on attach, adding back what its detach removed; it never removes itself
 * from the view, so it keeps working across repeated attach cycles.
 */
package listeners

import android.view.View

import kotlinx.coroutines.Job

import platform.AccessibilityHelper
import platform.ContentView

/**
 * kind and target must match; a target of the wrong type throws ClassCastException at the cast in
 * the chosen branch.
 */
class AttachStateListener(private val kind: Int, private val target: Any) : View.OnAttachStateChangeListener {

    override fun onViewDetachedFromWindow(v: View) {
        when (kind) {
            0 -> {
                val holder = target as GlobalLayoutHolder;
                val observer = holder.observer;
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws when used, so the view's
                    // current observer replaces it before the listener is removed.
                    if (!observer.isAlive) {
                        holder.observer = v.viewTreeObserver;
                    }
                    holder.observer!!.removeGlobalOnLayoutListener(holder.layoutListener);
                }
                // Unregisters itself, so this cleanup runs only on the first detach.
                v.removeOnAttachStateChangeListener(this);
            }
            1 -> {
                val holder = target as PopupLayoutHolder;
                val observer = holder.observer;
                if (observer != null) {
                    if (!observer.isAlive) {
                        holder.observer = v.viewTreeObserver;
                    }
                    holder.observer!!.removeGlobalOnLayoutListener(holder.layoutListener);
                }
                v.removeOnAttachStateChangeListener(this);
            }
            2 -> {
                val helper = target as AccessibilityHelper
                // Dropping the pending runnable keeps it from running after the view has left the
                // window.
                helper.handler.removeCallbacks(helper.pendingRunnable);
                val manager = helper.accessibilityManager
                manager.removeAccessibilityStateChangeListener(helper.stateListener);
                manager.removeTouchExplorationStateChangeListener(helper.touchListener);
            }
            3 -> {
                val cv = target as ContentView
                // A parent view tagged true under this id keeps the composition
                val parentMarked = generateSequence(cv.parent) { it.parent }.any { parent ->
                    parent is View && ((parent.getTag(2131296375) as? Boolean) ?: false)
                }
                if (!parentMarked) {
                    cv.composition?.cancel();
                    cv.composition = null;
                    cv.requestLayout();
                }
            }
            else -> {
                // Removed before cancelling, so a given Job is cancelled by this listener at most
                // once.
                v.removeOnAttachStateChangeListener(this);
                val job = target as Job;
                job.cancel(null);
            }
        }
    }

    private fun onAttachNoop4(v: View) {}

    override fun onViewAttachedToWindow(v: View) {
        when (kind) {
            0 -> {}
            1 -> {}
            // Adds back the two listeners removed on detach; the pending runnable is not posted
            // again here.
            2 -> {
                val helper = target as AccessibilityHelper
                val manager = helper.accessibilityManager
                manager.addAccessibilityStateChangeListener(helper.stateListener);
                manager.addTouchExplorationStateChangeListener(helper.touchListener);
            }
            else -> {}
        }
    }

    private fun onAttachNoop3(v: View) {}

    private fun onAttachNoop1(v: View) {}

    private fun onAttachNoop2(v: View) {}
}
