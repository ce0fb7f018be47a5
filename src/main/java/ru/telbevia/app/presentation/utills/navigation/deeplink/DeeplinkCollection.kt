/*
 * Opens a collection's product listing from a deeplink by pushing a products screen straight onto
 * the given fragment, without switching tabs. The screen gets the title, the style name, a copied
 * filter map (empty when null) and the sort, which falls back to POPULAR.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.navigation_api.Screens

class DeeplinkCollection(
    private val styleName: String,
    private val name: String,
    private val filter: HashMap<String, String>?,
    private val sortBy: SortParams? = null
) : Deeplink() {

    @Inject
    lateinit var screens: Screens


    init {
        App.appComponent.injectDeeplinkCollection(this)
    }

    override fun open(fragment: BaseFragment) {
        fragment.navigateTo(
            screens.toProductsScreen(
                title = name,
                filterMap = HashMap<String, Any>(filter ?: hashMapOf()),
                sortBy = sortBy ?: SortParams.POPULAR,
                collectionStyleName = styleName
            )
        )
    }
}
