/*
 * Reads values from the app's key-value storage. The payload's keys array and app_id are parsed,
 * the keys are copied into a String array for getStorageValues, and the returned JSONArray is sent
 * back under "keys". The callback id taken from the raw payload travels with the success event.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class VkUiStorageGetCommand : VkUiBaseCommand() {

    override fun execute(data: String?) {
        try {
            val jsonData = JSONObject(data)
            val sourceKeys = jsonData.getJSONArray("keys")
            val appId = jsonData.getLong("app_id")
            // Read before the asynchronous request so the success callback can echo it. It is null
            // when no bridge is attached.
            val callbackId = bridge?.getCallbackId(data)
            val keys = arrayListOf<String>()
            (0 until sourceKeys.length()).map { keys.add(sourceKeys.getString(it)) }
            compositeDisposable?.add(
                apiBridge.storage.getStorageValues(
                    keys.toTypedArray(),
                    appId
                ).subscribe(
                    { onKeysLoaded(callbackId, it) },
                    { onStorageError(it) }
                )
            )
        } catch (e: JSONException) {
            bridge?.sendEventFailed(
                type = JsApiMethodType.STORAGE_GET,
                error = VkAppsErrors.Client.INVALID_PARAMS
            )
        }
    }

    private fun onKeysLoaded(
        callbackId: String?,
        array: JSONArray
    ) {
        val tmp = JSONObject()
        tmp.put("keys", array)
        bridge?.sendEventSuccess(
            type = JsApiMethodType.STORAGE_GET,
            data = tmp,
            callbackId = callbackId
        )
    }

    private fun onStorageError(error: Throwable) {
        // Any storage failure becomes UNKNOWN_ERROR, and the throwable is not sent to the web
        // side.
        bridge?.sendEventFailed(
            type = JsApiMethodType.STORAGE_GET,
            error = VkAppsErrors.Client.UNKNOWN_ERROR
        )
    }
}
