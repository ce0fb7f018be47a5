/*
 * Drives a scrolling list of time strings in which the first and last entries can be centred.
 * updateTimes rebuilds the shared backing list by putting two null placeholders at each end.
 * getItemViewType turns those placeholders into type 0 rows, which use the empty holder from
 * DatePickerAdapter, and turns real times into type 1 TimeViewHolder rows. selectTime stores the
 * position, redraws every row and passes the chosen string to the callback.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.datepicker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemDateFilterBinding
import ru.telbevia.app.databinding.ItemEmptyDateBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class TimePickerAdapter(
    private val timeChanged: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Two null entries at each end pad the list so the first and last times can be centred
    private val times: ArrayList<String?> by lazy {
        arrayListOf()
    }

    private var selectedPosition: Int = 1

    override fun getItemCount(): Int = times.size

    /**
     * For example, times ["10:00"] give a list of size 5: positions 0, 1, 3 and 4 are type 0, and
     * only position 2 is type 1.
     */
    override fun getItemViewType(position: Int): Int =
        when (times[position]) {
            null -> 0
            else -> 1
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders need no binding, so only time rows receive text here.
        when (holder) {
            is TimeViewHolder -> holder.bind(times[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            0 -> DatePickerAdapter.EmptyViewHolder(
                ItemEmptyDateBinding.inflate(parent.inflater(), parent, false)
            )
            else -> TimeViewHolder(
                ItemDateFilterBinding.inflate(parent.inflater(), parent, false)
            )
        }

    fun selectTime(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
        // On a placeholder position the elvis return skips the callback, but the stored position
        // and the redraw still take effect.
        timeChanged.invoke(times[position] ?: return)
    }

    /**
     * The list is cleared first so that repeated calls never pile up padding. For example,
     * ["10:00","11:00"] becomes [null,null,"10:00","11:00",null,null], and an empty input leaves
     * four nulls.
     */
    fun updateTimes(times: List<String>) {
        val contentTimes = this.times
        contentTimes.clear()
        contentTimes.add(0, null)
        contentTimes.add(0, null)
        contentTimes.addAll(times)
        contentTimes.add(null)
        contentTimes.add(null)
        notifyDataSetChanged()
    }

    inner class TimeViewHolder(private val itemBinding: ItemDateFilterBinding) :
        BaseViewHolder<String?>(itemBinding.root) {
        override fun bind(item: String?) {
            itemBinding.text.text = item
        }
    }

}
