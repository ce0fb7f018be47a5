/*
 * Broadcast receiver that passes each received intent, even a null one, to
 * DeeplinkService.parseRubblesOpenApp after logging its extras. Injection runs at the start of
 * every onReceive, so deeplinkService is set before it is used.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import javax.inject.Inject
import ru.telbevia.app.App

class RubblesReceiver : BroadcastReceiver() {

    @Inject
    internal lateinit var deeplinkService: DeeplinkService

    override fun onReceive(context: Context?, intent: Intent?) {
        App.appComponent.injectRubblesReceiver(this)
        Log.wtf("RubblesReceiver/onReceive", intent?.extras.toString())
        deeplinkService.parseRubblesOpenApp(intent)
    }
}
