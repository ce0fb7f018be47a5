package com.vk.superapp.browser.internal.delegates.data

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint

/**
 * Данные для открытия адреса в WebView.
 */
internal sealed class VkUiData {
    /**
     * Данные для открытия страницы.
     *
     * @param urlToLoad адрес для открытия в WebView.
     * @param appId идентификатор приложения.
     * @param shouldAppendVkUiQueries добавлять ли к урлу vk_ui значения.
     * @param isVkUi открыт ли адрес из vk ui.
     * @param headers заголовки для открытия урла.
     */
    data class Page(
        val urlToLoad: String?,
        val appId: Long,
        val shouldAppendVkUiQueries: Boolean,
        val isVkUi: Boolean,
        val headers: Map<String, String>
    ) : VkUiData()

    /**
     * Данные для открытия приложения.
     *
     * @param app данные приложения.
     * @param urlToLoad адрес для открытия в WebView.
     * @param source источник на который нужно перейти при открытии.
     * @param dialogId идентификатор диалога из которого пришли.
     * @param originalUrl исходная ссылка на приложение.
     */
    data class App(
        val app: WebApiApplication,
        val urlToLoad: String?,
        val source: String? = null,
        val dialogId: Long? = null,
        val originalUrl: String? = null,
        val entryPoint: MiniAppEntryPoint = MiniAppEntryPoint.UNKNOWN
    ) : VkUiData()

    /**
     * Even when empty, a companion lets extension members be declared as VkUiData.Companion
     * functions.
     */
    companion object
}
