/*
 * Handles a deeplink by bringing the fifth tab forward, waiting for the first fragment attached to
 * the PROFILE container, and then navigating from that fragment's router. The target depends on
 * the stored login flag: the history screen when the user is logged in, otherwise the auth screen
 * tagged with the my-questions selector.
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
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.core.getFifthTabId
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.navigation_api.Screens

class DeeplinkMyQuestions : Deeplink() {
    @Inject
    lateinit var prefs: SharedPreferenceStorage
    @Inject
    lateinit var screens: Screens

    init {
        // Injection runs in init, so prefs and screens are set before open can be called.
        App.appComponent.injectDeeplinkMyQuestions(this)
    }

    private fun navigateToAuthScreen() = AuthScreens.authScreen(SelectorMethods.MY_QUESTIONS_DEEPLINK)

    override fun open(fragment: BaseFragment) {
        // Переходим на таб profile
        if (tabFragment?.selectedTabIndex != getFifthTabId()) {
            tabFragment?.switchTab(getFifthTabId())
        }

        fun openScreen(fragment: BaseFragment?) {
            // Each call builds a new scope on the main dispatcher, and the supervisor job keeps
            // the failed first child from cancelling the retry launch.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
            scope.launch(
                // При ошибке повторяем переход в том же scope
                CoroutineExceptionHandler { _, _ ->
                    scope.launch(Dispatchers.Main) {
                        navigateFrom(fragment)
                    }
                } + Dispatchers.Main
            ) {
                navigateFrom(fragment)
            }
        }

        subscribeOnFirstFragmentAttachedToTab(ContainerTag.PROFILE) {
            openScreen(it)
        }
    }

    private fun navigateFrom(fragment: BaseFragment?) {
        // A null fragment or a null router2 makes this call do nothing.
        fragment?.router2?.navigateTo(if (prefs.isLogged) screens.toHistoryScreen() else navigateToAuthScreen())
    }
}
