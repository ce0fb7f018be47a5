package ru.telbevia.domain.models.domain

import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

fun ByOneClickUiModel.toModelTrackCompletePurchase(): ModelTrackCompletePurchase {
    // itemCount and oldPrice stay null without items, but itemsList becomes empty; writeOffBonus
    // needs a positive bonusesForPurchase.
    return ModelTrackCompletePurchase(
        orderUID = id,
        itemCount = items?.size,
        summa = prices?.result,
        delivery = prices?.delivery,
        oldPrice = items?.sumOf { intOrZero(it.oldPrice) },
        paySystem = payment,
        shipmentMethod = delivery,
        bonusPoints = intOrZero(prices?.bonus),
        writeOffBonus = (bonusesForPurchase != null && intOrZero(bonusesForPurchase) > 0),
        itemsList = this.items?.map { it.price } ?: emptyList()
    )
}
