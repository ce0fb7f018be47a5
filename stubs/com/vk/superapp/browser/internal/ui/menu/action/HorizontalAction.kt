// Stand-in for com.vk.superapp.browser.internal.ui.menu.action.HorizontalAction of VK SuperApp
// Kit's browser, which no registry serves: the actions of the mini app menu's top row, the
// entries the carried code names.
package com.vk.superapp.browser.internal.ui.menu.action

enum class HorizontalAction {
    SHARE,
    ADD_TO_FAVORITES,
    REMOVE_FROM_FAVORITES,
    HOME,
    ALL_SERVICES,
    ALL_GAMES,
    ADD_TO_RECOMMENDATION,
    REMOVE_FROM_RECOMMENDATION
}
