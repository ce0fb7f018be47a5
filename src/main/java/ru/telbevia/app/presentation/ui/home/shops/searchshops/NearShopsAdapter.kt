/*
 * Lists shops by name, one row each, and passes the tapped shop to the itemClick callback. Each
 * holder gets the callback from onCreateViewHolder, and onBindViewHolder hands the row's shop to
 * setItem, which sets the title and the listener.
 */
package ru.telbevia.app.presentation.ui.home.shops.searchshops

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.data.global.network.model.SearchShopNetModel
import ru.telbevia.app.databinding.ItemHelpShopBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

/**
 * data is read by position and never changed here, so the item count stays the size the caller
 * gives it.
 */
class NearShopsAdapter (
    private val data: ArrayList<SearchShopNetModel>,
    private val itemClick: (SearchShopNetModel) -> Unit,
) : RecyclerView.Adapter<NearShopsAdapter.HelpShopsViewHolder>() {

    override fun onBindViewHolder(holder: HelpShopsViewHolder, position: Int) {
        holder.setItem(data[position])
    }

    override fun getItemCount(): Int = data.size

    inner class HelpShopsViewHolder(
        itemBinding: ItemHelpShopBinding,
        private val itemClick: (SearchShopNetModel) -> Unit,
    ) :
        BaseViewHolder<SearchShopNetModel>(itemBinding.root) {
        private val binding = itemBinding

        override fun setItem(item: SearchShopNetModel) = with(binding) {
            titleText.text = item.name
            // Replaced on each bind so that a reused row reports the shop it currently shows.
            itemView.setOnClickListener { onItemClicked(this@HelpShopsViewHolder, item, it) }
        }

        private fun onItemClicked(holder: HelpShopsViewHolder, item: SearchShopNetModel, view: View,) {
            // Only the shop reaches the callback; the view is ignored.
            holder.itemClick(item)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): HelpShopsViewHolder = HelpShopsViewHolder(
        ItemHelpShopBinding.inflate(
            parent.inflater(),
            parent,
            false
        ), itemClick
    )
}
