/*
 * Shows a list of exchange sales, one row per sale, and each row holds a nested list of that
 * sale's line exchanges. updateExchanges replaces the whole list and redraws every row. On bind, a
 * holder fills in the sale's status, icon and delivery date, then passes the sale's lines to its
 * own inner adapter. The holder creates that inner adapter once and attaches it to the inner
 * RecyclerView when the holder is built. The icon and the date color are both chosen from the
 * sale's status id by helper functions.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet
import ru.telbevia.app.databinding.ItemAppealExchangeBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.createFormatter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.formatOrDefault
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.statusToColor
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.helpers.statusToDrawable
import ru.telbevia.core_ui.InflateExtensionsUtils.layoutInflater
import ru.telbevia.core_ui.SpaceItemDecoration
import ru.telbevia.core_ui.getDimenPixelSizeRes

class AppealExchangeAdapter :
    RecyclerView.Adapter<AppealExchangeAdapter.ViewHolder>() {

    private val exchanges by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<AppealDetailsResponseNet.ExchangeSale>() }

    override fun getItemCount(): Int {
        return exchanges.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setItem(exchanges[position])
        // Recycled holders keep their inner adapter, so its contents are replaced on every bind;
        // without this, a reused row would show the previous sale's lines.
        holder.innerAdapter.updateLineExchanges(
            exchanges[position].lineListExchange
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemAppealExchangeBinding.inflate(parent.layoutInflater, parent, false)

        return ViewHolder(binding)
    }

    /**
     * The caller's items are copied into the adapter's own list, so later changes to that list do
     * not reach the rows; passing an empty list clears every row.
     */
    fun updateExchanges(exchanges: List<AppealDetailsResponseNet.ExchangeSale>) {
        this.exchanges.clear()
        this.exchanges.addAll(exchanges)
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        private val itemBinding: ItemAppealExchangeBinding
    ) : BaseViewHolder<AppealDetailsResponseNet.ExchangeSale>(itemBinding.root) {

        val innerAdapter by lazy(LazyThreadSafetyMode.NONE) { AppealExchangeInnerAdapter() }

        /**
         * This runs once per holder, so each inner list gets exactly one adapter and one spacing
         * decoration; adding the decoration during bind would stack the spacing on each rebind.
         */
        init {
            itemBinding.recyclerInnerExchange.apply {
                adapter = innerAdapter
                addItemDecoration(
                    SpaceItemDecoration(
                        space = resources.getDimenPixelSizeRes(R.dimen.dimen_16),
                        orientation = SpaceItemDecoration.Orientation.VERTICAL
                    )
                )
            }
        }

        override fun setItem(item: AppealDetailsResponseNet.ExchangeSale) = with(itemBinding) {
            // A null status shows a fixed fallback string instead of blank text.
            orderStatus.text = item.orderStatus ?: root.resources.getString(R.string.appeal_detail_invalid_status)

            exchangeImagePoint.setImageResource(statusToDrawable(item.orderStatusId))

            deliveryDate.text = formatOrDefault(
                item.deliveryDate,
                root.resources.getString(R.string.appeal_detail_invalid_date),
                root.resources.createFormatter(R.string.appeal_detail_exchange_delivery_date)
            )

            // The date color uses the same status id as the icon, so the two always match for a
            // sale.
            deliveryDate.setTextColor(
                root.context.statusToColor(item.orderStatusId)
            )
        }

    }
}
