/*
 * Once a Remote Config task completes, reads the boolean value for the test key and stores it in
 * the activity's preference storage as abNewCart.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class NewCartTestGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity
) : OnCompleteListener<TResult> {

    /**
     * getBoolean converts the config's value to true or false, so this stores a flag rather than a
     * named group.
     */
    override fun onComplete(task: Task<TResult>) {
        val group = config.getBoolean(type.key)
        activity.preferenceStorage.abNewCart = group
    }
}
