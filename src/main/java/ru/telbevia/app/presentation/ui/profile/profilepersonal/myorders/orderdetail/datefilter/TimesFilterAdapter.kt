/*
 * Feeds a RecyclerView with order-detail time entries held in a list padded with two null slots at
 * each end. Nulls show as empty placeholders and real entries as text rows in the same row layout
 * used for dates. setTimes replaces the whole list. selectTime records a position, refreshes all
 * rows and passes the time found there to timeChanged.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.datefilter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.data.global.network.model.OrderDetailDateBaseNetModel
import ru.telbevia.app.databinding.ItemDateFilterBinding
import ru.telbevia.app.databinding.ItemEmptyDateBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class TimesFilterAdapter(
    private val timeChanged: (time: OrderDetailDateBaseNetModel.OrderDetailDateModel.OrderDetailTimesModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_TIME = 1
    }

    private var selectedPosition: Int = 1

    // Two empty placeholders are kept at each end of the list
    private val times: ArrayList<OrderDetailDateBaseNetModel.OrderDetailDateModel.OrderDetailTimesModel?> by lazy {
        ArrayList()
    }

    override fun getItemCount(): Int = times.size

    /**
     * Null padding slots get TYPE_EMPTY, and real times get TYPE_TIME.
     */
    override fun getItemViewType(position: Int): Int {
        return if (times[position] == null)
            TYPE_EMPTY
        else
            TYPE_TIME
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders hold no data, so only TimeViewHolder rows are bound.
        if (holder is TimeViewHolder) {
            times[position]?.let { holder.bind(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_EMPTY) {
            // EmptyViewHolder is a nested, not inner, class of DatesFilterAdapter, so it can be
            // created here without an instance of that adapter.
            DatesFilterAdapter.EmptyViewHolder(
                ItemEmptyDateBinding.inflate(
                    parent.inflater(),
                    parent,
                    false
                )
            )
        } else {
            TimeViewHolder(
                ItemDateFilterBinding.inflate(
                    parent.inflater(),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Positions 0, 1 and the last two hold nulls, so choosing them triggers no callback. An
     * out-of-range position throws from the list lookup.
     */
    fun selectTime(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
        times[position]?.let { timeChanged(it) }
    }

    /**
     * With two times the list becomes null, null, t1, t2, null, null: six items, with the real
     * ones at positions 2 and 3.
     */
    fun setTimes(newTimes: List<OrderDetailDateBaseNetModel.OrderDetailDateModel.OrderDetailTimesModel>) {
        with(times) {
            clear()
            add(0, null)
            add(0, null)

            addAll(newTimes)

            add(null)
            add(null)
        }
        notifyDataSetChanged()
    }

    inner class TimeViewHolder(
        private val binding: ItemDateFilterBinding
    ) : BaseViewHolder<OrderDetailDateBaseNetModel.OrderDetailDateModel.OrderDetailTimesModel>(binding.root) {
        override fun bind(item: OrderDetailDateBaseNetModel.OrderDetailDateModel.OrderDetailTimesModel) {
            binding.text.setText(item.time)
        }
    }

}
