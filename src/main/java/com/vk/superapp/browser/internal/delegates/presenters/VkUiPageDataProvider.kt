/*
 * Adapts a VkUiData.Page to VkUiDataProvider for plain pages: it reports no application and no
 * dialog, is never trusted or a game, and passes the page's URL, appId, headers, vk_ui flag and
 * isVkUi through unchanged.
 */
package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.data.UrlFragment
import com.vk.superapp.browser.internal.delegates.data.VkUiData
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint

/**
 * Обертка над VkUiData.Page.
 * Данный провайдер используется для открытия обычных сайтов, по данному провайдеру генерируется ссылка для открытия приложения,
 * например данные приложения:
 *  { appId=1,
 *    urlToLoad=https://site.example/,
 *    shouldAppendVkUiQueries=true
 *  }
 * провайдер сгенерирует ссылку: https://site.example/
 */
internal class VkUiPageDataProvider(override val data: VkUiData.Page) : VkUiDataProvider {
    override val isTrustedApp: Boolean
        get() = false

    override val application: WebApiApplication?
        get() = null

    override val isGameApp: Boolean
        get() = false

    override val shouldAppendVkUiQueries: Boolean
        get() = data.shouldAppendVkUiQueries

    override val headers: Map<String, String>
        get() = data.headers

    override var location: UrlFragment? = null

    /**
     * Returns the URL as given, or an empty string when it is null; location is not applied here.
     */
    override fun buildUrl(): String {
        return data.urlToLoad.orEmpty()
    }

    override val dialogId: Long?
        get() = null

    override val urlToLoad: String?
        get() = data.urlToLoad

    override val appId: Long
        get() = data.appId

    override val isVkUi: Boolean
        get() = data.isVkUi

    /**
     * Fixed at construction, unlike the App provider, which takes its entry point from its data.
     */
    override val entryPoint: MiniAppEntryPoint = MiniAppEntryPoint.UNKNOWN
}
