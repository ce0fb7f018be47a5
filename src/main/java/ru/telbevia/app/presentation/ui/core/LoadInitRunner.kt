/*
 * Loads init data while the progress view shows, stores it, then either shows a splash popup or
 * continues setup.
 */
package ru.telbevia.app.presentation.ui.core

import ru.telbevia.core_ui.show

internal class LoadInitRunner(
    private val activity: MainActivity,
) {
    suspend fun run() {
        activity.binding.progress.root.show()
        activity.initHolder.init = activity.getInitUseCase.getInit().also(activity::applyRemoteFlags)
        if (activity.preferenceStorage.showSplashPopupInfo) {
            // If the popup flag is on but init has no main popup notification, setup continues
            // instead.
            activity.initHolder.init?.popupNotification?.main?.let(activity::showPopup) ?: activity.setupInit()
        } else {
            activity.setupInit()
        }
    }
}
