/*
 * Turns each QratorEvent into a state change, an analytics call or a QratorAction that the screen
 * reacts to. Refresh and more-info taps are tracked first and then forwarded as actions. The VPN
 * choice and the comment text are stored in QratorState. The feedback button steps through its own
 * sequence of states, and feedback is reported to analytics only from the comment-input step. The
 * nested factory pair lets the screen build this view model from an injected router and analytics.
 */
package ru.telbevia.app.presentation.ui.error.qrator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.github.terrakok.cicerone.Router
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.presentation.global.base.BaseFlowViewModel
import timber.log.Timber

class QratorErrorViewModel(
    private val router: Router,
    private val analytics: Analytics
) : BaseFlowViewModel<QratorState, QratorAction, QratorEvent>(
    initialState = QratorState.getInitialState()
) {

    override fun obtainEvent(event: QratorEvent) {
        Timber.tag("TAG_QRATOR").d("QratorErrorVM, obtainEvent: $event")
        when (event) {
            QratorEvent.OnVpnEnabledClicked -> {
                updateState { it.copy(vpnState = QratorState.Companion.VpnState.ENABLED) }
            }

            QratorEvent.OnVpnDisabledClicked -> {
                updateState { it.copy(vpnState = QratorState.Companion.VpnState.DISABLED) }
            }

            QratorEvent.OnRefreshClicked -> {
                analytics.trackQratorRefreshClicked()

                dispatchAction(QratorAction.Refresh)
            }

            QratorEvent.OnDialogShown -> {
                trackDialogShown()
            }

            QratorEvent.OnMoreInfoClicked -> {
                analytics.trackQratorMoreInfoClicked()

                dispatchAction(QratorAction.MoreInfo)
            }

            QratorEvent.OnSendFeedbackClicked -> {
                updateState {
                    // Each tap moves the button one step: INITIAL_STATE opens the comment input,
                    // INPUT_COMMENT sends the feedback and marks it sent, and FEEDBACK_SENT moves
                    // to the final state; any other state is left unchanged.
                    when (it.sendFeedbackButtonState) {
                        QratorState.Companion.SendFeedbackButtonState.INITIAL_STATE -> {
                            QratorState.getFeedbackState()
                        }

                        QratorState.Companion.SendFeedbackButtonState.INPUT_COMMENT -> {
                            // Reports the current wall-clock time in milliseconds, the VPN
                            // choice's value string and the typed comment, all read from the state
                            // being replaced.
                            sendFeedback(
                                userTime = System.currentTimeMillis(),
                                vpn = it.vpnState.value,
                                feedbackText = it.commentText
                            )
                            QratorState.withFeedbackSent(it)
                        }

                        QratorState.Companion.SendFeedbackButtonState.FEEDBACK_SENT -> {
                            QratorState.withFinalState(it)
                        }

                        else -> it
                    }
                }
            }

            is QratorEvent.OnCommentEdited -> {
                // Every edit overwrites the stored comment, so the text sent later is whatever was
                // last entered.
                updateState { it.copy(commentText = event.comment) }
            }
        }
    }

    private fun sendFeedback(userTime: Long, vpn: String, feedbackText: String) {
        analytics.trackQratorFeedbackSent(userTime, vpn, feedbackText)
    }

    fun trackScreenShown() {
        analytics.trackQratorScreenShown()
    }

    fun trackDialogShown() {
        analytics.trackQratorDialogShown()
    }

    class QratorErrorDialogViewModelFactory(
        private val router: Router,
        private val analytics: Analytics
    ) : ViewModelProvider.Factory {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Any other requested class fails with IllegalArgumentException.
            require(modelClass == QratorErrorViewModel::class.java)
            return QratorErrorViewModel(router, analytics) as T
        }

        /**
         * Holds the dependencies so that a provider factory can be built on demand; the fragment's
         * injected viewModelFactory is of this type.
         */
        class Factory(private val router: Router, private val analytics: Analytics) {
            fun createViewModelFactory() =
                QratorErrorDialogViewModelFactory(router, analytics)
        }
    }

    companion object
}
