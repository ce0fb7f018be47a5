/*
 * Describes what the qrator error screen shows: the VPN flag, which of the description,
 * correct-time hint, feedback form and thank-you message are visible, the comment text and the
 * stage of the feedback button. The companion offers two fixed presets, one for the start and one
 * for the feedback form. Two functions derive the later stages from whatever state is current.
 */
package ru.telbevia.app.presentation.ui.error.qrator

data class QratorState(
    val vpnState: VpnState,
    val isDescriptionVisible: Boolean,
    val isCorrectTimeVisible: Boolean,
    val isFeedbackFormVisible: Boolean,
    val commentText: String,
    val sendFeedbackButtonState: SendFeedbackButtonState,
    val isThankYouForFeedbackVisible: Boolean,

    ) {

    companion object {
        private val initialState = QratorState(
            vpnState = VpnState.ENABLED,
            isDescriptionVisible = true,
            isCorrectTimeVisible = true,
            isFeedbackFormVisible = false,
            commentText = "",
            sendFeedbackButtonState = SendFeedbackButtonState.INITIAL_STATE,
            isThankYouForFeedbackVisible = false
        )

        /**
         * Unlike the two derive functions below, this preset always resets commentText to empty
         * and vpnState to ENABLED.
         */
        private val feedbackState = QratorState(
            vpnState = VpnState.ENABLED,
            isDescriptionVisible = false,
            isCorrectTimeVisible = false,
            isFeedbackFormVisible = true,
            commentText = "",
            sendFeedbackButtonState = SendFeedbackButtonState.INPUT_COMMENT,
            isThankYouForFeedbackVisible = false
        )

        /**
         * Built with copy, so vpnState and commentText carry over from the current state; only the
         * visibility flags and the button stage change.
         */
        fun withFeedbackSent(currentState: QratorState) = currentState.copy(
            isDescriptionVisible = false,
            isCorrectTimeVisible = false,
            isFeedbackFormVisible = false,
            sendFeedbackButtonState = SendFeedbackButtonState.FEEDBACK_SENT,
            isThankYouForFeedbackVisible = true
        )

        /**
         * Shows the description again but hides the time hint, the form and the thank-you message,
         * so it can follow withFeedbackSent without leftovers.
         */
        fun withFinalState(currentState: QratorState) = currentState.copy(
            isDescriptionVisible = true,
            isCorrectTimeVisible = false,
            isFeedbackFormVisible = false,
            sendFeedbackButtonState = SendFeedbackButtonState.FINAL,
            isThankYouForFeedbackVisible = false
        )

        fun getInitialState() = initialState

        fun getFeedbackState() = feedbackState

        /**
         * Each constant carries a capitalised text form alongside the enum name, e.g.
         * DISABLED.value is "False".
         */
        enum class VpnState(val value: String) {
            ENABLED("True"),
            DISABLED("False")
        }

        enum class SendFeedbackButtonState {
            INITIAL_STATE, INPUT_COMMENT, FEEDBACK_SENT, FINAL
        }
    }
}
