/*
 * Converts one-click order data between the presentation ByOneClickUiModel and the domain
 * ByOneClickModel, with one extension function per direction. Both walk the same tree. Scalar
 * fields are copied by name, and each nested object (prices, notice, payment options and their
 * payment systems) is rebuilt as the target side's nested type. Each list is rebuilt element by
 * element, and a null nested object or list stays null at every level. The directions are not
 * symmetric: four UI fields are not read going to the domain and are set to null coming back.
 */
package ru.telbevia.app.presentation.mappers

import ru.telbevia.domain.models.domain.ByOneClickModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel

/**
 * Builds the domain model from the UI model. orderNumAnalyticsBff, date, orderExpirationInterval
 * and message are not read here, so values held in them do not reach the domain side.
 */
fun ByOneClickUiModel.toByOneClickModel(): ByOneClickModel{
  return ByOneClickModel(
      id = this.id,
      payment = this.payment,
      paymentType = this.paymentType,
      delivery = this.delivery,
      items = this.items?.map {
          // A null items list stays null and an empty one becomes an empty list, with order kept.
          // For example, three source items give three Items in the same positions.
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
              leftTime = it.leftTime,
              totalTime = it.totalTime,
              information = it.information,
              canPayWithCash = it.canPayWithCash,
              paymentSystems = it.paymentSystems?.map {
                  // The inner it shadows the outer AvailablePayment it, so id, name, type and
                  // paymentUrl here come from each payment system, not from the payment block.
                  ByOneClickModel.AvailablePayment.PaymentSystem(
                      id = it.id,
                      name = it.name,
                      type = it.type,
                      paymentUrl = it.paymentUrl
                  )
              }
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
}

/**
 * Builds the UI model from the domain model. Items and costInfo are collected with
 * mapTo(mutableListOf()), which gives mutable lists, whereas the reverse direction and
 * paymentSystems here use map.
 */
fun ByOneClickModel.toByOneClickUiModel(): ByOneClickUiModel{
  // The four trailing UI-only fields are set to null rather than derived. A screen that reads
  // date, message, orderExpirationInterval or orderNumAnalyticsBff from a freshly mapped model
  // gets null until something else fills them.
  return ByOneClickUiModel(
      id = this.id,
      payment = this.payment,
      paymentType = this.paymentType,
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
              leftTime = it.leftTime,
              totalTime = it.totalTime,
              information = it.information,
              canPayWithCash = it.canPayWithCash,
              paymentSystems = it.paymentSystems?.map {
                  ByOneClickUiModel.AvailablePayment.PaymentSystem(
                      id = it.id,
                      name = it.name,
                      type = it.type,
                      paymentUrl = it.paymentUrl
                  )
              }
          )
      },
      token = this.token,
      bonusesForNewCard = this.bonusesForNewCard,
      deliveryMoveTime = this.deliveryMoveTime,
      deliveryType = this.deliveryType,
      costInfo = this.costInfo?.mapTo(mutableListOf()) {
          ByOneClickUiModel.CostInfo(
              name = it.name,
              cost = it.cost
          )
      },
      orderNumAnalyticsBff = null,
      date = null,
      orderExpirationInterval = null,
      message = null
  )
}
