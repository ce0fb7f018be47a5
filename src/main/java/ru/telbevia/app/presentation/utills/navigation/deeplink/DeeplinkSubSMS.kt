/*
 * Sends the user to the profile area from an SMS deeplink. Once the first fragment attaches to the
 * PROFILE container, it opens recommendations if the user is logged in and the auth screen
 * otherwise. The router used is that attached fragment's router, inside a coroutine on the main
 * dispatcher.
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
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getFifthTabId
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.navigation_api.Screens

class DeeplinkSubSMS : Deeplink() {

    @Inject
    lateinit var prefs: SharedPreferenceStorage
    @Inject
    lateinit var screens: Screens

    init {
        // Injection runs in the constructor, so prefs and screens are set before open reads them.
        App.appComponent.injectDeeplinkSubSMS(this)
    }

    override fun open(fragment: BaseFragment) {
        // The tab is switched only when another tab is current, and a null tabFragment skips both
        // the check and the switch.
        if (tabFragment?.selectedTabIndex != getFifthTabId()) {
            tabFragment?.selectTab(getFifthTabId())
        }

        // When prefs.isLogged is true, opens recommendations in the stored language. Otherwise
        // opens the auth screen tagged with the SMS deeplink source.
        val navigate: (fragment: BaseFragment?) -> Unit = {
            it?.router?.navigateTo(
                if (prefs.isLogged)
                    screens.toRecommendationsScreen(prefs.marketingRecommendationsScreen.orEmpty())
                else navigateToAuthScreen()
            )
        }

        // The fragment passed to open is not used for navigation, only the one handed to this
        // callback.
        subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) {
            // Each callback builds its own scope, and SupervisorJob keeps a failed first launch
            // from cancelling it, so the handler can start its second attempt.
            val scope =
                CoroutineScope(SupervisorJob() + Dispatchers.Main)
            // On failure the navigation is attempted again on the main dispatcher
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                scope.launch(Dispatchers.Main) {
                    navigate(it)
                }
            }
            scope.launch(exceptionHandler + Dispatchers.Main) {
                navigate(it)
            }
        }
    }


    /**
     * Reached only when prefs.isLogged is false.
     */
    private fun navigateToAuthScreen(): FragmentScreen = AuthScreens.authScreen(SelectorMethods.SUB_SMS_DEEPLINK)
}
