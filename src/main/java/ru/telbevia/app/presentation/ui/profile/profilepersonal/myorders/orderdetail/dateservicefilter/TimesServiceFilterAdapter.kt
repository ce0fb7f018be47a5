/*
 * Shows service time slots in a RecyclerView, with two empty placeholder rows at each end of the
 * list. updateTimes rebuilds the backing list and redraws every row. Each null entry gets the
 * EMPTY view type and an empty layout, and each quota is bound as a start–end time range.
 * selectPosition stores a position and passes the quota at that position to the constructor
 * callback.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import ru.telbevia.app.databinding.ItemDateFilterBinding
import ru.telbevia.app.databinding.ItemEmptyDateBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.getLocaleOrDefault
import ru.telbevia.app.presentation.utills.extension.getViewHolderContext
import ru.telbevia.core_ui.InflateExtensionsUtils
import ru.telbevia.domain.models.data.ServiceQuotasModel

class TimesServiceFilterAdapter(
    private val timeChanged: (time: ServiceQuotasModel.ServiceQuota) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var selectedIndex = 1
    /**
     * Null entries are placeholders and real entries are quotas; the view type and the binding
     * both depend on this split.
     */
    private val times by lazy { ArrayList<ServiceQuotasModel.ServiceQuota?>() }

    override fun getItemCount(): Int {
        return times.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (times[position] == null) EMPTY else FILLED
    }

    class EmptyViewHolder(private val itemBinding: ItemEmptyDateBinding) :
        RecyclerView.ViewHolder(itemBinding.root)

    inner class TimeViewHolder(private val itemBinding: ItemDateFilterBinding) :
        BaseViewHolder<ServiceQuotasModel.ServiceQuota>(itemBinding.root) {

        override fun setItem(item: ServiceQuotasModel.ServiceQuota) {
            val locale = getViewHolderContext().getLocaleOrDefault()
            // The first pattern parses only the leading "HH.mm-" and ignores the rest of the
            // string. In the second pattern the later hour and minute fields override the earlier
            // ones, so "10.00-11.30" is shown as "10:00 - 11:30".
            itemBinding.text.text =
                SimpleDateFormat("HH.mm-", locale)
                    .parse(item.serviceTime)
                    ?.run { SimpleDateFormat("HH:mm", locale).format(this) } +
                        " - " + SimpleDateFormat("HH.mm-HH.mm", locale)
                    .parse(item.serviceTime)
                    ?.run { SimpleDateFormat("HH:mm", locale).format(this) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TimeViewHolder -> {
                // Placeholder rows are inflated but never bound.
                times[position]?.let { holder.setItem(it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == EMPTY) {
            EmptyViewHolder(
                ItemEmptyDateBinding.inflate(
                    InflateExtensionsUtils.layoutInflater(parent.context),
                    parent,
                    false
                )
            )
        } else {
            return TimeViewHolder(
                ItemDateFilterBinding.inflate(
                    InflateExtensionsUtils.layoutInflater(parent.context),
                    parent,
                    false
                )
            )
        }

    }

    fun selectPosition(position: Int) {
        this.selectedIndex = position
        notifyDataSetChanged()
        // The callback runs only for a real quota, so selecting a placeholder updates
        // selectedIndex but reports nothing.
        times.get(position)?.let { timeChanged.invoke(it) }
    }


    fun updateTimes(times: List<ServiceQuotasModel.ServiceQuota>) {
        this.times.clear()
        // Two empty placeholder items before and after the real times
        this.times.add(0, null)
        this.times.add(0, null)
        // For three times the list holds seven entries, and the real ones sit at positions 2 to 4.
        this.times.addAll(times)
        this.times.add(null)
        this.times.add(null)
        notifyDataSetChanged()
    }

    companion object {
        const val EMPTY = 0
        const val FILLED = 1
    }
}
