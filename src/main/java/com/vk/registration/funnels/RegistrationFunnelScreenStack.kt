/*
 * Keeps the ordered history of registration funnel screens, with the top at the end, so the
 * current and previous screens can be reported. pushScreen adds a screen or pops back to an
 * earlier visit, and resetToOrReplaceLast handles going back. markScreenSkippable hides an entry
 * from getPreviousVisibleScreen. The stack is written to and read back from a Serializer, each
 * entry stored as its enum ordinal and skip flag.
 */
package com.vk.registration.funnels

import androidx.annotation.MainThread
import androidx.annotation.VisibleForTesting
import com.vk.core.serialize.Serializer
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.superapp.core.utils.VKCLogger
import kotlin.collections.ArrayDeque

@MainThread
class RegistrationFunnelScreenStack private constructor(
    @VisibleForTesting private val screens: ArrayDeque<RegistrationFunnelScreen>,
) : Serializer.StreamParcelableAdapter() {
    constructor(): this(ArrayDeque())

    fun getTopScreen(): EventScreen? {
        return screens.lastOrNull()?.screen
    }

    fun getPreviousVisibleScreen(): EventScreen? {
        if (screens.size < 2) {
            // previous screen doesn't exist
            return null
        }

        // Walks down from the entry below the top and returns the first one not marked skippable.
        // For example, <Start, Phone(skip), Code> gives Start.
        for (i in screens.size - 2 downTo 0) {
            val screen = screens.getOrNull(i)
            if (screen != null && !screen.skipWhenReturningBack) {
                return screen.screen
            }
        }
        return null
    }

    fun markScreenSkippable(screen: EventScreen?) {
        if (screen == null) {
            VKCLogger.logVerbose("[RegistrationFunnelScreenStack] markScreenSkippable: trying to update a null screen $screens")
            return
        }
        val indexOfThisScreen = screens.indexOfLast { it.screen == screen }
        // Only the latest matching entry is marked. An entry at index 0 is not marked and, like a
        // miss, only logs.
        if (indexOfThisScreen > 0) {
            screens[indexOfThisScreen] = screens[indexOfThisScreen].copy(skipWhenReturningBack = true)
        } else {
            VKCLogger.logDebug("[RegistrationFunnelScreenStack] markScreenSkippable: trying to update unknown screen $screen in stack $screens")
        }
    }

    fun clear() {
        screens.clear()
    }

    fun resetToOrReplaceLast(screen: EventScreen) {
        //remove unnecessary screen
        // ---- trying to go back to previous Screen, e.g. <Start, Base, Enter> + Base = <Start, Base>
        val indexOfThisScreen = screens.indexOfLast { it.screen == screen }
        if (indexOfThisScreen != -1) {
            // Popping more than one entry is only logged, not refused.
            if (screens.size - indexOfThisScreen > 2) {
                VKCLogger.logDebug("[RegistrationFunnelScreenStack] resetToOrReplaceLast: too many intermediate screens screen = $screen stack = $screens")
            }

            // if exists pop to it
            // +1 to offset indexOfThisScreen
            repeat(times = screens.size - indexOfThisScreen - 1) {
                screens.removeLast()
            }
        } else {
            VKCLogger.logDebug("[RegistrationFunnelScreenStack] resetToOrReplaceLast: there isn't screen $screen in stack $screens")
            // if doesn't exist replace last
            screens.removeLast()
            pushScreen(screen)
        }
    }

    fun pushScreen(screen: EventScreen?, skipWhenReturningBack: Boolean = false) {
        // Pushing null, or the screen already on top, changes nothing.
        if (screen == null || getTopScreen() == screen) {
            return
        }
        // Skippable entries are ignored, so a screen whose only earlier entry is skippable gets a
        // new entry instead of a pop. Otherwise the stack pops back to the match, e.g. <Start,
        // Base, Enter> + Start = <Start>.
        val indexOfThisScreen = screens.indexOfLast { it.screen == screen && !it.skipWhenReturningBack }
        if (indexOfThisScreen == -1) {
            screens.add(RegistrationFunnelScreen(screen, skipWhenReturningBack))
        } else {
            // remove everything after
            // +1 to offset indexOfThisScreen
            repeat(times = screens.size - indexOfThisScreen - 1) {
                screens.removeLast()
            }
        }
    }

    override fun serializeTo(s: Serializer) {
        s.writeList(screens)
    }

    data class RegistrationFunnelScreen(
        val screen: EventScreen,
        val skipWhenReturningBack: Boolean,
    ) : Serializer.StreamParcelableAdapter() {
        override fun serializeTo(s: Serializer) {
            // Entries are stored by ordinal, so reading them back depends on EventScreen keeping
            // the same constant order.
            s.writeInt(screen.ordinal)
            s.writeBoolean(skipWhenReturningBack)
        }

        companion object {
            @JvmField
            val CREATOR = object : Serializer.Creator<RegistrationFunnelScreen> {
                // Reads the fields in the same order that serializeTo writes them.
                override fun createFromSerializer(s: Serializer): RegistrationFunnelScreen {
                    return RegistrationFunnelScreen(
                        screen = EventScreen.values()[s.readInt()],
                        skipWhenReturningBack = s.readBoolean(),
                    )
                }

                override fun newArray(size: Int): Array<RegistrationFunnelScreen?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<RegistrationFunnelScreenStack> {
            // Rebuilds the deque from the list written by serializeTo, keeping the bottom-to-top
            // order.
            override fun createFromSerializer(s: Serializer): RegistrationFunnelScreenStack {
                return RegistrationFunnelScreenStack(
                    s.readList<RegistrationFunnelScreen>(
                        RegistrationFunnelScreen::class.java.classLoader!!
                    )!!.let { ArrayDeque(it) }
                )
            }

            override fun newArray(size: Int): Array<RegistrationFunnelScreenStack?> {
                return arrayOfNulls(size)
            }
        }
    }
}
