// Stand-in for com.vk.superapp.browser.internal.ui.menu.action.ActionMenuItem of VK SuperApp Kit's
// browser, which the repo does not carry: the rows of a mini app's menu (its header, the top row
// of actions, the recommendations), with the fields the carried view holders bind.
package com.vk.superapp.browser.internal.ui.menu.action

internal sealed class ActionMenuItem {

    data class Header(val title: String, val iconUrl: String?, val isClickable: Boolean) : ActionMenuItem()

    data class HorizontalActions(val actions: List<HorizontalAction>) : ActionMenuItem()

    data class Recommendations(val subtitle: String?, val recommendations: List<RecommendationItem>) : ActionMenuItem()
}
