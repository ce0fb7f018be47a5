package xyz.dramenia.ui

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * Holds the activity a campaign is shown over.
 */
class ActivityHelper {
    var activityRef: WeakReference<Activity?> = WeakReference(null)
        private set

    fun setCurrentActivity(activity: WeakReference<Activity?>) {
        activityRef = activity
    }
}
