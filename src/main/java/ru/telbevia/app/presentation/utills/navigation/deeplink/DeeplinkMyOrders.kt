/*
 * Deeplink that brings up the tab given by getFifthTabId and, once a fragment first attaches to
 * the PROFILE container, navigates through that fragment's router2. It goes to the settings screen
 * when prefs.isLogged is true, otherwise to the auth screen. The init block injects prefs and
 * screens. Navigation runs in a main-dispatcher coroutine whose exception handler launches the
 * same navigation again.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telbevia.app.App
import ru.telbevia.app.data.global.locale.prefs.SharedPreferenceStorage
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getFifthTabId
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.navigation_api.Screens

class DeeplinkMyOrders() : Deeplink() {

    @Inject
    lateinit var prefs: SharedPreferenceStorage

    @Inject
    lateinit var screens: Screens

    /**
     * Builds a new auth screen on each call, tagged with MY_ORDERS_DEEPLINK.
     */
    private fun navigateToAuthScreen(): FragmentScreen = AuthScreens.authScreen(SelectorMethods.MY_ORDERS_DEEPLINK)

    init {
        App.appComponent.injectDeeplinkMyOrders(this)
    }

    override fun open(fragment: BaseFragment) {
        // Switches only when another tab is selected; with a null tabFragment the check passes but
        // the switch does nothing.
        if (tabFragment?.selectedTabIndex != getFifthTabId()) {
            tabFragment?.switchTab(getFifthTabId())
        }
        // Each callback makes a new scope with a SupervisorJob, so a failing first launch does not
        // cancel the scope and the handler's second launch can still run.
        subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) { profileFragment ->
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            // On failure the same navigation is attempted again on the main dispatcher
            val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
                scope.launch(Dispatchers.Main) {
                    profileFragment?.router2?.navigateTo(
                        if (prefs.isLogged) {
                            screens.toSettingsScreen()
                        } else {
                            navigateToAuthScreen()
                        }
                    )
                }
            }
            // The login state is read when the coroutine runs, not when open is called; a null
            // fragment or router2 skips navigation.
            scope.launch(coroutineExceptionHandler + Dispatchers.Main) {
                profileFragment?.router2?.navigateTo(
                    if (prefs.isLogged) {
                        screens.toSettingsScreen()
                    } else {
                        navigateToAuthScreen()
                    }
                )
            }
        }
    }
}
