/*
 * Connects Android view translation to Compose semantics nodes. Requests are built from each
 * node's Text property and passed to the given consumer, keyed by the node's virtual id. Responses
 * carry those ids back; each translated text is matched to the current semantics node and applied
 * through its SetTextSubstitution action. Applying responses is moved onto the main thread when it
 * is called from another thread.
 */
package translation

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.annotation.RequiresApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.util.function.Consumer

@RequiresApi(Build.VERSION_CODES.S)
object ViewTranslationHelper {
    /**
     * Collects one text translation request for every virtual view that has text.
     */
    fun onCreateVirtualViewTranslationRequests(
        context: TranslationContext,
        virtualIds: LongArray,
        supportedFormats: IntArray,
        requestsCollector: Consumer<ViewTranslationRequest>
    ) {
        for (virtualId in virtualIds) {
            // Virtual ids are narrowed to Int to index the current node map; ids with no node, or
            // whose wrapper has no semanticsNode, produce no request.
            val wrapper = context.currentSemanticsNodes()[virtualId.toInt()] ?: continue
            val node = wrapper.semanticsNode ?: continue

            val requestBuilder = ViewTranslationRequest.Builder(context.view.autofillId, node.id.toLong())

            // Multi-part text is joined with newlines, so ["Hi", "there"] becomes "Hi\nthere"; a
            // node with no Text property is skipped and the builder above is dropped.
            val text = node.config.getOrNull(SemanticsProperties.Text)?.joinToString("\n") ?: continue

            val requestValue = TranslationRequestValue.forText(
                AnnotatedString(text)
            )

            requestBuilder.setValue(ViewTranslationRequest.ID_TEXT, requestValue)
            requestsCollector.accept(requestBuilder.build())
        }
    }

    @JvmStatic
    fun doTranslation(
        context: TranslationContext,
        responses: LongSparseArray<ViewTranslationResponse>
    ) {
        for (i in 0 until responses.size()) {
            val virtualId = responses.keyAt(i)
            val response = responses[virtualId] ?: continue

            val translatedValue = response.getValue(ViewTranslationRequest.ID_TEXT) ?: continue
            val text = translatedValue.text ?: continue
            // Nodes are looked up again when responses arrive, so a node removed since its request
            // was made is skipped.
            val node = context.currentSemanticsNodes()[virtualId.toInt()]?.semanticsNode ?: continue

            // A node without a SetTextSubstitution action keeps its original text.
            node.config.getOrNull(SemanticsActions.SetTextSubstitution)
                ?.action
                ?.invoke(AnnotatedString(text.toString()))
        }
    }

    fun onVirtualViewTranslationResponses(
        context: TranslationContext,
        responses: LongSparseArray<ViewTranslationResponse>
    ) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return
        }
        // Translated text is applied on the main thread.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            doTranslation(context, responses)
        } else {
            // The response array is captured by the posted lambda and applied later, when the
            // view's handler runs it.
            context.view.post { doTranslation(context, responses) }
        }
    }
}
