/*
 * Closed set of actions that the view model's event stream delivers to the dialog.
 */
package ru.telbevia.app.presentation.ui.error.qrator

sealed class QratorAction {
    object Refresh : QratorAction()
    object MoreInfo : QratorAction()
}
