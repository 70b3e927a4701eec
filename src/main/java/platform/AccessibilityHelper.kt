package platform

import android.os.Handler
import android.view.accessibility.AccessibilityManager

/**
 * A view's accessibility listeners and the update it has pending.
 */
class AccessibilityHelper(
    val handler: Handler,
    val pendingRunnable: Runnable,
    val accessibilityManager: AccessibilityManager,
    val stateListener: AccessibilityManager.AccessibilityStateChangeListener,
    val touchListener: AccessibilityManager.TouchExplorationStateChangeListener,
)
