/*
 * Handles a web app's request to open a pay form. openPayForm checks access first, then on the UI
 * thread refuses restricted apps and otherwise passes the payload to dispatchPayForm.
 * dispatchPayForm parses the payload and opens the requested app through the UI router. Each
 * refusal is reported back to the page through the core bridge under OPEN_PAY_FORM.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.bridges.uiRouterBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.features.JsVkPayCheckoutDelegate
import com.vk.superapp.browser.internal.delegates.VkUiView
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.utils.ThreadUtils
import org.json.JSONException
import org.json.JSONObject

internal class PayFormHandler(
    private val jsVkBrowserCoreBridge: JsVkBrowserCoreBridge,
    private val vkpayCheckoutDelegate: JsVkPayCheckoutDelegate,
) {

    // Opens the app described by the pay form payload through the UI router.
    private fun dispatchPayForm(data: String?) {
        try {
            // A malformed payload throws JSONException here, which the catch below reports as
            // INVALID_PARAMS.
            val json = JSONObject(data)
            // All three keys must be present, or MISSING_PARAMS is sent. Their values are not
            // checked.
            if (json.has("app_id") && json.has("action") && json.has("params")) {
                val presenter: VkUiView.Presenter? = jsVkBrowserCoreBridge.getPresenter()
                // Without a presenter nothing is opened and no event is sent to the page.
                if (presenter != null) {
                    val appId: String = json.optString("app_id")
                    val action: String = json.optString("action")
                    // The presenter builds the launch params from the whole payload, not only from
                    // params.
                    val launchParams = presenter.buildLaunchParams(json)

                    uiRouterBridge.openApp(appId, action, launchParams)
                }
            } else {
                jsVkBrowserCoreBridge.sendEventFailed(
                    JsApiMethodType.OPEN_PAY_FORM,
                    VkAppsErrors.Client.MISSING_PARAMS
                )
            }
        } catch (ex: JSONException) {
            jsVkBrowserCoreBridge.sendEventFailed(
                JsApiMethodType.OPEN_PAY_FORM,
                VkAppsErrors.Client.INVALID_PARAMS
            )
        }
    }

    fun openPayForm(data: String?) {
        // When checkAccess returns false the request stops here, before any thread switch.
        if (!jsVkBrowserCoreBridge.checkAccess(JsApiMethodType.OPEN_PAY_FORM, data)) {
            return
        }
        ThreadUtils.runOnUiThread {
            // A missing presenter or current app counts as not restricted, so the payload still
            // goes to dispatchPayForm.
            val restrictedApp = jsVkBrowserCoreBridge.getPresenter()?.getCurrentApp()?.isRestricted == true

            if (restrictedApp) {
                jsVkBrowserCoreBridge.sendFailedEvent(
                    JsApiMethodType.OPEN_PAY_FORM,
                    VkAppsErrors.Client.ACCESS_DENIED.createError()
                )
            } else {
                dispatchPayForm(data)
            }
        }
    }
}
