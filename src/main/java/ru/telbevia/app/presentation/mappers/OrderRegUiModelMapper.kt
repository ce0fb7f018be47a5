/*
 * Converts a domain OrderRegistrationModel into the presentation OrderRegistrationUiModel by
 * copying it field by field into matching nested UI types. One top-level function does all the
 * work. It reads only its argument and keeps no state, so no call order matters. Nested lists are
 * rebuilt with map, which keeps the source item order. Optional sections go through let, so a null
 * source section gives a null UI section; the coupon is the one section built even when its source
 * is null.
 */
package ru.telbevia.app.presentation.mappers

import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.domain.models.domain.OrderRegistrationModel
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel

/**
 * Inside the cart, delivery.available, delivery.current and payment.available lambdas the
 * parameter is also named model and shadows the function argument, so there model means the
 * current item or section, not the whole order. A null cart stays null, and an empty cart gives an
 * empty list.
 */
fun toOrderRegistrationUiModel(model: OrderRegistrationModel) = OrderRegistrationUiModel(
    cart = model.cart?.map { model ->
        OrderRegistrationUiModel.Cart(
            id = model.id,
            articul = model.articul,
            productId = model.productId,
            name = model.name,
            prices = OrderRegistrationUiModel.Cart.Prices(
                new = model.prices.new,
                old = model.prices.old,
                priceInclDiscount = model.prices.priceInclDiscount,
            ),
            isBestPrice = model.isBestPrice,
            size = model.size,
            status = OrderRegistrationUiModel.Cart.Status(
                isAvailable = model.status.isAvailable,
                text = model.status.text,
            ),
            tags = model.tags,
            imageUrl = model.imageUrl,
            quantity = model.quantity,
            inStock = model.inStock,
            services = model.services?.map {
                // Item services are mapped with a safe call, so a cart item without services keeps
                // null rather than getting an empty list.
                OrderRegistrationUiModel.Cart.Services(
                    id = it.id,
                    ax = it.ax,
                    name = it.name,
                    description = it.description,
                    isEnabled = it.isEnabled,
                    price = it.price,
                    itemId = it.itemId,
                )
            },
            isFavorite = model.isFavorite,
            categoryId = model.categoryId,
            categoryTitle = model.categoryTitle,
            categoryType = model.categoryType,
            type = model.type,
            delay = model.delay,
        )
    },
    delivery = OrderRegistrationUiModel.Delivery(
        available = model.delivery.available.let { model ->
            OrderRegistrationUiModel.Delivery.Available(
                delivery = model.delivery.map {
                    // The delivery and pickup lists are mapped without a safe call, so the source
                    // types give non-null lists here; an empty source list gives an empty list.
                    OrderRegistrationUiModel.Delivery.Available.DeliveryAvailable(
                        id = it.id,
                        name = it.name,
                        description = it.description,
                        warningText = it.warningText,
                    )
                },
                pickup = model.pickup.map {
                    // Pickup options copy the same four fields as delivery options but into their
                    // own UI type, so a change to one does not reach the other.
                    OrderRegistrationUiModel.Delivery.Available.Pickup(
                        id = it.id,
                        name = it.name,
                        description = it.description,
                        warningText = it.warningText,
                    )
                },
                other = model.other?.let {
                    // The other block is optional: a null source gives null here, and no default
                    // is filled in.
                    OrderRegistrationUiModel.Delivery.Available.Other(
                        title = it.title,
                        info = it.info,
                    )
                },
            )
        },
        current = model.delivery.current?.let { model ->
            OrderRegistrationUiModel.Delivery.Current(
                id = model.id,
                name = model.name,
                description = model.description,
                date = model.date,
                price = model.price,
                type = model.type,
                additionalServices = model.additionalServices?.map {
                    // The selected delivery's additional services carry basketId and articles,
                    // which the cart-item services lack, so the two are separate types and must be
                    // changed separately.
                    OrderRegistrationUiModel.Delivery.Current.AdditionalServices(
                        id = it.id,
                        basketId = it.basketId,
                        ax = it.ax,
                        name = it.name,
                        description = it.description,
                        isEnabled = it.isEnabled,
                        price = it.price,
                        articles = it.articles,
                    )
                },
                warningText = model.warningText,
                coordinates = model.coordinates?.let {
                    // Coordinates are built as AddressNewUi.Coordinates, a type owned by the
                    // address UI model rather than nested in OrderRegistrationUiModel, so a change
                    // to that type affects both models.
                    AddressNewUi.Coordinates(
                        latitude = it.latitude,
                        longitude = it.longitude,
                    )
                },
                ax = model.ax,
            )
        },
    ),
    payment = OrderRegistrationUiModel.Payment(
        current = model.payment.current,
        available = model.payment.available.map { model ->
            OrderRegistrationUiModel.Payment.AvailablePayment(
                id = model.id,
                name = model.name,
                description = model.description,
                props = model.props?.map {
                    // Payment-method props use the same Props type and the same nine fields as the
                    // order-level props below, so a field added to Props has to be set in both
                    // places.
                    OrderRegistrationUiModel.Props(
                        id = it.id,
                        name = it.name,
                        code = it.code,
                        validate = it.validate,
                        required = it.required,
                        type = it.type,
                        value = it.value,
                        mask = it.mask,
                        length = it.length,
                    )
                },
                type = model.type,
                warningText = model.warningText,
                giftcard = model.giftcard,
            )
        },
        preferredReceiptType = model.payment.preferredReceiptType,
    ),
    promo = model.promo?.map {
        // A null promo list stays null; each promo keeps its id, name, shortName and description
        // unchanged.
        OrderRegistrationUiModel.PromoItem(
            description = it.description,
            id = it.id,
            name = it.name,
            shortName = it.shortName,
        )
    },
    props = model.props?.map {
        // Order-level props, mapped exactly like the payment-method props above.
        OrderRegistrationUiModel.Props(
            id = it.id,
            name = it.name,
            code = it.code,
            validate = it.validate,
            required = it.required,
            type = it.type,
            value = it.value,
            mask = it.mask,
            length = it.length,
        )
    },
    coupon = OrderRegistrationUiModel.Coupon(
        canUse = model.coupon?.canUse.orFalse(),
        name = model.coupon?.name,
        discount = model.coupon?.discount,
        data = model.coupon?.data,
        warningText = model.coupon?.warningText,
    ),
    bonusCard = model.bonusCard?.let {
        // Unlike the coupon above, which is always built and gets null fields when model.coupon is
        // null, the bonus card is null whenever the source card is null. canUseBonusesForPay and
        // singlePolicy pass through orFalse.
        OrderRegistrationUiModel.BonusCard(
            canUseBonusesForPay = it.canUseBonusesForPay.orFalse(),
            data = it.data?.let {
                // This inner it shadows the outer one, so here it is the card's data block, not
                // the bonus card.
                OrderRegistrationUiModel.BonusCard.Data(
                    cardNumber = it.cardNumber,
                    balanceActive = it.balanceActive,
                    bonusesForPay = it.bonusesForPay,
                    bonusesForBuy = it.bonusesForBuy,
                    withdrawalCount = it.withdrawalCount,
                    withdrawalTime = it.withdrawalTime,
                )
            },
            bonusesForBuy = it.bonusesForBuy,
            maxSumForBonusPay = it.maxSumForBonusPay,
            warningText = it.warningText,
            singlePolicy = it.singlePolicy.orFalse(),
        )
    },
    costInfo = model.costInfo?.map {
        // Cost lines keep their source order, so the UI shows them in the order the domain model
        // lists them.
        OrderRegistrationUiModel.CostInfo(
            name = it.name,
            cost = it.cost,
        )
    },
    totalCost = model.totalCost,
    quotasAvailable = model.quotasAvailable,
    quotasRequired = model.quotasRequired,
    quotaActivity = model.quotaActivity,
    canSetQuotas = model.canSetQuotas,
    location = model.location?.let {
        // A null location stays null; kladrId is copied unchanged.
        OrderRegistrationUiModel.Location(
            id = it.id,
            name = it.name,
            kladrId = it.kladrId,
        )
    },
    freeDeliveryModel = model.freeDeliveryNotification?.let {
        // The source field freeDeliveryNotification is stored under the UI name freeDeliveryModel,
        // so a search by one name won't find the other.
        OrderRegistrationUiModel.FreeDeliveryModel(
            message = it.message,
            notes = it.notes,
        )
    },
    cartRecoverModel = model.cartRecover?.let {
        // The source field cartRecover becomes cartRecoverModel; a null source gives null.
        OrderRegistrationUiModel.CartRecoverModel(
            orderId = it.orderId,
            dateFrom = it.dateFrom,
        )
    },
    services = model.services?.map {
        // Order-level services are a different type from the cart-item services and carry checked,
        // relatedItems and delivery type ids. giftCardMaintenance, mapped after this, is read
        // without a safe call and so is always built.
        OrderRegistrationUiModel.Service(
            checked = it.checked,
            isDelivery = it.isDelivery,
            extId = it.extId,
            name = it.name,
            price = it.price,
            quantity = it.quantity,
            relatedItems = it.relatedItems,
            serviceTypeId = it.serviceTypeId,
            deliveryTypeId = it.deliveryTypeId,
        )
    },
    giftCardMaintenance = OrderRegistrationUiModel.GiftCardMaintenance(
        disabled = model.giftCardMaintenance.disabled,
        message = model.giftCardMaintenance.message
    )
)
