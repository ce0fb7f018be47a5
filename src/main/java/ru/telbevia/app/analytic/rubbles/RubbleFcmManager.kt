/*
 * Handles incoming push message maps: it makes sure channel "0" exists, drops the message when app
 * notifications or that channel are blocked, builds a NotificationPayload whose delivery time is
 * forced after its creation time, and then either runs the self-check hook or tracks delivery and
 * passes the payload's data on. Repeats are suppressed using only the most recently seen id, held
 * in lastNotificationId. updatePushToken separately stores a token and its type and reports them
 * as a "PushToken" event.
 */
package ru.telbevia.app.analytic.rubbles

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import ru.telbevia.app.analytic.properties.RubblesConstants.TokenType
import ru.telbevia.localstorage_api.RubblesPreferenceStorage
import timber.log.Timber
import java.util.Random

open class RubbleFcmManager(
    context: Context,
    private val storage: RubblesPreferenceStorage
) {

    companion object {
        /**
         * Returns true when notifications are off for the whole app, or when the named channel
         * exists and is blocked. A null channel id, or an id with no matching channel, counts as
         * not blocked.
         */
        fun areNotificationsBlocked(
            context: Context,
            pushChannelId: String?
        ): Boolean {
            val notificationsManager = NotificationManagerCompat.from(context)
            if (notificationsManager.areNotificationsEnabled().not()) return true
            val channel = pushChannelId?.let {
                notificationsManager.getNotificationChannel(it)
            }
            return channel?.let {
                isChannelBlocked(
                    channel,
                    notificationsManager
                )
            } == true
        }

        private fun isChannelBlocked(
            channel: NotificationChannel,
            notificationManager: NotificationManagerCompat
        ): Boolean {
            // A channel counts as blocked when its importance is NONE, or, on API 28 and later,
            // when its group is blocked; a channel with no group falls through to false.
            if (channel.importance == NotificationManager.IMPORTANCE_NONE) return true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val group = channel.group
                if (group != null) {
                    return notificationManager.getNotificationChannelGroup(group)?.isBlocked == true
                }
            }
            return false
        }
    }

    protected open fun onSelfCheck() {}

    /**
     * Open hook: by default the delivery is tracked only when the payload carries consent;
     * otherwise it is just logged.
     */
    protected open fun trackDelivered(payload: NotificationPayload, timestamp: Double) {
        if (payload.notificationData.hasConsent) {
            Rubbles.trackDeliveredPush(payload.notificationData, timestamp)
        } else
            Timber.i("Event for delivered notification is not tracked because consent is not given")
    }

    /**
     * Does nothing when the payload has no data. With no callback registered, the data is cached
     * in storage instead. Otherwise the callback runs on the main dispatcher, and `?.` reads it
     * again there, so nothing happens if it has been cleared in the meantime.
     */
    private fun dispatchPayloadData(messageData: NotificationPayload) {
        val parameters = messageData.data
        if (parameters != null) {
            if (Rubbles.callback == null) {
                storage.setRubblesCache(parameters)
                return
            }
            CoroutineScope(Dispatchers.Main).launch {
                Rubbles.callback?.invoke(parameters)
            }
        }
    }

    private fun createNotificationChannel(manager: NotificationManager) {
        val notificationChannel = NotificationChannel(
            "0",
            "Rubbles",
            NotificationManager.IMPORTANCE_DEFAULT
        ).apply {
            description = "Notifications"
            setShowBadge(true)
            setSound(null, null)
        }
        manager.createNotificationChannel(notificationChannel)
    }

    /**
     * Creates the channel only while storage.isRubblesActive() returns false, then sets the synced
     * flag in storage.
     */
    private fun ensureNotificationChannel(manager: NotificationManager) {
        if (!storage.isRubblesActive()) {
            createNotificationChannel(manager)
            storage.setRubblesSynced(true)
        }
    }

    @Throws(JSONException::class)
    private fun createPayload(data: Map<*, *>, timestamp: Double): NotificationPayload {
        val payload = NotificationPayload(HashMap(data))
        val isTimestampProvided = payload.notificationData.timestamp
        // If the payload carries its own timestamp and the local one is not later, delivery
        // becomes that timestamp plus one. For example, payload 1000.0 with local 999.0 or 1000.0
        // gives 1001.0, while local 1005.0 stays 1005.0.
        payload.deliveryTimestamp = if (isTimestampProvided != null && timestamp <= isTimestampProvided) {
            isTimestampProvided + 1 // add one so that the delivery timestamp is after the creation timestamp
        } else {
            timestamp
        }
        return payload
    }

    private val appContext = context.applicationContext
    private val random = Random()
    private var lastNotificationId: Int? = null

    @Throws(JSONException::class)
    fun handleRemoteMessage(
        messageData: Map<*, *>?,
        manager: NotificationManager,
        shouldDisplayNotification: Boolean,
        timestamp: Double,
    ) {
        Timber.d("handleRemoteMessage")
        // The channel is ensured before the blocked check, so a channel created on this call is
        // already there when "0" is looked up.
        ensureNotificationChannel(manager)

        // The blocked check comes before the null-data check, so when notifications are off the
        // message is dropped without inspecting its data.
        if (areNotificationsBlocked(appContext, "0")) {
            Timber.w("Notification delivery not handled, notifications for the app are turned off in the settings")
            return
        }
        if (messageData == null) {
            Timber.w("Push notification not handled because of no data")
            return
        }
        val payload = createPayload(messageData, timestamp)
        if (payload.deliveryTimestamp == null) {
            Timber.e("Push notification needs info about time delivery")
            payload.deliveryTimestamp = timestamp
        }
        // Self-check messages return before the duplicate check, so they never change
        // lastNotificationId.
        if (payload.action.type == NotificationPayload.Actions.SELFCHECK) {
            Timber.d("Self-check notification received")
            onSelfCheck()
            return
        }
        // Only the last id is remembered, so A, B, A processes the second A again; only
        // back-to-back repeats are skipped.
        if (payload.id == lastNotificationId) {
            Timber.i("Ignoring push notification with id " + payload.id + " that was already received.")
            return
        }

        lastNotificationId = payload.id

        // The `!!` holds here because the missing-value branch above fills in deliveryTimestamp.
        trackDelivered(payload, payload.deliveryTimestamp!!)
        dispatchPayloadData(payload)

        if (shouldDisplayNotification && !payload.silent && payload.title.isBlank() && payload.body.isBlank()) {
            // notifications are not presented here
        }
    }

    /**
     * Does nothing unless both the token and its type are given. FCM tokens are reported under the
     * google key, and every other type under the huawei key.
     */
    fun updatePushToken(token: String?, tokenType: TokenType?) {
        if (token == null || tokenType == null) {
            Timber.d("Token was not updated: token $token")
            return
        }

        storage.setRubblesSessionId(token)
        storage.setRubblesCode(tokenType.toString())

        val pushTokenParams = if (tokenType == TokenType.FCM) {
            hashMapOf<String, Any?>(
                "google_push_notification_id" to token
            )
        } else {
            hashMapOf<String, Any?>(
                "huawei_push_notification_id" to token
            )
        }


        Rubbles.trackEvent(
            properties = pushTokenParams,
            eventType = "PushToken"
        )
    }

}
