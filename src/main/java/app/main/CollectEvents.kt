package app.main

import android.widget.Toast
import ir.cysano.app.MainApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collectors of the view model's events; index 2 shows each error message to the user.
 */
fun collectEvents(index: Int, continuation: Continuation<*>?): FlowCollector<Any> = FlowCollector { message ->
    Toast.makeText(MainApplication.instance, message.toString(), Toast.LENGTH_LONG).show()
}
