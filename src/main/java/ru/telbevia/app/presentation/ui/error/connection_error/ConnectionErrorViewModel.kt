/*
 * Turns each screen event into analytics calls and, for the two button events, into an action. The
 * state stays at its default.
 */
package ru.telbevia.app.presentation.ui.error.connection_error

import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.presentation.global.base.BaseFlowViewModel

class ConnectionErrorViewModel @Inject constructor(
    private val analytics: Analytics,
) : BaseFlowViewModel<ConnectionErrorState, ConnectionErrorAction, ConnectionErrorEvent>(
    initialState = ConnectionErrorState.getDefault()
) {
    /**
     * Call dispatches its action before logging, while Refresh logs before dispatching, so the
     * refresh click is recorded before the restart action is emitted.
     */
    override fun sendEvent(event: ConnectionErrorEvent) {
        when (event) {
            ConnectionErrorEvent.OnCallClicked -> {
                dispatchAction(ConnectionErrorAction.Call)
                analytics.connectionErrorCallClicked()
            }
            ConnectionErrorEvent.OnRefreshClicked -> {
                analytics.connectionErrorRefreshClicked()
                dispatchAction(ConnectionErrorAction.Refresh)
            }
            ConnectionErrorEvent.ScreenCreated -> {
                analytics.connectionErrorScreenShown()
            }
        }
    }
}
