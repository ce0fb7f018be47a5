/*
 * Maps the "searchbybarcode" and "SearchByBarcode" screen keys to a new DeeplinkSearchBarcode. It
 * ignores both JSON and DeeplinkData input, so it never fails and never returns null.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink.parser

import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSearchBarcode

class DeeplinkSearchBarcodeParser : DeeplinkParser {
    override val screen: String = "searchbybarcode"
    override val screenUL: String = "SearchByBarcode"

    override fun parse(json: String): DeeplinkSearchBarcode {
        return DeeplinkSearchBarcode()
    }

    override fun parse(data: DeeplinkNetModel.DeeplinkData?): DeeplinkSearchBarcode {
        return DeeplinkSearchBarcode()
    }
}
