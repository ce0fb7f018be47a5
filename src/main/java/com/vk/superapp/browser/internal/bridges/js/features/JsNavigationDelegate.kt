/*
 * Routes three web-app calls (code reader, contacts, vmoji photo capture) to UI commands. Each
 * call first records the method in app analytics, then asks the bridge whether to handle it, and
 * only then posts the command lookup and execution to the UI thread. If the presenter, commands
 * controller or command is null, nothing runs. All bridge access goes through the overridable
 * getBridge.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.commands.controller.VkUiCommand
import com.vk.superapp.core.utils.ThreadUtils

internal open class JsNavigationDelegate(private val bridge: JsVkBrowserCoreBridge) {

    fun openCodeReader(data: String?) {
        getBridge().getPresenter()?.getAppAnalytics()?.trackMethodCall(JsApiMethodType.OPEN_CODE_READER.getMethodName())
        if (!getBridge().shouldHandleMethod(JsApiMethodType.OPEN_CODE_READER, data)) return
        ThreadUtils.runUiThread {
            getBridge().getPresenter()?.getCommandsController()?.getCommand(VkUiCommand.OPEN_CODE_READER)?.execute()
        }
    }

    fun openContacts(data: String?) {
        getBridge().getPresenter()?.getAppAnalytics()?.trackMethodCall(JsApiMethodType.OPEN_CONTACTS.getMethodName())
        // Only contacts also checks the global config, before shouldHandleMethod; when disabled it
        // returns silently after the analytics call.
        if (getBridge().disabledByGlobalConfig(JsApiMethodType.OPEN_CONTACTS)) return
        if (!getBridge().shouldHandleMethod(JsApiMethodType.OPEN_CONTACTS, data)) return
        ThreadUtils.runUiThread {
            getBridge().getPresenter()?.getCommandsController()?.getCommand(
                VkUiCommand.OPEN_CONTACTS
            )?.execute()
        }
    }

    fun uploadVmojiPhoto(data: String?) {
        getBridge().getPresenter()?.getAppAnalytics()?.trackMethodCall(JsApiMethodType.VMOJI_UPLOAD_PHOTO.getMethodName())
        if (!getBridge().shouldHandleMethod(JsApiMethodType.VMOJI_UPLOAD_PHOTO, data)) return
        ThreadUtils.runUiThread {
            // Unlike the other two commands, this one receives the raw data string.
            getBridge().getPresenter()?.getCommandsController()?.getCommand(
                VkUiCommand.OPEN_VMOJI_CAPTURE
            )?.execute(data)
        }
    }

    /**
     * All three methods read the bridge through this, so a subclass can supply a different one.
     */
    protected open fun getBridge(): JsVkBrowserCoreBridge {
        return bridge
    }
}
