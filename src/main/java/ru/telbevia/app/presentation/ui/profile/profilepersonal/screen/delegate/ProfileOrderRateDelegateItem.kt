/*
 * Declares the list entry for an order that can be rated, plus the adapter delegate that draws it.
 * The delegate's bind step passes the item to two helpers. applyImages fills up to three
 * thumbnails and an overflow counter, and applyOrderDetails fills the number, date and delivery
 * text. It then routes taps on the row to the supplied listener.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate

import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.app.R
import ru.telbevia.app.databinding.DelegateProfileOrderRateBinding
import ru.telbevia.app.presentation.utills.extension.loadProductImage
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show

/**
 * The id used for diffing is orderUID, then preOrderId, then an empty string. For example, with
 * orderUID null and preOrderId "42", the id is "42".
 */
data class ProfileOrderRateDelegateItem(
    val orderId: String?,
    val orderUID: String?,
    val preOrderUID: String?,
    val preOrderId: String?,
    val images: List<String>,
    val dateTime: String,
    val deliveryName: String,
    override val id: String = orderUID ?: preOrderId ?: ""
) : Diffable<String> {

    companion object {

        /**
         * The listener gets the bound item typed as Any, so callers must check or cast it
         * themselves.
         */
        fun createDelegate(listener: (Any) -> Unit): AdapterDelegate<Diffable<*>> {
            return DelegateBuilder<ProfileOrderRateDelegateItem, DelegateProfileOrderRateBinding>(
                bindingInflater = DelegateProfileOrderRateBinding::inflate,
                isForViewType = { item, _, _ -> item is ProfileOrderRateDelegateItem }
            ).apply {
                bind {
                    // Both values are cast to the concrete types so that the generated view fields
                    // and the item properties can be reached.
                    val binding = this.binding as DelegateProfileOrderRateBinding
                    val item = this.item as ProfileOrderRateDelegateItem
                    applyImages(binding, item.images)
                    applyOrderDetails(binding, item.id, item.dateTime, item.deliveryName)
                    binding.root.setOnClickListener {
                        // The item is read from the scope when the click happens, not captured
                        // from the local cast made earlier.
                        listener(this.item)
                    }
                }
            }.build()
        }

        /**
         * Three slots are shown at most. With five images the counter reads "+2" and all three
         * views load. With two images the counter and the third view are hidden.
         */
        private fun applyImages(binding: DelegateProfileOrderRateBinding, images: List<String>) {
            with(binding)
            {
                if (images.size <= 3) {
                    countOtherImages.makeInvisible()
                }
                else {
                    countOtherImages.show()
                    // The counter shows how many images go beyond the three visible slots.
                    countOtherImages.text = "+${images.size - 3}"
                }
                if (images.size >= 3) {
                    ivThird.show()
                    // Any exception from loading is caught and ignored, so a bad image source
                    // cannot break the bind.
                    try {
                        ivThird.loadProductImage(images[2])
                    }
                    catch (exception: Exception) {
                        // a failed image load leaves the view as it is
                    }
                }
                else {
                    ivThird.makeInvisible()
                }
                if (images.size >= 2) {
                    ivSecond.show()
                    try {
                        ivSecond.loadProductImage(images[1])
                    }
                    catch (exception: Exception) {
                        // a failed image load leaves the view as it is
                    }
                }
                else {
                    ivSecond.makeInvisible()
                }
                if (images.isNotEmpty()) {
                    ivFirst.show()
                    try {
                        ivFirst.loadProductImage(images[0])
                    }
                    catch (exception: Exception) {
                        // a failed image load leaves the view as it is
                    }
                }
                else {
                    ivFirst.makeInvisible()
                }
            }
        }

        /**
         * The number shown here is the diffing id, so it can be a pre-order id or empty when the
         * order UIDs are null.
         */
        private fun applyOrderDetails(
            binding: DelegateProfileOrderRateBinding,
            id: String,
            dateTime: String,
            delivery: String
        ) {
            with(binding)
            {
                // The id and the date are put into the profile_order_number format string, in that
                // order.
                numberWithDate.text = root.resources.getString(R.string.profile_order_number, id, dateTime)
                deliveryType.text = delivery
            }
        }
    }
}
