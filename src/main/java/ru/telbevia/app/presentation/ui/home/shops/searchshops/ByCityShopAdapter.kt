/*
 * Lists cities, one row each with the city name as title, and on a tap passes that city's shops to
 * the cityClick callback. onCreateViewHolder hands the callback to each new holder, and
 * onBindViewHolder gives setItem the row's model, which sets the title and the click listener.
 */
package ru.telbevia.app.presentation.ui.home.shops.searchshops

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.data.global.network.model.HelpShopNetModel
import ru.telbevia.app.data.global.network.model.SearchShopNetModel
import ru.telbevia.app.databinding.ItemHelpShopBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

/**
 * Rows are read by position from data, which the adapter never changes; the caller keeps that
 * list.
 */
class ByCityShopAdapter(
    private val data: ArrayList<HelpShopNetModel.ShopByCityNetModel>,
    private val cityClick: (ArrayList<SearchShopNetModel>) -> Unit,
) : RecyclerView.Adapter<ByCityShopAdapter.ShopsByCityViewHolder>() {

    override fun onBindViewHolder(holder: ShopsByCityViewHolder, position: Int) {
        holder.setItem(data[position])
    }

    override fun getItemCount(): Int = data.size


    inner class ShopsByCityViewHolder(
        itemBinding: ItemHelpShopBinding,
        private val cityClick: (ArrayList<SearchShopNetModel>) -> Unit,
    ) :
        BaseViewHolder<HelpShopNetModel.ShopByCityNetModel>(
            itemBinding.root
        ) {
        private val binding = itemBinding

        override fun setItem(item: HelpShopNetModel.ShopByCityNetModel) = with(binding) {
            titleText.text = item.city
            // The listener is set again on every bind so that a recycled row reports the city it
            // shows now.
            itemView.setOnClickListener { onCityClicked(this@ShopsByCityViewHolder, item, it) }
        }

        private fun onCityClicked(
            holder: ShopsByCityViewHolder,
            item: HelpShopNetModel.ShopByCityNetModel,
            view: View,
        ) {
            // The city's shops are cast to ArrayList to match the callback type; the tapped view
            // is unused.
            holder.cityClick(item.shops as ArrayList<SearchShopNetModel>)
        }
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ShopsByCityViewHolder = ShopsByCityViewHolder(
        ItemHelpShopBinding.inflate(
            parent.inflater(),
            parent,
            false
        ), cityClick
    )
}
