/*
 * Bundles the related categories and the id of the chosen category into a Parcelable so a bottom
 * sheet can receive them.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.categories.adapters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.telbevia.app.domain.global.models.ProductsNewModel

@Parcelize
data class CategoriesBottomSheetParams(
    val categories: List<ProductsNewModel.RelatedCategory>,
    val currentCategoryId: String
) : Parcelable
