/*
 * Handles the barcode-search deeplink by selecting the fourth tab. Once the first fragment
 * attaches to the HOME container, it starts the scanner on that fragment.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getFourthTabId
import ru.telbevia.app.presentation.ui.home.main.MainFragment
import ru.telbevia.localstorage_api.PreferenceStorage

class DeeplinkSearchBarcode : Deeplink() {

    @Inject
    lateinit var prefs: PreferenceStorage

    init {
        App.appComponent.injectDeeplinkSearchBarcode(this)
    }

    override fun open(fragment: BaseFragment) {
        tabFragment?.selectTab(getFourthTabId())
        // The cast makes the scanner start only when the attached fragment is a MainFragment. Any
        // other fragment, or null, is ignored.
        subscribeOnFirstFragmentAttachedToTab(ContainerTag.HOME) {
            (it as? MainFragment)?.launchScanner()
        }
    }
}
