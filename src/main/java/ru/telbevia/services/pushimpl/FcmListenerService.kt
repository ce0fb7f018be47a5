/*
 * Receives Firebase Cloud Messaging callbacks, logs them and hands them to PushWrapper. Incoming
 * messages are first converted with toRemoteMessageWrapper, and refreshed tokens are tagged with
 * ServiceProvider.GOOGLE.
 */
package ru.telbevia.services.pushimpl

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import ru.telbevia.services.push.PushWrapper
import ru.telbevia.services.push.ServiceProvider
import timber.log.Timber

internal class FcmListenerService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // Logs only the data payload map, not the notification part.
        Timber.tag(TAG).d("onMessageReceived / ${message.data}")
        PushWrapper.onMessageReceived(this, message.toRemoteMessageWrapper())
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.tag(TAG).d("onNewToken / $token")
        PushWrapper.onNewToken(token, ServiceProvider.GOOGLE)
    }

    private companion object {

        const val TAG = "ListenerService/FCM"
    }
}
