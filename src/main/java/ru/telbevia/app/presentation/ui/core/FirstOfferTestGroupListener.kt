/*
 * Once a Remote Config task completes, copies the string group stored under the given test key
 * into the activity's preference storage as abFirstOffer.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class FirstOfferTestGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity
) : OnCompleteListener<TResult> {

    /**
     * This runs on completion whether or not the task succeeded, so the stored group is whatever
     * value the config holds at that moment.
     */
    override fun onComplete(task: Task<TResult>) {
        val group = config.getString(type.key)
        activity.preferenceStorage.abFirstOffer = group
    }
}
