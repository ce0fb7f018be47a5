/*
 * When a fetch task completes, reads the string remote-config value for the A/B test key and
 * assigns it to isPromoBsheetAfterSignEnabled in the splash activity's preference storage.
 */
package ru.telbevia.app.presentation.ui.start.splash

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class InitBonusDialogAfterSignEnableFetchListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: SplashLoadActivity
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        val result = when (String::class) {
            Boolean::class -> config.getBoolean(type.key) as String
            else -> config.getString(type.key) as String
        }
        with(activity) {
            // The property receives the raw string from getString, with no conversion to a
            // Boolean.
            preferenceStorage.isPromoBsheetAfterSignEnabled = result
        }
    }
}
