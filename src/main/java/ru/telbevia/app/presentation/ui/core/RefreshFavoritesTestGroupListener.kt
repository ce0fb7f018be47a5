/*
 * Once a Remote Config task completes, reads the string group for the test key and saves it in the
 * activity's preference storage as abRefreshFavorites.
 */
package ru.telbevia.app.presentation.ui.core

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ru.telbevia.app.domain.global.enums.ABTestType

class RefreshFavoritesTestGroupListener<TResult>(
    private val config: FirebaseRemoteConfig,
    private val type: ABTestType,
    private val activity: MainActivity
) : OnCompleteListener<TResult> {

    /**
     * The value is read whether or not the task succeeded, so the stored string reflects the
     * config's current state.
     */
    override fun onComplete(task: Task<TResult>) {
        val group = config.getString(type.key)
        activity.preferenceStorage.abRefreshFavorites = group
    }
}
