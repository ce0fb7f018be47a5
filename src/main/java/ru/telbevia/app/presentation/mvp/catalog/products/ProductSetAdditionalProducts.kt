/*
 * Extracts the products list of a product set's additional products block, typed as a
 * star-projected list.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.domain.models.domain.ProductSetModel

class ProductSetAdditionalProducts : (ProductSetModel) -> List<*> {

    override fun invoke(input: ProductSetModel): List<*> =
        input.additionalProductsBlock.products
}
