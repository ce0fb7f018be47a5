package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.data.UrlFragment
import com.vk.superapp.browser.internal.delegates.data.VkUiData
import com.vk.superapp.browser.internal.utils.analytics.MiniAppEntryPoint

/**
 * Провайдер данных для открытия адреса в WebView.
 */
internal interface VkUiDataProvider {

    /**
     * Является ли приложение доверенным, в случае VkUiPageDataProvider - всегда false.
     */
    val isTrustedApp: Boolean

    /**
     * Данные приложения, возвращает null в VkUiPageDataProvider.
     */
    val application: WebApiApplication?

    /**
     * Приложение игра?
     */
    val isGameApp: Boolean

    /**
     * Добавлять ли к ссылке параметры vk_ui.
     */
    val shouldAppendVkUiQueries: Boolean

    /**
     * Заголовки для запроса.
     */
    val headers: Map<String, String>?

    /**
     * Адрес для открытия.
     */
    val urlToLoad: String?

    /**
     * Идентификатор приложения.
     */
    val appId: Long

    /**
     * Идентификатор диалога из которого открыли.
     */
    val dialogId: Long?

    /**
     * Источник для открытия (#.*).
     */
    var location: UrlFragment?

    /**
     * Вызван ли процесс загрузки из Vk UI.
     */
    val isVkUi: Boolean

    /**
     * Точка входа в мини-приложение.
     */
    val entryPoint: MiniAppEntryPoint

    /**
     * Собирает адрес для открытия в WebView.
     */
    fun buildUrl(): String

    /**
     * Изначальные данные для открытия приложения.
     */
    val data: VkUiData
}
