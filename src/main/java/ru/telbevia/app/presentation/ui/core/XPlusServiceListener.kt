/*
 * Once a Remote Config task completes, reads the ABTestType's key as a Boolean and stores it in
 * preferenceStorage.isXPlusServiceActive.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class XPlusServiceListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity
): OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        // Only a Boolean group is read with getBoolean, any other type as a string
        (if(Boolean::class == Boolean::class) {
            // getBoolean falls back to false when the key has neither an active nor a default
            // value, so the service is then stored as inactive.
            config.getBoolean(type.key)
        } else {
            config.getString(type.key) as Boolean
        }).run {
            activity.preferenceStorage.isXPlusServiceActive = this
        }
    }
}
