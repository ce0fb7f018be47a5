/*
 * Renders the available delivery options as buttons in a list and passes the tapped option's id
 * back through onAvailableDeliveryClick. ListAdapter diffs each submitted list with DIFF_CALLBACK,
 * matching rows by id. Each bind goes through ViewHolder.setItem, which fills the description,
 * button label and warning block from the item. The description line stays hidden for the
 * COURIER_HOFF delivery type even when it has text.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import ru.telbevia.app.databinding.ItemDeliveryBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.setVisibleIfNotEmptyString
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.presentation.DeliveryType
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

class AdapterDeliveryButtons(private val onAvailableDeliveryClick: (id: String?) -> Unit) :
    ListAdapter<OrderRegistrationUiModel.Delivery.Available.DeliveryAvailable, AdapterDeliveryButtons.ViewHolder>(
        DIFF_CALLBACK
    ) {
    companion object {
        private val DIFF_CALLBACK =
            object :
                DiffUtil.ItemCallback<OrderRegistrationUiModel.Delivery.Available.DeliveryAvailable>() {
                // Rows are matched by id, so a renamed option with the same id is rebound in place
                // rather than removed and re-inserted.
                override fun areItemsTheSame(
                    oldItem: OrderRegistrationUiModel.Delivery.Available.DeliveryAvailable,
                    newItem: OrderRegistrationUiModel.Delivery.Available.DeliveryAvailable
                ) = oldItem.id == newItem.id

                // Name, description and warningText count as content, so a change in any of them
                // triggers a rebind.
                override fun areContentsTheSame(
                    oldItem: OrderRegistrationUiModel.Delivery.Available.DeliveryAvailable,
                    newItem: OrderRegistrationUiModel.Delivery.Available.DeliveryAvailable
                ) =
                    oldItem.name == newItem.name &&
                            oldItem.description == newItem.description &&
                            oldItem.warningText == newItem.warningText

            }
    }

    override fun onBindViewHolder(holder: ViewHolder, pos: Int) {
        // apply hands the item at pos to the holder; setItem does all the view work.
        getItem(pos).apply {
            holder.setItem(this)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemDeliveryBinding.inflate(parent.inflater(), parent, false))

    inner class ViewHolder(itemBinding: ItemDeliveryBinding) :
        BaseViewHolder<OrderRegistrationUiModel.Delivery.Available.DeliveryAvailable>(itemBinding.root) {

        private val binding = itemBinding

        override fun setItem(item: OrderRegistrationUiModel.Delivery.Available.DeliveryAvailable) {
            with(binding) {

                with(textSelectYouMay) {
                    // Description shows only when the id differs from COURIER_HOFF's and the
                    // description is neither null nor blank. A null description makes the ?. call
                    // yield null, which booleanOrFalse turns into false, and text made only of
                    // spaces is hidden too.
                    if (item.id != DeliveryType.COURIER_HOFF.id && (item.description?.isNotBlank()).booleanOrFalse()) {
                        show()
                        text = item.description
                    } else hideGone()
                }

                btnSelectPickup.text = item.name

                // Warning text is always assigned, while the container's visibility is decided by
                // setVisibleIfNotEmptyString from the same string.
                warningTextView.text = item.warningText
                warningDeliveryContainer.setVisibleIfNotEmptyString(item.warningText)

                // The listener is reset on each bind so a recycled holder reports the id of the
                // item it currently shows; that id may be null.
                btnSelectPickup.setOnClickListener {
                    onAvailableDeliveryClick(item.id)
                }

            }
        }
    }
}
