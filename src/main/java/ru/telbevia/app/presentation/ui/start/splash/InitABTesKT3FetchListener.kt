/*
 * Turns a string remote-config value, read under the A/B test key once a fetch task completes,
 * into the KT3 flag stored in the splash activity's preference storage.
 */
package ru.telbevia.app.presentation.ui.start.splash

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class InitABTesKT3FetchListener<TResult>(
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
            // Only "B" stores true; "A", "C" and any other string, for example "D", all store
            // false, so an unexpected value leaves the flag off.
            when (result) {
                "A" -> preferenceStorage.setKt3Enabled(false)
                "B" -> preferenceStorage.setKt3Enabled(true)
                "C" -> preferenceStorage.setKt3Enabled(false)
                else -> preferenceStorage.setKt3Enabled(false)
            }
        }
    }
}
