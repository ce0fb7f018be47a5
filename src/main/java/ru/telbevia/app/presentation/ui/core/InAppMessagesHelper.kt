/*
 * Shows an in-app story message and reports its show, close and widget-action events to analytics.
 * showIfNeeded opens a message only when the stored address id is "B" and no message was yet
 * opened for the current session count. It then registers the three private tracking methods as
 * SDK callbacks. A widget action other than closing sets suppressCloseAnalytics, and the next
 * close clears it instead of tracking.
 */
package ru.telbevia.app.presentation.ui.core

import androidx.fragment.app.FragmentManager
import com.inappstory.sdk.InAppStoryManager
import com.inappstory.sdk.inappmessage.InAppMessageData
import com.inappstory.sdk.inappmessage.InAppMessageOpenSettings
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.localstorage_api.PreferenceStorage

class InAppMessagesHelper(
    private val preferenceStorage: PreferenceStorage,
    private val analytics: Analytics
) {
    // Set by a widget action other than "closeIAM"; the following close is then not tracked
    private var suppressCloseAnalytics = false

    /**
     * Missing data falls back to an empty title and id 0, as in the other trackers.
     */
    private fun trackMessageShown(data: InAppMessageData?) {
        analytics.trackInAppMessageShown(data?.title().orEmpty(), data?.id() ?: 0)
    }

    private fun trackMessageClosed(data: InAppMessageData?) {
        // Resetting the flag here means any later close is tracked again.
        if (suppressCloseAnalytics) {
            suppressCloseAnalytics = false
        } else {
            analytics.trackInAppMessageClosed(data?.title().orEmpty(), data?.id() ?: 0)
        }
    }

    private fun trackWidgetAction(data: InAppMessageData?, s: String?, map: Map<*, *>) {
        // Every widget action is tracked; "closeIAM" leaves the flag as it was.
        if (map["widget_value"] != "closeIAM") suppressCloseAnalytics = true
        analytics.trackInAppMessageWidgetAction(data?.title().orEmpty(), data?.id() ?: 0)
    }

    fun showIfNeeded(event: String, fragmentManager: FragmentManager, containerViewId: Int) {
        if (preferenceStorage.getAddressId() == "B" && preferenceStorage.lastSessionInAppMessages != preferenceStorage.countSessions) {
            // The session count is stored before the show call, so it is marked used even when
            // getInstance() returns null and nothing opens.
            preferenceStorage.lastSessionInAppMessages = preferenceStorage.countSessions
            InAppStoryManager.getInstance()?.showInAppMessage(
                InAppMessageOpenSettings()
                    .event(event)
                    .showOnlyIfLoaded(false),
                fragmentManager,
                containerViewId,
                InAppMessageScreenActionsListener()
            )

            // Each call registers fresh method references to this helper, so all messages share
            // its suppression flag.
            InAppStoryManager.getInstance().setShowInAppMessageCallback(::trackMessageShown)
            InAppStoryManager.getInstance().setCloseInAppMessageCallback(::trackMessageClosed)
            InAppStoryManager.getInstance().setInAppMessageWidgetCallback(::trackWidgetAction)
        }
    }

    private companion object
}
