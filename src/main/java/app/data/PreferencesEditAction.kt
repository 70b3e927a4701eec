package app.data

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.coroutines.Continuation

/**
 * Edits of the stored preferences; index 2 removes the auth token (logout).
 */
class PreferencesEditAction(private val index: Int, private val continuation: Continuation<*>?) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences.remove(AppPreferences.AUTH_TOKEN)
    }
}
