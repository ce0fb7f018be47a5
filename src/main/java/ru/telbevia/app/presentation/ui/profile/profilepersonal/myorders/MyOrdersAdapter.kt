/*
 * Renders a list of orders in a RecyclerView, where each MyOrdersViewItem is one of three kinds: a
 * regular order, an immediate order or a footer claim. getItemViewType maps the item's kind to an
 * integer, and onCreateViewHolder inflates the matching holder for that integer. onBindViewHolder
 * then casts the holder back and calls its setItem, so these three mappings must stay in step.
 * Regular orders get thumbnails plus open, payment, rating and copy callbacks, while immediate
 * orders reuse the same row layout and wire only the copy action. Updates are diffed by itemId and
 * by equality of the items.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBinding

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target

import kotlin.math.round

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemOrderBinding
import ru.telbevia.app.databinding.ItemOrderFooterBinding
import ru.telbevia.app.domain.global.enums.IconService
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.MyOrdersViewItem
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.payment.OrderPaymentContract
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers.formatOrderNumber
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers.getImmediateOrderStatusText
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.helpers.getOrderStatusTextForOrder
import ru.telbevia.app.presentation.utills.extension.dpToPx
import ru.telbevia.app.presentation.utills.extension.dpToPxByDensity
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.getViewHolderContext
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show

/**
 * Receives the click callbacks from the screen and forwards them into the holders it creates. Only
 * onOrderCLick is required; the other three default to no-ops, so a caller may leave payment, copy
 * or rating unhandled.
 */
class MyOrdersAdapter(
    private val onOrderCLick: (orderUId: String, preOrderUId: String, orderByGuid: String, reservationId: String) -> Unit,
    private val onPayClicked: (source: OrderPaymentContract.Source, orderUId: String?, preOrderUId: String?, reservationId: String?) -> Unit = { _, _, _, _ -> },
    private val onOnCopyOrderClicked: (text: CharSequence) -> Unit = {},
    private val onRateOrderClicked: (orderUId: String?, preOrderUId: String?) -> Unit = { _, _ -> },
) : ListAdapter<MyOrdersViewItem, MyOrdersAdapter.MyOrdersItemViewHolder<out MyOrdersViewItem>>(MyOrdersAdapter.DiffUtilCallback()) {

    // View type ids shared by getItemViewType and onCreateViewHolder; they only need to be
    // distinct from each other.
    private companion object {
        const val UNAVAILABLE_ORDER_CLAIM = 0
        const val ORDER = 1
        const val IMMEDIATE_ORDER = 2
    }

    // UnAvailableOrdersClaim is matched by equality, while the two order kinds are matched by
    // class. The when has no else branch, so the compiler requires every kind of the sealed item
    // type to be covered here.
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        MyOrdersViewItem.UnAvailableOrdersClaim -> UNAVAILABLE_ORDER_CLAIM
        is MyOrdersViewItem.Order -> ORDER
        is MyOrdersViewItem.ImmediateOrder -> IMMEDIATE_ORDER
    }

    // The casts rely on RecyclerView handing back a holder created for this position's view type.
    // If getItemViewType and onCreateViewHolder disagree, a ClassCastException is thrown here.
    override fun onBindViewHolder(holder: MyOrdersItemViewHolder<out MyOrdersViewItem>, position: Int) {
        when (val item = getItem(position)) {
            is MyOrdersViewItem.UnAvailableOrdersClaim -> (holder as MyOrdersFooterViewHolder).setItem(item)
            is MyOrdersViewItem.Order -> (holder as MyOrdersViewHolder).setItem(item)
            is MyOrdersViewItem.ImmediateOrder -> (holder as MyImmediateOrdersViewHolder).setItem(item)
        }
    }

    // Both order kinds inflate the same ItemOrderBinding layout but get different holder classes,
    // and only the regular order holder receives the open, pay and rate callbacks. An unrecognized
    // view type throws IllegalStateException through error.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyOrdersItemViewHolder<out MyOrdersViewItem> {
        return when (viewType) {
            UNAVAILABLE_ORDER_CLAIM -> MyOrdersFooterViewHolder(
                ItemOrderFooterBinding.inflate(parent.inflater(), parent, false)
            )
            ORDER -> MyOrdersViewHolder(
                ItemOrderBinding.inflate(parent.inflater(), parent, false),
                onOrderCLick,
                onPayClicked,
                onOnCopyOrderClicked,
                onRateOrderClicked,
            )
            IMMEDIATE_ORDER -> MyImmediateOrdersViewHolder(
                ItemOrderBinding.inflate(parent.inflater(), parent, false),
                onOnCopyOrderClicked,
            )
            else -> error("Unknown view type - $viewType")
        }
    }

    // Binds a regular order row. Listeners, texts and most visibilities are set again on every
    // bind, because the same holder is reused for other orders as the list scrolls.
    class MyOrdersViewHolder(
        private val itemBinding: ItemOrderBinding,
        private val onOrderCLick: (orderUId: String, preOrderUId: String, orderByGuid: String, reservationId: String) -> Unit,
        private val onPayClicked: (source: OrderPaymentContract.Source, orderUId: String?, preOrderUId: String?, reservationId: String?) -> Unit,
        private val onOnCopyOrderClicked: (text: CharSequence) -> Unit,
        private val onRateOrderClicked: (orderUId: String?, preOrderUId: String?) -> Unit,
    ) : MyOrdersItemViewHolder<MyOrdersViewItem.Order>(itemBinding) {

        override fun setItem(item: MyOrdersViewItem.Order) = with(itemBinding) {
            // On each tap the copied badge appears for 3000 ms on the main thread, while the
            // callback receives the order number text currently shown, which is set further down
            // in this method.
            btnCopy.setOnClickListener {
                CoroutineScope(Dispatchers.Main).launch {
                    viewCopied.show()
                    delay(3000)
                    viewCopied.hideGone()
                }
                onOnCopyOrderClicked(orderNumber.text)
            }

            // Only String entries of lineList are used as image sources, and when lineList is null
            // this whole block is skipped.
            item.lineList?.filterIsInstance<String>()?.let {
                // сброс изображений на дефолт
                firstImg.hideGone()
                secondImg.hideGone()
                thirdImg.hideGone()
                fourthImg.hideGone()
                moreBtn.hideGone()

                // The first three slots load whichever of the first three urls exist; loadImage
                // makes each of these slots visible again after the reset above.
                it.getOrNull(0)?.let { img -> firstImg.loadImage(img) }
                it.getOrNull(1)?.let { img -> secondImg.loadImage(img) }
                it.getOrNull(2)?.let { img -> thirdImg.loadImage(img) }

                // The fourth slot is decided only when exactly four urls arrived and the quantity
                // is at least four. For example, itemsQuantity 7 shows the more button, with the
                // argument 4 passed to the string (7 minus the three visible thumbnails), while
                // itemsQuantity 4 loads the fourth image instead.
                if (it.size == 4 && item.itemsQuantity != null && item.itemsQuantity >= 4) {
                    if (item.itemsQuantity > 4) {
                        body.text = root.context.getString(
                            R.string.my_orders_plus_quan,
                            ((item.itemsQuantity) - 3).toString()
                        )
                        moreBtn.show()
                    } else {
                        it.getOrNull(3)?.let { img -> fourthImg.loadImage(img) }
                    }
                }
            }

            orderNumber.text = formatOrderNumber(root.resources,
                orderId = item.orderId,
                preOrderId = item.preOrderId,
            )

            // The purchase date wins whenever billDate exists; otherwise the order creation date
            // is used with its own string. Both are built from the day, the mouth field and the
            // year.
            item.billDate?.let {
                tvTitle.text = root.context.getString(
                    R.string.my_orders_purchase_date_from,
                    it.dayOfMonth,
                    it.mouth,
                    it.year,
                )
            } ?: item.orderCreatedDateTime?.let {
                tvTitle.text = root.context.getString(
                    R.string.my_orders_order_date_from,
                    it.dayOfMonth,
                    it.mouth,
                    it.year,
                )
            }

            // Whole totals are formatted from the rounded value, and others as they are. For
            // example, 1250.0 equals round(1250.0) and takes the first branch, while 1250.5
            // differs from its rounded 1251.0 and is formatted unrounded.
            tvPrice.text = root.context.getString(
                R.string.item_product_price,
                if (item.totalPrice == round(item.totalPrice ?: 0f)) {
                    round(item.totalPrice ?: 0f).formatNumberRu()
                } else {
                    item.totalPrice?.formatNumberRu()
                }
            )

            // An empty string is used when nothing is available to pay; in that case the payment
            // group holding this text is hidden further below.
            tvPricePayment.text = root.context.getString(
                R.string.item_product_price,
                item.availablePayment?.formatNumberRu() ?: ""
            )

            tvStatus.text = getOrderStatusTextForOrder(this@MyOrdersViewHolder, item)
            // Color.parseColor throws IllegalArgumentException when item.color is not a parseable
            // color string, so the status color must arrive in a form such as #RRGGBB.
            cardStatus.setCardBackgroundColor(Color.parseColor(item.color))

            // Cash-and-carry orders show the pickup point name, and every other delivery icon
            // shows the delivery name.
            tvDelivery.text = if (item.deliveryIcon is IconService.CashAndCarry) {
                item.pickupName
            } else {
                item.deliveryName
            }

            // A planned service date is shown only for orders that have no bill date yet. The time
            // is appended when serviceTime exists; otherwise only the day and month are shown.
            if (item.billDate == null && item.serviceDate != null) {
                tvDeliveryDate.show()

                if (item.serviceTime != null) {
                    tvDeliveryDate.text = root.context.getString(
                        R.string.my_orders_date_at_time,
                        item.serviceDate.dayOfMonth,
                        item.serviceDate.mouth,
                        item.serviceTime
                    )
                } else {
                    tvDeliveryDate.text = root.context.getString(
                        R.string.my_orders_date,
                        item.serviceDate.dayOfMonth,
                        item.serviceDate.mouth
                    )
                }
            } else {
                tvDeliveryDate.hideGone()
            }

            ivDelivery.setImageDrawable(root.context.getDrawableCompat(item.deliveryIcon.icon))

            // Opens the order with its order id, pre-order id and the two UIDs, in that order,
            // replacing each with an empty string when it is null.
            root.setOnClickListener {
                onOrderCLick(item.orderId.orEmpty(), item.preOrderId.orEmpty(), item.orderUID.orEmpty(), item.preOrderUID.orEmpty())
            }

            paymentBtn.setOnClickListener {
                // Payment is requested with ORDERS as the source, together with the order id and
                // the two UIDs, passed as they are with nulls included.
                onPayClicked(OrderPaymentContract.Source.ORDERS, item.orderId, item.orderUID, item.preOrderUID)
            }

            // The payment and non-payment groups are mutually exclusive, and the choice between
            // them depends only on whether availablePayment is null.
            if (item.availablePayment == null) {
                paymentGroup.hideGone()
                nonPaymentGroup.show()
            } else {
                paymentGroup.show()
                nonPaymentGroup.hideGone()
            }

            // Status ids 6 and 7 enable rating. In every other case the listener is cleared, so a
            // reused row cannot rate the order it showed before.
            val isOrderRating = item.orderStatusId == 7 || item.orderStatusId == 6
            if (isOrderRating) {
                rateOrderGroup.show()
                rateOrder.setOnClickListener {
                    onRateOrderClicked(item.orderUID, item.preOrderUID)
                }
            } else {
                rateOrderGroup.hideGone()
                rateOrder.setOnClickListener(null)
            }

            // Rows without the rating block get a 12 dp bottom padding, and rows with it get none;
            // the other three paddings are kept unchanged.
            root.setPadding(
                root.paddingLeft,
                root.paddingTop,
                root.paddingRight,
                if (isOrderRating) 0 else getViewHolderContext().dpToPx(12f).toInt()
            )
        }

        /**
         * Makes the view visible, then loads the url with a center crop and 4 dp rounded corners.
         */
        private fun ImageView.loadImage(img: String) {
            show()
            Glide.with(this)
                .load(img)
                .apply(
                    RequestOptions().transform(
                        CenterCrop(),
                        RoundedCorners(4.dpToPxByDensity())
                    )
                )
                .listener(object : RequestListener<Drawable> {
                    // On failure the empty product icon is set and centered without cropping.
                    // Returning true tells Glide the failure is handled, so it does not apply its
                    // own error result to the target.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        scaleType = ImageView.ScaleType.CENTER_INSIDE
                        setImageResource(R.drawable.ic_empty_product)
                        return true
                    }

                    // Returning false lets Glide put the loaded drawable into the view as usual.
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean = false
                })
                .into(this)
        }
    }

    // Binds an immediate order into the same row layout as a regular order, but without thumbnails
    // and without the open, payment or rating actions.
    class MyImmediateOrdersViewHolder(
        private val itemBinding: ItemOrderBinding,
        private val onOnCopyOrderClicked: (text: CharSequence) -> Unit,
    ) : MyOrdersItemViewHolder<MyOrdersViewItem.ImmediateOrder>(itemBinding) {

        override fun setItem(item: MyOrdersViewItem.ImmediateOrder) = with(itemBinding) {
            // Copy behaves as in the regular order row: the badge shows for 3000 ms and the
            // displayed order number is passed on.
            btnCopy.setOnClickListener {
                CoroutineScope(Dispatchers.Main).launch {
                    viewCopied.show()
                    delay(3000)
                    viewCopied.hideGone()
                }
                onOnCopyOrderClicked(orderNumber.text)
            }

            // сброс изображений на дефолт
            firstImg.hideGone()
            secondImg.hideGone()
            thirdImg.hideGone()
            fourthImg.hideGone()
            moreBtn.hideGone()

            // The number, title, price, status color, delivery name and service date below follow
            // the same rules as in the regular order row.
            orderNumber.text = formatOrderNumber(root.resources,
                orderId = item.orderId,
                preOrderId = item.preOrderId,
            )

            item.billDate?.let {
                tvTitle.text = root.context.getString(
                    R.string.my_orders_purchase_date_from,
                    it.dayOfMonth,
                    it.mouth,
                    it.year,
                )
            } ?: item.orderCreatedDateTime?.let {
                tvTitle.text = root.context.getString(
                    R.string.my_orders_order_date_from,
                    it.dayOfMonth,
                    it.mouth,
                    it.year,
                )
            }

            tvPrice.text = root.context.getString(
                R.string.item_product_price,
                if (item.totalPrice == round(item.totalPrice ?: 0f)) {
                    round(item.totalPrice ?: 0f).formatNumberRu()
                } else {
                    item.totalPrice?.formatNumberRu()
                }
            )

            tvPricePayment.text = root.context.getString(
                R.string.item_product_price,
                item.availablePayment?.formatNumberRu() ?: ""
            )

            // Status text comes from the immediate-order helper rather than the one used for
            // regular orders.
            tvStatus.text = getImmediateOrderStatusText(this@MyImmediateOrdersViewHolder, item)
            cardStatus.setCardBackgroundColor(Color.parseColor(item.color))

            tvDelivery.text = if (item.deliveryIcon is IconService.CashAndCarry) {
                item.pickupName
            } else {
                item.deliveryName
            }

            if (item.billDate == null && item.serviceDate != null) {
                tvDeliveryDate.show()

                if (item.serviceTime != null) {
                    tvDeliveryDate.text = root.context.getString(
                        R.string.my_orders_date_at_time,
                        item.serviceDate.dayOfMonth,
                        item.serviceDate.mouth,
                        item.serviceTime
                    )
                } else {
                    tvDeliveryDate.text = root.context.getString(
                        R.string.my_orders_date,
                        item.serviceDate.dayOfMonth,
                        item.serviceDate.mouth
                    )
                }
            } else {
                tvDeliveryDate.hideGone()
            }

            ivDelivery.setImageDrawable(root.context.getDrawableCompat(item.deliveryIcon.icon))
        }
    }

    // Common base for the three holders. Being sealed, it keeps every holder subclass inside this
    // adapter, and its type parameter ties each holder to the item kind that its setItem accepts.
    sealed class MyOrdersItemViewHolder<T : MyOrdersViewItem>(
        viewBinding: ViewBinding
    ) : BaseViewHolder<T>(viewBinding.root)

    // Inflated from the footer layout and declares no binding logic of its own.
    private class MyOrdersFooterViewHolder(
        itemBinding: ItemOrderFooterBinding
    ) : MyOrdersItemViewHolder<MyOrdersViewItem.UnAvailableOrdersClaim>(itemBinding)

    class DiffUtilCallback : DiffUtil.ItemCallback<MyOrdersViewItem>() {
        /**
         * Rows count as the same entry when their itemId matches, so an order keeps its row across
         * list updates.
         */
        override fun areItemsTheSame(
            oldItem: MyOrdersViewItem,
            newItem: MyOrdersViewItem
        ): Boolean = oldItem.itemId == newItem.itemId

        /**
         * Any difference according to the items' equals causes the row to be rebound.
         */
        override fun areContentsTheSame(
            oldItem: MyOrdersViewItem,
            newItem: MyOrdersViewItem
        ): Boolean = oldItem == newItem
    }
}
