/*
 * Lists the user inputs that QratorErrorViewModel.obtainEvent reacts to; only OnCommentEdited
 * carries data, the typed comment, and the others are singleton objects.
 */
package ru.telbevia.app.presentation.ui.error.qrator

sealed class QratorEvent {
    object OnRefreshClicked : QratorEvent()
    object OnMoreInfoClicked : QratorEvent()
    object OnSendFeedbackClicked : QratorEvent()
    class OnCommentEdited(val comment: String) : QratorEvent()
    object OnDialogShown : QratorEvent()
    object OnVpnEnabledClicked : QratorEvent()
    object OnVpnDisabledClicked : QratorEvent()
}
