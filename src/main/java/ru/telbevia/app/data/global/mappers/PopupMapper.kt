/*
 * Copies a suitable-products popup's title, subtitle, button title and no-products message into
 * the domain Popup without changing any value.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.domain.models.domain.Product

class PopupMapper {
    fun toPopup(popupNetModel: ProductNetModel.SuitableProductsPopupNetModel.PopupNetModel) =
        Product.SuitableProductsPopup.Popup(
            title = popupNetModel.title,
            subtitle = popupNetModel.subtitle,
            buttonTitle = popupNetModel.buttonTitle,
            messageAbsenceProducts = popupNetModel.messageAbsenceProducts
        )
}
