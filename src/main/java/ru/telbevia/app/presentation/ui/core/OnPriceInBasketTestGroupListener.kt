/*
 * Once a Remote Config task completes, stores the boolean value for the test key as
 * showPriceInBasket, then sets runAbTestForNewUsers to true.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class OnPriceInBasketTestGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity
) : OnCompleteListener<TResult> {

    /**
     * Both writes happen in each call, and the flag is stored first, so runAbTestForNewUsers is
     * only set after showPriceInBasket has been assigned.
     */
    override fun onComplete(task: Task<TResult>) {
        val group = config.getBoolean(type.key)
        activity.preferenceStorage.showPriceInBasket = group
        activity.preferenceStorage.runAbTestForNewUsers = true
    }
}
