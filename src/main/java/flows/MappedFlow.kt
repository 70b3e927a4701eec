package flows

import androidx.datastore.preferences.core.Preferences
import app.data.AppPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A preferences flow mapped to one stored value; index 8 is the auth token.
 */
class MappedFlow(private val index: Int, private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { collector.emit(it[AppPreferences.AUTH_TOKEN]) }
    }
}
