/*
 * Describes one order or pre-order card in the profile list and builds the adapter delegate that
 * binds it. delegate inflates DelegateProfileOrderBinding and, on each bind, sets the card width,
 * the status badge, the image previews and the number/date line, then attaches the click handler.
 * Because views are recycled, every render step sets both the shown and the hidden state, so
 * nothing is left over from a previous item.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate

import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.databinding.DelegateProfileOrderBinding
import ru.telbevia.app.presentation.utills.extension.loadProductImage
import ru.telbevia.core_ui.DrawableUtils
import ru.telbevia.core_ui.makeInvisible
import ru.telbevia.core_ui.show

/**
 * Diff identity comes from id, which defaults to orderUID when it is present and otherwise to
 * preOrderId.
 */
data class ProfileOrderDelegateItem(
    val orderId: String?,
    val orderUID: String?,
    val preOrderUID: String?,
    val preOrderId: String?,
    val statusColor: String?,
    val statusTitle: String?,
    val dateTime: String,
    val deliveryName: String,
    val images: List<String>,
    val isActive: Boolean,
    val isSingleOrder: Boolean,
    override val id: String = orderUID ?: preOrderId ?: ""
) : Diffable<String> {

    companion object {

        /**
         * The click listener receives the exact item bound at that moment; the match predicate
         * accepts only this item type.
         */
        fun delegate(clickListener: (ProfileOrderDelegateItem) -> Unit) =
            DelegateBuilder<ProfileOrderDelegateItem, DelegateProfileOrderBinding>(
                DelegateProfileOrderBinding::inflate,
                { item, _, _ -> item is ProfileOrderDelegateItem }
            ).apply {
                bind {
                    binding.renderSingleOrderLayout(item.isSingleOrder)
                    binding.renderStatus(item.statusColor, item.statusTitle, item.deliveryName)
                    binding.renderImages(item.images)
                    // The number shown is item.id, so it is the orderUID or the preOrderId, not
                    // orderId.
                    binding.renderOrderNumber(item.id, item.dateTime)
                    binding.root.setOnClickListener { clickListener.invoke(item) }
                }
            }.build()

        /**
         * Width is stretched for a single order; otherwise the inflated layout width is restored.
         */
        private fun DelegateProfileOrderBinding.renderSingleOrderLayout(isSingle: Boolean) {
            // On the first bind, the inflated width is cached in root.tag, and later binds read it
            // back. For example, a cached 280 lets a recycled view go from MATCH_PARENT back to
            // 280. A tag that is not an Int is overwritten.
            val inflatedWidth = root.tag as? Int ?: root.layoutParams.width.also { root.tag = it }
            if (isSingle) {
                root.updateLayoutParams { width = ViewGroup.LayoutParams.MATCH_PARENT }
            } else {
                root.updateLayoutParams { width = inflatedWidth }
            }
        }

        private fun DelegateProfileOrderBinding.renderStatus(
            colorHex: String?,
            statusTitle: String?,
            deliveryName: String
        ) {

            // The badge colour is whatever DrawableUtils returns for the given hex string, which
            // may be null.
            val statusColor = DrawableUtils.parseColorOrDefault(colorHex)
            status.background = ColorDrawable(statusColor)
            status.text = statusTitle
            deliveryType.text = deliveryName
        }

        private fun DelegateProfileOrderBinding.renderOrderNumber(orderNumber: String, date: String) {
            numberWithDate.text = "№ $orderNumber от $date"
        }

        // Up to three previews are shown; the rest is shown as a counter
        private fun DelegateProfileOrderBinding.renderImages(imgs: List<String>) {
            // For example, five images show three previews and a "+2" counter; three or fewer hide
            // the counter.
            if (imgs.size <= 3) {
                countOtherImages.makeInvisible()
            } else {
                countOtherImages.show()
                countOtherImages.text = "+${(imgs.size - 3)}"
            }
            // Previews fill from the first slot outward, so a single image shows only ivFirst and
            // hides the second and third slots.
            ivThird.apply {
                if (imgs.size >= 3) {
                    show()
                    // A failed load is swallowed so the remaining previews still bind, and the
                    // slot stays visible.
                    try {
                        loadProductImage(imgs[2])
                    } catch (e: Exception) {
                    }
                } else {
                    makeInvisible()
                }
            }
            ivSecond.apply {
                if (imgs.size >= 2) {
                    show()
                    try {
                        loadProductImage(imgs[1])
                    } catch (e: Exception) {
                    }
                } else {
                    makeInvisible()
                }
            }
            ivFirst.apply {
                if (imgs.isNotEmpty()) {
                    show()
                    try {
                        loadProductImage(imgs[0])
                    } catch (e: Exception) {
                    }
                } else {
                    makeInvisible()
                }
            }
        }
    }
}
