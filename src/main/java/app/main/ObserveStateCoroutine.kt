/*
 * Suspends while collecting the view model's state with the activity's state handler.
 */
package app.main

import app.flow.observeStateAction
import ir.cysano.app.presentation.main.MainActivity

suspend fun observeStateCoroutine(activity: MainActivity) {
    val model = activity.viewModel
    model.state.collect(observeStateAction(1, activity))
}
