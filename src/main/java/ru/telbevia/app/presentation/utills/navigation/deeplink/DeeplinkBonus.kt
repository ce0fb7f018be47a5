/*
 * Handles a bonus deeplink by login state. A logged-in user is sent to the profile tab, where the
 * new-profile screen opens with true once the profile container's first fragment attaches. Anyone
 * else gets the search screen tagged BONUS_DEEPLINK, pushed from the calling fragment.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getFifthTabId
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.navigation_api.Screens

class DeeplinkBonus : Deeplink() {

    @Inject
    lateinit var prefs: SharedPreferenceStorage
    @Inject
    lateinit var screens: Screens


    init {
        // Injection runs in the constructor, so prefs and screens are ready before open.
        App.appComponent.injectDeeplinkBonus(this)
    }

    override fun open(fragment: BaseFragment) {
        // Depends on prefs.isLogged. The profile screen opens inside the fifth tab; otherwise
        // the bonus card's registration opens from the calling fragment.
        if (prefs.isLogged) {
            if (tabFragment?.selectedTabIndex != getFifthTabId()) {
                tabFragment?.selectTab(getFifthTabId())
            }
            // Navigation is skipped if the attached fragment or its router2 is null.
            subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) { navigator ->
                navigator?.router2?.navigateTo(
                    screens.toNewProfileScreen(true)
                )
            }
        } else {
            // This branch switches no tab and uses the caller's own navigation.
            fragment.navigateTo(
                screens.toSearchScreen(SelectorMethods.BONUS_DEEPLINK)
            )
        }
    }
}
