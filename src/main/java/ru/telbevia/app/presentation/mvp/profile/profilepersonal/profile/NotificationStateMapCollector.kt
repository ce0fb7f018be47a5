/*
 * Adapts a collector of counts so that it can receive notification states, forwarding each state
 * downstream as an Int.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import kotlinx.coroutines.flow.FlowCollector
import ru.telbevia.app.domain.screens.profile.profilepersonal.notification.NotificationContract

internal class NotificationStateMapCollector(
    private val collector: FlowCollector<Int>,
) : FlowCollector<NotificationContract.State> {
    override suspend fun emit(value: NotificationContract.State) {
        // Any state other than Active becomes 0: for example, Active with count 3 emits 3, and
        // every other state emits 0, which resets the stored count.
        collector.emit(if (value is NotificationContract.State.Active) value.count else 0)
    }
}
