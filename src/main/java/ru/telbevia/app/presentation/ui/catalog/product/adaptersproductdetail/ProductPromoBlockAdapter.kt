/*
 * Shows a promo bundle with title, prices and a nested list of grouped items, drawn by
 * PromoItemsAdapter with a plus drawable between entries. The basket button is disabled and a
 * warning is shown whenever any group's selected item is unavailable. This check runs in the
 * holder's init and again on every bind. updatePromo replaces the model through setItem and
 * rebinds, and the click callbacks are passed straight through to the holder and the nested
 * adapter.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.View
import android.view.ViewGroup
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemPromoBlockBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.app.presentation.utills.PlusDrawableItemDecoration
import ru.telbevia.app.presentation.utills.extension.formatNumberRu
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.core_ui.inflater
import ru.telbevia.core_ui.getDrawableCompat
import ru.telbevia.core_ui.getViewHolderContext
import ru.telbevia.domain.models.domain.Product

class ProductPromoBlockAdapter(
    model: Product.Promo,
    private val toBasketClick: () -> Unit,
    private val onItemClick: (Int, String, Int?) -> Unit,
    private val showHelpClick: () -> Unit,
    private val onItemPictureClick: ((String) -> Unit)?
) : BaseConcatBlockAdapter<Product.Promo>(model) {

    /**
     * The nested items adapter is built from this constructor-time model. updatePromo does not
     * reassign this field.
     */
    private val promo = model

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPromoBlockBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(itemBinding: ItemPromoBlockBinding) : BaseViewHolder<Product.Promo>(itemBinding.root) {

        private val binding = itemBinding

        /**
         * The nested adapter is created on first access, which happens in init below, so each
         * holder gets its own instance.
         */
        private val itemsAdapter by uiLazy {
            PromoItemsAdapter(
                promo,
                onItemClick = { position, itemId, extra ->
                    onItemClick.invoke(position, itemId, extra)
                },
                onItemPictureClick = onItemPictureClick
            )
        }

        init {
            itemBinding.promoHelp.setOnClickListener(::onHelpClick)

            // A single unavailable selected item is enough to block the basket. For example, with
            // three groups and one unavailable selection, the warning shows and toBasket is
            // disabled.
            if (promo.groups.map { it.selectedItem.isAvailable }.contains(false)) {
                itemBinding.warning.visibility = View.VISIBLE
                itemBinding.toBasket.isEnabled = false
            } else {
                itemBinding.warning.visibility = View.GONE
                itemBinding.toBasket.isEnabled = true
            }

            itemBinding.toBasket.setOnClickListener(::onToBasketClick)

            itemBinding.recycler.adapter = itemsAdapter

            // The plus decoration is added only when the drawable resolves; a null drawable leaves
            // the list undecorated. It is added once per holder, in init.
            val dividerDrawable = getViewHolderContext().getDrawableCompat(R.drawable.divider_promo_item_plus)
            dividerDrawable?.let {
                itemBinding.recycler.addItemDecoration(PlusDrawableItemDecoration(it))
            }
        }

        private fun onHelpClick(view: View) {
            showHelpClick.invoke()
        }

        private fun onToBasketClick(view: View) {
            toBasketClick.invoke()
        }

        override fun bind(item: Product.Promo) {
            super.bind(item)
            binding.promoTitle.text = item.title
            binding.promoSubtitle.text = item.subtitle
            binding.priceNew.text = item.price.new.formatPrice()
            binding.priceOld.text = item.price.old.formatPrice()
            binding.discount.text = item.price.discount.formatPrice()
            // The availability check is repeated here so a rebind after updatePromo reflects the
            // new groups' availability instead of the state from init.
            val hasUnavailable = item.groups.map { it.selectedItem.isAvailable }.contains(false)
            binding.warning.visibility = if (hasUnavailable) View.VISIBLE else View.GONE
            binding.toBasket.isEnabled = !hasUnavailable
        }
    }

    fun updatePromo(model: Product.Promo) {
        setItem(model)
        // Rebinding refreshes the title, subtitle, prices, the warning and the basket
        // state.
        notifyDataSetChanged()
    }
}
