/*
 * Once a Remote Config task completes, reads the string group for the test key and saves it in the
 * activity's preference storage as prePayment.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class PrePaymentTestGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity
) : OnCompleteListener<TResult> {

    /**
     * Each call overwrites the stored prePayment value, so the last completion to run determines
     * the group.
     */
    override fun onComplete(task: Task<TResult>) {
        val group = config.getString(type.key)
        activity.preferenceStorage.prePayment = group
    }
}
