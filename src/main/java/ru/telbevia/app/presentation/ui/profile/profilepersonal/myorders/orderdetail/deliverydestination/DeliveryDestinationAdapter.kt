/*
 * Shows DeliveryDestination rows in a RecyclerView, each bound through an
 * ItemDeliveryDestinationBinding holder. submitList replaces the whole list and redraws every row,
 * while updateItem swaps one row matched by orderUID and redraws only that row. A click on a row's
 * subtitle passes the item and its position to the optional onItemClick callback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.deliverydestination

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemDeliveryDestinationBinding
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone

/**
 * Адаптер для списка данных по доставке
 */
class DeliveryDestinationAdapter(
    private val onItemClick: ((item: DeliveryDestination, position: Int) -> Unit)?
) : RecyclerView.Adapter<DeliveryDestinationAdapter.DeliveryDestinationViewHolder>() {

    /**
     * Backing list for both update methods and binding; because it is public, editing it directly
     * skips the notify calls.
     */
    val items = mutableListOf<DeliveryDestination>()

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<DeliveryDestination>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun updateItem(item: DeliveryDestination) {
        // Rows match by orderUID only: with duplicate keys only the first is replaced, and an
        // unknown key is ignored.
        val index = items.indexOfFirst { it.orderUID == item.orderUID }
        if (index != -1) {
            items[index] = item
            notifyItemChanged(index)
        }
    }

    override fun getItemCount(): Int = items.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryDestinationViewHolder =
        DeliveryDestinationViewHolder(
            ItemDeliveryDestinationBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: DeliveryDestinationViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class DeliveryDestinationViewHolder(
        private val binding: ItemDeliveryDestinationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured once per holder so a recycled view that was turned red or given the chevron
         * icon gets its original look back.
         */
        private val defaultSubtitleColors = binding.subtitle.textColors
        private val defaultEditIcon = binding.editBtn.drawable

        fun bind(item: DeliveryDestination) {
            with(binding){
                title.text = item.title
                subtitle.text = item.subtitle
                subtitle.setVisibleOrGone(!item.subtitle.isNullOrEmpty())
                if (item.subtitleRed) {
                    subtitle.setTextColor(
                        root.context.getColorFromRes(R.color.red_e60000)
                    )
                } else {
                    subtitle.setTextColor(defaultSubtitleColors)
                }
                // layoutPosition is read when the click happens, not at bind time.
                subtitle.setOnClickListener { onItemClick?.invoke(item, layoutPosition) }
                // The chevron appears only when the subtitle exactly equals the
                // choose-service-date string; a null or different subtitle restores the default
                // icon.
                if (item.subtitle != null && item.subtitle!!.equals(root.context.getString(R.string.delivery_destination_choose_service_date))) {
                    editBtn.setImageResource(R.drawable.ic_chevrons_double)
                } else {
                    editBtn.setImageDrawable(defaultEditIcon)
                }
            }
        }
    }
}
