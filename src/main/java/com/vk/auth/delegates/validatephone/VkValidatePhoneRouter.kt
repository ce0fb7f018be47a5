/*
 * Starts the auth activity for the validate-phone step. It builds an intent carrying the
 * enter-phone flag and the router info, adds tracking elements when there are any, and launches it
 * from the stored context.
 */
package com.vk.auth.delegates.validatephone

import android.content.Context
import android.content.Intent
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.RegistrationTrackingElement
import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.internal.AuthLibBridge

class VkValidatePhoneRouter(
    private val context: Context,
    private val disableEnterPhoneScreen: Boolean,
    private val trackingElementsProvider: (() -> List<RegistrationTrackingElement>?)?
) : VkValidatePhoneContract.Router {

    override fun route(data: VkValidatePhoneRouterInfo) {
        val intent = Intent(context, AuthLibBridge.authActivityClass)
            .putExtra("disableEnterPhone", disableEnterPhoneScreen)
        // The intent returned here is used from now on, so any extras it holds are kept.
        val routerIntent = DefaultAuthActivity.putValidatePhoneData(intent, data)
        // Tracking elements are added only when the provider exists and returns a non-null list.
        trackingElementsProvider?.invoke()?.let {
            DefaultAuthActivity.putTrackingElements(routerIntent, it)
        }
        context.startActivity(routerIntent)
    }
}
