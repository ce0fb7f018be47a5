/*
 * Wires the notification pipeline: the Rx stream from notificationInteractor is turned into a
 * Flow, mapped to counts and written into profile state, and invoke suspends for as long as the
 * stream emits.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import kotlinx.coroutines.rx2.asFlow

internal class NotificationsCollectCoroutine(
    private val viewModel: ProfileViewModel,
) {
    suspend operator fun invoke() {
        NotificationStateMapFlow(
            viewModel.notificationInteractor.observeNotificationState()
                .asFlow()
        ).collect(NotificationCountCollector(viewModel))
    }
}
