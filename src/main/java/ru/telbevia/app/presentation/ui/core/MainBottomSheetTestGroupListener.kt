/*
 * Once a Remote Config task completes, reads the string group for the test key and saves it in the
 * activity's preference storage as abMainBottomSheet.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class MainBottomSheetTestGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity
) : OnCompleteListener<TResult> {

    /**
     * The config is read here, after completion, so that any newly activated value is picked up
     * and not one from before the fetch.
     */
    override fun onComplete(task: Task<TResult>) {
        val group = config.getString(type.key)
        activity.preferenceStorage.abMainBottomSheet = group
    }
}
