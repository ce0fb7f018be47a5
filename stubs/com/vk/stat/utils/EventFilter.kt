// Stand-in for com.vk.stat.utils.EventFilter of the VK stat library, which no registry serves:
// decides which events a product's sender takes.
package com.vk.stat.utils

import com.vk.stat.model.StatEvent

interface EventFilter {
    val anonymousAllowed: Boolean

    fun isAllowed(event: StatEvent, anonymousEvent: Boolean): Boolean

    fun isStateful(): Boolean

    fun clear()
}
