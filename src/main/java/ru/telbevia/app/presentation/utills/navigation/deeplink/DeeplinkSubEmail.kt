/*
 * Handles the subscription-email deeplink by bringing up the fifth tab and waiting for the PROFILE
 * container's first fragment. It then navigates that fragment on the main thread: logged-in users
 * go to recommendations and others go to auth. If that navigation throws, an exception handler
 * runs it once more.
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

class DeeplinkSubEmail : Deeplink() {

    @Inject
    lateinit var prefs: SharedPreferenceStorage

    @Inject
    lateinit var screens: Screens

    init {
        App.appComponent.injectDeeplinkSubEmail(this)
    }

    /**
     * Passes SUB_EMAIL_DEEPLINK as the selector method to the auth screen.
     */
    private fun navigateToAuthScreen(): FragmentScreen = AuthScreens.authScreen(SelectorMethods.SUB_EMAIL_DEEPLINK)

    override fun open(fragment: BaseFragment) {
        if (tabFragment?.selectedTabIndex != getFifthTabId())
            tabFragment?.selectTab(getFifthTabId())

        subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) {
            // A new scope is created for each attachment. Its SupervisorJob keeps a failed child
            // from cancelling the scope, so the handler can still launch the retry in it.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            // On failure the same navigation is run again on the main dispatcher
            val handler =
                CoroutineExceptionHandler { _, throwable ->
                    scope.launch(Dispatchers.Main) {
                        it?.router?.navigateTo(
                            if (prefs.isLogged)
                                screens.toRecommendationsScreen(prefs.marketingRecommendationsScreen.orEmpty())
                            else
                                navigateToAuthScreen()
                        )
                    }
                }

            // This handler covers only this coroutine. The retry it launches has no handler of its
            // own.
            scope.launch(handler + Dispatchers.Main) {
                // The login flag and stored value are read when the coroutine runs, and a null
                // stored value becomes an empty string. For example, when isLogged is false the
                // result is the auth screen.
                it?.router?.navigateTo(
                    if (prefs.isLogged)
                        screens.toRecommendationsScreen(prefs.marketingRecommendationsScreen.orEmpty())
                    else
                        navigateToAuthScreen()
                )
            }
        }
    }
}
