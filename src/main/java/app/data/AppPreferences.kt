package app.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The user's stored preferences: the auth token and the saved push token, in the process's one
 * DataStore.
 */
class AppPreferences(context: Context) {
    val store: Store = Store.of(context)

    val dataStore: DataStore<Preferences>
        get() = store.dataStore

    suspend fun saveTokenData(token: String) {
        dataStore.edit { it[PUSH_TOKEN] = token }
    }

    /**
     * The application's one DataStore over the preferences file (two DataStores on one file fail):
     * a new application object closes the last one's.
     */
    class Store private constructor(val application: Context, val scope: CoroutineScope) {
        val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(scope = scope) {
            File(application.filesDir, "datastore/app.preferences_pb")
        }

        companion object {
            private var instance: Store? = null

            @Synchronized
            fun of(context: Context): Store {
                val application = context.applicationContext
                instance?.let { if (it.application === application) return it else it.scope.cancel() }
                return Store(application, CoroutineScope(Dispatchers.IO + SupervisorJob())).also { instance = it }
            }
        }
    }

    companion object {
        val AUTH_TOKEN = stringPreferencesKey("auth_token")
        val PUSH_TOKEN = stringPreferencesKey("push_token")
    }
}
