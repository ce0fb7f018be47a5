/*
 * Lists quota dates for a picker and wraps them in null padding entries that appear as blank
 * items. Whether an entry is null decides its view type, so onCreateViewHolder builds either an
 * empty holder or a date holder. Only date holders are bound, and each shows its quote's formatted
 * date. Callers fill the list with setDates and report the chosen position through selectDate,
 * which redraws every item and passes the quote at that position to the dateChanged callback.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.datepicker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemDateFilterBinding
import ru.telbevia.app.databinding.ItemEmptyDateBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.QuotasServiceModel

class DatePickerAdapter(private val dateChanged: (QuotasServiceModel.QuoteMapped) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null entries are padding slots; non-null entries are the real quotes, kept in the order
     * given to setDates.
     */
    private val dates by uiLazy { ArrayList<QuotasServiceModel.QuoteMapped?>() }
    private var selectedPosition = 1

    override fun getItemCount(): Int = dates.size

    override fun getItemViewType(position: Int): Int {
        return dates[position]?.let {
            DATE_VIEW
        } ?: EMPTY_VIEW
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            EMPTY_VIEW -> EmptyViewHolder(
                ItemEmptyDateBinding.inflate(
                    parent.inflater(),
                    parent,
                    false
                )
            )
            else -> DateViewHolder(
                ItemDateFilterBinding.inflate(
                    parent.inflater(),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        if (holder is DateViewHolder) {
            holder.bind(dates[position] ?: return)
        }
    }

    // Two empty items on each side keep the first and last dates reachable in the picker's center
    fun setDates(dates: List<QuotasServiceModel.QuoteMapped>) {
        this.dates.clear()
        this.dates.add(0, null)
        this.dates.add(0, null)
        // For three dates the list ends up with seven items, and the dates sit at positions 2
        // through 4.
        this.dates.addAll(dates)
        this.dates.add(null)
        this.dates.add(null)
        notifyDataSetChanged()
    }

    fun selectDate(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
        // Selecting a padding position still redraws the list, but the null entry returns early,
        // so the callback is not called.
        dateChanged(dates[selectedPosition] ?: return)
    }

    inner class DateViewHolder(private val itemBinding: ItemDateFilterBinding) : BaseViewHolder<QuotasServiceModel.QuoteMapped>(itemBinding.root) {

        override fun bind(item: QuotasServiceModel.QuoteMapped) {
            itemBinding.text.text = item.formatDate
        }

    }

    /**
     * Binds nothing; a blank item only takes up space in the list.
     */
    class EmptyViewHolder(private val itemBinding: ItemEmptyDateBinding) : RecyclerView.ViewHolder(itemBinding.root)

    companion object {
        private const val DATE_VIEW = 1
        private const val EMPTY_VIEW = 0
    }

}
