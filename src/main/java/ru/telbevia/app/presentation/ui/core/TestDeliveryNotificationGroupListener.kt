/*
 * Stores an A/B test group when a Remote Config task completes, writing the config string for the
 * given test key into deliveryNotification in preference storage.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import ru.telbevia.app.domain.global.enums.ABTestType

class TestDeliveryNotificationGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity,
) : OnCompleteListener<TResult> {
    override fun onComplete(it: Task<TResult>) {
        // This runs whatever the task's outcome, storing the value the config currently holds for
        // type.key.
        activity.preferenceStorage.deliveryNotification = config.getString(type.key)
    }
}
