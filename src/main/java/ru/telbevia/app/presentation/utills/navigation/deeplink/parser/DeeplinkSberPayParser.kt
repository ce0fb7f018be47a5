/*
 * Parser for the thank-you-page screen that wraps the order model in a deeplink.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSberPay
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

/**
 * [screen] -- "thank-you-page"
 */
class DeeplinkSberPayParser : DeeplinkParser {

    override val screen: String = "thank-you-page"
    /**
     * Passes the order model through unchanged, including null.
     */
    override fun parse(orderModel: ByOneClickUiModel?): DeeplinkSberPay {
        return DeeplinkSberPay(orderModel = orderModel)
    }
}
