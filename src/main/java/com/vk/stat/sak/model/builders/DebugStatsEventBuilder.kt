/*
 * Builds a SAK event for one debug stats item, always on the NOWHERE screen, with the item wrapped
 * in a TypeAction.
 */
package com.vk.stat.sak.model.builders

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction
import com.vk.stat.sak.scheme.SchemeStatSak.TypeDebugStatsItem

class DebugStatsEventBuilder(private var info: TypeDebugStatsItem) : SakEventBuilder() {
    init {
        setScreenAndAction(EventScreen.NOWHERE, TypeAction.create(info))
    }
}
