/*
 * Shows each group of a product promotion as one row, bound by index into promo.groups. Each row
 * shows the selected item's name, image, price, availability and basket state. Tapping a row
 * reports the group id, the selected item id and its category through onItemClick. Tapping the
 * image reports the item's articul, but only when onItemPictureClick is given.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapter

import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemKt3SelectedPromoBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.loadImage
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.setVisibleOrGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.domain.Product

/**
 * isBottomSheet only adds a stroked background to every row. A null onItemPictureClick hides the
 * image overlay on every row.
 */
class PromoItemsAdapter(
    private val promo: Product.Promo,
    private val isBottomSheet: Boolean = false,
    private val onItemClick: (parentId: Int, id: String, categoryId: Int?) -> Unit,
    private val onItemPictureClick: ((String) -> Unit)? = null
) : RecyclerView.Adapter<PromoItemsAdapter.ViewHolder>() {

    override fun getItemCount(): Int = promo.groups.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemKt3SelectedPromoBinding.inflate(
                parent.inflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setItem(promo.groups[position])
    }

    inner class ViewHolder(itemBinding: ItemKt3SelectedPromoBinding) :
        BaseViewHolder<Product.Promo.Group>(itemBinding.root) {

        private val binding = itemBinding

        override fun setItem(item: Product.Promo.Group) {
            // Gift groups put the item's new price into the old-price field, show the gift badge
            // and hide the new-price block. Other groups show that price in the new-price block
            // and hide both gift views. Each branch sets all three layouts because holders are
            // reused across rows.
            if (item.isGift) {
                binding.oldPriceText.text = item.selectedItem.price.new.formatNumberRu()
                binding.giftLayout.show()
                binding.oldPriceLayout.show()
                binding.newPriceLayout.hideGone()
            } else {
                binding.newPriceText.text = item.selectedItem.price.new.formatNumberRu()
                binding.newPriceLayout.show()
                binding.giftLayout.hideGone()
                binding.oldPriceLayout.hideGone()
            }

            with(binding) {
                titleText.text = item.selectedItem.name
                // Items already in the basket show the in-basket note. Other items show a prompt
                // filled with the group's itemsCount.
                if(item.selectedItem.isInBasket) {
                    inBasketText.show()
                    chooseMoreText.hideGone()
                } else {
                    chooseMoreText.text =
                        getViewHolderContext().getString(R.string.promo_choose_more, item.itemsCount)
                    chooseMoreText.show()
                    inBasketText.hideGone()
                }
                productImage.loadImage(item.selectedItem.imageUrl)
                // The listener is attached only when a callback exists. When there is none, the
                // following lines hide the overlay and make it neither clickable nor focusable.
                onItemPictureClick?.let { func ->
                    imageOverlay.setOnClickListener {
                        func.invoke(item.selectedItem.articul)
                    }
                }
                imageOverlay.setVisibleOrGone(onItemPictureClick != null)
                imageOverlay.setClickable(onItemPictureClick != null)
                imageOverlay.setFocusable(onItemPictureClick != null)
                // The warning is visible only when the selected item is unavailable.
                warningText.isGone = item.selectedItem.isAvailable
                root.setOnClickListener {
                    onItemClick(
                        item.id,
                        item.selectedItem.id,
                        item.selectedItem.categoryId
                    )
                }
                // isBottomSheet is fixed for the whole adapter, so either every row gets the
                // stroked background or none does.
                if (isBottomSheet) {
                    root.background =
                        getViewHolderContext().getDrawable(R.drawable.background_promo_item_stroke)
                }
            }
        }
    }

}
