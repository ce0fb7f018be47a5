/*
 * Builds a SAK sessions-step event from the given step, the app config and a first-session flag
 * kept in the private sak_stat preferences. All of the work happens in the constructor: the flag
 * is read, the item is assembled, and the screen and action are set.
 */
package com.vk.stat.sak.model.builders

import android.content.Context
import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction
import com.vk.stat.sak.scheme.SchemeStatSak.TypeSakSessionsEventItem
import com.vk.stat.sak.scheme.SchemeStatSak.TypeSakSessionsEventItem.Step

class SakStepEventBuilder(
    context: Context,
    step: Step,
    config: SuperappStatConfig,
    screenSource: EventScreen = EventScreen.NOWHERE,
) : SakEventBuilder() {
    init {
        val sp = context.getSharedPreferences("sak_stat", Context.MODE_PRIVATE)
        // The first session flag is reported once and then cleared.
        val firstSession = sp.getBoolean("sak_first_session", true)
        if (firstSession) {
            sp.edit().putBoolean("sak_first_session", false).apply()
        }
        val info = TypeSakSessionsEventItem(
            step,
            config.sakVersion,
            config.packageName,
            config.appId,
            firstSession,
            config.userIdProvider(),
            config.deviceId
        )
        setScreenAndAction(screenSource, TypeAction.create(info))
        // Only the COMPLETE_SESSION step turns on save state, which becomes the event's storage
        // flag and is passed to Stat.sendEvent.
        setSaveState(step == Step.COMPLETE_SESSION)
    }
}
