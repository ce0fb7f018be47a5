/*
 * Opens a catalog product listing from a deeplink. It switches the tab host to the third tab, then
 * waits for the first fragment attached to the catalog container and pushes a products screen
 * through that fragment's router. The id, title, filter, sort and optional action come from the
 * constructor, and Screens is injected in init.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getThirdTabId
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.navigation_api.Screens

data class DeeplinkCatalog(
    val id: String,
    val name: String,
    val filter: HashMap<String, String>?,
    val sortBy: SortParams? = SortParams.POPULAR,
    private val action: String? = null,
    private val actionId: Int? = null
) : Deeplink() {

    @Inject
    lateinit var screens: Screens


    init {
        App.appComponent.injectDeeplinkCatalog(this)
    }

    override fun open(fragment: BaseFragment) {
        tabFragment?.selectTab(getThirdTabId())
        // If that fragment or its router is null, nothing is navigated. The filter is copied into
        // a new map, which is empty when filter is null, and a null sortBy falls back to POPULAR.
        subscribeOnFirstFragmentAttachedToTab(ContainerTag.CATALOG) { it
            ?.router
            ?.navigateTo(
                screens.toProductsScreen(
                    id = id,
                    title = name,
                    filterMap = HashMap<String, Any>(filter ?: hashMapOf()),
                    sortBy = sortBy ?: SortParams.POPULAR,
                    action = action,
                    actionId = actionId?.toString()
                )
            )
        }
    }
}
