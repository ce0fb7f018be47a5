// Stand-in for com.vk.superapp.browser.internal.ui.menu.action.OtherAction of VK SuperApp Kit's
// browser, which no registry serves: the actions of the mini app menu's list, the entries the
// carried code names.
package com.vk.superapp.browser.internal.ui.menu.action

enum class OtherAction {
    COPY,
    ALLOW_NOTIFICATIONS,
    DISALLOW_NOTIFICATIONS,
    ALLOW_BADGES,
    DISALLOW_BADGES,
    REPORT,
    CLEAR_CACHE,
    DELETE_GAME,
    DELETE_MINI_APP,
    SHOW_DEBUG_MODE,
    HIDE_DEBUG_MODE,
    ADD_TO_PROFILE,
    REMOVE_FROM_PROFILE,
    HOME
}
