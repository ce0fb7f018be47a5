/*
 * Once a Remote Config task completes, copies the string group under the test key into the
 * activity's preference storage as prevyuDetails.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class PrevyuDetailsTestGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity
) : OnCompleteListener<TResult> {

    /**
     * The task result is not used; the value comes from the config instance that was passed in at
     * construction.
     */
    override fun onComplete(task: Task<TResult>) {
        val group = config.getString(type.key)
        activity.preferenceStorage.prevyuDetails = group
    }
}
