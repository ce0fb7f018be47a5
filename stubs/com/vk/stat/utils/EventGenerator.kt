// Stand-in for com.vk.stat.utils.EventGenerator of the VK stat library, which no registry serves:
// turns an event into the data a product's sender sends.
package com.vk.stat.utils

import com.vk.stat.model.StatEvent

interface EventGenerator {
    fun generate(currentTimeMs: Long, event: StatEvent, state: EventState): EventData
}
