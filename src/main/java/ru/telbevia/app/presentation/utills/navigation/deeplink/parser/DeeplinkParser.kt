package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.Deeplink
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

/**
 * Each implementation maps one screen path to a Deeplink. Every parse overload returns null unless
 * overridden, so a parser answers only the inputs it implements.
 */
interface DeeplinkParser {

    val screen: String

    /**
     * Implementations that don't override this get "Main".
     */
    val screenUL: String
        get() = "Main"

    /**
     * Метод парсинга диплинка из серверной модели
     * @param [data] Значение, которое передал сервер в интеракдив модели
     * @return [Deeplink]
     */
    fun parse(data: DeeplinkNetModel.DeeplinkData?): Deeplink? {
        return null
    }

    /**
     * Метод парсинга диплинка из строки
     * @param [json] строка с JSON-данными диплинка
     * @return [Deeplink]
     */
    fun parse(json: String): Deeplink? {
        return null
    }

    /**
     * Метод парсинга диплинка из одного клика
     * @param [orderModel] текущий заказ, из которого мы получаем недостающие для диплинка данные
     * @return [Deeplink]
     */
    fun parse(orderModel: ByOneClickUiModel?): Deeplink? {
        return null
    }
}
