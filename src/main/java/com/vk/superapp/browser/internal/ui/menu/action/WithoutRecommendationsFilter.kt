/*
 * Removes every Recommendations item from the action menu by mapping it to null.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal class WithoutRecommendationsFilter : ActionMenuFilter {
    override fun isApplicable(item: ActionMenuItem): Boolean = item is ActionMenuItem.Recommendations

    override fun apply(item: ActionMenuItem): ActionMenuItem? = null
}
