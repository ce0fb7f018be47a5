/*
 * When a fetch task completes, stores the Boolean remote-config value for the A/B test key as the
 * first-launch flag, opens OnBoardingActivity and closes the splash activity.
 */
package ru.telbevia.app.presentation.ui.start.splash

import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType
import ru.telbevia.app.presentation.ui.start.onboarding.OnBoardingActivity

class InitFirstLaunchFetchListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: SplashLoadActivity
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        val result = when (Boolean::class) {
            Boolean::class -> config.getBoolean(type.key)
            else -> config.getString(type.key) as Boolean
        }
        with(activity) {
            // The flag is written before the onboarding screen is started.
            preferenceStorage.setFirstLaunchEnabled(result)
            startActivity(
                Intent(
                    activity,
                    OnBoardingActivity::class.java
                )
            )
        }
        // Finishing after startActivity removes the splash screen, so pressing back on onboarding
        // does not return to it.
        activity.finish()
    }
}
