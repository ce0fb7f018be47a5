/*
 * Converts an order-registration domain model into its UI model by copying every section into the
 * matching nested UI type. The single method, toUiModel, builds the whole tree in one constructor
 * call, and each nested section is mapped inline with run or map. The mapper keeps no state, so
 * one instance can be reused for any number of calls. Nullable lists and sections stay null rather
 * than becoming empty. The coupon section and a few flags are handled differently, as noted at
 * those points.
 */
package ru.telbevia.app.presentation.mappers

import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.domain.models.domain.OrderRegistrationModel
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

/**
 * The class has no fields or constructor arguments, so its output depends only on the model passed
 * in.
 */
class OrderRegistrationUiModelMapper {

    /**
     * The method reads each section of the model once and returns a new UI model. It performs no
     * validation: values such as prices, ids and quotas pass through unchanged.
     */
    fun toUiModel(model: OrderRegistrationModel): OrderRegistrationUiModel {
        // A null cart stays null, and an empty cart gives an empty list. Otherwise each item
        // becomes one Cart in the same order, so three domain items give three Cart entries at
        // indexes 0 to 2.
        return OrderRegistrationUiModel(
            cart = model.cart?.map { cart ->
                OrderRegistrationUiModel.Cart(
                    id = cart.id,
                    articul = cart.articul,
                    productId = cart.productId,
                    name = cart.name,
                    prices = cart.prices.run {
                        // Prices is read without a safe call, so every cart item must carry a
                        // prices object. Its new, old and priceInclDiscount values are copied by
                        // name.
                        OrderRegistrationUiModel.Cart.Prices(
                            new = new, old = old, priceInclDiscount = priceInclDiscount
                        )
                    },
                    isBestPrice = cart.isBestPrice,
                    size = cart.size,
                    status = cart.status.run {
                        // Status is likewise read without a safe call; isAvailable and text are
                        // copied as they are.
                        OrderRegistrationUiModel.Cart.Status(
                            isAvailable = isAvailable, text = text
                        )
                    },
                    tags = cart.tags,
                    imageUrl = cart.imageUrl,
                    quantity = cart.quantity,
                    inStock = cart.inStock,
                    services = cart.services?.run {
                        // These are per-item services, a separate type from the order-level
                        // services mapped further down. A null list stays null, and an empty list
                        // stays empty.
                        map { service ->
                            OrderRegistrationUiModel.Cart.Services(
                                id = service.id,
                                ax = service.ax,
                                name = service.name,
                                description = service.description,
                                isEnabled = service.isEnabled,
                                price = service.price,
                                itemId = service.itemId
                            )
                        }
                    },
                    isFavorite = cart.isFavorite,
                    categoryId = cart.categoryId,
                    categoryTitle = cart.categoryTitle,
                    categoryType = cart.categoryType,
                    type = cart.type,
                    delay = cart.delay
                )
            },
            delivery = model.delivery.run {
                // Delivery and its available block are read without safe calls, so both must be
                // present. Only other and current may be missing, and a missing one becomes null
                // in the UI model.
                OrderRegistrationUiModel.Delivery(
                    available = available.run {
                        // The delivery and pickup lists are mapped one-to-one with the same four
                        // fields each. This keeps the courier and pickup options as separate lists
                        // instead of merging them.
                        OrderRegistrationUiModel.Delivery.Available(
                            delivery = delivery.map { delivery ->
                                OrderRegistrationUiModel.Delivery.Available.DeliveryAvailable(
                                    id = delivery.id,
                                    name = delivery.name,
                                    description = delivery.description,
                                    warningText = delivery.warningText
                                )
                            },
                            pickup = pickup.map { pickup ->
                                OrderRegistrationUiModel.Delivery.Available.Pickup(
                                    id = pickup.id,
                                    name = pickup.name,
                                    description = pickup.description,
                                    warningText = pickup.warningText
                                )
                            },
                            other = other?.run {
                                // Other carries only a title and info. When it is absent, the UI
                                // Available gets null here.
                                OrderRegistrationUiModel.Delivery.Available.Other(
                                    title = title,
                                    info = info
                                )
                            }
                        )
                    },
                    current = current?.run {
                        // Current is the chosen delivery option. When none is chosen, the whole
                        // Current is null. Its additionalServices list follows the same
                        // null-stays-null rule as the other lists.
                        OrderRegistrationUiModel.Delivery.Current(
                            id = id,
                            name = name,
                            description = description,
                            date = date,
                            price = price,
                            type = type,
                            additionalServices = additionalServices?.map { service ->
                                OrderRegistrationUiModel.Delivery.Current.AdditionalServices(
                                    id = service.id,
                                    basketId = service.basketId,
                                    ax = service.ax,
                                    name = service.name,
                                    description = service.description,
                                    isEnabled = service.isEnabled,
                                    price = service.price,
                                    articles = service.articles,
                                )
                            },
                            warningText = warningText,
                            coordinates = coordinates?.run {
                                // Coordinates are wrapped in the shared AddressNewUi.Coordinates
                                // type rather than a type nested in OrderRegistrationUiModel.
                                // Latitude and longitude are copied without conversion.
                                AddressNewUi.Coordinates(latitude = latitude, longitude = longitude)
                            },
                            ax = ax,
                        )
                    }
                )
            },
            payment = model.payment.run {
                // currentPayment is copied as is, while every available payment is rebuilt. Each
                // payment's props list is mapped into the same OrderRegistrationUiModel.Props type
                // that the order-level props use.
                OrderRegistrationUiModel.Payment(
                    currentPayment = current,
                    availablePayment = available.map { paymentModel ->
                        OrderRegistrationUiModel.Payment.AvailablePayment(
                            id = paymentModel.id,
                            name = paymentModel.name,
                            description = paymentModel.description,
                            props = paymentModel.props?.map { props ->
                                OrderRegistrationUiModel.Props(
                                    id = props.id,
                                    name = props.name,
                                    code = props.code,
                                    validate = props.validate,
                                    required = props.required,
                                    type = props.type,
                                    value = props.value,
                                    mask = props.mask,
                                    length = props.length
                                )
                            },
                            type = paymentModel.type,
                            warningText = paymentModel.warningText,
                            giftcard = paymentModel.giftcard
                        )
                    },
                    preferredReceiptType = preferredReceiptType
                )
            },
            promo = model.promo?.map { promo ->
                OrderRegistrationUiModel.PromoItem(
                    description = promo.description,
                    id = promo.id,
                    name = promo.name,
                    shortName = promo.shortName
                )
            },
            props = model.props?.map { props ->
                OrderRegistrationUiModel.Props(
                    id = props.id,
                    name = props.name,
                    code = props.code,
                    validate = props.validate,
                    required = props.required,
                    type = props.type,
                    value = props.value,
                    mask = props.mask,
                    length = props.length
                )
            },
            coupon = model.coupon.run {
                // Unlike the other sections, coupon is read through this?. inside run without a
                // safe call before it. A Coupon object is therefore always produced: when
                // model.coupon is null, its name, discount, data and warningText are all null, and
                // canUseCoupon comes from orFalse on a null value.
                OrderRegistrationUiModel.Coupon(
                    canUseCoupon = this?.canUse.orFalse(),
                    name = this?.name,
                    discount = this?.discount,
                    data = this?.data,
                    warningText = this?.warningText
                )
            },
            bonusCard = model.bonusCard?.run {
                // A missing bonus card makes the whole section null. canUseBonusesForPay and
                // singlePolicy go through orFalse before they are stored, while bonusesForBuy,
                // maxSumForBonusPay and warningText are copied unchanged.
                OrderRegistrationUiModel.BonusCard(
                    canUseBonusesForPay = canUseBonusesForPay.orFalse(),
                    data = data?.run {
                        // The card data is optional and becomes null when absent. bonusesForBuy
                        // exists both here and on BonusCard itself, and each is copied from its
                        // own source field, so the two values can differ.
                        OrderRegistrationUiModel.BonusCard.Data(
                            cardNumber = cardNumber,
                            balanceActive = balanceActive,
                            bonusesForPay = bonusesForPay,
                            bonusesForBuy = bonusesForBuy,
                            withdrawalCount = withdrawalCount,
                            withdrawalTime = withdrawalTime
                        )
                    },
                    bonusesForBuy = bonusesForBuy,
                    maxSumForBonusPay = maxSumForBonusPay,
                    warningText = warningText,
                    singlePolicy = singlePolicy.orFalse()
                )
            },
            costInfo = model.costInfo?.run {
                // Cost lines keep their order as name and cost pairs. totalCost and the quota
                // values after this are copied directly, with no check against these lines.
                map { info ->
                    OrderRegistrationUiModel.CostInfo(
                        name = info.name,
                        cost = info.cost
                    )
                }
            },
            totalCost = model.totalCost,
            quotasAvailable = model.quotasAvailable,
            quotasRequired = model.quotasRequired,
            quotaActivity = model.quotaActivity,
            canSetQuotas = model.canSetQuotas,
            location = model.location?.run {
                // Location keeps id, name and kladrId. A missing location gives null.
                OrderRegistrationUiModel.Location(
                    id = id,
                    name = name,
                    kladrId = kladrId
                )
            },
            freeDeliveryNotification = model.freeDeliveryNotification?.run {
                // The free-delivery notice is optional and copies its message and notes unchanged.
                OrderRegistrationUiModel.FreeDeliveryModel(
                    message = message,
                    notes = notes
                )
            },
            cartRecover = model.cartRecover?.run {
                // cartRecover keeps orderId and dateFrom as they are, with no parsing of the date
                // value.
                OrderRegistrationUiModel.CartRecoverModel(
                    orderId = orderId,
                    dateFrom = dateFrom
                )
            },
            services = model.services?.run {
                // Order-level services map one-to-one into Service. relatedItems and the type ids
                // are passed through without any mapping.
                map { service ->
                    OrderRegistrationUiModel.Service(
                        checked = service.checked,
                        isDelivery = service.isDelivery,
                        extId = service.extId,
                        name = service.name,
                        price = service.price,
                        quantity = service.quantity,
                        relatedItems = service.relatedItems,
                        serviceTypeId = service.serviceTypeId,
                        deliveryTypeId = service.deliveryTypeId
                    )
                }
            },
            giftCardMaintenance = model.giftCardMaintenance.run {
                // giftCardMaintenance is read without a safe call, so the domain model must always
                // supply it. Its disabled flag and message are copied directly.
                OrderRegistrationUiModel.GiftCardMaintenance(
                    disabled = disabled,
                    message = message
                )
            }
        )
    }
}
