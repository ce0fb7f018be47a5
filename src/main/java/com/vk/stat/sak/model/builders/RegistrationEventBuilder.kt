/*
 * Builds a registration SAK event on the given source screen, wrapping the item in a TypeAction
 * and marking the builder important.
 */
package com.vk.stat.sak.model.builders

import com.vk.stat.sak.scheme.SchemeStatSak.EventScreen
import com.vk.stat.sak.scheme.SchemeStatSak.TypeAction
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem

class RegistrationEventBuilder(
    screenSource: EventScreen,
    info: TypeRegistrationItem
) : SakEventBuilder(important = true) {

    init {
        setScreenAndAction(screenSource, TypeAction.create(info))
    }
}
