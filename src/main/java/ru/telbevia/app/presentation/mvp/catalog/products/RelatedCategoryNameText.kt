/*
 * Yields a related category's name as text, fitting joinToString's transform parameter.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.app.domain.global.models.ProductsNewModel

class RelatedCategoryNameText : (ProductsNewModel.RelatedCategory) -> CharSequence {

    override fun invoke(input: ProductsNewModel.RelatedCategory): CharSequence = input.name
}
