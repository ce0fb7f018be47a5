/*
 * Attaches a VK sign-in callback to the fragment's lifecycle, then shows or hides the sign-in view
 * depending on whether the delegate reports VK auth as available.
 */
package ru.telbevia.app.presentation.ui.profile.auth.utils

import android.view.View
import androidx.fragment.app.Fragment
import ru.telbevia.app.presentation.mvp.profile.auth.delegates.VkAuthDelegate
import ru.telbevia.core_ui.hideGone
import ru.telbevia.core_ui.show
import ru.telbevia.domain.models.analytic.SelectorMethods

/**
 * Привязка логики авторизации VK к фрагменту через Lifecycle Observer.
 */

fun Fragment.bindVkAuth(
    vkAuthDelegate: VkAuthDelegate,
    signInByVk: View?,
    whereFrom: SelectorMethods?,
    deeplinkParams: String?
) {
    // The callback is attached even when auth is unavailable, so the view gets its listeners
    // before it is hidden.
    VkClientAuthCallbackImpl(
        fragment = this,
        vkAuthDelegate = vkAuthDelegate,
        signInByVk = signInByVk,
        whereFrom = whereFrom,
        deeplinkParams = deeplinkParams
    ).attachToLifecycle(this.lifecycle)

    if (vkAuthDelegate.isAuthAvailable()) {
        signInByVk?.show()
    } else {
        signInByVk?.hideGone()
    }
}
