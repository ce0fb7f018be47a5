/*
 * Handles the request dialog's outcome for a web app. Confirming sends the request through the API
 * and answers the SHOW_REQUEST_BOX call with the result or an error, and cancelling answers with a
 * user-denied error. A handled flag shared by the callbacks lets onDismiss send that denial only
 * when neither confirm nor cancel has already answered.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import com.vk.superapp.core.extensions.withProgress
import org.json.JSONObject

internal class VkBrowserViewShowRequestDialogCallback(
    private val view: VkBrowserView,
    private val application: WebApiApplication,
    private val info: WebUserShortInfo,
    private val message: String,
    private val details: String
) : SuperappUiRouterBridge.OnDialogCallback {
    /**
     * Stays false until confirm or cancel runs; onDismiss reads it to avoid a second answer.
     */
    private var handled = false

    private fun onRequestSucceeded(view: VkBrowserView, success: Boolean?) {
        // A null result counts as failure; only an explicit true is reported as success true.
        val responseData = JSONObject().put("success", success == true)
        view.browser.sendResponse(JsApiMethodType.SHOW_REQUEST_BOX, responseData)
    }

    /**
     * The throwable is converted into a VkApps error before it is sent.
     */
    private fun onRequestFailed(view: VkBrowserView, throwable: Throwable) = view.browser.sendErrorResponse(
        JsApiMethodType.SHOW_REQUEST_BOX, VkAppsErrors.createError(throwable)
    )

    override fun onConfirm() {
        // Set before the request starts, so a dismissal while the request is pending sends no
        // denial.
        handled = true
        // The subscription joins the view's composite disposable, and withProgress uses the view's
        // request context while the request runs.
        view.compositeDisposable.add(
            superappApi.app.sendRequest(
                appId = application.id, uid = info.id, name = message, type = details
            ).withProgress(view.requestContext).subscribe({ onRequestSucceeded(view, it) }, { onRequestFailed(view, it) })
        )
    }

    override fun onCancel() {
        handled = true
        view.browser.sendError(JsApiMethodType.SHOW_REQUEST_BOX, VkAppsErrors.Client.USER_DENIED)
    }

    override fun onDismiss() {
        if (!handled) {
            view.browser.sendError(JsApiMethodType.SHOW_REQUEST_BOX, VkAppsErrors.Client.USER_DENIED)
        }
    }
}
