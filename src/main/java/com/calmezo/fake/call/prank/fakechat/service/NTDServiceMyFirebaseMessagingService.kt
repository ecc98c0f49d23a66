package com.calmezo.fake.call.prank.fakechat.service

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class NTDServiceMyFirebaseMessagingService : FirebaseMessagingService() {


    companion object {
        private const val TAG = "SERVICE"
    }

    /**
     * Called when message is received.

     * @param remoteMessage Object representing the message received from FCM.
     */

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // This service only logs. No payload is acted on.
        Log.d(TAG, "From: " + remoteMessage.from)


        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
        }

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            val notification: RemoteMessage.Notification = remoteMessage.notification!!
            Log.d(TAG, "Message Notification Body: " + notification.body)
        }
        // containsKey is false whenever the data map is empty.
        val contain = remoteMessage.data.containsKey("af-uinstall-tracking")
    }

    /**
     * Called if the FCM registration token is updated.
     */

    override fun onNewToken(token: String) {
        // The full registration token is written to the log.
        Log.d(TAG, "Refreshed token: $token")
    }

}
