/*
 * Stores an A/B test group when a Remote Config task completes, writing the config string for the
 * given test key into checkoutAuthPopup in preference storage.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import ru.telbevia.app.domain.global.enums.ABTestType

class TestCheckoutAuthPopupGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity,
) : OnCompleteListener<TResult> {
    override fun onComplete(it: Task<TResult>) {
        // The task's outcome is not read, so the stored value is whatever the config holds for
        // type.key.
        activity.preferenceStorage.checkoutAuthPopup = config.getString(type.key)
    }
}
