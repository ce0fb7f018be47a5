/*
 * Forwards every EventFilter call to a delegate chosen lazily on first use: SakEventFilter when
 * SuperappBrowserCore.n() is true, VkEventFilter otherwise. The choice then stays fixed for the
 * instance.
 */
package com.vk.auth.internal

import com.vk.stat.model.StatEvent
import com.vk.stat.sak.SakEventFilter
import com.vk.stat.utils.EventFilter
import com.vk.stat.utils.VkEventFilter
import com.vk.superapp.SuperappBrowserCore

internal class DefaultEventFilter : EventFilter {

    private val delegate by lazy {
        if (SuperappBrowserCore.n()) {
            SakEventFilter()
        } else {
            VkEventFilter()
        }
    }

    override fun a(): Boolean {
        return delegate.a()
    }

    override fun b(event: StatEvent, anonymousEvent: Boolean): Boolean {
        return delegate.b(event, anonymousEvent)
    }

    override fun c(): Boolean {
        return delegate.c()
    }

    override fun clear() {
        delegate.clear()
    }
}
