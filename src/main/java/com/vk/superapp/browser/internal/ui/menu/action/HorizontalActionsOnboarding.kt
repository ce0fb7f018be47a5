/*
 * Contract for showing an onboarding hint for an action at a given on-screen rectangle.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import android.graphics.Rect

interface HorizontalActionsOnboarding {

    fun showOnboarding(action: HorizontalAction, rect: Rect)
}
