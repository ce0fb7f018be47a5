/*
 * Feeds a scrolling date picker. setDates surrounds the quotas with two null entries at each end;
 * null entries become blank rows and quotas become formatted dates. selectPosition redraws every
 * row and reports the quota at the given position through dateChanged. A padding position reports
 * nothing.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemDateFilterBinding
import ru.telbevia.app.databinding.ItemEmptyDateBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.OutPutFormat
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatDateBySelector
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.data.ServiceQuotasModel

class DatesServiceFilterAdapter(
    private val dateChanged: (ServiceQuotasModel.ServiceQuota) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Through lazy, the list is created only on first access, which is normally getItemCount.
     */
    private val dates by lazy {
        ArrayList<ServiceQuotasModel.ServiceQuota?>()
    }
    private var selectedPosition: Int = 1

    override fun getItemCount(): Int = dates.size

    override fun getItemViewType(position: Int): Int {
        // Code 0 means a blank padding row and 1 a date; onCreateViewHolder branches on these same
        // two values.
        return if (dates[position] == null) 0 else 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DateViewHolder) {
            // Blank rows carry no data, so only date holders are bound.
            dates[position]?.let { holder.setItem(it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            return EmptyViewHolder(
                ItemEmptyDateBinding.inflate(
                    parent.inflater(),
                    parent,
                    false,
                ),
            )
        } else {
            DateViewHolder(
                ItemDateFilterBinding.inflate(
                    parent.inflater(),
                    parent,
                    false,
                ),
            )
        }
    }

    fun setDates(dates: List<ServiceQuotasModel.ServiceQuota>) {
        // Two empty items pad each end of the list
        this.dates.clear()
        // Both inserts go to index 0, giving two leading nulls. For example, three quotas produce
        // seven items, with the quotas at positions 2 to 4.
        this.dates.add(0, null)
        this.dates.add(0, null)
        this.dates.addAll(dates)
        this.dates.add(null)
        this.dates.add(null)
        notifyDataSetChanged()
    }

    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
        // The position must lie within the list, or indexing throws. A padding position yields
        // null, so dateChanged is not called.
        dates[position]?.let { dateChanged(it) }
    }

    inner class DateViewHolder(private val binding: ItemDateFilterBinding) :
        BaseViewHolder<ServiceQuotasModel.ServiceQuota>(binding.root) {
        override fun setItem(item: ServiceQuotasModel.ServiceQuota) {
            // The date is shown in the short day-and-month form, picked by the selector lambda.
            binding.text.text = formatDateBySelector(
                item.serviceDate,
                dateFormatSelector = { OutPutFormat.DAY_AND_MONTH_SHORT },
            )
        }
    }

    class EmptyViewHolder(private val binding: ItemEmptyDateBinding) : RecyclerView.ViewHolder(binding.root)
}
