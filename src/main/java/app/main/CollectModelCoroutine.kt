/*
 * Suspends while collecting the view model's events with a handler from collectEvents.
 */
package app.main

import ir.cysano.app.presentation.main.MainActivity

suspend fun collectModelCoroutine(activity: MainActivity) {
    val model = activity.viewModel
    model.events.collect(collectEvents(2, null))
}
