/*
 * Renders the delivery block of a product detail screen from one Product.ExtendedStatus model. The
 * constructor fixes the region flag, the isTdd flag, the product price and three navigation
 * callbacks; the ViewHolder's bind turns the model into courier delivery, pickup point, own
 * pickup, showroom and stock rows, deciding each row's visibility from null and emptiness checks.
 * Status lines are coloured through buildStatusText. Click listeners are set once in the holder's
 * init and read the bound item only when tapped, and the tooltip anchor lives on the adapter so
 * hideAnchorView can close it from outside.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemDeliveryBlockBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.TooltipViewHelper
import ru.telbevia.app.presentation.utills.extension.isTrue
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.visibleIfPresent
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.isVisible
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Product

/**
 * isTdd, productPrice and isMoscow are fixed for the adapter's lifetime, so every bind judges free
 * delivery against the same price and region.
 */
class ProductDeliveryBlockAdapter(
    model: Product.ExtendedStatus,
    private val isTdd: Boolean,
    private val productPrice: Int,
    private val isMoscow: Boolean,
    private val toRemains: (remains: List<Product.ExtendedStatus.Remain>?) -> Unit,
    private val toPickUpMap: () -> Unit,
    private val toShowRooms: (showrooms: List<String>?) -> Unit
) : BaseConcatBlockAdapter<Product.ExtendedStatus>(model) {

    /**
     * Set by the tooltip callback in the holder's init and read there and in hideAnchorView; it
     * stays null until the first tooltip has been shown.
     */
    private var anchorView: View? = null
    val tooltipHelper = TooltipViewHelper()

    /**
     * Does nothing while no tooltip has been opened, because anchorView is still null.
     */
    fun hideAnchorView() {
        anchorView?.hideGone()
    }

    /**
     * Создание ViewHolder блока
     * @param parent - viewGroup, в которую будет добавлена разметка.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDeliveryBlockBinding.inflate(parent.inflater(), parent, false))

    /**
     * Appends each item's text and colours only that piece: after each append the span runs from
     * the length before it to the current end. For example, "In stock " (9 chars, red) then "3
     * pcs" (5 chars, green) gives a red span 0..9 and a green span 9..14.
     */
    private fun buildStatusText(items: List<Product.ExtendedStatus.DeliveryStatus.DeliveryStatusItem>): SpannableStringBuilder {
        val statusText = SpannableStringBuilder()
        items.map {
            statusText.append(it.text)
            // Color.parseColor throws on a string it cannot parse, so each item's color must be a
            // valid colour string.
            statusText.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(it.color)
                ),
                statusText.length - (it.text?.length ?: 0),
                statusText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        return statusText
    }

    /**
     * Inner so that the holder can reach the adapter's flags, callbacks and the shared anchorView.
     */
    inner class ViewHolder(itemBinding: ItemDeliveryBlockBinding) :
        BaseViewHolder<Product.ExtendedStatus>(itemBinding.root) {
        private val binding = itemBinding
        override fun bind(item: Product.ExtendedStatus) {
            super.bind(item)
            binding.deliveryLayout.show()

            // This needs pickupItemsAllow to be exactly false, so null does not count. The limit
            // is the same as below: 1999 in Moscow, 999 elsewhere.
            binding.priceDeliveryFreeTextView.setVisibleOrGone(
                item.pickupItemsAllow == false && isTdd && productPrice < (if (isMoscow) 1999 else 999)
            )

            // Without isTdd the price is never free; with it, the threshold is inclusive. For
            // example, 1999 in Moscow or 999 elsewhere counts as free, while 998 elsewhere does
            // not.
            val showFreePrice = if (!isTdd) false else when (isMoscow) {
                true -> productPrice >= 1999
                false -> productPrice >= 999
            }

            // The courier row is hidden for buy-offline products even when delivery is available.
            binding.deliveryBlock.setVisibleOrGone(!item.currentProductStatus.isBuyOffline && item.isDeliveryAvailable)
            // A zero item.price also falls through to the free text, whatever showFreePrice is.
            binding.priceDeliveryTextView.text =
                if (!showFreePrice && item.price != 0) binding.root.context.getString(
                    R.string.product_details_delivery_price,
                    item.price
                )
                else binding.root.context.getString(R.string.product_details_delivery_free)
            binding.priceDeliveryForExpressTextView.visibleIfPresent(
                item.priceForExpress, 0
            )
            binding.priceDeliveryForExpressTextView.text =
                binding.root.context.getString(R.string.product_details_delivery_price_for_express)

            val remain = item.remain

            // ПВЗ
            binding.numPickupDeliveryTextView.setVisibleOrGone(!remain.isNullOrEmpty())
            binding.pickupDeliveryStatusTextView.setVisibleOrGone(!remain.isNullOrEmpty())
            // Shows the container when any of the three data objects exists, even if its status
            // list is empty.
            binding.pickupContainer.setVisibleOrGone(item.remainData != null || item.pickupItemsData != null || item.stocksData != null)

            // Text is set only for a non-empty list; when the list is empty the row is already
            // gone from the checks above.
            remain?.let {
                if (remain.isNotEmpty())
                    binding.numPickupDeliveryTextView.text =
                        binding.root.resources.getQuantityString(
                            R.plurals.product_details_delivery_pickups,
                            remain.size,
                            remain.size
                        )
            }

            // Бывшие
            item.remainData?.status?.let {
                // The else branch clears the text, so a recycled holder never shows the previous
                // item's status.
                binding.pickupDeliveryStatusTextView.text = buildStatusText(it)
            } ?: kotlin.run { binding.pickupDeliveryStatusTextView.text = null }

            // Собственные ПВЗ
            binding.pvzItemsTextView.text = binding.root.resources.getString(
                R.string.product_details_delivery_pvz
            )

            item.pickupItemsData?.status?.let {
                binding.pvzStatusTextView.text = buildStatusText(it)
            } ?: kotlin.run { binding.pvzStatusTextView.text = null }

            binding.pvzItemsTextView.setVisibleOrGone(item.pickupItemsAllow.isTrue())

            // ТЦ
            binding.numShopDeliveryTextView.setVisibleOrGone(!item.showroom?.items.isNullOrEmpty())
            binding.shopDeliveryTextView.setVisibleOrGone(!item.showroom?.items.isNullOrEmpty())
            binding.shopDeliveryIcon.setVisibleOrGone(!item.showroom?.items.isNullOrEmpty())

            item.showroom?.items?.let {
                if (it.isNotEmpty())
                    binding.numShopDeliveryTextView.text =
                        binding.root.resources.getQuantityString(
                            R.plurals.product_details_delivery_shops,
                            it.size,
                            it.size
                        )
            }

            // СПМ
            binding.stockItemsTextView.setVisibleOrGone(item.stocksData?.count != null && item.stocks != null)
            binding.stockStatusTextView.setVisibleOrGone(item.stocksData?.count != null && item.stocks != null)

            // The count is converted with toInt before it is passed as the plural quantity and the
            // format argument.
            item.stocksData?.count?.let { stocksCount ->
                binding.stockItemsTextView.text = binding.root.resources.getQuantityString(
                    R.plurals.product_details_delivery_stocks,
                    stocksCount.toInt(),
                    stocksCount.toInt()
                )
            }
            item.stocksData?.status?.let { statusText ->
                binding.stockStatusTextView.text = buildStatusText(statusText)
            } ?: kotlin.run { binding.stockStatusTextView.text = null }

            // Информер с ТЦ
            binding.shopInformerBtn.setVisibleOrGone(!isTdd && !item.showroom?.items.isNullOrEmpty())
        }

        /**
         * Listeners are attached once per holder and read currentItem at click time, so after
         * rebinding they use the newest item.
         */
        init {
            binding.numPickupDeliveryTextView.setOnClickListener {
                toRemains.invoke(currentItem?.remain)
            }
            binding.stockItemsTextView.setOnClickListener {
                toRemains.invoke(currentItem?.stocks)
            }
            binding.pvzItemsTextView.setOnClickListener {
                toPickUpMap.invoke()
            }
            binding.numShopDeliveryTextView.setOnClickListener {
                toShowRooms.invoke(currentItem?.showroom?.items)
            }
            binding.shopInformerBtn.setOnClickListener {
                // When anchorView is null, isVisible() yields null, orFalse makes it false and
                // not() makes it true, so the first tap always opens the tooltip; later taps open
                // one only after the previous anchor is no longer visible.
                if (anchorView?.isVisible().orFalse().not()) {
                    tooltipHelper.show(
                        binding.root.context,
                        it,
                        tip = currentItem?.showroom?.tip
                    ) { anchorView = it }
                }
            }
        }
    }
}
