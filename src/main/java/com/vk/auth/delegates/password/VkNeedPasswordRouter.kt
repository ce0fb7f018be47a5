/*
 * Opens the ask-password screen by passing the given data and freshly fetched tracking elements to
 * `VkAskPasswordActivity.start`.
 */
package com.vk.auth.delegates.password

import android.content.Context
import com.vk.auth.RegistrationTrackingElement
import com.vk.auth.ui.password.askpassword.VkAskPasswordActivity
import com.vk.auth.ui.password.askpassword.VkAskPasswordData

class VkNeedPasswordRouter(
    private val context: Context,
    private val trackingElementsProvider: (() -> List<RegistrationTrackingElement>?)?
) {

    fun openAskPassword(data: VkAskPasswordData) {
        VkAskPasswordActivity.start(
            context,
            data,
            trackingElementsProvider?.invoke()
        )
    }
}
