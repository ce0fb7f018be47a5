/*
 * Passes error messages on to an ErrorView that it holds only weakly. Once that view is collected,
 * messages are dropped without any error.
 */
package ru.telbevia.app.presentation.utills.errorview

import java.lang.ref.WeakReference

class ErrorViewHolder(
    errorView: ErrorView
) : ErrorView {
    private var errorViewRef: WeakReference<ErrorView> = WeakReference(errorView)

    override fun showError(message: String) {
        errorViewRef.get()?.showError(message)
    }
}
