/*
 * When a fetch task completes, reads the Boolean remote-config value for the A/B test key and
 * assigns it to isPromoEnabled in the splash activity's preference storage.
 */
package ru.telbevia.app.presentation.ui.start.splash

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class InitPromoFetchListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: SplashLoadActivity
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        // The when subject is Boolean::class, so getBoolean supplies the value.
        val result = when (Boolean::class) {
            Boolean::class -> config.getBoolean(type.key)
            else -> config.getString(type.key) as Boolean
        }
        with(activity) {
            preferenceStorage.isPromoEnabled = result
        }
    }
}
