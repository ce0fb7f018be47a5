/*
 * Renders the discount information block of a product detail screen from one Product.DiscountData
 * model. The adapter hands its two callbacks to each ViewHolder it creates. bind fills the damage
 * text and the shop name, while the init block wires the catalog button and the shop label to
 * those callbacks.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.view.ViewGroup
import ru.telbevia.app.databinding.ItemDiscountInfoBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Product

class ProductDiscountBlockAdapter(
    model: Product.DiscountData,
    private val seeInCatalog: () -> Unit,
    private val onShopClicked: () -> Unit
) : BaseConcatBlockAdapter<Product.DiscountData>(model) {

    /**
     * Создание ViewHolder блока
     * @param parent - viewGroup, в которую будет добавлена разметка.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(
            ItemDiscountInfoBinding.inflate(parent.inflater(), parent, false),
            seeInCatalog,
            onShopClicked
        )

    /**
     * Nested rather than inner, so the callbacks reach the holder only through its constructor.
     */
    class ViewHolder(
        itemBinding: ItemDiscountInfoBinding,
        private val seeInCatalog: () -> Unit,
        private val onShopClicked: () -> Unit
    ) : BaseViewHolder<Product.DiscountData>(itemBinding.root) {
        private val binding = itemBinding
        // Only these two text fields come from the model; neither click passes model data on.
        override fun bind(item: Product.DiscountData) {
            binding.damageInfo.text = item.damage
            binding.discountShopCities.text = item.shop.name

        }

        // Set once per holder; because the callbacks take no arguments, the same action runs
        // whichever item is bound.
        init {
            binding.seeInCatalogButton.setOnClickListener {
                seeInCatalog.invoke()
            }
            binding.discountShopCities.setOnClickListener {
                onShopClicked.invoke()
            }
        }
    }
}
