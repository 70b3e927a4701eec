package app.flow

import ir.cysano.app.presentation.main.MainActivity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collectors of the view model's state; index 1 shows or hides the update sheet.
 */
fun observeStateAction(index: Int, activity: MainActivity): FlowCollector<Boolean> = FlowCollector { updateAvailable ->
    activity.isComposeVisible.value = updateAvailable
}
