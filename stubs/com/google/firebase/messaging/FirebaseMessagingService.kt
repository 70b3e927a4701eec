// Stand-in for Firebase Cloud Messaging's service base class: FCM delivers messages and new tokens
// by calling onMessageReceived and onNewToken; here the start and the tests call them.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {
    }

    open fun onNewToken(token: String) {
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
