/*
 * Handles a deeplink to an order evaluation. It first shows the fifth tab if that tab is not
 * already selected. It then waits for the first fragment attached to the PROFILE container and
 * routes through that fragment's router2. Logged-in users get the settings screen followed by the
 * order pair screen. Other users get the auth screen, which carries the order identifier. The
 * prefs and screens fields are injected at construction, so both are ready before open runs.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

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

class DeeplinkOrderEvaluate(
    val orderUID: String? = null,
    val preOrderUID: String? = null,
) : Deeplink() {

    @Inject
    lateinit var prefs: SharedPreferenceStorage

    @Inject
    lateinit var screens: Screens

    /**
     * The injection runs in the constructor, so the lateinit prefs and screens are set before open
     * or route reads them.
     */
    init {
        App.appComponent.injectDeeplinkOrderEvaluate(this)
    }

    override fun open(fragment: BaseFragment) {
        val flowFragment = tabFragment
        // The tab is switched only when it is not already selected; if tabFragment is null, the
        // safe call below does nothing.
        if (flowFragment == null || flowFragment.selectedTabIndex != getFifthTabId()) {
            tabFragment?.selectTab(getFifthTabId())
        }
        // Routing waits until the PROFILE container attaches its first fragment, so the router
        // used belongs to the profile tab.
        subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) { baseFragment ->
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
            // Dispatchers.Main in the launch context replaces the scope's IO dispatcher, so route
            // runs on the main thread; the SupervisorJob keeps the scope usable for the retry
            // after the first child fails.
            scope
                .launch(
                    // on failure the same navigation is repeated on the main thread
                    CoroutineExceptionHandler { _, _ ->
                        scope
                            .launch(Dispatchers.Main) {
                                route(baseFragment)
                            }
                    } + Dispatchers.Main
                ) {
                    route(baseFragment)
                }
        }
    }

    private fun route(fragment: BaseFragment?) {
        if (prefs.isLogged) {
            // Null UIDs become empty strings for the order pair screen.
            fragment?.router2
                ?.newChain(
                    screens.toSettingsScreen(),
                    screens.toOrderPairScreen(
                        orderUID = orderUID.orEmpty(),
                        preOrderUID = preOrderUID.orEmpty()
                    )
                )
        } else {
            // The auth screen gets the order UID, or the pre-order UID when the order UID is null;
            // if both are null it gets null.
            fragment?.router2
                ?.navigateTo(
                    AuthScreens.authScreen(
                        SelectorMethods.REVIEW_FOR_ORDER_DEEPLINK,
                        orderUID ?: preOrderUID
                    )
                )
        }
    }
}
