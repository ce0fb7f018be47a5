/*
 * When a fetch task completes, reads the string remote-config value for the A/B test key, stores
 * it as buttonsShelf and applies it to the splash activity as a parsed shelf state.
 */
package ru.telbevia.app.presentation.ui.start.splash

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class InitButtonsShelfFetchListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: SplashLoadActivity
) : OnCompleteListener<TResult> {

    override fun onComplete(task: Task<TResult>) {
        val result = when (String::class) {
            Boolean::class -> config.getBoolean(type.key) as String
            else -> config.getString(type.key) as String
        }
        activity.run {
            // The raw string is saved before parsing, so the stored value is the config value as
            // returned.
            preferenceStorage.buttonsShelf = result
            // Parsing and applying both run on the activity as receiver of run.
            setShelfStateFrom(parseShelfStateFrom(result))
        }
    }
}
