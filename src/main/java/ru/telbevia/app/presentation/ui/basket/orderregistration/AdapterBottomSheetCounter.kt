/*
 * Shows a list of quantity choices from 1 to 10, capped by limit, and reports the chosen quantity
 * through countClickListener. The ViewHolder reads and writes the adapter's selectedCount and
 * checkedPosition. A tap updates selectedCount and redraws the old and new checked rows, and
 * binding then moves checkedPosition. The last row stands for 10 and above: it reveals a text
 * field, and the number typed there is reported when the keyboard's Done action fires.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration

import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemBasketCounterBinding
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.app.presentation.utills.extension.setRippleForeground
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone

class AdapterBottomSheetCounter(
    selectedCount: Int,
    private var limit: Int?,
    private val countClickListener: (Int) -> Unit
) :
    RecyclerView.Adapter<AdapterBottomSheetCounter.ViewHolder>() {
    private companion object {
        /**
         * Fixed choices 1..10; the last value also serves as the entry point for larger
         * quantities.
         */
        private val countRange = 1..10
    }

    private var selectedCount = selectedCount
    /**
     * Row last marked as checked; it is written during binding, so it is only current once the
     * selected row has been bound.
     */
    private var checkedPosition = 0

    /**
     * Row count is min(limit, 10): limit 4 gives rows 1..4, and limit 25 gives 10 rows. A null
     * limit goes through orZeroInt.
     */
    override fun getItemCount(): Int {
        limit?.let {
            if (it > countRange.last) return countRange.count()
        }

        return limit.orZeroInt()

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindCount(countRange.elementAt(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemBasketCounterBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemBasketCounterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.setRippleForeground()
            itemView.setOnClickListener {
                // checkedPosition still points at the previously checked row here, so notifying
                // both positions clears the old mark and draws the new one.
                selectedCount = countRange.elementAt(adapterPosition)

                notifyItemChanged(checkedPosition)
                notifyItemChanged(adapterPosition)

                // The last item is confirmed through the manual input field instead
                if (selectedCount < countRange.last) {
                    countClickListener(selectedCount)
                }

            }
        }


        fun bindCount(item: Int) {
            val itemText = if (item >= countRange.last) {
                R.string.order_registration_item_count_other
            } else {
                R.string.order_registration_item_count
            }
            with(binding) {
                // The selected row can't be tapped again, so it never reports the same count
                // twice.
                itemView.isClickable = item != selectedCount
                itemCountTextView.text = root.context.getString(itemText, item)
                // Row 10 also counts as checked for any selection above 10: selectedCount 15
                // checks row 10 and fills the field with 15.
                if (item == selectedCount || (item >= countRange.last && selectedCount >= countRange.last)) {
                    if (selectedCount >= countRange.last) {
                        inputItemCount.setText(selectedCount.toString())
                    }
                    checkedPosition = adapterPosition
                    itemCountCheckImage.setImageResource(R.drawable.bg_basket_counter_checked)
                } else {
                    itemCountCheckImage.setImageResource(R.drawable.bg_basket_counter_unchecked)
                }

                limit?.let {
                    availableCountTextView.text = root.context.getString(
                        R.string.order_registration_item_count_available,
                        it
                    )
                }

                // Reports the typed number only on Done with non-empty text; returning false
                // leaves the IME's default Done handling in place.
                inputItemCount.setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_DONE && inputItemCount.text.toString().isNotEmpty()) {
                        countClickListener(inputItemCount.text.toString().toInt())
                    }
                    false
                }
                // The field shows only on the last row, and only once a count of 10 or more is
                // selected.
                inputItemCountContainer.setVisibleOrGone(
                    item >= countRange.last && selectedCount >= countRange.last
                )
            }

        }
    }
}
