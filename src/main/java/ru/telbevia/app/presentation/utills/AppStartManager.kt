package ru.telbevia.app.presentation.utills

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * Tells a cold start (the first activity of the process) from a warm one (an activity started
 * again after the app went to the background), and opens and closes the analytics session with
 * the app's visibility.
 */
class AppStartManager(
    context: Context,
    private val tracker: SessionTracker
) : Application.ActivityLifecycleCallbacks {

    enum class AppStartType {
        COLD_START,
        WARM_START
    }

    var appStartType: AppStartType = AppStartType.COLD_START
        private set

    private var startedActivities = 0
    private var wasInBackground = false
    private var isChangingConfigurations = false

    init {
        (context.applicationContext as Application).registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities == 0 && !isChangingConfigurations) {
            if (wasInBackground) appStartType = AppStartType.WARM_START
            tracker.startSession()
        }
        startedActivities++
    }

    override fun onActivityStopped(activity: Activity) {
        isChangingConfigurations = activity.isChangingConfigurations
        startedActivities--
        if (startedActivities == 0 && !isChangingConfigurations) {
            wasInBackground = true
            tracker.endSession()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityDestroyed(activity: Activity) = Unit
}
