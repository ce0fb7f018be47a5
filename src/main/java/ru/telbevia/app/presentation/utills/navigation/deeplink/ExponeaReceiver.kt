/*
 * Broadcast receiver that forwards the incoming intent to the deeplink service to open the app.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import ru.telbevia.app.App

class ExponeaReceiver : BroadcastReceiver() {

    @Inject
    internal lateinit var deeplinkService: DeeplinkService

    override fun onReceive(context: Context?, intent: Intent?) {
        // The service is lateinit and is set by this injection, so it must run before the parse
        // call below.
        App
            .appComponent
            .injectExponeaReceiver(this)

        deeplinkService.parseExponeaOpenApp(intent = intent)
    }
}
