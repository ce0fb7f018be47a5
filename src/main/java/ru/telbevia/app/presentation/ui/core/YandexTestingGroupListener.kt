/*
 * Once a Remote Config task completes, reads the A/B group under the ABTestType's key as text and
 * saves it to preferenceStorage.abYandex.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class YandexTestingGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity
): OnCompleteListener<TResult> {
    override fun onComplete(task: Task<TResult>) {
        // Only a Boolean group is read with getBoolean, any other type as a string
        (if(String::class == Boolean::class) {
            config.getBoolean(type.key) as String
        } else {
            config.getString(type.key) as String
        }).run {
            // The value is stored without parsing, and each completion overwrites the group saved
            // by an earlier one.
            activity.preferenceStorage.abYandex = this
        }
    }
}
