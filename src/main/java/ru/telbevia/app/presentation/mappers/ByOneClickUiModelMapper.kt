/*
 * Converts one-click purchase data between the presentation model and the domain model, in both
 * directions, field by field. Each direction rebuilds every nested type (items, prices, service
 * notice, payment options, payment systems, cost lines) as the target side's own class. Nullable
 * nested objects and lists go through ?.let or ?.map, so a null stays null and an empty list stays
 * empty. Four UI-only fields are not carried into the domain model and come back as null from
 * toUiModel, so a UI to domain to UI round trip clears them.
 */
package ru.telbevia.app.presentation.mappers

import ru.telbevia.domain.models.domain.ByOneClickModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

/**
 * Holds no state, so one instance can serve any number of conversions.
 */
class ByOneClickUiModelMapper {

    /**
     * Builds the domain model from the screen model; the UI fields orderNumAnalyticsBff, date,
     * orderExpirationInterval and message are not read here.
     */
    fun toDomain(uiModel: ByOneClickUiModel): ByOneClickModel {
        return ByOneClickModel(
            id = uiModel.id,
            payment = uiModel.payment,
            paymentType = uiModel.paymentType,
            delivery = uiModel.delivery,
            items = uiModel.items?.map {
                // Each UI item becomes a domain item with the same eight fields; the list keeps
                // its order and size.
                ByOneClickModel.Items(
                    id = it.id,
                    articul = it.articul,
                    name = it.name,
                    price = it.price,
                    oldPrice = it.oldPrice,
                    quantity = it.quantity,
                    type = it.type,
                    image = it.image
                )
            },
            prices = uiModel.prices?.let {
                // Prices are mapped only when present; a null price block yields null rather than
                // a zeroed one.
                ByOneClickModel.Prices(
                    bonus = it.bonus,
                    delivery = it.delivery,
                    result = it.result
                )
            },
            deliveryAddress = uiModel.deliveryAddress,
            fullName = uiModel.fullName,
            phone = uiModel.phone,
            email = uiModel.email,
            notice = uiModel.notice,
            additionalServiceNotice = uiModel.additionalServiceNotice?.let {
                // The notice's text and link are copied together, so a notice with both present
                // keeps both.
                ByOneClickModel.AdditionalServiceNotice(
                    text = it.text,
                    link = it.link
                )
            },
            flocktory = uiModel.flocktory,
            isPaid = uiModel.isPaid,
            bonusesForPurchase = uiModel.bonusesForPurchase,
            orderNumber = uiModel.orderNumber,
            comment = uiModel.comment,
            availablePayment = uiModel.availablePayment?.let {
                // Inside this block, and again in the paymentSystems lambda below, it is rebound:
                // here it is the payment options, and inside the inner map it is each payment
                // system.
                ByOneClickModel.AvailablePayment(
                    leftTime = it.leftTime,
                    totalTime = it.totalTime,
                    information = it.information,
                    canPayWithCash = it.canPayWithCash,
                    paymentSystems = it.paymentSystems?.map {
                        // This it refers to the single payment system, not the enclosing payment
                        // options object.
                        ByOneClickModel.AvailablePayment.PaymentSystem(
                            id = it.id,
                            name = it.name,
                            type = it.type,
                            paymentUrl = it.paymentUrl
                        )
                    }
                )
            },
            token = uiModel.token,
            bonusesForNewCard = uiModel.bonusesForNewCard,
            deliveryMoveTime = uiModel.deliveryMoveTime,
            deliveryType = uiModel.deliveryType,
            costInfo = uiModel.costInfo?.map { ByOneClickModel.CostInfo(name = it.name, cost = it.cost) }
        )
    }

    fun toUiModel(model: ByOneClickModel): ByOneClickUiModel {
        // The last four arguments are set to null here whatever the domain model holds, so callers
        // that need them must fill them in afterwards, for example with copy.
        return ByOneClickUiModel(
            id = model.id,
            payment = model.payment,
            paymentType = model.paymentType,
            delivery = model.delivery,
            items = model.items?.mapTo(mutableListOf()) {
                // Items keep the domain list's order; two items with equal fields stay as two
                // entries.
                ByOneClickUiModel.Items(
                    id = it.id,
                    articul = it.articul,
                    name = it.name,
                    price = it.price,
                    oldPrice = it.oldPrice,
                    quantity = it.quantity,
                    type = it.type,
                    image = it.image
                )
            },
            prices = model.prices?.let {
                // A missing price block stays null, so the UI layer has to handle prices being
                // absent.
                ByOneClickUiModel.Prices(
                    bonus = it.bonus,
                    delivery = it.delivery,
                    result = it.result
                )
            },
            deliveryAddress = model.deliveryAddress,
            fullName = model.fullName,
            phone = model.phone,
            email = model.email,
            notice = model.notice,
            additionalServiceNotice = model.additionalServiceNotice?.let {
                ByOneClickUiModel.AdditionalServiceNotice(
                    text = it.text,
                    link = it.link
                )
            },
            flocktory = model.flocktory,
            isPaid = model.isPaid,
            bonusesForPurchase = model.bonusesForPurchase,
            orderNumber = model.orderNumber,
            comment = model.comment,
            availablePayment = model.availablePayment?.let {
                // Here too it is rebound: the payment options at this level and each payment
                // system in the inner map.
                ByOneClickUiModel.AvailablePayment(
                    leftTime = it.leftTime,
                    totalTime = it.totalTime,
                    information = it.information,
                    canPayWithCash = it.canPayWithCash,
                    paymentSystems = it.paymentSystems?.map {
                        // Maps one payment system, keeping its payment URL unchanged.
                        ByOneClickUiModel.AvailablePayment.PaymentSystem(
                            id = it.id,
                            name = it.name,
                            type = it.type,
                            paymentUrl = it.paymentUrl
                        )
                    }
                )
            },
            token = model.token,
            bonusesForNewCard = model.bonusesForNewCard,
            deliveryMoveTime = model.deliveryMoveTime,
            deliveryType = model.deliveryType,
            costInfo = model.costInfo?.mapTo(mutableListOf()) { ByOneClickUiModel.CostInfo(name = it.name, cost = it.cost) },
            orderNumAnalyticsBff = null,
            date = null,
            orderExpirationInterval = null,
            message = null
        )
    }

}
