package app.main

import ir.cysano.app.presentation.main.MainActivity
import x4.z

suspend fun collectModelCoroutine(activity: MainActivity) {
    val model = activity.getViewModel()
    // The activity's view model events feed collectEvents with index 2.
    z.d(model.events, collectEvents(2, null))
}
