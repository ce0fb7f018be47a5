/*
 * Relays push events to registered listeners: token actualisation requests, new tokens with their
 * issuing service, and incoming messages. Every event runs each listener synchronously on the
 * caller's thread while holding the PushWrapper lock.
 */
package ru.telbevia.services.push

import android.content.Context

object PushWrapper {

    enum class TriggeredBy {
        FIRST_LAUNCH,
        ONBOARDING_NOTIFICATION_SLIDE,
        OPEN_APP,
        USER_REGISTER,
        USER_AUTH,
        USER_DELETE
    }

    interface Listener {
        fun onActualizeToken(triggeredBy: TriggeredBy, phone: String?)
        fun onNewToken(token: String, provider: ServiceProvider)
        fun onMessageReceived(context: Context, remoteMessage: RemoteMessageWrapper)
    }

    /**
     * A set, so registering the same listener again has no effect; access is guarded by the
     * PushWrapper object as lock.
     */
    private val listeners = mutableSetOf<Listener>()

    private fun notifyListeners(block: Listener.() -> Unit) {
        listeners.forEachSynchronized(this) { block(it) }
    }

    fun addListener(listener: Listener) {
        listeners.addSynchronized(this, listener)
    }

    fun actualizeToken(triggeredBy: TriggeredBy, phone: String? = null) {
        notifyListeners { onActualizeToken(triggeredBy, phone) }
    }

    fun onNewToken(token: String, provider: ServiceProvider) {
        notifyListeners { onNewToken(token, provider) }
    }

    fun onMessageReceived(context: Context, remoteMessage: RemoteMessageWrapper) {
        notifyListeners { onMessageReceived(context, remoteMessage) }
    }
}
