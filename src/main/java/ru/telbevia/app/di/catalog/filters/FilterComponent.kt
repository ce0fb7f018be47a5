/*
 * Subcomponent that injects the filter fragment with its full request context in one factory call:
 * product and query identifiers, optional sort parameters, the current filter map, the screen type
 * and the related categories. It binds no Router, and FilterModule supplies the remaining
 * bindings.
 */
package ru.telbevia.app.di.catalog.filters

import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.catalog.filters.FilterFragment
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.FilterScreenType

@Subcomponent(
    modules = [
        FilterModule::class
    ]
)
interface FilterComponent {

    fun injectFilter(fragment: FilterFragment)

    /**
     * filterMap is bound as the exact HashMap passed in, not a copy, so changes made through the
     * injected map reach the caller. Because it is keyed by its declared HashMap type, consumers
     * must request HashMap<String, String>.
     */
    @Subcomponent.Factory
    interface Factory {
        // sortParams may be null, so consumers must inject it as nullable.
        fun create(
            @BindsInstance productId: String,
            @BindsInstance articul: String,
            @BindsInstance offers: String,
            @BindsInstance query: String,
            @BindsInstance categoryId: String,
            @BindsInstance sortParams: SortParams?,
            @BindsInstance filterMap: HashMap<String, String>,
            @BindsInstance screenType: FilterScreenType,
            @BindsInstance categories: List<ProductsNewModel.RelatedCategory>
        ): FilterComponent
    }
}
