/*
 * Maps a related category to its name as a CharSequence, exposed as one shared function object.
 */
package ru.telbevia.app.presentation.mvp.favorites

import ru.telbevia.app.domain.global.models.ProductsNewModel

internal class RelatedCategoryNameSelector
internal constructor() : (ProductsNewModel.RelatedCategory) -> CharSequence {

    override fun invoke(it: ProductsNewModel.RelatedCategory): CharSequence = it.name

    companion object {
        @JvmStatic
        val instance = RelatedCategoryNameSelector()
    }
}
