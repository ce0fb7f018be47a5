/*
 * Converts one-click order data between three layers. The network response becomes the domain
 * model through toModel, the domain model becomes the screen model through toUiModel, and
 * toModelFromUiModel turns a screen model back into the domain model. createUiModel makes a screen
 * model from nothing but an order id. Each converter copies plain fields as they are and rebuilds
 * each nested object or list field by field, so a null nested value stays null. None of the
 * functions keeps state, so they can be called in any order.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.domain.models.data.ByOneClickResponse
import ru.telbevia.domain.models.domain.ByOneClickModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

/**
 * Gives a placeholder screen model whose id and orderNumber are both the given order id, with
 * every other argument set to null or false. The unnamed values are matched to constructor
 * parameters by position. Adding, removing or reordering ByOneClickUiModel parameters shifts them
 * onto other fields, and where the types still fit this compiles without error.
 */
internal fun createUiModel(orderId: String): ByOneClickUiModel {
    return ByOneClickUiModel(
        id = orderId,
        null, null, null, null, false,
        null, null, null, null, null, null, null, null, null, null,
        false,
        null,
        orderNumber = orderId,
        null, null, null, null, null, null, null, null, null, null, null
    )
}

/**
 * Maps the network response to the domain model, one field to one field. Items, costInfo and
 * paymentSystems keep their order and size, and an empty list stays empty. A null list or null
 * nested object becomes null rather than an empty value.
 */
internal fun ByOneClickResponse.toModel(): ByOneClickModel = ByOneClickModel(
    id = this.id,
    payment = this.payment,
    paymentType = this.paymentType,
    delivery = this.delivery,
    items = this.items?.map {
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
    prices = this.prices?.let {
        ByOneClickModel.Prices(
            bonus = it.bonus,
            delivery = it.delivery,
            result = it.result
        )
    },
    deliveryAddress = this.deliveryAddress,
    fullName = this.fullName,
    phone = this.phone,
    email = this.email,
    notice = this.notice,
    additionalServiceNotice = this.additionalServiceNotice?.let {
        ByOneClickModel.AdditionalServiceNotice(
            text = it.text,
            link = it.link
        )
    },
    flocktory = this.flocktory,
    isPaid = this.isPaid,
    bonusesForPurchase = this.bonusesForPurchase,
    orderNumber = this.orderNumber,
    comment = this.comment,
    availablePayment = this.availablePayment?.let {
        // paymentSystems is checked for null on its own, so an AvailablePayment with no list still
        // carries its leftTime, totalTime, information and canPayWithCash.
        ByOneClickModel.AvailablePayment(
            paymentSystems = it.paymentSystems?.map { paymentSystem ->
                ByOneClickModel.AvailablePayment.PaymentSystem(
                    id = paymentSystem.id,
                    name = paymentSystem.name,
                    type = paymentSystem.type,
                    paymentUrl = paymentSystem.paymentUrl
                )
            },
            leftTime = it.leftTime,
            totalTime = it.totalTime,
            information = it.information,
            canPayWithCash = it.canPayWithCash
        )
    },
    token = this.token,
    bonusesForNewCard = this.bonusesForNewCard,
    deliveryMoveTime = this.deliveryMoveTime,
    deliveryType = this.deliveryType,
    costInfo = this.costInfo?.map {
        ByOneClickModel.CostInfo(
            name = it.name,
            cost = it.cost
        )
    }
)

/**
 * Rebuilds the domain model from a screen model, reading only the fields named here. The extra
 * values that toUiModel fills by position are not read, so they are lost on the way back. For the
 * copied fields, running toUiModel and then this function gives back the same values.
 */
internal fun ByOneClickUiModel.toModelFromUiModel(): ByOneClickModel = ByOneClickModel(
    id = this.id,
    payment = this.payment,
    paymentType = this.paymentType,
    delivery = this.delivery,
    items = this.items?.map {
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
    prices = this.prices?.let {
        ByOneClickModel.Prices(
            bonus = it.bonus,
            delivery = it.delivery,
            result = it.result
        )
    },
    deliveryAddress = this.deliveryAddress,
    fullName = this.fullName,
    phone = this.phone,
    email = this.email,
    notice = this.notice,
    additionalServiceNotice = this.additionalServiceNotice?.let {
        ByOneClickModel.AdditionalServiceNotice(
            text = it.text,
            link = it.link
        )
    },
    flocktory = this.flocktory,
    isPaid = this.isPaid,
    bonusesForPurchase = this.bonusesForPurchase,
    orderNumber = this.orderNumber,
    comment = this.comment,
    availablePayment = this.availablePayment?.let {
        ByOneClickModel.AvailablePayment(
            paymentSystems = it.paymentSystems?.map { paymentSystem ->
                ByOneClickModel.AvailablePayment.PaymentSystem(
                    id = paymentSystem.id,
                    name = paymentSystem.name,
                    type = paymentSystem.type,
                    paymentUrl = paymentSystem.paymentUrl
                )
            },
            leftTime = it.leftTime,
            totalTime = it.totalTime,
            information = it.information,
            canPayWithCash = it.canPayWithCash
        )
    },
    token = this.token,
    bonusesForNewCard = this.bonusesForNewCard,
    deliveryMoveTime = this.deliveryMoveTime,
    deliveryType = this.deliveryType,
    costInfo = this.costInfo?.map {
        ByOneClickModel.CostInfo(
            name = it.name,
            cost = it.cost
        )
    }
)


/**
 * Builds the screen model from the domain model. The three unnamed values after paymentType and
 * the four at the end have no domain source and are set by position to null, null, false and four
 * nulls, so they depend on the constructor's parameter order. items and costInfo are copied into
 * new mutable lists, while paymentSystems is a plain list from map.
 */
internal fun ByOneClickModel.toUiModel(): ByOneClickUiModel = ByOneClickUiModel(
    id = this.id,
    payment = this.payment,
    paymentType = this.paymentType,
    null,
    null,
    false,
    delivery = this.delivery,
    items = this.items?.mapTo(mutableListOf()) {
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
    prices = this.prices?.let {
        ByOneClickUiModel.Prices(
            bonus = it.bonus,
            delivery = it.delivery,
            result = it.result
        )
    },
    deliveryAddress = this.deliveryAddress,
    fullName = this.fullName,
    phone = this.phone,
    email = this.email,
    notice = this.notice,
    additionalServiceNotice = this.additionalServiceNotice?.let {
        ByOneClickUiModel.AdditionalServiceNotice(
            text = it.text,
            link = it.link
        )
    },
    flocktory = this.flocktory,
    isPaid = this.isPaid,
    bonusesForPurchase = this.bonusesForPurchase,
    orderNumber = this.orderNumber,
    comment = this.comment,
    availablePayment = this.availablePayment?.let {
        ByOneClickUiModel.AvailablePayment(
            paymentSystems = it.paymentSystems?.map { paymentSystem ->
                ByOneClickUiModel.AvailablePayment.PaymentSystem(
                    id = paymentSystem.id,
                    name = paymentSystem.name,
                    type = paymentSystem.type,
                    paymentUrl = paymentSystem.paymentUrl
                )
            },
            leftTime = it.leftTime,
            totalTime = it.totalTime,
            information = it.information,
            canPayWithCash = it.canPayWithCash
        )
    },
    token = this.token,
    bonusesForNewCard = this.bonusesForNewCard,
    deliveryMoveTime = this.deliveryMoveTime,
    deliveryType = this.deliveryType,
    costInfo = this.costInfo?.mapTo(mutableListOf()) {
        // Like items, costInfo is built with mapTo into a fresh mutable list, so the screen layer
        // can change it without touching the domain model's list.
        ByOneClickUiModel.CostInfo(
            name = it.name,
            cost = it.cost
        )
    },
    null,
    null,
    null,
    null
)

class ByOneClickMapper
