// Stand-in for com.vk.superapp.browser.internal.ui.menu.action.RecommendationItem of VK SuperApp
// Kit's browser, which no registry serves: one place of the mini app menu's recommendations row,
// still loading or a recommended app (its title; no icon is read from the app here).
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.superapp.api.dto.app.WebApiApplication

sealed class RecommendationItem {
    object Loading : RecommendationItem()
    data class Recommendation(val app: WebApiApplication) : RecommendationItem() {
        val title: String get() = app.title
        val iconUrl: String? get() = null
    }
}
