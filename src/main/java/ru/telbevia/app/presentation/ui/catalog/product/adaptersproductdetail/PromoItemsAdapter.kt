/*
 * Renders each group of a fixed promo as one row that shows the group's selected item: its name,
 * image, price, a gift marker and either an in-basket badge or a "choose more" prompt carrying the
 * group's item count. The groups come from the promo passed to the constructor, and nothing here
 * replaces it, so the row count stays at promo.groups.size. A row tap reports the group id, the
 * selected item's id and its category id to onItemClick, and an optional picture callback receives
 * the item's articul.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemPromoSelectedItemBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.loadImage
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.show
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.domain.models.domain.Product

/**
 * isBottomSheet only changes the row background. A null onItemPictureClick turns off the image
 * overlay on every row.
 */
class PromoItemsAdapter(
    private val promo: Product.Promo,
    private val isBottomSheet: Boolean = false,
    private val onItemClick: (Int, String, Int) -> Unit,
    private val onItemPictureClick: ((String) -> Unit)? = null
) :
  RecyclerView.Adapter<PromoItemsAdapter.ViewHolder>() {

  inner class ViewHolder(
      private val binding: ItemPromoSelectedItemBinding,
      ) : BaseViewHolder<Product.Promo.Group>(binding.root) {

    /**
     * Each branch sets both the shown and the hidden views, so a recycled row never keeps another
     * group's gift or basket state.
     */
    override fun bind(item: Product.Promo.Group) {
      binding.apply {
        // A gift puts its price into the old-price layout next to the gift mark and hides the
        // new-price layout. A non-gift does the reverse.
        if (item.isGift) {
          priceOld.text = item.selectedItem.price.new.toPriceString()
          isGift.show()
          priceOldLayout.show()
          priceNewLayout.hideGone()
        } else {
          priceNew.text = item.selectedItem.price.new.toPriceString()
          priceNewLayout.show()
          isGift.hideGone()
          priceOldLayout.hideGone()
        }
        title.text = item.selectedItem.name
        // Example: a group with itemsCount 3 whose selected item is not in the basket shows
        // chooseMore with promo_choose_more formatted with 3.
        when {
          item.selectedItem.isInBasket -> {
            isInBasket.show()
            chooseMore.hideGone()
          }
          else -> {
            chooseMore.text = context.getString(R.string.promo_choose_more, item.itemsCount)
            chooseMore.show()
            isInBasket.hideGone()
          }
        }
        image.loadImage(item.selectedItem.imageUrl)
        // Copying the callback to a local lets the null check smart-cast it. Because the callback
        // is fixed for the adapter, rows never need to clear a listener set earlier.
        val function = onItemPictureClick
        if (function != null) imageClickOverlay.setOnClickListener { function(item.selectedItem.articul) }

        // Without a picture callback the overlay is gone and not clickable or focusable, so it
        // takes no touches.
        imageClickOverlay.setVisibleOrGone(onItemPictureClick != null)
        imageClickOverlay.isClickable = onItemPictureClick != null
        imageClickOverlay.isFocusable = onItemPictureClick != null
        warning.isVisible = !item.selectedItem.isAvailable
        // The first argument is the group id, not the adapter position.
        root.setOnClickListener { onItemClick(item.id, item.selectedItem.id, item.selectedItem.categoryId) }
        // This is applied only when the flag is true. The flag is fixed per adapter, so every row
        // gets the same background.
        if (isBottomSheet) root.background = context.getDrawable(R.drawable.background_promo_item_stroke)
      }
    }
  }

  override fun getItemCount(): Int = promo.groups.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
      ViewHolder(ItemPromoSelectedItemBinding.inflate(parent.inflater(), parent, false))

  override fun onBindViewHolder(holder: ViewHolder, position: Int) { holder.bind(promo.groups[position]) }
}
