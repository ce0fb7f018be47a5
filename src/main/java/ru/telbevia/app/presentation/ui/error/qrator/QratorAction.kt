package ru.telbevia.app.presentation.ui.error.qrator

/**
 * One-off commands the view model sends through its events flow.
 */
internal sealed class QratorAction {
    object Refresh : QratorAction()
    object MoreInfo : QratorAction()
}
