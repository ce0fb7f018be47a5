/*
 * Opens a catalog subcategory from a deeplink. It maps the page type to a CatalogCategories kind
 * and switches to the third tab. When the first fragment attaches to the CATALOG container, it
 * asks that fragment to select the parent category.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getThirdTabId
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.PageType

class DeeplinkSubcategories(
    private val parentId: String,
    private val name: String,
    private val screen: PageType
) : Deeplink() {

    override fun open(fragment: BaseFragment) {
        var catalogCategories: CatalogCategories = CatalogCategories.CATEGORIES

        // Only RoomSubcategories maps to "room" and so to ROOMS. Every other PageType becomes
        // "parentCategory" and keeps CATEGORIES.
        val parentFragmentService = when (screen) {
            PageType.RoomSubcategories -> "room"
            else -> "parentCategory"
        }

        if (parentFragmentService == "room") catalogCategories = CatalogCategories.ROOMS
        if (parentFragmentService == "parentCategory") catalogCategories = CatalogCategories.CATEGORIES

        // Selected every time, even when the third tab is already current.
        tabFragment?.selectTab(getThirdTabId())
        subscribeOnFirstFragmentAttachedToTab(ContainerTag.CATALOG) {
            // A parentId of "42" gives 42L, while "abc" gives null, so nothing is selected after
            // the tab switch.
            val categoryParentId = parentId.toLongOrNull()
            // If the attached fragment is not a CategoriesFragment, the safe cast yields null and
            // no category is selected.
            if (categoryParentId != null)
                (it as? CategoriesFragment)?.selectCategory(
                    id = categoryParentId,
                    name = name,
                    catalogCategories = catalogCategories
                )
        }
    }
}
