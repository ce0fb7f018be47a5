/*
 * Adapts a VkUiData.App to VkUiDataProvider: most properties are read from the wrapped app or
 * data, vk_ui queries, headers and the VkUi flag are fixed off, and buildUrl composes the mini-app
 * address from the app and the mutable location.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.api.sdk.VKHost
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.data.UrlFragment
import com.vk.superapp.browser.internal.delegates.data.VkUiData
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint

/**
 * Обертка над VkUiData.App.
 * Данный провайдер используется для открытия приложений с id, по данному провайдеру генерируется ссылка для открытия приложения,
 * например данные приложения: { appId=1, urlToLoad=null }, провайдер сгенерирует ссылку: https://host.example/app1
 */
internal class VkUiAppDataProvider(override var data: VkUiData.App) : VkUiDataProvider {

    override val isTrustedApp: Boolean
        get() = data.app.F()

    override val application: WebApiApplication
        get() = data.app

    override val isGameApp: Boolean
        get() = data.app.I()

    override val shouldAppendVkUiQueries: Boolean
        get() = false

    override val headers: Map<String, String>?
        get() = null

    /**
     * Starts null; callers may set it, and buildUrl reads it on every call.
     */
    override var location: UrlFragment? = null

    override fun buildUrl(): String {
        val application = data.app
        val groupIdPart = if (application.f() != 0L) "_${application.f()}" else ""
        val fragmentPart = location?.value?.takeIf { it.isNotBlank() }?.let { "#$it" } ?: ""
        return "https://${VKHost.b()}/app${application.j()}$groupIdPart$fragmentPart"
    }

    override val dialogId: Long?
        get() = data.dialogId

    override val isVkUi: Boolean
        get() = false

    override val urlToLoad: String?
        get() = data.urlToLoad

    override val appId: Long
        get() = data.app.j()

    override val entryPoint: MiniAppEntryPoint
        get() = data.entryPoint
}
