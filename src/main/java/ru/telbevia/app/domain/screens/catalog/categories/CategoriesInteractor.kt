/*
 * Forwards catalog and menu section requests to the repository and delivers every result on the
 * main scheduler; each pair of methods differs only in the parent id it passes, empty or given by
 * the caller.
 */
package ru.telbevia.app.domain.screens.catalog.categories

import ru.telbevia.app.data.screens.catalog.CatalogRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class CategoriesInteractor(
    private val repository: CatalogRepository,
    private val schedulers: SchedulersProvider
) {
    fun getCategories(id: String) =
        repository.getCatalogSections(id)
            .observeOn(schedulers.getMainScheduler())

    /** The catalog's top sections: an empty parent id. */
    fun getCatalogSections() =
        repository.getCatalogSections("")
            .observeOn(schedulers.getMainScheduler())

    /**
     * Top menu sections, queried with an empty parent id.
     */
    fun getMenuSections() =
        repository.getMenuSections("")
            .observeOn(schedulers.getMainScheduler())

    /**
     * Same menu query as getMenuSections, but for the children of the given id.
     */
    fun getSubcategories(id: String) =
        repository.getMenuSections(id)
            .observeOn(schedulers.getMainScheduler())
}
