// Stand-in for Firebase Cloud Messaging's client (tokens need Google's servers and Play services):
// keeps this device's push token, making a new one after it is deleted.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private var current: String? = null

    /** This device's push token, made on first request. */
    val token: Task<String>
        @Synchronized get() = Tasks.forResult(current ?: UUID.randomUUID().toString().also { current = it })

    @Synchronized
    fun deleteToken(): Task<Void> {
        current = null
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
