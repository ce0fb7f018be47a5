/*
 * Stores an A/B test group when a Remote Config task completes, writing the config string for the
 * given test key into paymentTestGroup in preference storage.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import ru.telbevia.app.domain.global.enums.ABTestType

class TestChangePaymentGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity,
) : OnCompleteListener<TResult> {
    override fun onComplete(it: Task<TResult>) {
        // This runs whether the task succeeded or failed, and stores the value the config holds
        // for type.key.
        activity.preferenceStorage.paymentTestGroup = config.getString(type.key)
    }
}
