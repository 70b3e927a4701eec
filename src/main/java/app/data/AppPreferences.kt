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
     * The DataStore over the preferences file; one per file, since two DataStores on one file fail.
     */
    class Store private constructor(val file: File, val dataStore: DataStore<Preferences>) {
        companion object {
            private var instance: Store? = null

            @Synchronized
            fun of(context: Context): Store {
                val file = File(context.applicationContext.filesDir, "datastore/app.preferences_pb")
                instance?.let { if (it.file == file) return it }
                val dataStore = PreferenceDataStoreFactory.create(
                    scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                ) { file }
                return Store(file, dataStore).also { instance = it }
            }
        }
    }

    companion object {
        val AUTH_TOKEN = stringPreferencesKey("auth_token")
        val PUSH_TOKEN = stringPreferencesKey("push_token")
    }
}
