// Stand-in for com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge of VK SuperApp
// Kit, which the repo does not carry: the VK Bridge methods a mini app's page calls and their
// answers. Mini apps are not run here: no page calls it, no answer is sent, and it holds no open
// app's presenter unless one is given.
package com.vk.superapp.browser.internal.bridges.js

import android.content.Context
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.delegates.VkUiView
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject

internal open class JsVkBrowserCoreBridge(presenter: VkUiView.Presenter?) : BaseWebBridge() {

    @get:JvmName("presenterValue")
    val presenter: VkUiView.Presenter? = presenter

    val context: Context? = null

    fun getPresenter(): VkUiView.Presenter? = presenter

    fun isMethodDisabled(method: JsApiMethodType): Boolean = false

    fun checkData(method: JsApiMethodType, data: String?): Boolean = data != null

    fun sendEventFailed(method: JsApiMethodType, error: VkAppsErrors.Client) {
    }

    fun sendEventSuccess(method: JsApiMethodType, result: JSONObject) {
    }

    fun handleError(method: JsApiMethodType, error: Throwable) {
    }

    fun shouldHandleMethod(method: JsApiMethodType, data: String?): Boolean = !isMethodDisabled(method) && checkData(method, data)

    fun checkAccess(method: JsApiMethodType, data: String?): Boolean = shouldHandleMethod(method, data)

    fun sendFailedEvent(method: JsApiMethodType, error: JSONObject) {
    }

    fun checkForBackgroundWork(method: JsApiMethodType, result: JSONObject) {
    }

    fun handleRequestError(method: JsApiMethodType, error: Throwable) {
    }

    fun sendDefaultError(method: JsApiMethodType) {
    }
}
