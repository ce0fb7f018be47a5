/*
 * Last stage of the notification pipeline: each emitted count becomes a NotificationCountUpdate
 * applied through viewModel.updateState, so the latest value replaces the earlier one.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import kotlinx.coroutines.flow.FlowCollector

internal class NotificationCountCollector(
    private val viewModel: ProfileViewModel,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        viewModel.updateState(NotificationCountUpdate(value))
    }
}
