/*
 * Message callback that shows a short toast with the session error string.
 */
package ru.telbevia.app.presentation.ui.core

import ru.telbevia.app.R
import ru.telbevia.core_ui.showShortToast

internal class ShowSessionError(
    private val activity: MainActivity,
) : (String) -> Unit {
    override fun invoke(it: String) = showSessionError(it)

    /**
     * The incoming text is not shown; the toast always uses the session error string resource.
     */
    private fun showSessionError(it: String) {
        val message = activity.resources.getString(R.string.session_error_message)
        activity.showShortToast(message)
    }
}
