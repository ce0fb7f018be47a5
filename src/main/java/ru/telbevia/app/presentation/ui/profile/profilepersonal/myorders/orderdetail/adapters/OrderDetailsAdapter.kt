package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.OrderDetailModel
import ru.telbevia.app.databinding.ItemOrderDetailsBinding
import ru.telbevia.app.presentation.utills.extension.clearDrawables
import ru.telbevia.app.presentation.utills.extension.setDrawablesFromResIds
import ru.telbevia.core_ui.getColorFromRes
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show

class OrderDetailsAdapter(private val onItemClick: ((OrderDetailModel.Detail) -> Unit)?) :
    RecyclerView.Adapter<OrderDetailsAdapter.OrderDetailsViewHolder>() {

    private val items: MutableList<OrderDetailModel.Detail> = arrayListOf()

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount() = items.size

    /**
     * Appends to the current rows without clearing them, then redraws the whole list.
     */
    fun addItems(list: List<OrderDetailModel.Detail>) {
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [ViewHolder.itemView] to reflect the item at the given
     * position. Your method should call [ViewHolder.getAbsoluteAdapterPosition] to get the current
     * position of the item.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: OrderDetailsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Replaces all rows, unlike addItems, then redraws the whole list.
     */
    fun submitList(list: List<OrderDetailModel.Detail>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Called by RecyclerView when it needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderDetailsViewHolder {
        val binding = ItemOrderDetailsBinding.inflate(parent.inflater(), parent, false)
        return OrderDetailsViewHolder(binding)
    }

    inner class OrderDetailsViewHolder(private val binding: ItemOrderDetailsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OrderDetailModel.Detail) {
            // A null icon clears whatever drawable the reused holder already had.
            item.icon?.let {
                binding.icon.setImageDrawable(
                    binding.root.context.getDrawableCompat(it)
                )
            } ?: binding.icon.setImageDrawable(null)
            binding.title.text = item.title
            binding.subtitle.text = item.subtitle
            binding.subtitle.setVisibleOrGone(
                !item.subtitle.isNullOrEmpty()
            )
            // Holders are reused across Detail kinds and only SelfDelivery sets an end drawable,
            // so clear it before the kind-specific binding.
            binding.title.clearDrawables()
            binding.actionTitle.hideGone()
            binding.editBtn.hideGone()
            // Clearing a listener leaves the view clickable, so a tap would stop there instead of
            // reaching the row.
            binding.editBtn.setOnClickListener(null)
            binding.editBtn.isClickable = false
            binding.subtitle.setOnClickListener(null)
            binding.subtitle.isClickable = false
            binding.root.setOnClickListener(null)
            when (item) {
                is OrderDetailModel.Detail.Delivery -> {
                    binding.subtitle.setTextColor(
                        binding.root.context.getColorFromRes(R.color.color_4D4D4D)
                    )
                    binding.root.context.apply {
                        // The edit button and its click handler are set only when canChange is
                        // true. Otherwise they stay hidden and cleared as reset above.
                        if (item.canChange) {
                            binding.editBtn.show()
                            binding.editBtn.setOnClickListener {
                                onItemClick?.invoke(item)
                            }
                        }
                        // The check compares the shown subtitle with the "choose a delivery date"
                        // prompt. When the prompt is shown, the double chevron appears; any other
                        // text gets the pencil.
                        binding.editBtn.setImageDrawable(
                            if (binding.subtitle.text != getString(R.string.order_detail_date_of_delivery_choose))
                                this.getDrawableCompat(R.drawable.ui_icv_pencil)
                            else this.getDrawableCompat(R.drawable.ic_chevrons_double)
                        )
                    }
                }

                is OrderDetailModel.Detail.Service -> {
                    binding.subtitle.setTextColor(
                        binding.root.context.getColorFromRes(R.color.color_4D4D4D)
                    )
                    binding.root.context.apply {
                        if (item.canChange) {
                            binding.editBtn.show()
                            binding.editBtn.setOnClickListener {
                                onItemClick?.invoke(item)
                            }
                        }
                        // Same rule as delivery, but against the "choose a service date" prompt.
                        binding.editBtn.setImageDrawable(
                            if (binding.subtitle.text != getString(R.string.order_detail_date_of_service_choose))
                                this.getDrawableCompat(R.drawable.ui_icv_pencil)
                            else this.getDrawableCompat(R.drawable.ic_chevrons_double)
                        )
                    }
                }

                is OrderDetailModel.Detail.Address -> {
                    // The subtitle takes the link colour and becomes clickable only when a link is
                    // present.
                    if (item.link != null) {
                        binding.subtitle.setTextColor(
                            binding.root.context.getColorFromRes(R.color.blue_438AF9)
                        )
                        binding.subtitle.setOnClickListener {
                            onItemClick?.invoke(item)
                        }
                    } else {
                        binding.subtitle.setTextColor(
                            binding.root.context.getColorFromRes(R.color.color_4D4D4D)
                        )
                    }
                }

                is OrderDetailModel.Detail.SelfDelivery -> {
                    if (item.showOkFlag) {
                        binding.title.setDrawablesFromResIds(end = R.drawable.ic_ok_green_18)
                    }
                    when {
                        // An action title takes the place of the edit button; its colour is red or
                        // blue depending on isActionRed.
                        !item.actionTitle.isNullOrEmpty() -> {
                            binding.editBtn.hideGone()
                            binding.actionTitle.show()
                            binding.actionTitle.text = item.actionTitle
                            binding.actionTitle.setTextColor(
                                if (item.isActionRed) binding.root.context.getColorFromRes(R.color.red_hoff)
                                else binding.root.context.getColorFromRes(R.color.blue_3578FF)
                            )
                        }

                        // This branch is the exact complement of the one above, so one of the two
                        // always runs.
                        item.actionTitle.isNullOrEmpty() -> {
                            binding.actionTitle.hideGone()
                            // Read-only rows never show the edit button. Editable rows show a
                            // chevron while still empty and a pencil once filled.
                            if (item.isReadOnly) binding.editBtn.hideGone()
                            else {
                                binding.editBtn.show()
                                binding.editBtn.setImageDrawable(
                                    binding.root.context.getDrawableCompat(if (item.isEmpty) R.drawable.ui_icv_chevron_right
                                        else R.drawable.ui_icv_pencil)
                                )
                            }
                        }
                    }
                    when {
                        // Visibility repeats the earlier subtitle check; the extra step colours a
                        // non-empty subtitle red while the row is still empty.
                        item.subtitle.isNullOrEmpty() -> binding.subtitle.hideGone()
                        !item.subtitle.isNullOrEmpty() -> {
                            binding.subtitle.show()
                            binding.subtitle.setTextColor(
                                binding.root.context.getColorFromRes(if (item.isEmpty) R.color.red_hoff
                                    else R.color.color_4D4D4D)
                            )
                        }
                    }
                    // The listener is cleared for read-only rows so a reused holder does not keep
                    // an earlier row's click.
                    if (!item.isReadOnly) binding.root.setOnClickListener {
                        onItemClick?.invoke(item)
                    }
                    else binding.root.setOnClickListener(null)
                }

                else -> Unit
            }
        }
    }
}
