/*
 * Produces one activity-owned object per call, picked by index: the ViewModel store, the default
 * factory, creation extras, a SavedStateViewModelFactory, a fully-drawn report, a
 * FullyDrawnReporter, or a back-press dispatcher. Index 5's reporter calls a new instance with
 * index 4, so its report ends in reportFullyDrawn. Any index outside 0 to 5 yields a dispatcher
 * that finishes the activity when no callback handles back.
 */
package app.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.FullyDrawnReporter
import androidx.activity.OnBackPressedDispatcher
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateViewModelFactory

class ActivityInitializer(
    private val owner: ComponentActivity,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return owner.viewModelStore
            1 -> return owner.defaultViewModelProviderFactory
            2 -> return owner.defaultViewModelCreationExtras
            // An activity without an intent gets null default arguments.
            3 -> return SavedStateViewModelFactory(owner.application, owner, if (owner.intent == null) null else owner.intent.extras)
            4 -> {
                owner.reportFullyDrawn()
                return Unit
            }
            // The main executor runs the report on the main thread.
            5 -> return FullyDrawnReporter(ContextCompat.getMainExecutor(owner)) { ActivityInitializer(owner, 4)() }
            else -> {
                val dispatcher = OnBackPressedDispatcher { owner.finish() }
                if (Build.VERSION.SDK_INT >= 33) {
                    // Lifecycle observers must be added on the main thread, so calls from other
                    // threads are posted to the main looper.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post { register(dispatcher) }
                    } else {
                        register(dispatcher)
                    }
                }
                return dispatcher
            }
        }
    }

    /**
     * Hands the activity's back-invoked dispatcher to the dispatcher once the activity is created.
     */
    private fun register(dispatcher: OnBackPressedDispatcher) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= 33) {
                dispatcher.setOnBackInvokedDispatcher(owner.onBackInvokedDispatcher)
            }
        })
    }
}
