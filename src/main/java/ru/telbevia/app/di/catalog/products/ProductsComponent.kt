/*
 * Builds the component for the product list screen. Its Builder gathers a non-null category id and
 * level plus many optional listing inputs, such as sort, filters, title, search query, image file
 * and style values. Its inject takes a ProductsFragment.
 */
package ru.telbevia.app.di.catalog.products

import com.github.terrakok.cicerone.Router
import java.io.File
import ru.telbevia.app.presentation.ui.catalog.products.ProductsFragment
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.SortParams

interface ProductsComponent {
    interface Builder {
        fun setRouter(router: Router): Builder

        fun setId(id: String): Builder

        fun setArticul(articul: String?): Builder

        fun setCategoryLevel(categoryLevel: Int): Builder

        fun setAction(action: String?): Builder

        fun setSort(sort: SortParams?): Builder

        fun setActionId(actionId: String?): Builder

        fun setTitle(title: String?): Builder

        /**
         * The map itself, its keys and its values are all nullable.
         */
        fun setFilterMap(filterMap: HashMap<String?, String?>?): Builder

        fun setLastViewedPage(lastViewedPage: Boolean): Builder

        fun setUrl(url: String?): Builder

        fun setType(type: String?): Builder

        fun setImageFile(imageFile: File?): Builder

        fun setCatalogCategory(catalogCategory: CatalogCategories?): Builder

        fun setComplexStyleProductId(complexStyleProductId: String?): Builder

        fun setCategoryIdForSimilar(categoryIdForSimilar: Int?): Builder

        fun setStyleName(styleName: String?): Builder

        /**
         * Unlike every other setter here, this one has no set prefix, so callers must use
         * query(...).
         */
        fun query(query: String?): Builder

        fun setList(list: List<String>?): Builder

        /**
         * setLastViewedPage and this setter take plain Booleans, so neither can carry null.
         */
        fun setFlag(flag: Boolean): Builder

        fun build(): ProductsComponent
    }

    fun inject(fragment: ProductsFragment)
}
