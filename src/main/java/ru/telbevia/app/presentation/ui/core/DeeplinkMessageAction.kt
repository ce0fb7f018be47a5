/*
 * Shows the given message as a short toast, then runs the activity's version check with its init
 * data and the checkVersion flag set at construction.
 */
package ru.telbevia.app.presentation.ui.core

import ru.telbevia.core_ui.showShortToast

class DeeplinkMessageAction(
    private val activity: MainActivity,
    private val checkVersion: Boolean
): (String) -> Unit {
    override fun invoke(msg: String) {
        activity.showShortToast(msg)
        activity.checkAppVersion(activity.initHolder.init, checkVersion)
    }
}
