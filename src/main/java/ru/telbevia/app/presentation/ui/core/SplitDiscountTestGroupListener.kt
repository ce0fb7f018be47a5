/*
 * Once a Remote Config task completes, reads the boolean value for the test key and saves it in
 * the activity's preference storage as splitDiscount.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class SplitDiscountTestGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity
) : OnCompleteListener<TResult> {

    /**
     * getBoolean converts the config value to a boolean, so splitDiscount holds an on or off flag
     * rather than a group name.
     */
    override fun onComplete(task: Task<TResult>) {
        val group = config.getBoolean(type.key)
        activity.preferenceStorage.splitDiscount = group
    }
}
