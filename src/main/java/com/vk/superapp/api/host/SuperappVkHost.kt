package com.vk.superapp.api.host

import android.content.Context
import com.vk.api.sdk.VKHost

/**
 * Класс отвечает за сохранение хоста, по которому ходит запросы в суперапп.
 */
public class SuperappVkHost(context: Context) {

    private val storage = SuperappVkHostStorage()

    private val listeners = mutableListOf<(String) -> Unit>()

    /** Текущий хост по которому ходят запросы. */
    public val host: String
        get() = VKHost.b()

    init {
        storage.init(context)
        // The host saved by an earlier launch is restored before any listener subscribes.
        storage.getStoredHost()?.let(VKHost::d)
    }

    /** Подписаться на изменение хоста. */
    public fun addListener(listener: (String) -> Unit) {
        listeners += listener
        // A new listener gets the current host at once, not only later changes.
        listener(host)
    }

    /** Установить хост. */
    public fun setHost(host: String) {
        // The host is applied first, then saved, then sent to listeners.
        VKHost.d(host)
        storage.saveHost(host)
        listeners.forEach { it(host) }
    }
}
