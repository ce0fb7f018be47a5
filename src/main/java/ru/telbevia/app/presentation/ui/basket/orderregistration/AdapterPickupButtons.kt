/*
 * Renders pickup options as buttons in a list and passes the tapped pickup's id to
 * onAvailablePickupClick. DIFF_CALLBACK matches rows by id and compares name, description and
 * warning text. ViewHolder.setItem fills the same ItemDeliveryBinding layout that the delivery
 * adapter uses. Unlike the delivery list, no pickup type has its description hidden.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.databinding.ItemDeliveryBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmptyString
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel.Delivery.Available.Pickup

class AdapterPickupButtons(private val onAvailablePickupClick: (pickUpId: String?) -> Unit) :
    ListAdapter<Pickup, AdapterPickupButtons.ViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK =
            object : DiffUtil.ItemCallback<Pickup>() {
                // Same id means same row; a content change then rebinds that row in place.
                override fun areItemsTheSame(
                    oldItem: Pickup,
                    newItem: Pickup
                ) = oldItem.id == newItem.id

                // Name, description and warningText count as content, so a change in any of them is
                // rebound.
                override fun areContentsTheSame(
                    oldItem: Pickup,
                    newItem: Pickup
                ) = oldItem.name == newItem.name &&
                        oldItem.description == newItem.description &&
                        oldItem.warningText == newItem.warningText
            }
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        getItem(pos).apply {
            holder.setItem(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDeliveryBinding.inflate(parent.inflater(), parent, false))

    inner class ViewHolder(itemBinding: ItemDeliveryBinding) :
        BaseViewHolder<Pickup>(itemBinding.root) {

        private val binding = itemBinding

        override fun setItem(item: Pickup) {
            with(binding) {
                // Description shows when it is non-null and non-empty; unlike the delivery
                // adapter's isNotBlank check, a description of only spaces is still shown.
                item.description?.takeIf { it.isNotEmpty() }?.let {
                    textSelectYouMay.show()
                    textSelectYouMay.text = item.description
                } ?: run {
                    textSelectYouMay.hideGone()
                }

                btnSelectPickup.text = item.name

                // Warning text is always assigned; its container's visibility follows
                // setVisibleIfNotEmptyString.
                warningTextView.text = item.warningText
                warningDeliveryContainer.setVisibleIfNotEmptyString(item.warningText)

                // Reset on every bind so a recycled holder reports the current pickup's id.
                btnSelectPickup.setOnClickListener {
                    onAvailablePickupClick(item.id)
                }
            }
        }
    }
}
