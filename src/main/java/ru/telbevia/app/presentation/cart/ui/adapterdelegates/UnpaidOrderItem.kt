/*
 * Describes one unpaid order as a list row and builds the adapter delegate that renders it. Each
 * bind cancels any countdown job left on the row's root view, shows the time left, then starts a
 * coroutine that redraws it on every ticker emission. That coroutine calls onStopTimer the first
 * time the formatted time reaches zero. The job lives in a view tag so a later bind or recycling
 * can cancel it, while the nested product list's adapter is created once per view holder.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.TextAppearanceSpan
import android.view.View
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.adapterdelegates.library.adapter.AsyncListDifferDelegationAdapter
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemUnpaidOrderBinding
import ru.telbevia.app.presentation.utills.TimerUtils
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.formatNumberRu
import ru.telbevia.core_ui.getDimenPixelSize
import timber.log.Timber

/**
 * Equality compares every constructor field, while the stable id comes from orderUID alone.
 */
class UnpaidOrderItem(
    private val orderUID: String,
    private val orderID: String,
    val date: String,
    private val expireDT: String,
    private val totalSum: Double,
    private val currency: String,
    private val totalQuantity: Int,
    private val items: List<*>
) : Diffable<Long> {

    /**
     * The Int hash of orderUID widened to Long, so equal orderUID strings always give equal ids.
     */
    override val id: Long = orderUID.hashCode().toLong()

    fun getExpireDT() = expireDT
    fun getItems() = items
    fun getOrderID() = orderID
    fun getTotalSum() = totalSum
    fun getTotalQuantity() = totalQuantity

    companion object {
        /**
         * View-tag key under which a row's current countdown Job is kept.
         */
        private val TIMER_TAG_KEY = R.id.tag_cart_timer_job

        /**
         * Cancels the Job found under the tag, if any, and clears the tag so no stale Job
         * reference stays on the view.
         */
        private fun cancelTimerJob(view: View) {
            (view.getTag(TIMER_TAG_KEY) as? Job)?.cancel()
            view.setTag(TIMER_TAG_KEY, null)
        }

        /**
         * Builds fixed lead-in text, then the time string styled with
         * UnpaidOrderItemTimerTextStyle, then fixed trailing text; for "01:02:03" the styled range
         * is "01:02:03 ", trailing space included.
         */
        private fun buildTimerText(timerText: String, context: Context): SpannedString {
            val messageText = "Через "
            val builder = SpannableStringBuilder()
            builder.append(messageText)

            val span = TextAppearanceSpan(
                context,
                R.style.UnpaidOrderItemTimerTextStyle
            )

            // start is the index just past the lead-in, so the span begins exactly at the time
            // string.
            val start = builder.length
            builder.append("$timerText ")
            // The exclusive end keeps the span from spreading over the trailing text appended
            // next.
            builder.setSpan(span, start, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append("он будет отменён")
            return SpannedString(builder)
        }

        fun createDelegate(
            ticker: Flow<Long>,
            onStopTimer: (orderID: String) -> Unit,
            onPayClick: (orderID: String) -> Unit
        ) =
            stableIdDelegate<UnpaidOrderItem, ItemUnpaidOrderBinding>(
                { inflater, parent, parentAttachedToRoot ->
                    ItemUnpaidOrderBinding.inflate(
                        inflater,
                        parent,
                        parentAttachedToRoot
                    )
                }) {

                bind {
                    // Must run first, because a rebound or recycled view may still carry a
                    // previous item's job, which would keep writing that item's time into this
                    // row.
                    cancelTimerJob(binding.root)

                    val timerStr =
                        TimerUtils.formatTimeUntil(item.getExpireDT())

                    binding.timerTextView.text = buildTimerText(timerStr, context)

                    // Starts true if the order is already at zero when bound, so onStopTimer is
                    // not called for it.
                    var timerStopped = timerStr == "00:00:00"

                    // A fresh scope per bind; its job is reachable only through the view tag, so
                    // cancelTimerJob is what stops it.
                    val scope = CoroutineScope(Dispatchers.Main.immediate)
                    // Exceptions thrown while collecting go to this handler and are logged on the
                    // main thread.
                    val timerJob = scope.launch(CoroutineExceptionHandler { _, throwable ->
                        scope.launch(Dispatchers.Main) {
                            Timber.tag("UNPAID_ORDERS_TIMER").e(throwable)
                        }
                    } + Dispatchers.Main.immediate) {
                        ticker.collect {
                            // Ticks while the row is detached are skipped, but collection
                            // continues until the job is cancelled.
                            if (!binding.root.isAttachedToWindow) {
                                return@collect
                            }
                            val timer =
                                TimerUtils.formatTimeUntil(item.getExpireDT())
                            binding.timerTextView.text = buildTimerText(timer, context)

                            // The flag makes onStopTimer fire once per bind: the first zero tick
                            // flips it, later zero ticks do nothing.
                            if (timer == "00:00:00" && !timerStopped) {
                                timerStopped = true
                                onStopTimer(item.getOrderID())
                            }
                        }
                    }

                    // The running timer is kept in the root's tag so it can be cancelled on rebind and recycle
                    binding.root.setTag(TIMER_TAG_KEY, timerJob)

                    binding.titleTextView.text =
                        context.resources.getString(R.string.cart_order_not_payed, item.getOrderID())

                    // The plural form is chosen by totalQuantity; toInt truncates the sum, so
                    // 1999.99 is formatted as 1999.
                    binding.countAndPriceTextView.text = String.format(
                        context.resources.getQuantityString(R.plurals.cart_product_count_and_price, item.getTotalQuantity()),
                        item.getTotalQuantity(),
                        item.getTotalSum().toInt().formatNumberRu()
                    )

                    // The order's items are handed as Diffable values to the nested adapter
                    // created in init.
                    val itemsList = item.getItems() as List<Diffable<*>>
                    (binding.productsRecycler.adapter as? AsyncListDifferDelegationAdapter<Diffable<*>>)?.submitItems(
                        itemsList
                    )
                }

                callback {
                    // Recycling stops the countdown, so a pooled view runs no job until it is
                    // bound again.
                    setOnViewRecycled { _, holder ->
                        cancelTimerJob(holder.itemView)
                    }
                }

                // Runs once per view holder, so the adapter, spacing decoration and listener are
                // not stacked on every bind.
                init {
                    binding.productsRecycler.adapter =
                        asyncListDifferDelegationAdapter(UnpaidOrdersProductItem.createDelegate(), UnpaidOrderMoreProductsItem.createDelegate())

                    binding.productsRecycler.addItemDecoration(
                        SpaceItemDecoration(
                            binding.productsRecycler.context.getDimenPixelSize(R.dimen.dimen_8),
                            SpaceItemDecoration.Orientation.HORIZONTAL
                        )
                    )

                    binding.payButton.setOnClickListener {
                        // item is read when clicked, so the order bound at that moment is
                        // reported.
                        onPayClick(item.getOrderID())
                    }
                }
            }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnpaidOrderItem) return false

        if (orderUID != other.orderUID) return false
        if (orderID != other.orderID) return false
        if (date != other.date) return false
        if (expireDT != other.expireDT) return false
        // compareTo makes NaN equal NaN and 0.0 differ from -0.0, matching the Double hash used
        // below.
        if (totalSum.compareTo(other.totalSum) != 0) return false
        if (currency != other.currency) return false
        if (totalQuantity != other.totalQuantity) return false
        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields that equals compares with the usual 31 multiplier, so equal
        // items hash equally.
        var result = orderUID.hashCode()
        result = 31 * result + orderID.hashCode()
        result = 31 * result + date.hashCode()
        result = 31 * result + expireDT.hashCode()
        result = 31 * result + totalSum.hashCode()
        result = 31 * result + currency.hashCode()
        result = 31 * result + totalQuantity.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }

    override fun toString(): String {
        return "UnpaidOrderItem(orderUID=$orderUID, orderID=$orderID, date=$date, expireDT=$expireDT, totalSum=$totalSum, currency=$currency, totalQuantity=$totalQuantity, items=$items)"
    }

}
