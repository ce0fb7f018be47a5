/*
 * Handles a deep link by switching the tab host to its first tab, with dependencies injected when
 * the object is constructed; when tabFragment is null, opening does nothing.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.getFirstTabId

class DeeplinkAtmosphere : Deeplink() {

    @Inject
    lateinit var prefs: SharedPreferenceStorage

    init {
        App.appComponent.injectDeeplinkAtmosphere(this)
    }

    override fun open(fragment: BaseFragment) {
        tabFragment?.selectTab(getFirstTabId())
    }
}
