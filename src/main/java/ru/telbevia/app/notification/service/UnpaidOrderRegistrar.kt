/*
 * Decides whether to show one countdown notification for a just-created unpaid order, and cancels
 * it once that order is paid, rejected or gone. registerNotificationIfEligible runs on the IO
 * dispatcher: it checks that notifications are enabled, skips if an earlier notification is still
 * live, polls the unpaid list for the order, computes an end time, posts on the main thread, then
 * stores the end time and order id in preferences. Those two preference values are the state every
 * other public method reads, and clearStoredState resets them whenever the notification proves
 * expired, hidden or cancelled.
 */
package ru.telbevia.app.notification.service

import android.app.NotificationManager
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.useCase.checkout.bff.GetUnpaidOrdersUseCase
import ru.telbevia.app.presentation.utills.DateFormatter
import ru.telbevia.app.presentation.utills.TimerUtils
import ru.telbevia.app.presentation.utills.extension.areNotificationsFullyEnabled
import ru.telbevia.domain.models.domain.OrderStatus
import ru.telbevia.domain.models.domain.UnpaidOrdersModel
import ru.telbevia.localstorage_api.PreferenceStorage
import timber.log.Timber

class UnpaidOrderRegistrar(
    private val context: Context,
    private val getUnpaidOrdersUseCase: GetUnpaidOrdersUseCase,
    private val prefs: PreferenceStorage,
    private val analytics: Analytics,
) {
    /**
     * Removes the posted notification by its fixed id and wipes the stored state, so later checks
     * see no tracked order.
     */
    private fun cancelNotification() {
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(UNPAID_ORDER_NOTIFICATION_ID)
        clearStoredState()
    }

    private fun clearStoredState() {
        // Zero means no end time; isNotificationActive treats any value not after now as expired.
        prefs.unpaidOrderNotificationEndAtMs = 0L
        prefs.unpaidOrderNotificationOrderId = null
    }

    // The created order may show up in the unpaid list with a delay, so it is polled several times.
    private suspend fun fetchCreatedUnpaidOrder(createdOrderId: String?): UnpaidOrdersModel.Order? {
        // With MAX_ATTEMPTS of 5 and a one-second pause between tries, the order is looked for at
        // most five times, about four seconds of waiting plus request time.
        repeat(MAX_ATTEMPTS) { attempt ->
            val response = getUnpaidOrdersUseCase.getUnpaidOrders(OrderStatus.WAITING_FOR_PAYMENT)
            val createdOrder = response
                .orders
                ?.firstOrNull { order -> order.orderID == createdOrderId }

            if (createdOrder != null) {
                return createdOrder
            }

            // No pause after the last attempt, because null is returned right after it.
            if (attempt < MAX_ATTEMPTS - 1) {
                delay(1_000L)
            }
        }

        return null
    }

    private fun storedOrderId(): String? = prefs.unpaidOrderNotificationOrderId

    /**
     * The notification counts as live only if the stored end time is still ahead and a
     * notification with the fixed id is still in the status bar. If either check fails, the stored
     * state is cleared as a side effect, so a notification the user swiped away frees the slot for
     * the next order.
     */
    private fun isNotificationActive(): Boolean {
        if (prefs.unpaidOrderNotificationEndAtMs <= System.currentTimeMillis()) {
            clearStoredState()

            return false
        }

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val isVisible = notificationManager.activeNotifications.any { statusBarNotification ->
            statusBarNotification.id == UNPAID_ORDER_NOTIFICATION_ID
        }

        if (!isVisible) {
            clearStoredState()
        }

        return isVisible
    }

    /**
     * Returns an epoch-millisecond end time, or null when none is usable. In payment test group
     * "B" the order's lifetime in seconds is added to now, so a lifetime of 900 at now 1_000_000
     * gives 1_900_000. Any other group parses expireDT and accepts it only if it lies in the
     * future.
     */
    private fun calculateExpiration(order: UnpaidOrdersModel.Order, nowMillis: Long): Long? =
        if (prefs.paymentTestGroup == "B") {
            val lifetimeSeconds = order.orderExpirationInterval?.toInt()

            if (lifetimeSeconds != null && lifetimeSeconds > 0) {
                // Multiplying by a Long literal keeps the arithmetic in Long, so large lifetimes
                // do not overflow Int.
                nowMillis + lifetimeSeconds * 1_000L
            } else {
                null
            }
        } else {
            val expirationMillis = TimerUtils.parseToEpochMillis(order.expireDT)

            if (expirationMillis != null && expirationMillis > nowMillis) {
                expirationMillis
            } else {
                null
            }
        }

    fun onPaymentStatusChanged(orderId: String, paymentStatus: String?) {
        // Only "PAID" or "REJECTED" for the tracked order cancels; any other status or order id is
        // ignored.
        val isFinalStatus = paymentStatus in FINAL_STATUSES
        if (!isFinalStatus || orderId != storedOrderId()) return

        cancelNotification()
    }

    suspend fun registerNotificationIfEligible(orderId: String?) {
        withContext(Dispatchers.IO) {
            if (!context.areNotificationsFullyEnabled()) {
                Timber.tag("UnpaidOrderRegistrar")
                    .d("Notifications disabled, skip unpaid notification for order %s", orderId)
                return@withContext
            }

            // One notification at a time: a live one blocks the new order instead of being
            // replaced.
            if (isNotificationActive()) {
                Timber.tag("UnpaidOrderRegistrar")
                    .d("Unfinished unpaid notification exists, skip order %s", orderId)
                return@withContext
            }

            val order = fetchCreatedUnpaidOrder(orderId)

            if (order == null) {
                Timber.tag("UnpaidOrderRegistrar").d("Order %s not found in unpaid list", orderId)
                return@withContext
            }

            val activity = order.activity

            if (activity == null) {
                Timber.tag("UnpaidOrderRegistrar").d("Order %s has no activity block", orderId)
                return@withContext
            }

            if (!activity.isActivityStartAllowed) {
                Timber.tag("UnpaidOrderRegistrar").d("Order %s activity start is not allowed", orderId)
                return@withContext
            }

            // now is read once so endAtMillis and timeoutMs share a base; an end of 1_900_000 at
            // now 1_000_000 gives a 900_000 ms timeout.
            val now = System.currentTimeMillis()
            val endAtMillis = calculateExpiration(order = order, nowMillis = now)

            if (endAtMillis == null) {
                Timber.tag("UnpaidOrderRegistrar")
                    .d("Order %s expiration is invalid or already expired", orderId)
                return@withContext
            }

            val payload = NotificationService.UnpaidOrderNotificationPayload(
                orderId = order.orderID,
                totalSum = order.totalSum,
                notificationTitle = activity.title,
                notificationDeeplinkUri = activity.deeplinkUri,
                endAtMillis = endAtMillis,
                timeoutMs = endAtMillis - now,
            )

            withContext(Dispatchers.Main) {
                NotificationService.sendUnpaidOrderNotification(context, payload)
            }

            // State is written only after posting has returned.
            prefs.unpaidOrderNotificationEndAtMs = endAtMillis
            prefs.unpaidOrderNotificationOrderId = order.orderID

            analytics.trackOrderTimeStart(
                timeStart = DateFormatter.currentDateTime(),
                orderId = order.orderID,
                orderFinalPrice = order.totalSum.toInt(),
            )
        }
    }

    /**
     * Cancels the notification when its tracked order is absent from a freshly loaded unpaid list.
     * Nothing happens when no order is tracked or the notification has already lapsed.
     */
    fun onUnpaidOrdersLoaded(unpaidOrders: List<UnpaidOrdersModel.Order>) {
        val storedId = storedOrderId() ?: return
        if (!isNotificationActive()) {
            return
        }
        val isOrderStillPresent = unpaidOrders.any { order -> order.orderID == storedId }
        if (!isOrderStillPresent) {
            cancelNotification()
        }
    }

    /**
     * Reports the time left only for the tracked order while its notification is live, using the
     * endAtMillis passed in rather than the stored value.
     */
    fun reportRemaining(orderId: String, orderFinalPrice: Int, endAtMillis: Long) {
        val storedId = storedOrderId()

        if (storedId == null || orderId != storedId || !isNotificationActive()) {
            return
        }

        // Clamped at zero, so a call after the deadline reports zero instead of a negative
        // duration.
        val remainingTimeMillis = (endAtMillis - System.currentTimeMillis()).coerceAtLeast(0L)

        analytics.trackOrderTimeClick(
            timeClick = TimerUtils.formatDuration(remainingTimeMillis),
            orderId = orderId,
            orderFinalPrice = orderFinalPrice,
        )
    }

    companion object {
        private const val MAX_ATTEMPTS = 5

        /**
         * Posting, lookup and cancelling all use this one id, so a new post would replace any
         * earlier one.
         */
        private const val UNPAID_ORDER_NOTIFICATION_ID = 7001

        private val FINAL_STATUSES = setOf("PAID", "REJECTED")
    }
}
