/*
 * Drives the onboarding screen. On first attach it loads slides through the interactor and pushes
 * them to the view. It also decides whether to prompt for notifications. checkNotificationsState
 * prompts only once per page, recording the state before showing the prompt. Otherwise it tells
 * the view to move on with the notification permission check. Both paths share
 * prefs.notificationStates, a map keyed by page.
 */
package ru.telbevia.app.presentation.mvp.onboarding

import kotlinx.coroutines.launch
import ru.telbevia.app.domain.screens.onboarding.OnboardingInteractor
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.TurnNotificationsState
import ru.telbevia.localstorage_api.PreferenceStorage

class OnboardingPresenter(
    private val onboardingInteractor: OnboardingInteractor,
    private val prefs: PreferenceStorage,

) : BasePresenter<OnboardingView>() {

    private val pageType = PageType.OnBoarding

    fun checkNotificationsState(areNotificationsEnabled: Boolean) {
        // For example, notifications off with no stored entry leads to the prompt. Notifications
        // on, or an entry already stored, leads to clickNext(checkNotifPermission = true).
        val shouldShow = areNotificationsEnabled.not() &&
                prefs.notificationStates[pageType]?.state == null

        if (shouldShow) {
            saveNotificationState(pageType, TurnNotificationsState.NotificationStates.TURN_ON_CLICKED)
            viewState.showNotificationsPrompt()
        } else {
            viewState.clickNext(
                checkNotifPermission = true,
                checkGeoPermission = false
            )
        }
    }

    fun saveNotificationState(
        pageType: PageType,
        state: TurnNotificationsState.NotificationStates,
    ) {
        // Once the page has any stored state, the passed state is ignored and CLOSED is written.
        // So a second call after TURN_ON_CLICKED stores CLOSED with a fresh lastSuggestTime.
        val actualState = if (prefs.notificationStates[pageType]?.state != null) {
            TurnNotificationsState.NotificationStates.CLOSED
        } else {
            state
        }

        val map = prefs.notificationStates
        map[pageType] = TurnNotificationsState(
            screen = pageType,
            state = actualState,
            lastSuggestTime = System.currentTimeMillis()
        )
        // The map is assigned back through the storage property rather than relying only on
        // mutation of the returned map.
        prefs.notificationStates = map
    }


    /**
     * Moxy calls this once, on the first attach. Slides load on the IO dispatcher (the interactor's)
     * and reach the view on the main thread.
     */
    override fun onFirstViewAttach() {
        presenterScope.launch {
            val result = onboardingInteractor.getOnboardingSlides()
            viewState.updateSlides(result)
        }
    }

}
