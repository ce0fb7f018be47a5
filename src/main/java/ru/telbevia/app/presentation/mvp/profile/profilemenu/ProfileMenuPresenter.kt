/*
 * Turns profile menu taps into analytics events, followed by either Cicerone navigation or
 * one-shot commands to the Moxy view state. The public methods use only the injected dependencies
 * and the router. The presenter keeps no state of its own between calls. Phone-related actions
 * read the contact phone from the shared InitHolder at call time. When that data or its phone is
 * null, they fall back to a fixed constant.
 */
package ru.telbevia.app.presentation.mvp.profile.profilemenu

import com.github.terrakok.cicerone.Router
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.global.screens.AuthScreens
import ru.telbevia.app.presentation.ui.profile.profilepersonal.needhelp.NeedHelpBottomSheet.Companion.HelpButton
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.navigation_api.Screens

@InjectViewState
class ProfileMenuPresenter(
    localRouter: Router,
    private val resourceManager: AndroidResourceManager,
    private val analytics: Analytics,
    private val screens: Screens,
    private val init: InitHolder,
) : BasePresenter<ProfileMenuView>() {

    /**
     * Held as a var, and every navigation in this presenter goes through it.
     */
    private var router: Router = localRouter

    /**
     * Each branch logs its analytics event before acting. The event is therefore recorded even
     * when no view is attached and the skip-strategy command is lost.
     */
    fun onHelpButtonClicked(button: HelpButton) {
        when (button) {
            HelpButton.INFO -> {
                analytics.trackProfileBackClicked()
                router.navigateTo(screens.toSupportScreen())
            }
            HelpButton.VK -> {
                analytics.trackLoginEntered("vk")
                viewState.openVk()
            }
            HelpButton.TELEGRAM -> {
                analytics.trackLoginEntered("telegram")
                viewState.openTelegram()
            }
            HelpButton.PHONE -> {
                analytics.trackLoginEntered("phone")
                // The phone is read when the button is clicked, so changes made to the InitHolder
                // after construction are picked up.
                viewState.openPhone(init.init?.contactPhone ?: DEFAULT_PHONE)
            }
        }
    }

    fun trackNotLoggedIn() = analytics.trackLoginStatus(LOGIN_TYPE_NOT_LOGGED)

    fun trackProfileMenuOpened() = analytics.trackProfileMenuShown()

    /**
     * Sends the not-logged status first, then the menu-shown event, then the call-us command. The
     * command uses the same phone fallback as the PHONE help button.
     */
    fun showNotLoggedState() {
        trackNotLoggedIn()
        trackProfileMenuOpened()
        viewState.callUs(init.init?.contactPhone ?: DEFAULT_PHONE)
    }

    fun openProfileInfo() = router.navigateTo(screens.toFavoritesScreen(true))

    fun openSupportInfo() {
        analytics.trackSupportInfoClick()
        router.navigateTo(screens.toSupportScreen())
    }

    fun openLastViewed() {
        analytics.trackShopsBackClicked()
        router.navigateTo(
            screens.toInfoScreen(
                resourceManager.getString(R.string.profile_title_last_viewed),
            ),
        )
    }

    fun openOrders() {
        analytics.trackOrdersClick()
        router.navigateTo(screens.toHomeScreen())
    }

    fun openSettings() = router.navigateTo(screens.toBonusScreen())

    /**
     * Uses AuthScreens directly rather than the injected Screens, unlike the other navigation
     * methods here.
     */
    fun openAuthScreen() {
        analytics.trackLoginClick()
        router.navigateTo(AuthScreens.authScreen())
    }

    fun openBonuses() = router.navigateTo(
        screens.toCompareScreen(),
    )

    fun trackUserProfileView() = analytics.trackPageView(PageType.UserProfile, true)

    companion object {
        // Used when the init data has no contact phone
        private const val DEFAULT_PHONE = "80000000000"
        // Status value sent by trackNotLoggedIn.
        private const val LOGIN_TYPE_NOT_LOGGED = "not_logged"
    }
}
