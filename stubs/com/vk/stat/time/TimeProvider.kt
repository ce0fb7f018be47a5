// Stand-in for com.vk.stat.time.TimeProvider of the VK stat library, which no registry serves:
// the clock the stat events are stamped with.
package com.vk.stat.time

interface TimeProvider {
    fun now(): Long
}
