package listeners

import android.view.ViewTreeObserver

/**
 * A global-layout listener and the observer it was added to.
 */
class GlobalLayoutHolder(var observer: ViewTreeObserver?, val layoutListener: ViewTreeObserver.OnGlobalLayoutListener)

/**
 * A popup's global-layout listener and the observer it was added to.
 */
class PopupLayoutHolder(var observer: ViewTreeObserver?, val layoutListener: ViewTreeObserver.OnGlobalLayoutListener)
