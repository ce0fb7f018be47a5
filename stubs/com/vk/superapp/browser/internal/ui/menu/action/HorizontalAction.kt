// Stand-in for com.vk.superapp.browser.internal.ui.menu.action.HorizontalAction of VK SuperApp
// Kit's browser, which no registry serves: the actions of the mini app menu's top row, the
// entries the carried code names, each with the title and icon its row shows (one plain icon).
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.superapp.browser.R

enum class HorizontalAction {
    SHARE,
    ADD_TO_FAVORITES,
    REMOVE_FROM_FAVORITES,
    HOME,
    ALL_SERVICES,
    ALL_GAMES,
    ADD_TO_RECOMMENDATION,
    REMOVE_FROM_RECOMMENDATION;

    val titleRes: Int
        get() = when (this) {
            SHARE -> R.string.vk_menu_share
            ADD_TO_FAVORITES -> R.string.vk_menu_add_to_favorites
            REMOVE_FROM_FAVORITES -> R.string.vk_menu_remove_from_favorites
            HOME -> R.string.vk_menu_home
            ALL_SERVICES -> R.string.vk_menu_all_services
            ALL_GAMES -> R.string.vk_menu_all_games
            ADD_TO_RECOMMENDATION -> R.string.vk_menu_add_to_recommendation
            REMOVE_FROM_RECOMMENDATION -> R.string.vk_menu_remove_from_recommendation
        }

    val iconRes: Int
        get() = R.drawable.vk_menu_action_icon
}
