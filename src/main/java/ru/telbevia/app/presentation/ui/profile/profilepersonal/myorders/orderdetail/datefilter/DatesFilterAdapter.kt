/*
 * Feeds a RecyclerView with order-detail dates from a list padded with two null slots at each end.
 * Null slots inflate an empty placeholder view, and real entries inflate a text row. Callers fill
 * the list through setDates, then call selectDate with an adapter position; that refreshes every
 * row and passes the date at that position to the dateChanged callback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.datefilter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.data.global.network.model.OrderDetailDateBaseNetModel
import ru.telbevia.app.databinding.ItemDateFilterBinding
import ru.telbevia.app.databinding.ItemEmptyDateBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class DatesFilterAdapter(
    private val dateChanged: (date: OrderDetailDateBaseNetModel.OrderDetailDateModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_DATE = 1
    }

    // Two empty placeholders are kept at each end of the list
    private val dates: ArrayList<OrderDetailDateBaseNetModel.OrderDetailDateModel?> by lazy {
        ArrayList()
    }

    private var selectedPosition: Int = 1

    override fun getItemCount(): Int {
        return dates.size
    }

    /**
     * Every null slot, meaning the padding, maps to TYPE_EMPTY, and every non-null entry maps to
     * TYPE_DATE.
     */
    override fun getItemViewType(position: Int): Int {
        return if (dates[position] == null)
            TYPE_EMPTY
        else
            TYPE_DATE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder holders carry no data, so only DateViewHolder is bound.
        if (holder is DateViewHolder) {
            dates[position]?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_EMPTY) {
            EmptyViewHolder(
                ItemEmptyDateBinding.inflate(
                    parent.inflater(),
                    parent,
                    false
                )
            )
        } else {
            DateViewHolder(
                ItemDateFilterBinding.inflate(
                    parent.inflater(),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Rebuilds the list from scratch. On the just-cleared list, the two inserts at index 0 and the
     * two trailing adds supply the padding. Three dates give seven items with the real ones at
     * positions 2 to 4, and an empty input still gives four placeholders.
     */
    fun setDates(newDates: List<OrderDetailDateBaseNetModel.OrderDetailDateModel>) {
        with(dates) {
            clear()
            add(0, null)
            add(0, null)

            addAll(newDates)

            add(null)
            add(null)
        }
        notifyDataSetChanged()
    }

    /**
     * The position includes the padding, so real dates start at 2. A placeholder position updates
     * selectedPosition but skips the callback, and a position outside the list throws from the
     * ArrayList lookup.
     */
    fun selectDate(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
        dates[position]?.let { dateChanged(it) }
    }

    inner class DateViewHolder(
        private val binding: ItemDateFilterBinding
    ) : BaseViewHolder<OrderDetailDateBaseNetModel.OrderDetailDateModel>(binding.root) {
        override fun bind(item: OrderDetailDateBaseNetModel.OrderDetailDateModel) {
            binding.text.setText(item.date)
        }
    }

    /**
     * Declared nested rather than inner, so other adapters can build it without a
     * DatesFilterAdapter instance.
     */
    class EmptyViewHolder(
        private val binding: ItemEmptyDateBinding): RecyclerView.ViewHolder(binding.root)

}
