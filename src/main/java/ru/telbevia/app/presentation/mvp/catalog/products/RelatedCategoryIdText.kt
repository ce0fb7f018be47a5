/*
 * Yields a related category's id as text, fitting joinToString's transform parameter.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.app.domain.global.models.ProductsNewModel

class RelatedCategoryIdText : (ProductsNewModel.RelatedCategory) -> CharSequence {

    override fun invoke(input: ProductsNewModel.RelatedCategory): CharSequence = input.id
}
