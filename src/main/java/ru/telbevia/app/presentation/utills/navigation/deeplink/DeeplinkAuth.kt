/*
 * Opens the fifth (profile) tab and, for a user who is not logged in, pushes the auth screen
 * tagged AUTH_DEEPLINK onto the router of the first fragment attached to the profile container.
 * The navigation runs in a new main-dispatcher coroutine scope. Its exception handler makes one
 * more navigation attempt and logs the throwable. A logged-in user gets only the tab switch.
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
import ru.telbevia.services.remoteconfig.FeatureObserver
import timber.log.Timber

class DeeplinkAuth : Deeplink() {

    @Inject
    lateinit var pref: SharedPreferenceStorage

    @Inject
    lateinit var featureObserver: FeatureObserver

    init {
        // Injection runs in the constructor, so pref is set before open reads isLogged.
        App.appComponent.injectDeeplinkAuth(this)
    }

    private fun navigateToAuthScreen(): FragmentScreen = AuthScreens.authScreen(SelectorMethods.AUTH_DEEPLINK)

    override fun open(fragment: BaseFragment) {
        // The tab is selected only when another one is active, and a null tabFragment skips the
        // switch entirely.
        if (tabFragment?.selectedTabIndex != getFifthTabId()) {
            tabFragment?.selectTab(getFifthTabId())
        }
        // The callback's fragment may be null, so navigation is skipped through the safe calls.
        if (!pref.isLogged) subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) { _fr ->
            CoroutineScope(SupervisorJob() + Dispatchers.Main).apply {
                // On failure, retry the navigation on the main dispatcher and log the error
                launch(CoroutineExceptionHandler { _, throwable ->
                    launch(Dispatchers.Main) {
                        _fr?.router2?.navigateTo(navigateToAuthScreen())
                        // Logs at debug level under TAG after the second navigation attempt.
                        Timber.tag(TAG).d(throwable)
                    }
                } + Dispatchers.Main) {
                    _fr?.router2?.navigateTo(
                        navigateToAuthScreen()
                    )
                }
            }
        }
    }

    companion object {
        private const val TAG = "DeeplinkAuth"
    }
}
