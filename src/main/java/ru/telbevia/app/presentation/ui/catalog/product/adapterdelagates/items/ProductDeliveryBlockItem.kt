/*
 * Builds the product page's delivery block: a header with city, delivery price and free-delivery
 * hint, above a nested list of delivery options. `delegate` creates one inner adapter and four
 * template option items, then wires them to the view holder in `init` and `bind`. Each bind
 * derives flags from the item's counts, prices and status, copies the matching templates into a
 * fresh list and submits it to the inner adapter. Option clicks go through a shared lambda that
 * `init` replaces, so each option routes to its own callback with the bound item's remain or
 * showroom list.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adapterdelagates.items

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.asyncListDifferDelegationAdapter
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemProductDeliveryBlockBinding
import ru.telbevia.app.presentation.utills.extension.appendFontSpan
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.core_ui.addDivider
import ru.telbevia.core_ui.toPriceString
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductStatus

/**
 * Immutable snapshot of everything the block shows; being a data class, two instances are equal
 * only when every field matches.
 */
data class ProductDeliveryBlockItem(
    val isTdd: Boolean,
    val isMoscow: Boolean,
    val productPrice: Int,
    val productStatus: ProductStatus?,
    val cityName: String?,
    val deliveryPrice: Int?,
    val freeDeliveryPrice: Int?,
    val isPickupAllow: Boolean,
    val pickupShopsCount: Int,
    val pickupStocksCount: Int,
    val showroomShopsCount: Int,
    val deliveryPointStatus: CharSequence,
    val pickupShopStatus: CharSequence,
    val pickupStockStatus: CharSequence,
    val stockRemainItems: List<Product.ExtendedStatus.Remain>?,
    val shopRemainItems: List<Product.ExtendedStatus.Remain>?,
    val showroomHint: String?,
    val showroomItems: List<String>?
) : Diffable<Long> {

    /**
     * The layout resource id is the same for every instance, so any two delivery blocks share one
     * id and stable id.
     */
    override val id: Long = R.layout.item_product_delivery_block.toLong()

    /**
     * Identifies which option row was tapped; it decides which outer callback runs and in what
     * order rows can appear.
     */
    enum class DeliveryOption {
        DeliveryPoint, PickupShop, PickupStock, Showroom
    }

    companion object {

        /**
         * Returns an empty builder for a null price, so the caller can always assign the result as
         * text. Otherwise it produces "label price", with only the price part in the medium font,
         * and freezes it as an immutable SpannedString.
         */
        private fun priceLabel(
            price: Int?,
            context: Context,
            @StringRes label: Int
        ): CharSequence {
            if (price == null) return SpannableStringBuilder("")

            val priceSt = price.toPriceString()

            return SpannedString(SpannableStringBuilder().apply {
                append(context.getString(label))
                append(" ")
                appendFontSpan(
                    this,
                    context,
                    context.getString(R.string.product_details_price, priceSt),
                    R.font.sf_pro_display_medium
                )
            })
        }

        fun delegate(
            onDeliveryPointClick: () -> Unit,
            onPickupShopClick: (shops: List<Product.ExtendedStatus.Remain>?) -> Unit,
            onPickupStockClick: (stocks: List<Product.ExtendedStatus.Remain>?) -> Unit,
            onShowRoomClick: (shops: List<String>?) -> Unit,
            onInformerClick: (title: String) -> Unit
        ): AdapterDelegate<Diffable<Long>> {

            // The predicate is what lets this delegate claim ProductDeliveryBlockItem entries from
            // a mixed list of Diffable items.
            val builder = DelegateBuilder<ProductDeliveryBlockItem, ItemProductDeliveryBlockBinding>(
                ItemProductDeliveryBlockBinding::inflate
            ) { item, _, _ -> item is ProductDeliveryBlockItem }
            builder.stableId { it.id }

            // Replaced in init so option clicks use the currently bound item
            var onOptionClick: (DeliveryOption) -> Unit = {}

            // The inner adapter is created once per `delegate` call; its click handler forwards to
            // whatever `onOptionClick` holds at click time, not the empty default captured here.
            val adapter = asyncListDifferDelegationAdapter(ProductDeliveryOptionItem.delegate(
                onOptionClick = { onOptionClick(it) },
                onInformerClick = onInformerClick
            ))

            // The four templates carry only type and icon; `bind` copies them with per-item title,
            // subtitle and hint, so the templates themselves are never changed.
            val deliveryPointItem = ProductDeliveryOptionItem(
                type = DeliveryOption.DeliveryPoint,
                iconRes = R.drawable.ic_maps_pin
            )

            val pickupShopItem = ProductDeliveryOptionItem(
                type = DeliveryOption.PickupShop,
                iconRes = R.drawable.ic_pickup_box
            )

            val pickupStockItem = ProductDeliveryOptionItem(
                type = DeliveryOption.PickupStock,
                iconRes = R.drawable.ic_stock
            )

            val showroomItem = ProductDeliveryOptionItem(
                type = DeliveryOption.Showroom,
                iconRes = R.drawable.ic_showroom
            )

            builder.init {

                // Divider and adapter are set once when the holder is created, so rebinding does
                // not stack dividers.
                binding.rvDeliveryOptions.apply {
                    addDivider(R.drawable.divider_item_color, 1)
                    setAdapter(adapter)
                }

                // Each option passes its own list: shops, stocks or showroom names. DeliveryPoint
                // passes nothing.
                onOptionClick = {
                    when (it) {
                        DeliveryOption.DeliveryPoint -> onDeliveryPointClick()
                        DeliveryOption.PickupShop -> onPickupShopClick(item.shopRemainItems)
                        DeliveryOption.PickupStock -> onPickupStockClick(item.stockRemainItems)
                        DeliveryOption.Showroom -> onShowRoomClick(item.showroomItems)
                    }
                }
            }

            builder.bind {

                // Rows are added in a fixed order (delivery point, shop pickup, stock pickup,
                // showroom), and any of them may be skipped, so the list can be empty.
                val deliveryOptions = arrayListOf<ProductDeliveryOptionItem>()

                // A row needs both a positive count and a non-empty list. For example,
                // pickupShopsCount 3 with an empty shopRemainItems gives no shop row.
                val hasStocks = item.pickupStocksCount > 0 && !item.stockRemainItems.isNullOrEmpty()
                val hasShops = item.pickupShopsCount > 0 && !item.shopRemainItems.isNullOrEmpty()
                val hasShowrooms = item.showroomShopsCount > 0 && !item.showroomItems.isNullOrEmpty()

                // Uses the same threshold as below (1999 in Moscow, 999 elsewhere), and only when
                // pickup is not allowed. For example, with isTdd, no pickup and price 1500 in Moscow
                // this is true.
                val freeDeliveryIsNotAvailable = !item.isPickupAllow && item.isTdd &&
                        item.productPrice < (if (item.isMoscow) 1999L else 999L)

                // Free delivery threshold: 1999 in Moscow, 999 elsewhere
                val isFreeDelivery = if (!item.isMoscow) {
                    // Example: isTdd, price 1200 outside Moscow gives true, while the same price
                    // in Moscow gives false.
                    item.isTdd && item.productPrice >= 999L
                } else {
                    item.isTdd && item.productPrice >= 1999L
                }

                // The delivery point row depends only on isPickupAllow, not on any count.
                if (item.isPickupAllow) {
                    deliveryOptions.add(deliveryPointItem.copy(
                        title = context.getString(R.string.product_details_delivery_point_title),
                        subtitle = item.deliveryPointStatus
                    ))
                }

                if (hasShops) {
                    // The count is passed twice: once to choose the plural form and once as its
                    // format argument.
                    deliveryOptions.add(pickupShopItem.copy(
                        title = context.getString(
                            R.string.product_details_delivery_pickup_title,
                            context.resources.getQuantityString(
                                R.plurals.product_details_delivery_pickups,
                                item.pickupShopsCount,
                                item.pickupShopsCount
                            )
                        ),
                        subtitle = item.pickupShopStatus
                    ))
                }

                if (hasStocks) {
                    deliveryOptions.add(pickupStockItem.copy(
                        title = context.getString(
                            R.string.product_details_delivery_pickup_title,
                            context.resources.getQuantityString(
                                R.plurals.product_details_delivery_stocks,
                                item.pickupStocksCount,
                                item.pickupStocksCount
                            )
                        ),
                        subtitle = item.pickupStockStatus
                    ))
                }

                if (hasShowrooms) {

                    val showroomSubtitle = SpannableStringBuilder(
                        context.resources.getQuantityString(
                            R.plurals.product_details_delivery_shops,
                            item.showroomShopsCount,
                            item.showroomShopsCount
                        )
                    )

                    // The hint is dropped for Tdd items, so the showroom row shows a hint only
                    // when isTdd is false and showroomHint is set.
                    val showroomHint = if (!item.isTdd) {
                        item.showroomHint
                    } else {
                        null
                    }

                    deliveryOptions.add(showroomItem.copy(
                        title = context.getString(R.string.product_details_showroom_title),
                        subtitle = showroomSubtitle,
                        hint = showroomHint
                    ))
                }

                // The list is new on every bind, so the inner differ compares it against the
                // previously shown options.
                adapter.items = deliveryOptions

                binding.cityName.text = item.cityName

                // A null status counts as not offline-only, so the group stays visible; only an
                // offline-only status hides it.
                binding.deliveryViewGroup.isVisible = !(item.productStatus?.isBuyOffline()).orFalse()

                // This title depends only on the prices and ignores the group's visibility.
                binding.tvDeliveryTitle.isVisible = (item.deliveryPrice != null || item.freeDeliveryPrice != null)

                // It reads the visibility set two lines above, so that assignment must come first.
                binding.tvDeliveryPrice.isVisible = item.deliveryPrice != null && binding.deliveryViewGroup.isVisible

                // Free-delivery text takes priority over the price. Example: Tdd in Moscow at 2500
                // with deliveryPrice 300 shows the free text, not the 300.
                binding.tvDeliveryPrice.text = if (isFreeDelivery) {
                    context.getString(R.string.product_details_delivery_free)
                } else {
                    priceLabel(
                        price = item.deliveryPrice,
                        context = context,
                        label = R.string.product_details_delivery_price_label
                    )
                }

                // Shown only when a free-delivery price exists, pickup is off, the Tdd price is
                // below the threshold and the group is visible.
                binding.tvFreeDeliveryInfo.isVisible = item.freeDeliveryPrice != null &&
                        freeDeliveryIsNotAvailable &&
                        binding.deliveryViewGroup.isVisible

                // The text is set even when the view is hidden; a null freeDeliveryPrice gives an
                // empty label.
                binding.tvFreeDeliveryInfo.text = priceLabel(
                    price = item.freeDeliveryPrice,
                    context = context,
                    label = R.string.product_details_free_delivery_info
                )

            }

            // `init` and `bind` are registered on the builder before this call, so the delegate
            // built here carries both.
            return builder.build()
        }
    }
}
