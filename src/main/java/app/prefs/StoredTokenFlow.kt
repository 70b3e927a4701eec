/*
 * Maps each preferences snapshot of the source flow to its saved push token, emitting null while
 * none is stored, one value per snapshot.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import app.data.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The saved push token of a preferences flow.
 */
class StoredTokenFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { collector.emit(it[AppPreferences.PUSH_TOKEN]) }
    }
}
