/*
 * Admits only SakStatEvent instances whose payload is a TypeAction and logs a warning for anything
 * else. Anonymous events are allowed, and the filter keeps no state, so clear() has nothing to
 * reset.
 */
package com.vk.stat.sak

import android.util.Log
import com.vk.stat.model.StatEvent
import com.vk.stat.sak.model.SakStatEvent
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction
import com.vk.stat.utils.EventFilter

class SakEventFilter : EventFilter {
    override val anonymousAllowed = true
    override fun isAllowed(event: StatEvent, anonymousEvent: Boolean): Boolean {
        val isValid = event is SakStatEvent && event.payload is TypeAction
        if (!isValid) {
            Log.w("Stat", "Trying to send not allowed event $event")
        }
        return isValid
    }

    override fun isStateful(): Boolean = false

    override fun clear() {

    }
}
