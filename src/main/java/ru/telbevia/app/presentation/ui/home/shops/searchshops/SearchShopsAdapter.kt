/*
 * Shows shops with name and address and reports a tapped shop to shopClickListener. Unlike the
 * fixed-list adapters, it keeps its own list, which starts empty and is filled through setShops.
 */
package ru.telbevia.app.presentation.ui.home.shops.searchshops

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemShopSearchBinding
import ru.telbevia.app.domain.global.models.SearchShop
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater

class SearchShopsAdapter(
    private val shopClickListener: (SearchShop) -> Unit,
) : RecyclerView.Adapter<SearchShopsAdapter.ShopViewHolder>() {

  /**
   * Holds the entries copied in by setShops, so later edits to the caller's list do not show until
   * setShops is called again.
   */
  private val shops = ArrayList<SearchShop>()

  override fun getItemCount(): Int = shops.size

  override fun onBindViewHolder(holder: ShopViewHolder, pos: Int) {
    holder.setItem(shops[pos])
  }

  override fun onCreateViewHolder(parent: ViewGroup, type: Int): ShopViewHolder =
      ShopViewHolder(
          ItemShopSearchBinding.inflate(
              parent.inflater(),
              parent,
              false,
          ),
          shopClickListener,
      )


  fun setShops(data: ArrayList<SearchShop>) {
    shops.clear()
    shops.addAll(data)
    // Redraws all rows because the old and new lists are not compared; empty input just clears the
    // list.
    notifyDataSetChanged()
  }

  inner class ShopViewHolder(
      itemBinding: ItemShopSearchBinding,
      private val shopClickListener: (SearchShop) -> Unit,
  ) : BaseViewHolder<SearchShop>(itemBinding.root) {

    private val binding = itemBinding

    override fun setItem(item: SearchShop) = with(binding) {
      shopNameText.text = item.name
      addressText.text = item.address
      // Set again on each bind so recycled rows report the shop they now show.
      itemView.setOnClickListener { onItemClicked(this@ShopViewHolder, item, it) }
    }

    private fun onItemClicked(holder: ShopViewHolder, item: SearchShop, view: View) {
      holder.shopClickListener(item)
    }
  }
}
