/*
 * Maps product advantage items from network to domain form. Blank optional text becomes empty
 * strings, and a hint is mapped through ProductAdvantageHintMapper only when it has some visible
 * text.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class ProductAdvantageItemMapper(
    private val productAdvantageHintMapper: ProductAdvantageHintMapper
) {

    /**
     * Keeps the input's order, one output item per input item.
     */
    fun toAdvantageItems(list: List<ProductNetModel.ProductAdvantagesNetModel.ProductAdvantageItemNetModel>): List<Product.Advantages.Item> =
        list.map { toAdvantageItem(it) }

    fun toAdvantageItem(item: ProductNetModel.ProductAdvantagesNetModel.ProductAdvantageItemNetModel): Product.Advantages.Item {
        val hint = item.hint
        // A hint is dropped only when both its title and subtitle are blank
        val modifiedHint = if (
            hint != null &&
            (hint.title.isNullOrBlank().not() ||
            hint.subtitle.isNullOrBlank().not())
        ) {
            hint
        } else null

        // Null image URL, subtitle and title become "". A kept hint can still hold a blank field:
        // title null with subtitle "x" yields title "". A title of " " stays " ", because the hint
        // mapper only replaces nulls.
        return Product.Advantages.Item(
            imageUrl = item.imageUrl.orEmpty(),
            subtitle = item.subtitle.orEmpty(),
            title = item.title.orEmpty(),
            hint = modifiedHint?.let { productAdvantageHintMapper.toHint(it) }
        )
    }
}
