/*
 * Describes one unpaid order in the cart list and supplies the adapter delegate that binds it,
 * including a live payment countdown. Each bind cancels the timer job stored on the row view,
 * fills the image, date, price and extra-products text, then launches a coroutine that rewrites
 * the timer text on every value of the shared ticker flow. When the countdown first reaches zero,
 * onStopTimer is called once for that order. Recycling a row cancels its job, and interval start
 * times live in a companion map shared by every row.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import android.view.View
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemUnpaidOrderRedesignBinding
import ru.telbevia.app.presentation.utills.TimerUtils
import ru.telbevia.core_ui.setPrice
import timber.log.Timber

/**
 * Equality and hashing cover every constructor field, so items that differ in any one field, such
 * as quantity, count as different.
 */
class UnpaidOrderItemRedesign(
    override val id: Long,
    val orderID: String,
    val date: String,
    val expireDT: String,
    val orderExpirationInterval: Int,
    val useIntervalExpiration: Boolean,
    val totalSum: Double,
    val currency: String,
    val totalQuantity: Int,
    val firstProductImage: String?
) : Diffable<Long> {

    companion object {
        /**
         * This is the view tag key under which bind stores the running timer Job, so a later bind
         * or a recycle on the same view can find and cancel it.
         */
        private val timerJobTagKey: Int = R.id.tag_cart_timer_job

        // First time each order was bound, so the interval countdown keeps its start across
        // rebinds and list refreshes.
        private val intervalStartByOrder = HashMap<String, Long>()

        /**
         * The first call for an order records the current time, and later calls return that same
         * stored value.
         */
        private fun intervalStartMillis(orderId: String): Long =
            intervalStartByOrder.getOrPut(orderId) { System.currentTimeMillis() }

        /**
         * If no Job is tagged, this does nothing. Clearing the tag keeps a stale, cancelled job
         * from lingering on a reused view.
         */
        private fun cancelTimerJob(view: View) {
            val job = view.getTag(timerJobTagKey) as? Job
            job?.cancel()
            view.setTag(timerJobTagKey, null)
        }

        /**
         * Only a leading "00:" is removed. For example, "00:04:59" becomes "04:59", while
         * "01:00:00" stays as it is.
         */
        private fun stripZeroHours(timerText: String): String {
            return when {
                timerText.startsWith("00:") -> timerText.removePrefix("00:")
                else -> timerText
            }
        }

        /**
         * With interval expiration, the remaining time is counted from capturedAtMillis. Otherwise
         * it is measured against the fixed expireDT string.
         */
        private fun formatRemainingTime(
            item: UnpaidOrderItemRedesign,
            capturedAtMillis: Long
        ): String {
            return if (item.useIntervalExpiration) {
                TimerUtils.formatRemaining(
                    item.orderExpirationInterval,
                    capturedAtMillis
                )
            } else {
                TimerUtils.formatTimeUntil(item.expireDT)
            }
        }

        fun delegate(
            ticker: Flow<Long>,
            onStopTimer: (orderId: String) -> Unit,
            onItemClick: (orderId: String) -> Unit,
            onPayClick: (orderId: String, totalSum: Double) -> Unit
        ) =
            stableIdDelegate<UnpaidOrderItemRedesign, ItemUnpaidOrderRedesignBinding>(
                ItemUnpaidOrderRedesignBinding::inflate
            ) {

                // The listeners read item when clicked, not when set, so they always act on the
                // item most recently bound to this holder.
                init {
                    binding.root.setOnClickListener {
                        onItemClick(item.orderID)
                    }
                    binding.payButton.setOnClickListener {
                        onPayClick(item.orderID, item.totalSum)
                    }
                }

                bind {
                    // This must run before the new job starts. Otherwise a reused row keeps its
                    // old collector, and two jobs would write into timerTextView.
                    cancelTimerJob(binding.root)
                    binding.productImageView.let { imageView ->
                        Coil.imageLoader(imageView.context).enqueue(
                            ImageRequest.Builder(imageView.context)
                                .data(item.firstProductImage)
                                .target(imageView)
                                .build()
                        )
                    }

                    binding.orderDateTextView.text =
                        binding.root.context.getString(R.string.cart_unpaid_order_date, item.date)

                    // The sum is truncated to Int before display, so 1999.99 is shown as 1999.
                    binding.totalSumTextView.setPrice(
                        item.totalSum.toInt(),
                        R.style.HoffDesignText_Body_Body1_Bold,
                        R.style.HoffDesignText_Body_Body3
                    )

                    // For example, totalQuantity 3 gives 2, so "2 more" is shown. A quantity of 1
                    // or 0 hides the view.
                    val additionalProducts = item.totalQuantity - 1
                    if (additionalProducts > 0) {
                        binding.moreProductsTextView.visibility = View.VISIBLE
                        binding.moreProductsTextView.text = binding.root.context.getString(
                            R.string.unpaid_order_more_products,
                            additionalProducts
                        )
                    } else {
                        binding.moreProductsTextView.visibility = View.GONE
                    }

                    // Despite its name, now holds the order's first-bind time, so a rebind
                    // continues the countdown instead of restarting it.
                    val now = intervalStartMillis(item.orderID)
                    val initialTime = formatRemainingTime(item, now)
                    binding.timerTextView.text = binding.root.context.getString(
                        R.string.cart_unpaid_order_wait_payment,
                        stripZeroHours(initialTime)
                    )

                    // Each bind creates a new scope, and only the returned job is tracked and
                    // cancelled later.
                    val coroutineScope = CoroutineScope(Dispatchers.Main.immediate)
                    // Failures inside the ticker collector end up here and are only logged.
                    val handler = CoroutineExceptionHandler { _, throwable ->
                        coroutineScope.launch(Dispatchers.Main) {
                            Timber.tag("UNPAID_ORDERS_TIMER").d(throwable)
                        }
                    }

                    val job = coroutineScope.launch(handler + Dispatchers.Main.immediate) {
                        // If the countdown is already at zero when bound, this job never calls
                        // onStopTimer.
                        val isTimerEnded = initialTime == "00:00:00"
                        var hasCalledOnStopTimer = isTimerEnded

                        ticker.collect {
                            // While detached, a tick skips the UI update but collection keeps
                            // running until the job is cancelled.
                            if (!binding.root.isAttachedToWindow) {
                                return@collect
                            }

                            val time = formatRemainingTime(item, now)
                            binding.timerTextView.text = binding.root.context.getString(
                                R.string.cart_unpaid_order_wait_payment,
                                stripZeroHours(time)
                            )

                            // The unstripped text is compared, and the flag ensures onStopTimer
                            // fires at most once per job, even though later ticks still yield
                            // "00:00:00".
                            if (time == "00:00:00" && !hasCalledOnStopTimer) {
                                hasCalledOnStopTimer = true
                                onStopTimer(item.orderID)
                            }
                        }
                    }

                    // Storing the job here is what allows cancelTimerJob to stop it on the next
                    // bind or on recycle.
                    binding.root.setTag(timerJobTagKey, job)
                }

                callback {
                    // This stops the collector when RecyclerView recycles the row.
                    setOnViewRecycled { _, holder ->
                        cancelTimerJob(holder.itemView)
                    }
                }
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnpaidOrderItemRedesign) return false

        if (id != other.id) return false
        if (orderID != other.orderID) return false
        if (date != other.date) return false
        if (expireDT != other.expireDT) return false
        if (orderExpirationInterval != other.orderExpirationInterval) return false
        if (useIntervalExpiration != other.useIntervalExpiration) return false
        // compareTo is used instead of ==, which makes NaN equal to NaN and 0.0 differ from -0.0.
        // This matches Double.hashCode below.
        if (totalSum.compareTo(other.totalSum) != 0) return false
        if (currency != other.currency) return false
        if (totalQuantity != other.totalQuantity) return false
        if (firstProductImage != other.firstProductImage) return false

        return true
    }

    /**
     * This combines the same fields as equals with the usual multiply-by-31 scheme. A null image
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + orderID.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + expireDT.hashCode()
        result = 31 * result + orderExpirationInterval.hashCode()
        result = 31 * result + useIntervalExpiration.hashCode()
        result = 31 * result + totalSum.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + totalQuantity.hashCode()
        result = 31 * result + (firstProductImage?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in declaration order, for logging.
     */
    override fun toString(): String {
        return "UnpaidOrderItemRedesign(id=$id, orderID=$orderID, date=$date, expireDT=$expireDT, " +
                "orderExpirationInterval=$orderExpirationInterval, useIntervalExpiration=$useIntervalExpiration, " +
                "totalSum=$totalSum, currency=$currency, totalQuantity=$totalQuantity, firstProductImage=$firstProductImage)"
    }
}
