// Stand-in for com.vk.superapp.browser.internal.ui.menu.action.ActionMenuFilter of VK SuperApp Kit's
// browser, which the repo does not carry: a rule that drops or changes rows of a mini app's menu.
package com.vk.superapp.browser.internal.ui.menu.action

internal interface ActionMenuFilter {
    fun isApplicable(item: ActionMenuItem): Boolean
    fun apply(item: ActionMenuItem): ActionMenuItem?
}
