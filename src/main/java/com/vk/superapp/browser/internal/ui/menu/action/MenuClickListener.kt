/*
 * Callbacks that the menu's view holders use to report clicks and to ask whether the wide layout
 * is active.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal interface MenuClickListener {

    fun isWideLayout(): Boolean

    fun onHeaderClick()

    fun onOtherAction(otherAction: OtherAction)

    fun onHorizontalAction(horizontalAction: HorizontalAction)

    fun onRecommendationClick(recommendation: RecommendationItem)
}
