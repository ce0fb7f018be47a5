/*
 * Snapshot of the bottom bar that MainFlowFragment renders: current and previous tab positions,
 * basket totals, notification badge, visibility, login and profile photo. The defaults select home
 * (position 0).
 */
package ru.telbevia.app.presentation.ui.core

data class MainFlowState(
    val lastTabPosition: Int = 0,
    val previousTabPosition: Int = 0,
    val basketCount: Int = 0,
    val basketPrice: Int = 0,
    val showBasketPrice: Boolean = false,
    val notificationsState: MainFlowNotificationsState = MainFlowNotificationsState.Unknown,
    val isBottomNavVisible: Boolean = true,
    val isBackPressed: Boolean = false,
    val isAtmosphereHomeIconClicked: Boolean = false,
    val isLogged: Boolean = false,
    val profilePictureUrl: String = ""
)
