/*
 * Declares injection for the filters dialog; the Builder gathers a screen type, ids, query,
 * offers, articul, filter map and sort params through chained setters before build.
 */
package ru.telbevia.app.di.catalog.products.filters

import java.util.HashMap
import ru.telbevia.app.presentation.ui.catalog.products.filters.FiltersDialogFragment
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.FilterScreenType

interface FiltersComponent {

    fun injectFiltersDialog(frag: FiltersDialogFragment)

    interface Builder {

        fun build(): FiltersComponent

        fun setType(type: FilterScreenType): Builder

        fun setId(id: String): Builder

        fun setProductId(productId: String): Builder

        fun query(query: String): Builder

        fun setOffers(offers: String): Builder

        fun setArticul(articul: String): Builder

        fun setFilters(filters: HashMap<String, String>): Builder

        // Only sort params may be null; every other setter here needs a non-null value, such as an
        // empty map when there are no filters.
        fun setSortParams(sortParams: SortParams?): Builder

    }
}
