/*
 * Converts a nullable one-click UI model into a purchase tracking model, copying each item's
 * articul, price and quantity.
 */
@file:JvmName("TrackPurchaseVkModelKt")

package ru.telbevia.domain.models.domain

import ru.telbevia.domain.models.presentation.ByOneClickUiModel

fun ByOneClickUiModel?.toTrackPurchaseVkModel() =
    this.let {
        // A null receiver or a null items list still yields a model, with an empty list.
        TrackPurchaseVkModel(
            items = it?.items?.map { item ->
                TrackPurchaseVkModel.PurchaseItem(
                    articul = item.articul,
                    price = item.price,
                    quantity = item.quantity
                )
            }.orEmpty()
        )
    }
