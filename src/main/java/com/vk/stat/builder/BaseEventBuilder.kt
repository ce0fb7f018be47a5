/*
 * Builds a statistics event and hands it to Stat.sendEvent along with the importance, save-state
 * and delayed-timestamp values given to the constructor. build() first runs the overridable
 * isValid() check. It then asks the subclass's createEvent() for the event, sends it if it is
 * non-null and returns it. A failed check or a null event returns null and sends nothing.
 */
package com.vk.stat.builder

import com.vk.log.L
import com.vk.stat.Stat
import com.vk.stat.model.StatEvent

abstract class BaseEventBuilder<E: StatEvent>(
    private var important: Boolean = false,
    private var saveState: Boolean = false,
    private var delayedTimestamp: Long? = null
) {
    private fun validate(): Boolean {
        if (!isValid()) {
            L.warn("Event validation error for ${this::class.simpleName}.")
            return false
        }

        return true
    }

    fun build(): E? {

        if (!validate()) {
            return null
        }

        val event = createEvent()
        if (event != null) {
            send(event)
        }
        return event
    }

    protected fun getSaveState(): Boolean {
        return saveState
    }

    fun setSaveState(isSaveState: Boolean): BaseEventBuilder<E> {
        saveState = isSaveState
        return this
    }

    // Logs a null value; the value itself is returned unchanged.
    protected fun <T : Any?>requireNotNull(value: T?): T? {
        if (value == null) {
            L.warn("Incorrect event with null value in event ${this::class.simpleName}.")
        }
        return value
    }

    protected open fun isValid(): Boolean {
        return true
    }

    protected abstract fun createEvent(): E?

    protected fun send(event: E) {
        // send repeats the validity check, so a direct call from a subclass is also gated by
        // isValid().
        if (!validate()) {
            return
        }
        Stat.sendEvent(
            event,
            important,
            saveState,
            delayedTimestamp
        )
    }
}
