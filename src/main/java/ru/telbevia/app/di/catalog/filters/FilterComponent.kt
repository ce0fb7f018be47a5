package ru.telbevia.app.di.catalog.filters

import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.catalog.filters.FilterFragment
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.FilterScreenType

@Subcomponent(
    modules = [
        FilterModule::class
    ]
)
interface FilterComponent {

    fun injectFilter(fragment: FilterFragment)

    @Subcomponent.Factory
    interface Factory {
        // sortParams and filterMap may be null, so consumers must inject them as nullable;
        // filterMap is keyed as HashMap<String, List<String>>, so a Map request does not match.
        fun create(
            @BindsInstance productId: String,
            @BindsInstance articul: String,
            @BindsInstance offers: String,
            @BindsInstance query: String,
            @BindsInstance categoryId: String,
            @BindsInstance sortParams: SortParams?,
            @BindsInstance filterMap: HashMap<String, List<String>>?,
            @BindsInstance screenType: FilterScreenType,
            @BindsInstance categories: List<CatalogCategories>
        ): FilterComponent
    }
}
