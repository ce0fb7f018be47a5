/*
 * Shows sort options in a RecyclerView, marks one as checked and passes taps to a callback. The
 * option list includes DISCOUNT only when isSortByPriceNeeded is true. The selected row index is
 * kept in the adapter and read by the inner ViewHolder. Both a tap and selectSortType change it
 * and refresh the old and new rows, so one row shows the checked drawable.
 */
package ru.telbevia.app.presentation.ui.catalog.products

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemSortTypeBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.domain.SortParams.ASC_PRICE
import ru.telbevia.domain.models.domain.SortParams.DESC_PRICE
import ru.telbevia.domain.models.domain.SortParams.DISCOUNT
import ru.telbevia.domain.models.domain.SortParams.POPULAR
import ru.telbevia.domain.models.domain.SortParams.PRICE_ASC
import ru.telbevia.domain.models.domain.SortParams.PRICE_DESC

class AdapterSortParams(
    private val isSortByPriceNeeded: Boolean,
    private val sortTypeClick: (SortParams) -> Unit
) : RecyclerView.Adapter<AdapterSortParams.ViewHolder>() {

    /**
     * Index into sortTypes of the checked row; it starts at 0, the POPULAR row.
     */
    private var selectedPosition: Int = 0
    private var previousPosition: Int = 0

    private val sortTypes: List<SortParams> by uiLazy {
        if (isSortByPriceNeeded)
            listOf(POPULAR, PRICE_ASC, PRICE_DESC, DISCOUNT)
        else
            listOf(POPULAR, PRICE_ASC, PRICE_DESC)
    }

    override fun getItemCount(): Int {
        return sortTypes.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setItem(sortTypes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSortTypeBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding, sortTypeClick)
    }

    /**
     * Maps a sort value to a fixed row index, so both ASC_PRICE and PRICE_ASC check row 1; any
     * unlisted value falls back to row 0.
     */
    fun selectSortType(model: SortParams) {
        val newCurrentPos = when (model) {
            ASC_PRICE, PRICE_ASC -> 1
            DESC_PRICE, PRICE_DESC -> 2
            DISCOUNT -> 3
            POPULAR -> 0
            else -> 0
        }
        // The previous index is saved before being overwritten so that its row can be redrawn
        // unchecked.
        previousPosition = selectedPosition
        selectedPosition = newCurrentPos
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }

    /**
     * Inner so that binding and the click handler can read and write the adapter's selection
     * fields.
     */
    inner class ViewHolder(
        private val binding: ItemSortTypeBinding,
        private val sortTypeClick: (SortParams) -> Unit
    ) : BaseViewHolder<SortParams>(binding.root) {

        override fun setItem(item: SortParams) {
            binding.sortNameText.text = item.sortText
            // The check mark follows the holder's current position rather than the item, so it is
            // recomputed on every bind.
            if (selectedPosition == bindingAdapterPosition) {
                binding.sortCheckImage.setImageResource(R.drawable.bg_basket_counter_checked)
            } else {
                binding.sortCheckImage.setImageResource(R.drawable.bg_basket_counter_unchecked)
            }

            // The listener is set again on each bind. It moves the selection to this row, redraws
            // both rows, then reports the item.
            binding.root.setOnClickListener {
                previousPosition = selectedPosition
                selectedPosition = this.bindingAdapterPosition
                notifyItemChanged(this.bindingAdapterPosition)
                notifyItemChanged(previousPosition)
                sortTypeClick(item)
            }
        }
    }

    private companion object

}
