/*
 * Reports the user's choice in the turn-notifications dialog to the main view model, and on
 * confirm also sends the user on to enable notifications.
 */
package ru.telbevia.app.presentation.ui.home.main

import android.os.Build
import ru.telbevia.app.presentation.ui.home.main.dialogs.TurnNotificationsDialog
import ru.telbevia.app.presentation.utills.extension.openNotificationSettings
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.TurnNotificationsState

internal class BottomSheetTurnNotificationsListener(
    private val fragment: MainFragment
) : TurnNotificationsDialog.Listener {

    /**
     * Each callback sends a notification-state change for the Main page with its own state and
     * answer string: later, no or yes.
     */
    override fun onDismiss() {
        fragment.mainViewModel.onEvent(
            MainEvents.OnNotificationStateChange(PageType.Main,
            TurnNotificationsState.NotificationStates.DISMISSED, "later")
        )
    }

    override fun onClose() {
        fragment.mainViewModel.onEvent(
            MainEvents.OnNotificationStateChange(PageType.Main,
            TurnNotificationsState.NotificationStates.CLOSED, "no")
        )
    }

    override fun onConfirm() {
        fragment.mainViewModel.onEvent(
            MainEvents.OnNotificationStateChange(PageType.Main,
            TurnNotificationsState.NotificationStates.TURN_ON_CLICKED, "yes")
        )

        // открываем окно с чекбоксом разрешить текущему приложению слать уведомления
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 (TIRAMISU) the runtime notification permission is requested through
            // the fragment's launcher.
            fragment.notificationLauncherOf.launch(MainFragment.notificationPermissions)
        } else {
            // Older versions have no runtime notification permission, so the system notification
            // settings are opened instead.
            fragment.openNotificationSettings()
        }
    }
}
