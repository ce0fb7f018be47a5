/*
 * Shows an appeal's order status rows and part rows in one RecyclerView list. replaceItems copies
 * the given items into the adapter's own list. getItemViewType maps Part to 0 and Title to 1, and
 * onCreateViewHolder inflates the binding for that number. onBindViewHolder then casts the holder
 * back by the item's subclass, so all three places must keep the same mapping. Each holder fills
 * its views from nullable fields, so absent text becomes empty.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemAppealPartsInnerBinding
import ru.telbevia.app.databinding.ItemAppealPartsTitleInnerBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.createFormatter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatOrDefault
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.statusToColor
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.statusToDrawable
import ru.telbevia.app.presentation.utills.extension.orZeroInt
import ru.telbevia.core_ui.inflater

class AppealPartsInnerAdapter :
    RecyclerView.Adapter<AppealPartsInnerAdapter.PartItemViewHolder<*>>() {
    /**
     * The adapter's only data source; nothing but replaceItems changes it.
     */
    private val items = mutableListOf<PartsItem>()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // These numbers must match the cases in onCreateViewHolder. Because PartsItem is sealed,
        // the when must cover every subclass, so adding one forces a new type here.
        return when (items[position]) {
            is PartsItem.Part -> 0
            is PartsItem.Title -> 1
        }
    }

    /**
     * The casts hold only because the holder was created from this position's view type; a
     * mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: PartItemViewHolder<*>, position: Int) =
        when (val item = items[position]) {
            is PartsItem.Part -> {
                (holder as PartViewHolder).bind(item)
            }

            is PartsItem.Title -> {
                (holder as TitleViewHolder).bind(item)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartItemViewHolder<*> =
        when (viewType) {
            0 -> PartViewHolder(ItemAppealPartsInnerBinding.inflate(parent.inflater(), parent, false))
            1 -> TitleViewHolder(
                ItemAppealPartsTitleInnerBinding.inflate(
                    parent.inflater(),
                    parent,
                    false
                )
            )
            else -> error("Unknown view type - $viewType")
        }

    /**
     * The elements are copied into items, so later changes to the caller's list do not reach the
     * adapter until this is called again.
     */
    fun replaceItems(exchangesInn: List<PartsItem>) {
        items.clear()
        items.addAll(exchangesInn)
        notifyItemRangeChanged(0, items.size)
    }

    /**
     * T ties each holder to one PartsItem subclass, so bind receives that subclass without another
     * cast.
     */
    sealed class PartItemViewHolder<T : PartsItem>(viewBinding: ViewBinding) :
        BaseViewHolder<T>(viewBinding.root)

    private class PartViewHolder(private val binding: ItemAppealPartsInnerBinding) :
        PartItemViewHolder<PartsItem.Part>(binding) {
        override fun bind(item: PartsItem.Part) {
            with(binding) {
                val appealString = root.resources

                name.text = item.detailDescription.orEmpty()
                articul.text = appealString.getString(
                    R.string.appeal_detail_part_articul,
                    item.detailId.orEmpty()
                )
                dim.text = appealString.getString(
                    R.string.appeal_detail_part_dim,
                    item.detailDim.orEmpty()
                )
                // The quantity is passed through orZeroInt before it fills the format argument of
                // the quantity string.
                count.text = appealString.getString(
                    R.string.appeal_detail_part_qty,
                    item.detailQty.orZeroInt()
                )
            }
        }
    }

    private class TitleViewHolder(private val binding: ItemAppealPartsTitleInnerBinding) :
        PartItemViewHolder<PartsItem.Title>(binding) {
        override fun bind(item: PartsItem.Title) {
            with(binding) {
                val appealString = root.resources
                val context = root.context

                status.text = item.orderStatus.orEmpty()
                // The raw delivery date is formatted with a formatter built from the delivery date
                // string resource; the invalid date text is passed as the fallback.
                date.text = formatOrDefault(
                    item.deliveryDate,
                    appealString.getString(R.string.appeal_detail_invalid_date),
                    appealString.createFormatter(R.string.appeal_detail_exchange_delivery_date)
                )
                // The date colour and the point icon both come from orderStatusId, so they always
                // reflect the same status.
                date.setTextColor(
                    context.statusToColor(item.orderStatusId)
                )
                val drawableIcon =
                    statusToDrawable(item.orderStatusId)
                imagePoint.setImageResource(drawableIcon)
            }
        }
    }

    companion object
}
