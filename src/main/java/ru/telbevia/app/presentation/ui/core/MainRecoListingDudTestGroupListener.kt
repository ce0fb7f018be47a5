/*
 * Once a Remote Config task completes, copies the string group under the test key into the
 * activity's preference storage as abMainRecoListingDUD.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class MainRecoListingDudTestGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity
) : OnCompleteListener<TResult> {

    /**
     * Called on completion, whether or not the task succeeded, so the stored group may be an
     * earlier or default config value.
     */
    override fun onComplete(task: Task<TResult>) {
        val group = config.getString(type.key)
        activity.preferenceStorage.abMainRecoListingDUD = group
    }
}
