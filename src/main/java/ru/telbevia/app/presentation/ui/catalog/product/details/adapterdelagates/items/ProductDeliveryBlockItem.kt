/*
 * Holds the product page's delivery block and the adapter delegate that draws it. A full bind
 * fills every view through bindPickupViews, which ends by calling bindDelivery. When
 * getChangePayload returns CityChanged, only bindDelivery runs and refreshes the location and
 * delivery rows. Click listeners are set once in init.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.dsl.viewbinding.ViewBindingScope
import ru.telbevia.adapterdelegates.dsl.stableIdDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKtDeliveryBlockBinding
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.setVisibleOrInvisible

data class ProductDeliveryBlockItem(
    val blockTitle: String,
    val location: String,
    val isDeliveryInfoLoading: Boolean,
    val delivery: Pair<String, String>?,
    val pvz: Pair<String, String>?,
    val pickup: Pair<String, String>?,
    val showrooms: String?,
) : Diffable<Long> {

    /**
     * Every instance derives this id from the same layout resource, so the diff always treats two
     * such items as the same entry and compares only their contents.
     */
    override val id: Long = R.layout.item_kt_delivery_block.hashCode().toLong()

    /**
     * Returns CityChanged only when location or loading state changed; with both equal, null
     * requests a full rebind. If title, pickup, pvz, showrooms or delivery presence also changed,
     * null is returned so those views are refreshed too.
     */
    override fun getChangePayload(other: Diffable<*>): Any? {
        // Other item types use the default payload logic.
        if (other !is ProductDeliveryBlockItem) return super.getChangePayload(other)
        return if ((location == other.location &&
                isDeliveryInfoLoading == other.isDeliveryInfoLoading) ||
            blockTitle != other.blockTitle ||
            pickup != other.pickup ||
            pvz != other.pvz ||
            showrooms != other.showrooms ||
            (delivery == null) != (other.delivery == null)
        ) {
            null
        } else CityChanged
    }

    /**
     * Marker payload with no data; bind checks only its type.
     */
    data object CityChanged

    companion object {
        fun createDelegate(
            onLocationClick: (String) -> Unit,
            onDeliveryOptionsClick: () -> Unit,
            onShowroomsClick: () -> Unit,
        ) = stableIdDelegate<ProductDeliveryBlockItem, ItemKtDeliveryBlockBinding>(ItemKtDeliveryBlockBinding::inflate) {
            init {
                binding.deliveryOptionsContainer.setOnClickListener {
                    onDeliveryOptionsClick()
                }
                binding.showroomContainer.setOnClickListener {
                    onShowroomsClick()
                }
                binding.locationContainer.setOnClickListener {
                    // item is read when the click happens, so the callback gets the location of
                    // the item bound at that moment, not at creation.
                    onLocationClick(item.location)
                }
            }
            bind {
                // Payloads that are not CityChanged are ignored. If several CityChanged payloads
                // are merged into one bind, bindDelivery simply runs once for each.
                if (payloads.isNotEmpty()) {
                    payloads.forEach { payload ->
                        when (payload) {
                            is CityChanged -> bindDelivery()
                        }
                    }
                } else {
                    bindPickupViews()
                }
            }
        }

        private fun ViewBindingScope<ItemKtDeliveryBlockBinding, ProductDeliveryBlockItem>.bindPickupViews() = with(binding) {
            title.text = item.blockTitle
            pickupDate.text = item.pickup?.first
            pickupPrice.text = item.pickup?.second
            pickupContainer.setVisibleOrGone(item.pickup != null)
            pvzDate.text = item.pvz?.first
            pvzPrice.text = item.pvz?.second
            pvzContainer.setVisibleOrGone(item.pvz != null)
            showroomCount.text = item.showrooms
            showroomContainer.setVisibleOrGone(item.showrooms != null)
            // The row shows if any option exists. For example, with only pvz set it stays visible.
            deliveryOptionsContainer.setVisibleOrGone(
                item.delivery != null || item.pickup != null || item.pvz != null
            )
            // Runs last, so a full bind also covers the location and delivery views.
            bindDelivery()
        }

        private fun ViewBindingScope<ItemKtDeliveryBlockBinding, ProductDeliveryBlockItem>.bindDelivery() = with(binding) {
            location.text = item.location
            deliveryDate.text = item.delivery?.first
            deliveryPrice.text = item.delivery?.second
            // во время загрузки вместо даты и цены показываются индикатор и надпись о расчёте
            deliveryContainer.setVisibleOrGone(item.delivery != null || item.isDeliveryInfoLoading)
            // Trace: delivery null and loading true shows the container with the progress and
            // calculating label. Delivery null and loading false hides the whole container.
            deliveryDate.setVisibleOrInvisible(!item.isDeliveryInfoLoading)
            deliveryPrice.setVisibleOrInvisible(!item.isDeliveryInfoLoading)
            deliveryCalculating.setVisibleOrGone(item.isDeliveryInfoLoading)
            deliveryProgress.setVisibleOrGone(item.isDeliveryInfoLoading)
        }
    }
}
