/*
 * Bundles the query inputs (articul, category, filter map, screen type, offers, product id, query
 * and optional sort parameters) as a Parcelable data class so they can be passed through a Bundle.
 */
package ru.telbevia.app.presentation.ui.catalog.products.filters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.FilterScreenType

@Parcelize
data class FiltersDialogParameters(
    val articul: String,
    val categoryId: String,
    val filterMap: Map<String, String>,
    val filterScreenType: FilterScreenType,
    val offers: String,
    val productId: String,
    val query: String,
    val sortParams: SortParams?
) : Parcelable
