/*
 * What the presenter renders into: items, empty state, profile-added notice.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal interface ActionMenuView {

    fun showProfileAdded()

    fun showEmpty()

    fun showItems(menuConfig: List<ActionMenuItem>)
}
