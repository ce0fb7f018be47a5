/*
 * Builds and posts two kinds of notification on one shared channel: a general push that carries an
 * image when one loads, and an ongoing countdown for an unpaid order. sendNotification creates the
 * channel and starts an asynchronous image load, then posts from either the success or the failure
 * callback, so the push appears either way. sendUnpaidOrderNotification creates the channel,
 * builds a deep-link intent carrying the order extras, and posts at once. Both paths create the
 * channel first, because from Android 8 a notification on a missing channel is not shown.
 */
package ru.telbevia.app.notification.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import java.util.Calendar

import kotlin.random.Random

import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.PushMessageModel
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.services.push.RemoteMessageWrapper.NotificationWrapper

import timber.log.Timber

object NotificationService {
    /**
     * The single entry, 1, is the id for every general push, so each newer push replaces the one
     * already shown.
     */
    enum class NotificationIds(
        val id: Int,
    ) {
        MY_ORDER_WITH_ID(1),
    }

    /**
     * endAtMillis is the moment the countdown reaches zero and is also sent as an intent extra;
     * timeoutMs is how long after posting the system removes the notification.
     */
    data class UnpaidOrderNotificationPayload(
        val orderId: String,
        val totalSum: Double,
        val notificationTitle: String,
        val notificationDeeplinkUri: String,
        val endAtMillis: Long,
        val timeoutMs: Long,
    )

    private const val NOTIFICATION_CHANNEL_ID = "App.Hoff.Notification.Id"
    private const val NOTIFICATION_CHANNEL_NAME = "App.Shop.Notification.Channel"
    /**
     * Serves as both the notification id and the PendingIntent request code, so a repeat call
     * updates the same notification and the same intent.
     */
    private const val UNPAID_ORDER_NOTIFICATION_ID = 7001

    /**
     * Re-creating a channel with an existing id keeps that channel and the user's settings, so
     * this can run before every post.
     */
    private fun createNotificationChannel(manager: NotificationManager) {
        val channel =
            NotificationChannel(
                NOTIFICATION_CHANNEL_ID,
                NOTIFICATION_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT,
            )
        manager.createNotificationChannel(channel)
    }

    /**
     * With a null bitmap, both the large icon and the big picture are left empty, and the text
     * comes only from the wrapper's title and body.
     */
    private fun buildNotification(
        context: Context,
        pushNotification: NotificationWrapper,
        data: PushMessageModel,
        bitmap: Bitmap?,
    ): Notification {
        val builder =
            NotificationCompat
                .Builder(context, NOTIFICATION_CHANNEL_ID)
                .setContentTitle(getContentTitle(pushNotification))
                .setContentText(getContentText(pushNotification))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setContentIntent(createContentIntent(context, data))
                .setSmallIcon(R.drawable.ic_send)
                .setLargeIcon(bitmap)
        // The cast selects the Bitmap overload of bigLargeIcon; null hides the large icon while
        // the notification is expanded.
        builder.setStyle(
            NotificationCompat
                .BigPictureStyle()
                .bigPicture(bitmap)
                .bigLargeIcon(null as Bitmap?),
        )

        return builder
            .setColor(context.resources.getColor(R.color.tab_text_select))
            .setColorized(true)
            .setSilent(data.silent)
            .setAutoCancel(true)
            .build()
    }

    /**
     * The extras are source, the message data serialized to JSON by Gson, and, under
     * google.sent_time, the time this intent is built rather than the time the push was sent.
     */
    private fun createContentIntent(
        context: Context,
        message: PushMessageModel,
    ): PendingIntent {
        val data: String = Gson().toJson(message.data)
        val source: String = message.source
        val sentTime: Long = Calendar.getInstance().time.time
        val notifyIntent =
            Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                action = Intent.ACTION_VIEW
                addCategory(Intent.CATEGORY_LAUNCHER)
                putExtra("source", source)
                putExtra("data", data)
                putExtra("google.sent_time", sentTime)
            }
        // From Android 12 a PendingIntent must declare mutability, so IMMUTABLE is set there
        // together with ONE_SHOT, which lets the intent fire once; older versions use
        // UPDATE_CURRENT alone.
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        }
        // A random request code gives each push its own PendingIntent, so a new push's extras
        // never overwrite those of an earlier intent.
        return PendingIntent.getActivity(
            context.applicationContext,
            Random.nextInt(),
            notifyIntent,
            flags,
        )
    }

    /**
     * The payload's URI becomes the intent data, and CLEAR_TOP brings an existing MainActivity in
     * the task forward, finishing the activities above it.
     */
    private fun createUnpaidOrderIntent(
        context: Context,
        payload: UnpaidOrderNotificationPayload,
    ): PendingIntent {
        val notifyIntent =
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(payload.notificationDeeplinkUri),
                context,
                MainActivity::class.java,
            ).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                putExtra("extra_unpaid_order_notification", true)
                putExtra("extra_unpaid_order_id", payload.orderId)
                // toInt truncates toward zero, so a totalSum of 4500.7 is sent as 4500.
                putExtra("extra_unpaid_order_final_price", payload.totalSum.toInt())
                putExtra("extra_unpaid_order_end_at_ms", payload.endAtMillis)
            }
        // This keeps UPDATE_CURRENT on Android 12 and adds IMMUTABLE, so reusing request code 7001
        // refreshes the extras in place.
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }

        return PendingIntent.getActivity(
            context.applicationContext,
            UNPAID_ORDER_NOTIFICATION_ID,
            notifyIntent,
            flags,
        )
    }

    /**
     * A null body or title becomes an empty string.
     */
    private fun getContentText(pushNotification: NotificationWrapper): String = pushNotification.body.orEmpty()

    private fun getContentTitle(pushNotification: NotificationWrapper): String =
        pushNotification.title.orEmpty()

    /**
     * The load is asynchronous and runs at the image's original size, so this returns before
     * either callback runs.
     */
    private fun loadPushImage(
        context: Context,
        imageUri: Uri?,
        onResourceReady: (Bitmap) -> Unit,
        onLoadFailed: () -> Unit,
    ) {
        Glide
            .with(context)
            .asBitmap()
            .load(imageUri)
            .into(
                object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        onResourceReady(resource)
                    }

                    // The bitmap is only handed on to the notification, so nothing needs releasing
                    // when the load is cleared.
                    override fun onLoadCleared(placeholder: Drawable?) = Unit

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        onLoadFailed()
                    }
                },
            )
    }

    fun sendNotification(
        pushNotification: NotificationWrapper,
        data: PushMessageModel,
        manager: NotificationManager,
        context: Context,
    ) {
        // The try covers only channel creation and starting the load; the notify calls inside the
        // callbacks run later, outside it. A caught exception is logged and reported to
        // Crashlytics, not rethrown.
        try {
            createNotificationChannel(manager)
            // Both callbacks post under the same id and differ only in the bitmap, so a missing or
            // failed image still gives a text-only push.
            loadPushImage(
                context = context,
                imageUri = pushNotification.imageUrl,
                onResourceReady = { bitmap ->
                    manager.notify(
                        NotificationIds.MY_ORDER_WITH_ID.id,
                        buildNotification(
                            context = context,
                            pushNotification = pushNotification,
                            data = data,
                            bitmap = bitmap,
                        ),
                    )
                },
                onLoadFailed = {
                    manager.notify(
                        NotificationIds.MY_ORDER_WITH_ID.id,
                        buildNotification(
                            context = context,
                            pushNotification = pushNotification,
                            data = data,
                            bitmap = null,
                        ),
                    )
                },
            )
        } catch (e: Exception) {
            Timber.tag("NotificationService.TAG").d(e)
            val crashlytics = FirebaseCrashlytics.getInstance()
            crashlytics.recordException(e)
        }
    }

    fun sendUnpaidOrderNotification(
        context: Context,
        payload: UnpaidOrderNotificationPayload,
    ) {
        // Unlike sendNotification, this has no try, so any failure reaches the caller.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel(manager)
        val pendingIntent = createUnpaidOrderIntent(context, payload)
        // For orderId A1 and totalSum 4500.7, the text is "№ A1" on the first line, then 4500 as
        // formatted by formatNumberRu, followed by ₽.
        val line1 = "№ ${payload.orderId}"
        val line2 = "${payload.totalSum.toInt().formatNumberRu()} ₽"
        val timerText = "$line1\n$line2"

        // Tapping the notification and pressing the action button fire the same intent. The
        // chronometer counts down to endAtMillis, and OnlyAlertOnce keeps a repost under id 7001
        // from alerting again.
        val notification =
            NotificationCompat
                .Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_hoff_push_small)
                .setColor(ContextCompat.getColor(context, R.color.red_hoff))
                .setContentTitle(payload.notificationTitle)
                .setContentText(timerText)
                .setStyle(NotificationCompat.BigTextStyle().bigText(timerText))
                .setContentIntent(pendingIntent)
                .addAction(
                    R.drawable.ic_send,
                    context.getString(R.string.notification_to_payment),
                    pendingIntent,
                ).setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_STATUS)
                .setAutoCancel(false)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setShowWhen(true)
                .setWhen(payload.endAtMillis)
                .setUsesChronometer(true)
                .setChronometerCountDown(true)
                .setTimeoutAfter(payload.timeoutMs)
                .build()
        // setOngoing already sets ONGOING_EVENT. NO_CLEAR also survives clear-all, and with
        // auto-cancel off the notification is removed only by its timeout or by a cancel of id
        // 7001.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR or Notification.FLAG_ONGOING_EVENT
        manager.notify(UNPAID_ORDER_NOTIFICATION_ID, notification)
    }
}
