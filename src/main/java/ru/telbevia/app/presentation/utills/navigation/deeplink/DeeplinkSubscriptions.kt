/*
 * Opens the system notification settings for this app's package, started from the given fragment.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import android.content.Intent
import android.provider.Settings
import ru.telbevia.app.presentation.global.base.BaseFragment

object DeeplinkSubscriptions : Deeplink() {

    override fun open(fragment: BaseFragment) {
        with(Intent()) {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, fragment.context?.packageName)
            fragment.startActivity(this)
        }
    }
}
