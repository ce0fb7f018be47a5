/*
 * Opens product search for the given query from the current fragment, with the search-deeplink
 * selector recorded as where it came from.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.navigation_api.Screens

class DeeplinkSearch(private val query: String) : Deeplink() {

    @Inject
    lateinit var screens: Screens

    override fun open(fragment: BaseFragment) {
        fragment.navigateTo(
            screens.toSearchProductScreen(
                query,
                whereFrom = SelectorMethods.SEARCH_DEEPLINK
            )
        )
    }

    init {
        // Injection at construction sets screens before open can be called.
        App.appComponent.injectDeeplinkSearch(this)
    }

}
