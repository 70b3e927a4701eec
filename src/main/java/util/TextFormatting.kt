package util

import androidx.core.text.HtmlCompat

/**
 * Notification text: markup and entities in a push message become styled text.
 */
object TextFormatting {
    fun format(text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
