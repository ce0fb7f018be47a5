/*
 * Renders a product's "not available" block as one item of a concatenated list. The adapter passes
 * its fixed title text into each holder it creates, and bind fills in the image, name and article
 * line from the bound Product.
 */
package ru.telbevia.app.presentation.ui.catalog.product.adaptersproductdetail

import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import coil.load
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ItemGoodNotAvailableBlockBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.app.presentation.global.base.concat.BaseConcatBlockAdapter
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.Product

class ProductNotAvailableInfoBlockAdapter(
    product: Product, private val titleText: CharSequence

) : BaseConcatBlockAdapter<Product>(product) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemGoodNotAvailableBlockBinding.inflate(parent.inflater(), parent, false)
        return ViewHolder(binding, titleText)
    }

    class ViewHolder(
        itemBinding: ItemGoodNotAvailableBlockBinding,
        titleText: CharSequence
    ) : BaseViewHolder<Product>(itemBinding.root) {

        private val binding = itemBinding

        init {
            // The title is set once here because titleText is fixed for the whole adapter, so bind
            // never has to touch it.
            itemBinding.notAvailableTitle.text = titleText
        }

        override fun bind(item: Product) {
            super.bind(item)

            // Clickable spans in the title CharSequence only react to taps with LinkMovementMethod
            // set; without it they would render but do nothing.
            binding.notAvailableTitle.movementMethod = LinkMovementMethod.getInstance()
            // Only the first image is shown, and an empty images list passes null to load.
            binding.ivNotAvailable.load(item.images.firstOrNull())

            binding.notAvailableProductName.text = item.name
            // The article line falls back to productId when articul is null, so a product with no
            // articul and productId "123" is formatted with "123".
            binding.notAvailableArticul.text =
                binding.root.context.getString(R.string.product_details_article, item.articul ?: item.productId)
        }
    }
}
