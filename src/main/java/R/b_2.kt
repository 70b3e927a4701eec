package R

import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.annotation.RequiresApi
import java.util.function.Consumer
import u0.f_2
import u0.h_2
import u0.p_2

@RequiresApi(Build.VERSION_CODES.S)
object b_2 {
    /**
     * Collects one text translation request for every virtual view that has text.
     */
    fun b(
        context: d_2,
        virtualIds: LongArray,
        supportedFormats: IntArray,
        requestsCollector: Consumer<ViewTranslationRequest>
    ) {
        for (virtualId in virtualIds) {
            val wrapper = context.d().f(virtualId.toInt()) ?: continue
            val node = wrapper.a ?: continue

            a_2.i()
            val requestBuilder = a_2.e(context.a.autofillId, node.g)

            // Views with no text get no request. Several text parts are sent as one value, e.g.
            // ["Hi", "Bye"] becomes "Hi\nBye".
            val text = h_2.d(node.d, p_2.t)?.joinToString("\n") ?: continue

            val requestValue = TranslationRequestValue.forText(
                w0.c_2(text, null, null, null)
            )

            a_2.p(requestBuilder, requestValue)
            requestsCollector.accept(requestBuilder.build())
        }
    }

    @JvmStatic
    fun a(
        context: d_2,
        responses: LongSparseArray<ViewTranslationResponse>
    ) {
        // Keys are virtual ids narrowed to Int, the same way they were narrowed when the requests
        // were built.
        for (i in 0 until responses.size()) {
            val virtualId = responses.keyAt(i)
            val response = responses[virtualId] ?: continue

            // Responses without translated text leave the node unchanged.
            val translatedValue = a_2.d(response) ?: continue
            val text = translatedValue.text ?: continue
            val node = context.d().f(virtualId.toInt())?.a ?: continue

            h_2.d(node.d, f_2.i)
                ?.b
                ?.invoke(w0.c_2(text.toString(), null, null, null))
        }
    }

    fun c(
        context: d_2,
        responses: LongSparseArray<ViewTranslationResponse>
    ) {
        // Below API 31, no response is applied.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            return
        }
        // Translated text is applied on the main thread.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            a(context, responses)
        } else {
            // From other threads the update is posted, so it may run after this method returns.
            context.a.post { a(context, responses) }
        }
    }
}
