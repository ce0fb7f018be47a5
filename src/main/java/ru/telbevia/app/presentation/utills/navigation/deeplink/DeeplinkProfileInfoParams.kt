/*
 * Sends the user to the profile tab and, once its first fragment attaches, navigates from that
 * fragment's router2. Logged-in users go to the phone screen and everyone else to the auth screen.
 * Injection in init fills prefs and screens, which open needs.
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

class DeeplinkProfileInfoParams : Deeplink() {

    @Inject
    lateinit var prefs: SharedPreferenceStorage

    @Inject
    lateinit var screens: Screens

    /**
     * Passes PROFILE_INFO_PARAMS_DEEPLINK as the selector method of the auth screen.
     */
    private fun navigateToAuthScreen(): FragmentScreen = AuthScreens.authScreen(
        SelectorMethods.PROFILE_INFO_PARAMS_DEEPLINK
    )

    override fun open(fragment: BaseFragment) {
        // Switches only when the fifth tab is not already selected; a null tabFragment makes both
        // calls no-ops.
        if (tabFragment?.selectedTabIndex != getFifthTabId()) tabFragment?.selectTab(getFifthTabId())
        subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) {
            // With prefs.isLogged the phone screen opens; otherwise auth opens, tagged with the
            // profile-info deeplink selector. A null fragment skips navigation.
            fun navigate(fragment: BaseFragment?) = fragment?.apply {
                router2?.navigateTo(
                    if (prefs.isLogged)
                        screens.toAttendToPhoneScreen(false)
                    else
                        navigateToAuthScreen()
                )
            }
            // A new main-dispatcher scope is made per callback. SupervisorJob keeps a failed first
            // launch from cancelling the scope, so the retry started in the handler can still run.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            // On failure the same navigation is retried on the main dispatcher
            scope.launch(CoroutineExceptionHandler { _, _ ->
                scope.launch(Dispatchers.Main) {
                    navigate(it)
                }
            } + Dispatchers.Main) {
                navigate(it)
            }
        }
    }

    init {
        // Runs at construction, before open reads the injected fields.
        App.appComponent.injectDeeplinkProfileInfoParams(this)
    }
}
