/*
 * Checks, on a real MainActivity, the pieces the app's views are built from: Compose text
 * translation through ViewTranslationHelper and TranslationContext, the cleanup
 * AttachStateListener does on detach for each kind of object it is given, ContentView keeping or
 * dropping its composition, and the parts ActivityInitializer hands out by index. Views are added
 * to and removed from the activity's content frame so that attach and detach callbacks fire for
 * real.
 */
package listeners

import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import android.view.translation.TranslationResponseValue
import android.view.translation.TranslationSpec
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import android.widget.FrameLayout
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import app.main.ActivityInitializer
import ir.cysano.app.Screen
import ir.cysano.app.presentation.main.MainActivity
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import platform.AccessibilityHelper
import platform.ContentView
import translation.TranslationContext
import translation.ViewTranslationHelper
import kotlin.coroutines.EmptyCoroutineContext

/** Translation of Compose text, what detaching undoes, and the activity's parts. */
@RunWith(RobolectricTestRunner::class)
class ViewPiecesTest {
    /**
     * Minimal ViewModel that exposes the SavedStateHandle the factory built for it, so the test
     * can read the intent extra it was seeded with.
     */
    class Holder(val handle: SavedStateHandle) : ViewModel()

    /**
     * JUnit makes a new test instance for each test, so each test gets a freshly set-up activity.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val content: ViewGroup = activity.findViewById(android.R.id.content)

    /**
     * The listener is registered before addView so that its attach callback fires during the add;
     * the view is returned so the caller can remove it and trigger the detach.
     */
    private fun attached(view: View, listener: View.OnAttachStateChangeListener): View {
        view.addOnAttachStateChangeListener(listener)
        content.addView(view)
        return view
    }

    @Test
    fun translationRequestsAndResponsesGoThroughTheSemantics() {
        val view = ComposeView(activity).apply {
            setContent {
                Column {
                    Text("Hi")
                    // A node whose Text semantics hold two strings; the request built for it is
                    // expected to carry them joined by a newline.
                    Box(Modifier.size(10.dp).semantics { set(SemanticsProperties.Text, listOf(AnnotatedString("One"), AnnotatedString("Two"))) })
                }
            }
        }
        content.addView(view)
        Screen.idle()
        val context = TranslationContext(view)
        val requests = mutableListOf<ViewTranslationRequest>()
        // Requests are made for every current semantics node id in text format; below, each is
        // keyed by its virtual child id so that responses can address the same node.
        ViewTranslationHelper.onCreateVirtualViewTranslationRequests(context, context.currentSemanticsNodes().keys.map { it.toLong() }.toLongArray(), intArrayOf(TranslationSpec.DATA_FORMAT_TEXT)) { requests.add(it) }
        val texts = requests.associate { it.autofillId.virtualChildLongId to it.getValue(ViewTranslationRequest.ID_TEXT).text.toString() }
        assertEquals(setOf("Hi", "One\nTwo"), texts.values.toSet())

        // Builds a response only for the node whose text was "Hi", keyed by its virtual id and
        // carrying a successful translation.
        fun responses(text: String) = LongSparseArray<ViewTranslationResponse>().apply {
            put(texts.entries.first { it.value == "Hi" }.key, ViewTranslationResponse.Builder(view.autofillId)
                .setValue(ViewTranslationRequest.ID_TEXT, TranslationResponseValue.Builder(TranslationResponseValue.STATUS_SUCCESS).setText(text).build()).build())
        }
        // The first TextSubstitution set on any node, or null when none is set.
        fun substitution() = context.currentSemanticsNodes().values.firstNotNullOfOrNull { it.semanticsNode.config.getOrNull(SemanticsProperties.TextSubstitution) }?.text
        ViewTranslationHelper.onVirtualViewTranslationResponses(context, responses("Salut"))
        Screen.idle()
        assertEquals("Salut", substitution())
        // A response delivered off the main thread is not applied at once: the substitution still
        // reads Salut until the main looper is idled, and only then reads Hola.
        Thread { ViewTranslationHelper.onVirtualViewTranslationResponses(context, responses("Hola")) }.apply { start() }.join()
        assertEquals("Salut", substitution())
        Screen.idle()
        assertEquals("Hola", substitution())
    }

    @Test
    fun detachingUndoesWhatEachKindAdded() {
        for (kind in 0..1) {
            var layouts = 0
            val listener = ViewTreeObserver.OnGlobalLayoutListener { layouts++ }
            val observer = content.viewTreeObserver.apply { addOnGlobalLayoutListener(listener) }
            // Kind 0 wraps the listener in a GlobalLayoutHolder and kind 1 in a PopupLayoutHolder;
            // either way, detaching must unregister it so that a later layout dispatch reaches no
            // listener.
            val holder: Any = if (kind == 0) GlobalLayoutHolder(observer, listener) else PopupLayoutHolder(observer, listener)
            content.removeView(attached(View(activity), AttachStateListener(kind, holder)))
            observer.dispatchOnGlobalLayout()
            assertEquals(0, layouts)
        }

        val manager = activity.getSystemService(AccessibilityManager::class.java)
        var states = 0
        var pending = 0
        val handler = Handler(Looper.getMainLooper())
        // The lambdas count into pending and states; enabling accessibility while the view is
        // attached must raise states to 1.
        val helper = AccessibilityHelper(handler, { pending++ }, manager, { states++ }, { })
        val view = attached(View(activity), AttachStateListener(2, helper))
        shadowOf(manager).setEnabled(true)
        assertEquals(1, states)
        // Work is posted with a delay before the detach; after the detach, neither the disable nor
        // this runnable may reach the counters.
        handler.postDelayed(helper.pendingRunnable, 1000)
        content.removeView(view)
        shadowOf(manager).setEnabled(false)
        Screen.idle()
        assertEquals(1, states)
        assertEquals(0, pending)

        val job = Job()
        // Kind 4 takes a coroutine Job and cancels it on detach.
        content.removeView(attached(View(activity), AttachStateListener(4, job)))
        assertTrue(job.isCancelled)
    }

    @Test
    fun contentViewKeepsItsCompositionOnlyUnderAMarkedParent() {
        for (marked in listOf(true, false)) {
            // The tag with this id, set to true or false, decides whether detaching the
            // ContentView keeps its composition.
            val parent = FrameLayout(activity).apply { setTag(2131296375, marked) }
            val view = ContentView(activity).apply { composition = Recomposer(EmptyCoroutineContext) }
            val recomposer = view.composition!!
            view.addOnAttachStateChangeListener(AttachStateListener(3, view))
            parent.addView(view)
            content.addView(parent)
            content.removeView(parent)
            if (marked) assertSame(recomposer, view.composition) else assertNull(view.composition)
            // Recomposer.State orders ShutDown before ShuttingDown, so this holds only when the
            // recomposer was shut down, which is expected only under the unmarked parent.
            assertEquals(!marked, recomposer.currentState.value <= Recomposer.State.ShuttingDown)
        }
    }

    @Test
    fun activityInitializerReturnsEachPartOfTheActivity() {
        // Put in before the factory is made, so the SavedStateHandle it creates is seeded from the
        // intent's extras.
        activity.intent.putExtra("greeting", "salam")
        fun part(index: Int) = ActivityInitializer(activity, index)()
        assertSame(activity.viewModelStore, part(0))
        assertSame(activity.defaultViewModelProviderFactory, part(1))
        assertSame(activity.application, (part(2) as CreationExtras)[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY])
        val holder = (part(3) as SavedStateViewModelFactory).create(Holder::class.java)
        assertEquals("salam", holder.handle.get<String>("greeting"))
        assertEquals(Unit, part(4))

        val reporter = part(5) as FullyDrawnReporter
        // One reporter added and then removed leaves none pending, so after idling, the report
        // must have gone out.
        reporter.addReporter()
        reporter.removeReporter()
        Screen.idle()
        assertTrue(reporter.isFullyDrawnReported)

        val dispatcher = part(6) as OnBackPressedDispatcher
        var handled = 0
        // The dispatcher is tied to the activity's platform back dispatcher, which is read here
        // through its private field.
        assertSame(activity.onBackInvokedDispatcher, ReflectionHelpers.getField(dispatcher, "invokedDispatcher"))
        dispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handled++
            }
        })
        dispatcher.onBackPressed()
        assertEquals(1, handled)
        // A second part(6) is expected to be a dispatcher without the callback above, so back
        // falls through to finishing the activity, which is then finishing but not yet destroyed.
        val bare = part(6) as OnBackPressedDispatcher
        bare.onBackPressed()
        assertTrue(activity.isFinishing)
        assertFalse(activity.isDestroyed)
    }
}
