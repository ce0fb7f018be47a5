/*
 * Turns a SakStatEvent into a JSON string tagged with the SAK platform, using Gson and the shared
 * EventState to chain event ids. wrapEvent takes the next event id and the previous event and
 * navigation ids from the state, builds the main product event, writes its ids back into the state
 * and serializes it. Any other event type, or any exception, yields empty data with the same
 * platform tag.
 */
package com.vk.stat.sak

import com.google.gson.Gson
import com.vk.stat.model.StatEvent
import com.vk.stat.sak.model.SakStatEvent
import com.vk.stat.sak.scheme.GsonCreator
import com.vk.stat.sak.scheme.SchemeStatSak.EventProductMain
import com.vk.stat.utils.EventData
import com.vk.stat.utils.EventGenerator
import com.vk.stat.utils.EventState
import com.vk.stat.utils.Platform

class SakEventGenerator : EventGenerator {
    private val gson: Gson = GsonCreator.gson

    companion object {
        private const val PRODUCT_TYPE = "SAK"
    }

    override fun generate(currentTimeMs: Long, event: StatEvent, state: EventState): EventData {
        return try {
            if (event is SakStatEvent) {
                wrapEvent(currentTimeMs, event, state)
            } else {
                EventData(
                    "",
                    Platform(PRODUCT_TYPE)
                )
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            EventData(
                "",
                Platform(PRODUCT_TYPE)
            )
        }
    }

    private fun wrapEvent(currentTimeMs: Long, event: SakStatEvent, state: EventState): EventData {
        // The millisecond time is multiplied by 1,000, so 1,500 ms becomes the string "1500000".
        val sakMain = EventProductMain.create(
            state.nextEventId(),
            (currentTimeMs * 1_000).toString(),
            event.screen,
            state.prevEventId(),
            state.prevNavigationId(),
            event.payload
        )
        with(state) {
            updateState(
                EventState.State(
                    sakMain.eventId(),
                    sakMain.navigationId()
                )
            )
        }

        val wrappedEvent = gson.toJson(sakMain)

        return EventData(wrappedEvent, Platform(PRODUCT_TYPE))
    }
}
