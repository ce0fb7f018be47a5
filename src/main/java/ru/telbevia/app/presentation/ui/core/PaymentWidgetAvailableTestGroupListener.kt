/*
 * Once a Remote Config task completes, reads the boolean value for the test key and saves it in
 * the activity's preference storage as isPaymentWidgetAvailable.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class PaymentWidgetAvailableTestGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity
) : OnCompleteListener<TResult> {

    /**
     * The task outcome is not checked, so a failed task still writes whatever boolean the config
     * currently resolves for the key.
     */
    override fun onComplete(task: Task<TResult>) {
        val group = config.getBoolean(type.key)
        activity.preferenceStorage.isPaymentWidgetAvailable = group
    }
}
