/*
 * Wraps an InspirationProduct as a list item with an id given by the caller. Its delegate is built
 * from the product inflater and matcher, the click binder through init and the image binder
 * through bind.
 */
package ru.telbevia.app.presentation.ui.inspiration.blocks

import ru.telbevia.app.databinding.ItemInspirationDetailProductBinding
import ru.telbevia.adapterdelegates.dsl.DelegateBuilder
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.adapterdelegates.library.AdapterDelegate
import ru.telbevia.domain.models.domain.InspirationProduct

data class InspirationDetailProductItem(
    override val id: Long,
    private val product: InspirationProduct
) : Diffable<Long> {

    companion object {
        /**
         * The product property is private, so this companion extension is how the binders in this
         * package read it.
         */
        fun InspirationDetailProductItem.getProduct(): InspirationProduct = product

        fun createDelegate(
            onClickProduct: (String, String?) -> Unit
        ): AdapterDelegate<Diffable<*>> {
            val builder = DelegateBuilder<InspirationDetailProductItem, ItemInspirationDetailProductBinding>(ProductItemInflater, ProductItemMatcher)
            builder.init(ProductItemClickBinder(onClickProduct))
            builder.bind(ProductItemImageBinder)
            return builder.build()
        }
    }
}
