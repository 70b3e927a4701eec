package app.main

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.SavedStateViewModelFactory
import c.C_2
import c.m_2

class ActivityInitializer(
    private val owner: m_2,
    private val index: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (index) {
            0 -> return owner.m()
            1 -> return owner.e()
            2 -> return owner.c()
            // Intent extras are passed only when an intent exists; otherwise null.
            3 -> return SavedStateViewModelFactory(owner.application, owner, if (owner.intent == null) null else owner.intent.extras)
            4 -> {
                owner.reportFullyDrawn()
                return Unit
            }
            5 -> return c.u_2(owner.f, ActivityInitializer(owner, 4))
            else -> {
                val dispatcher = C_2(c.d_2(owner, 1))
                // Below API 33 the dispatcher is returned without registration.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Registration runs on the main thread, so calls from other threads post it
                    // there.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(O0.j_2(owner, 4, dispatcher))
                    } else {
                        owner.a_3.a(c.g_2(dispatcher, owner))
                    }
                }
                return dispatcher
            }
        }
    }
}
