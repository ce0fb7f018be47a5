/*
 * Lists each input the main tab screen sends to its view model: the first start, tab taps and
 * reselects, back presses, touches on the atmosphere item, bottom bar visibility requests, and
 * changes in notifications and basket totals.
 */
package ru.telbevia.app.presentation.ui.core

import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationContract

sealed interface MainFlowEvent {
    object OnInit : MainFlowEvent

    data class OnTabClicked(val tab: MainFlowFragment.Companion.MainTab) : MainFlowEvent

    data class OnTabReselected(val tab: MainFlowFragment.Companion.MainTab) : MainFlowEvent

    /** Фиксация события просмотра вкладки в аналитике. */
    data class OnTabViewAnalytics(
        val tab: MainFlowFragment.Companion.MainTab,
        val isRootMainFragment: Boolean?,
    ) : MainFlowEvent

    /**
     * consumedByChild is true when the visible tab container's own onBackPressed handled the
     * press.
     */
    data class OnBackPressed(val consumedByChild: Boolean) : MainFlowEvent

    object OnTrackMainPageOnBackRequested : MainFlowEvent

    object OnAtmosphereTabTouched : MainFlowEvent

    data class OnBottomNavVisibilityChanged(val visible: Boolean) : MainFlowEvent

    data class OnNotificationsStateChanged(val state: NotificationContract.State) : MainFlowEvent

    data class OnBasketStateChanged(val count: Int, val totalPrice: Int) : MainFlowEvent
}
