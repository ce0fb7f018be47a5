/*
 * Cold Flow of Ints built over a flow of notification states: each collect call collects the
 * source once through a NotificationStateMapCollector wrapped around the given collector, and
 * suspends until the source ends.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationContract

internal class NotificationStateMapFlow(
    private val source: Flow<NotificationContract.State>,
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(NotificationStateMapCollector(collector))
    }
}
