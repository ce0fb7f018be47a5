// Stands in for the app's own backend, which can't be had: the cart of each session (its totals
// follow every change), checkout making an order, the order history and the state of an order's
// payment, which stays unpaid (no payment can be taken here).
package ru.telbevia.backend

import java.math.BigInteger
import java.net.URLEncoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import ru.telbevia.app.data.global.network.model.OrderCancelContract
import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.data.global.network.model.ProductsRecBlocksResponseNetModel
import ru.telbevia.app.data.global.network.model.ProductsRetailResponseNetModel
import ru.telbevia.app.data.global.network.model.orders.GetPaymentLinkContract
import ru.telbevia.app.data.global.network.model.orders.GetServiceQuotaRequest
import ru.telbevia.app.data.global.network.model.orders.GetServiceQuotaRequestV3
import ru.telbevia.app.data.global.network.model.orders.UpdateOrderServiceDateResponse
import ru.telbevia.app.data.global.network.model.orders.UpdatePassOrderServiceDateRequest
import ru.telbevia.app.data.global.network.model.orders.delivery.DeliveryStatusNetModule
import ru.telbevia.app.data.global.network.model.quotes.ServiceQuotaNetModel
import ru.telbevia.app.data.global.network.model.quotes.ServiceQuotaNetModelV3
import ru.telbevia.app.data.global.network.responses.BaseModelPhoneResponse
import ru.telbevia.app.data.global.network.model.orders.LineListResponse
import ru.telbevia.app.data.global.network.model.orders.MyOrdersMainShortResponse
import ru.telbevia.app.data.global.network.model.orders.MyOrdersRequestBody
import ru.telbevia.app.data.global.network.model.orders.MyOrdersResponse
import ru.telbevia.app.data.global.network.model.orders.MyOrdersShortRequestBody
import ru.telbevia.app.data.global.network.model.orders.MyOrdersShortResponse
import ru.telbevia.app.data.global.network.model.orders.OrderDetailRequestBody
import ru.telbevia.app.data.global.network.model.orders.OrderDetailResponse
import ru.telbevia.app.data.global.network.model.orders.OrderPaymentStatusContract
import ru.telbevia.app.data.global.network.model.orders.OrderRefundContract
import ru.telbevia.app.data.global.network.model.orders.OrderRefundDetailContract
import ru.telbevia.app.library.coreimpl.network.error.ApiError
import ru.telbevia.domain.models.data.AddressDelivery
import ru.telbevia.domain.models.data.CartResponse
import ru.telbevia.domain.models.data.CheckoutResponse
import ru.telbevia.domain.models.data.ConfirmOrderRequest
import ru.telbevia.domain.models.data.ConfirmOrderResponse
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.GenerateLoyaltyRequest
import ru.telbevia.domain.models.data.LoyaltyRequest
import ru.telbevia.domain.models.data.OrderInfoResponse
import ru.telbevia.domain.models.data.PickPointResponse
import ru.telbevia.domain.models.data.PickPointsWrapperResponse
import ru.telbevia.domain.models.data.PointResponse
import ru.telbevia.domain.models.data.ServiceRequest
import ru.telbevia.domain.models.data.ShippingRequest
import ru.telbevia.domain.models.data.RepaymentResponse
import ru.telbevia.domain.models.data.UnpaidOrdersResponse
import ru.telbevia.domain.models.data.UserDataRequest
import ru.telbevia.domain.models.data.cart.AddCartItemsRequest
import ru.telbevia.domain.models.data.cart.SelectCartItemsRequest
import ru.telbevia.domain.models.data.cart.StatusEdoRequest
import ru.telbevia.domain.models.data.cart.UserTypeRequest
import ru.telbevia.domain.models.data.checkout.CheckoutSessionResponse
import ru.telbevia.domain.models.data.checkout.CommentRequest
import ru.telbevia.domain.models.data.checkout.CouponRequest
import ru.telbevia.domain.models.data.checkout.DeleteGiftCardRequest
import ru.telbevia.domain.models.data.checkout.GiftCardRequest
import ru.telbevia.domain.models.data.checkout.LegalProfileCardResponse
import ru.telbevia.domain.models.data.checkout.LegalProfileRequest
import ru.telbevia.domain.models.data.checkout.PaymentMethodResponse
import ru.telbevia.domain.models.data.checkout.PaymentRequest
import ru.telbevia.domain.models.data.checkout.RepeatPaymentRequest

internal class Shop(
    private val seed: Seed,
    private val catalog: Catalog,
    private val accounts: Accounts,
    private val json: Json,
    private val log: (String) -> Unit = {},
    /** Hears of an order moving on: the phone of its customer, its id, UID and new status. */
    private val moved: (phone: String, id: String, uid: String, status: String) -> Unit = { _, _, _, _ -> },
) {
    private class Line(val product: Seed.Product, var quantity: Int, var selected: Boolean = true)

    private class Cart {
        val lines = LinkedHashMap<String, Line>()
        var userType = "physical"
        var edo: Boolean? = null
        var checkout: Checkout? = null
    }

    private class Checkout(val uid: String, var user: UserDataRequest.UserData?) {
        var version: BigInteger = BigInteger.ONE
        var delivery: Seed.Delivery? = null
        var point: Seed.Place? = null
        var address: AddressDelivery? = null
        /** The courier delivery's slot the customer picked. */
        var slot: CheckoutResponse.DeliveryTypes.Slot? = null
        var payment: Seed.Payment? = null
        var comment = ""
        var couponMessage: String? = null
        var coupon: Seed.Coupon? = null
        val giftCards = ArrayList<Seed.GiftCard>()
        var bonuses = 0
        /** The company's details an invoice (jurPerson) payment is made out to. */
        var legalProfile: LegalProfileRequest.LegalProfile? = null
        /** The services chosen: each one's id to the products chosen for it (none for a service of the whole order). */
        val services = LinkedHashMap<String, MutableSet<String>>()
        /** The assembly team's slot picked (its relatedSlotId). */
        var serviceSlot: String? = null
        /** A customer without a bonus card asked for one to be issued with the order. */
        var newCard = false
    }

    private class Order(
        val id: String,
        val uid: String,
        val created: LocalDateTime,
        val lines: List<Line>,
        val delivery: Seed.Delivery,
        val point: Seed.Place?,
        val address: AddressDelivery?,
        val payment: Seed.Payment,
        val user: UserDataRequest.UserData,
        val couponDiscount: Int = 0,
        val writeOff: Int = 0,
        val legalProfile: LegalProfileRequest.LegalProfile? = null,
        /** What the services chosen at checkout cost. */
        val servicesCost: Int = 0,
        /** What its delivery costs: none counted yet where the operator prices it (a bulky item to the door). */
        val deliveryPrice: Int = delivery.price,
    ) {
        val goods = lines.sumOf { it.product.price * it.quantity }
        val total = goods - couponDiscount - writeOff + deliveryPrice + servicesCost
        /** When the customer cancelled it, and the reason given. */
        var cancelled: LocalDateTime? = null
        var cancelReason: String? = null
        /** The delivery slot the customer picked for a courier delivery: its day and time range. */
        var deliveryDate: LocalDate? = null
        var deliveryTime: String? = null
        /** The comment the customer left at checkout. */
        var comment = ""
        /** When it was handed over to the customer (a test moves it on), and the refund claims made for it since. */
        var handedOver: LocalDateTime? = null
        val claims = ArrayList<Claim>()
        /** When its goods came to the warehouse (a test moves it on), to be collected by car on a storage pass, and the pass issued: its day, time and vehicle. */
        var atWarehouse: LocalDateTime? = null
        var pass: UpdatePassOrderServiceDateRequest.PassQuotaServiceRequest? = null
        /** The status a test moved it on to (BackendServer.moveOrderStatus), one of [STATUSES], and when. */
        var movedStatus: Int? = null
        var statusMoved: LocalDateTime? = null
        /** Whether its goods at the warehouse are collected by car on a pass; if not, only the day and time of collection are picked. */
        var byCar = true
        /** When a courier delivery was handed to the delivery agent's courier (a test moves it on). */
        var withCourier: LocalDateTime? = null
        /** The coupon its discount came from, and the bonus card of the customer signed in at checkout with the bonuses written off it. */
        var coupon: String? = null
        var card: String? = null
        var bonuses = 0
        /** The services chosen at checkout, each with how many times it is done, and the assembly team's slot picked. */
        var services: List<Pair<Seed.Service, Int>> = emptyList()
        var serviceSlot: String? = null
        /** The kind of delivery the shop moved it on to (a test moves it on, BackendServer.reroute), one of [ROUTES]. */
        var route: Int? = null
        val deliveryType get() = route ?: delivery.orderType
        val deliveryName get() = route?.let(ROUTES::getValue) ?: delivery.name
        /** Bought at a store's till: a store pickup handed over there. */
        val billed get() = handedOver?.takeIf { point != null && delivery.points == "stores" }
        val statusId get() = if (cancelled != null) CANCELLED_ID else if (handedOver != null) HANDED_OVER_ID else if (withCourier != null) WITH_COURIER_ID else movedStatus ?: 1
        val status get() = STATUSES.getValue(statusId).name
        /** When it came to its status: cancelled, handed over, moved on, or made. */
        val statusDate get() = cancelled ?: handedOver ?: withCourier ?: statusMoved ?: created
        /** What the customer paid of it (a test's own call pays, as the pay service would tell), and what is left to pay. */
        var paid = 0
        val toPay get() = total - paid
        val payable get() = payment.id in PAID_ONLINE && cancelled == null && toPay > 0
    }

    /** A refund claim: the order's lines asked back, for the reason given. */
    private class Claim(val id: String, val created: LocalDateTime, val reason: String, val request: OrderRefundContract.Request.Return)

    private val carts = HashMap<Accounts.Session, Cart>()
    private val orders = ArrayList<Order>()

    /** What is left on each gift card; an order takes its write-off off the card. */
    private val giftBalances = seed.giftCards.associate { it.number to it.balance }.toMutableMap()

    /** The SMS codes sent to confirm a bonus card's write-off, by card number, and the cards confirmed with one. */
    private val bonusCodes = HashMap<String, String>()
    private val confirmedCards = HashSet<String>()

    /** The payment files uploaded (checkout/v1/file-upload), by id, with their content. */
    private val files = LinkedHashMap<String, Pair<LegalProfileCardResponse, String>>()

    private fun cartOf(call: Call) = carts.getOrPut(accounts.session(call.token)) { Cart() }

    /** The A+B promos, with what the customer's cart holds. */
    private val promos = Promos(seed, catalog)
    fun promoGroups(call: Call, favorites: Set<String>) = promos.groups(call.query, cartOf(call).lines.keys, favorites)
    fun promoCalculate(call: Call) = promos.calculate(call.query, cartOf(call).lines.keys)

    fun product(call: Call, favorites: Set<String>, origin: String): ProductNetModel {
        // an articul asked with the card's product id (another variant chosen on the card) names the product
        val product = call.query["articul"]?.takeIf { it.isNotBlank() }?.let { catalog.product(null, it) }
            ?: catalog.product(call.query["product_id"], call.query["articul"])
        return catalog.details(product, cartOf(call).lines[product.id]?.quantity ?: 0, product.id in favorites, origin)
    }

    // ---- cart ----

    fun cart(call: Call, origin: String) = cartResponse(cartOf(call), origin)

    /** cart/v1/product/scale: adds the quantities to what the cart holds, up to the stock. */
    fun addToCart(call: Call, origin: String): CartResponse {
        val cart = cartOf(call)
        json.decodeFromString<List<AddCartItemsRequest>>(call.body).forEach { item ->
            val product = catalog.product(item.id, item.article)
            if (catalog.stock(product) == 0) throw HttpFailure(400, "Товара «${product.name}» нет в наличии")
            setQuantity(cart, product, (cart.lines[product.id]?.quantity ?: 0) + item.quantity)
        }
        return cartResponse(cart, origin)
    }

    /** cart/v1/product/quantity: sets the quantities; 0 takes the item out. */
    fun changeQuantity(call: Call, origin: String): CartResponse {
        val cart = cartOf(call)
        json.decodeFromString<List<AddCartItemsRequest>>(call.body).forEach { item ->
            setQuantity(cart, catalog.product(item.id, item.article), item.quantity)
        }
        return cartResponse(cart, origin)
    }

    private fun setQuantity(cart: Cart, product: Seed.Product, quantity: Int) {
        val limited = quantity.coerceAtMost(catalog.stock(product))
        if (limited <= 0) cart.lines.remove(product.id)
        else cart.lines.getOrPut(product.id) { Line(product, 0) }.quantity = limited
    }

    fun select(call: Call, origin: String): CartResponse {
        val cart = cartOf(call)
        json.decodeFromString<List<SelectCartItemsRequest>>(call.body).forEach { cart.lines[it.id]?.selected = it.isSelected }
        return cartResponse(cart, origin)
    }

    fun userType(call: Call, origin: String): CartResponse =
        cartOf(call).apply { userType = json.decodeFromString<UserTypeRequest>(call.body).userType.lowercase() }.let { cartResponse(it, origin) }

    fun edo(call: Call, origin: String): CartResponse =
        cartOf(call).apply { edo = json.decodeFromString<StatusEdoRequest>(call.body).statusEdo }.let { cartResponse(it, origin) }

    private fun available(cart: Cart) = cart.lines.values.filter { catalog.stock(it.product) > 0 }

    private fun ordered(cart: Cart) = available(cart).filter { it.selected }

    /** A bulky item goes by courier only, its delivery priced by the operator: its cost (-1) stays out of the total. */
    private fun operatorPriced(lines: List<Line>, delivery: Seed.Delivery?) = lines.any { it.product.bulky } && delivery?.type == COURIER

    private fun percent(product: Seed.Product) = product.oldPrice?.let { (it - product.price) * 100 / it } ?: 0

    private fun cartResponse(cart: Cart, origin: String): CartResponse {
        val available = available(cart)
        val selected = ordered(cart)
        val withDiscount = selected.sumOf { it.product.price * it.quantity }
        val withoutDiscount = selected.sumOf { (it.product.oldPrice ?: it.product.price) * it.quantity }
        return CartResponse(
            itemsQuantity = cart.lines.values.sumOf { it.quantity },
            availableItemsQuantity = available.sumOf { it.quantity },
            userType = cart.userType,
            isUserAgreedToEdo = cart.edo,
            isYandexPayShown = offers(cart, "yandexPay"),
            isYandexSplitShown = offers(cart, "yandexSplit"),
            totals = CartResponse.Totals(withDiscount, withoutDiscount, withoutDiscount - withDiscount, selected.sumOf { it.product.bonus * it.quantity }),
            location = CartResponse.Location(seed.location.id, seed.location.name),
            availableItems = available.map { line ->
                val product = line.product
                CartResponse.AvailableItem(
                    id = product.id,
                    name = product.name,
                    article = product.articul,
                    deliveryDescription = if (catalog.stores(product).values.any { it >= line.quantity }) "Самовывоз сегодня" else "Доставка от 2 дней",
                    isSelected = line.selected,
                    imageUrl = catalog.picture(product, origin),
                    url = "/product/${product.id}",
                    // A bed's size is its sleeping place.
                    size = product.attributes["Спальное место, см"],
                    quantity = line.quantity,
                    availableQuantity = catalog.stock(product),
                    isFavorite = false,
                    // A set (the products its seed names) is one line of type "set".
                    type = if (product.set != null) "set" else "product",
                    prices = CartResponse.AvailableItem.Prices(product.price, product.oldPrice, percent(product)),
                    summary = CartResponse.AvailableItem.Summary(
                        product.price * line.quantity, product.oldPrice?.times(line.quantity), percent(product),
                    ),
                    labels = promos.labels(product.id),
                    hints = promos.hints(product.id),
                )
            },
            unavailableItems = (cart.lines.values - available.toSet()).map { line ->
                CartResponse.UnavailableItem(
                    line.product.id, line.product.name, line.product.articul, catalog.picture(line.product, origin),
                    CartResponse.UnavailableItem.Unavailability("outOfStock", "Нет в наличии"),
                    replacements(cart, line.product, origin),
                )
            },
            promos = promos.cartPromos(available.map { it.product.id }.toSet()),
        )
    }

    /** What an item out of stock can be replaced with: the products of its category in stock that the cart doesn't hold. */
    private fun replacements(cart: Cart, product: Seed.Product, origin: String): CartResponse.UnavailableItem.Replacements? =
        seed.products.filter { it.categoryId == product.categoryId && it.id !in cart.lines && catalog.stock(it) > 0 }.take(4)
            .takeIf { it.isNotEmpty() }?.let { products ->
                CartResponse.UnavailableItem.Replacements(
                    "Похожие товары в наличии", "Замените товар, которого нет",
                    products.map {
                        CartResponse.UnavailableItem.Replacements.Items(
                            it.id, it.articul, it.name, catalog.picture(it, origin), "/product/${it.id}",
                            prices = CartResponse.UnavailableItem.Replacements.Items.Prices(it.oldPrice ?: it.price, it.price, percent(it)),
                        )
                    },
                )
            }

    /**
     * get_rec_blocks: the block [blockType] recommends the most popular products in stock that the cart doesn't
     * hold, those of the product asked for (its articul as productId) or of the category first; its name is the
     * title the app shows over it.
     */
    fun recBlocks(call: Call, favorites: Set<String>): List<ProductsRecBlocksResponseNetModel> {
        val held = cartOf(call).lines.keys
        val product = call.query["productId"]?.let { articul -> seed.products.firstOrNull { it.articul == articul } }
        val category = call.query["categoryId"] ?: product?.categoryId
        // the cross pair: the products the product's card offers with it, under their category's name
        val pairs = seed.products.filter { call.query["blockType"] == "personalCrossPairForProduct" && it.articul in product?.crossPairs.orEmpty() }
        val products = pairs.ifEmpty { null } ?: seed.products.filter { catalog.stock(it) > 0 && it.id !in held && it != product }
            .sortedWith(compareByDescending<Seed.Product> { it.categoryId == category }.thenByDescending { it.popularity })
            .take(call.query["limit"]?.toIntOrNull() ?: 8)
        val title = pairs.firstOrNull()?.let { catalog.category(it.categoryId)?.name } ?: "Рекомендуем"
        return listOf(
            ProductsRecBlocksResponseNetModel(
                status = 200,
                name = when (call.query["blockType"]) {
                    "emptySearch" -> "Может быть интересно"
                    "searchHint", "personalRecommendations" -> "Рекомендовано для вас"
                    else -> title
                },
                articuls = products.joinToString(",") { it.articul },
                title = title,
                products = products.map { catalog.small(it, it.id in favorites) },
                totalCount = products.size,
                blockId = call.query["blockType"].orEmpty(),
                errors = emptyList(),
            ),
        )
    }

    /** retail_rocket: what is bought with the product (articul): the other products in stock, not in the cart, the most popular first. */
    fun retailRocket(call: Call, favorites: Set<String>): ProductsRetailResponseNetModel {
        val held = cartOf(call).lines.keys
        val products = seed.products.filter { catalog.stock(it) > 0 && it.id !in held && it.articul != call.query["articul"] }
            .sortedByDescending { it.popularity }.take(8)
        return ProductsRetailResponseNetModel(products.size, "С этим товаром покупают", products.map { catalog.small(it, it.id in favorites) })
    }

    // ---- checkout ----

    fun checkoutSession(call: Call): CheckoutSessionResponse {
        cartOf(call)
        return CheckoutSessionResponse(UUID.randomUUID().toString())
    }

    /** checkout/v1/order: the order being made from the cart's selected items; an invoice is made out to the company the customer keeps. */
    fun checkout(call: Call): CheckoutResponse {
        val cart = cartOf(call)
        if (ordered(cart).isEmpty()) throw HttpFailure(400, "В корзине нет выбранных товаров")
        val checkout = cart.checkout ?: Checkout(
            UUID.randomUUID().toString(),
            accounts.session(call.token).customer?.let { UserDataRequest.UserData(it.lastName, it.name, it.email, it.phone) },
        ).also { cart.checkout = it; it.legalProfile = accounts.session(call.token).customer?.company }
        return checkoutResponse(cart, checkout, call)
    }

    private fun checkoutOf(call: Call, uid: String): Pair<Cart, Checkout> {
        val cart = cartOf(call)
        val checkout = cart.checkout?.takeIf { it.uid == uid } ?: throw HttpFailure(404, "Заказ $uid не найден")
        return cart to checkout
    }

    /** checkout/v1/order/{orderUID}: the body's one key says what to change. */
    fun changeCheckout(call: Call, uid: String): CheckoutResponse {
        val (cart, checkout) = checkoutOf(call, uid)
        val body = json.parseToJsonElement(call.body).jsonObject
        when {
            "deliveryType" in body -> {
                val type = json.decodeFromJsonElement<DeliveryTypeRequest>(body).deliveryType
                type.deliveryTypeId?.let { id ->
                    checkout.delivery = seed.deliveryOptions.firstOrNull { it.id == id } ?: throw HttpFailure(400, "Нет способа получения $id")
                    checkout.point = null
                    checkout.slot = null
                    checkout.services.clear()
                    checkout.serviceSlot = null
                }
                type.pickPointId?.let { id ->
                    val delivery = checkout.delivery ?: throw HttpFailure(400, "Выберите способ получения")
                    checkout.point = points(delivery).firstOrNull { it.id == id } ?: throw HttpFailure(400, "Нет пункта получения $id")
                }
                type.address?.let { checkout.address = it }
                type.deliverySlotId?.let { id ->
                    checkout.slot = courierSlots(checkout).firstOrNull { it.deliverySlotId == id } ?: throw HttpFailure(400, "Это время доставки недоступно")
                    checkout.serviceSlot = checkout.serviceSlot?.takeIf { picked -> serviceSlots(checkout).any { it.relatedSlotId == picked } }
                }
            }
            "paymentMethodId" in body -> {
                val id = json.decodeFromJsonElement<PaymentRequest>(body).paymentMethodId
                checkout.payment = payments(cart).firstOrNull { it.id == id } ?: throw HttpFailure(400, "Нет способа оплаты $id")
            }
            "userData" in body -> checkout.user = json.decodeFromJsonElement<UserDataRequest>(body).userData
            "legalProfile" in body -> checkout.legalProfile = json.decodeFromJsonElement<LegalProfileRequest>(body).legalProfile.also { profile ->
                profile.legalProfileCard.firstOrNull { it !in files }?.let { throw HttpFailure(400, "Файл $it не найден") }
            }
            "comment" in body -> checkout.comment = json.decodeFromJsonElement<CommentRequest>(body).comment
            "coupon" in body -> {
                // An empty code takes the coupon off; an unknown one leaves none and says so.
                val code = json.decodeFromJsonElement<CouponRequest>(body).coupon
                val coupon = seed.coupons.firstOrNull { it.code.equals(code, ignoreCase = true) }
                checkout.coupon = coupon?.takeIf { !it.firstOrder || firstOrder(call) }
                checkout.couponMessage = when {
                    coupon != null && checkout.coupon == null -> "Промокод действует только на первый заказ"
                    code.isNotEmpty() && coupon == null -> "Промокод не найден"
                    else -> null
                }
            }
            "giftCard" in body -> json.decodeFromJsonElement<GiftCardRequest>(body).giftCard.forEach { asked ->
                val card = seed.giftCards.firstOrNull { it.number == asked.giftCardId && it.pin == asked.pinCode }
                    ?: throw HttpFailure(400, "Подарочная карта не найдена или PIN-код неверен")
                if (giftBalances.getValue(card.number) <= 0) throw HttpFailure(400, "На подарочной карте не осталось средств")
                if (checkout.giftCards.none { it.number == card.number }) checkout.giftCards += card
            }
            "loyalty" in body && "isGetNewCard" in body.getValue("loyalty").jsonObject -> {
                // A customer signed in without a card asks for one to be issued with the order.
                if (accounts.session(call.token).customer?.let { it.card == null } != true) throw HttpFailure(400, "Бонусную карту выпустить нельзя")
                checkout.newCard = json.decodeFromJsonElement<GenerateLoyaltyRequest>(body).loyalty.isGetNewCard
            }
            "loyalty" in body -> {
                // The write-off needs the card confirmed by the code sent to the customer's phone, once.
                val loyalty = json.decodeFromJsonElement<LoyaltyRequest>(body).loyalty
                val card = accounts.session(call.token).customer?.card?.takeIf { it.number == loyalty.loyaltyCardId }
                    ?: throw HttpFailure(400, "Бонусная карта не найдена")
                loyalty.loyaltyCode?.let { code ->
                    if (bonusCodes[card.number] != code) throw HttpFailure(400, "Неверный код")
                    bonusCodes.remove(card.number)
                    confirmedCards += card.number
                }
                if (loyalty.loyaltyWriteOff > 0 && card.number !in confirmedCards) throw HttpFailure(400, "Подтвердите списание кодом из SMS")
                checkout.bonuses = loyalty.loyaltyWriteOff.coerceIn(0, card.balance)
            }
            "services" in body -> {
                // A service of the order is chosen or not; one done for each product takes the products named (all of them when none is).
                val asked = json.decodeFromJsonElement<ServiceRequest>(body).services
                asked.relatedSlotId?.let { id ->
                    checkout.serviceSlot = serviceSlots(checkout).firstOrNull { it.relatedSlotId == id }?.relatedSlotId
                        ?: throw HttpFailure(400, "Это время сборки недоступно")
                }
                asked.id?.let { id ->
                    val service = services(checkout).firstOrNull { it.id == id } ?: throw HttpFailure(400, "Нет услуги $id")
                    val held = ordered(cart).map { it.product.id }
                    val products = asked.product?.map { it.productId } ?: if (service.perProduct) held else emptyList()
                    if (!held.containsAll(products)) throw HttpFailure(400, "Этого товара нет в заказе")
                    val chosen = checkout.services.getOrPut(id) { LinkedHashSet() }
                    if (asked.isSelected == true) chosen += products else if (asked.product == null) chosen.clear() else chosen -= products.toSet()
                    if (chosen.isEmpty() && (service.perProduct || asked.isSelected != true)) checkout.services.remove(id)
                    if (services(checkout).none { it.otherDay && it.id in checkout.services }) checkout.serviceSlot = null
                }
            }
            else -> throw HttpFailure(400, "Это изменение заказа не поддерживается")
        }
        checkout.version += BigInteger.ONE
        return checkoutResponse(cart, checkout, call)
    }

    /** bonus_balance with action card_validate: a new code for the signed-in customer's card (cardnumber) not yet confirmed, sent to its phone (to the log) in place of the last one. */
    fun resendBonusCode(call: Call): BaseModelPhoneResponse {
        val customer = accounts.session(call.token).customer
        val card = customer?.card?.takeIf { it.number == call.query["cardnumber"] } ?: throw HttpFailure(404, "Бонусная карта не найдена")
        if (card.number in confirmedCards) throw HttpFailure(400, "Карта уже подтверждена")
        bonusCodes[card.number] = Accounts.newCode().also { log("bonus card code for ${card.number}: $it") }
        return BaseModelPhoneResponse(code = 200, message = "Код отправлен", phone = Accounts.digits(customer.phone))
    }

    /** checkout/v1/order/{orderUID}/giftcard/delete: takes the gift cards off the order. */
    fun deleteGiftCard(call: Call, uid: String): CheckoutResponse {
        val (cart, checkout) = checkoutOf(call, uid)
        val numbers = json.decodeFromString<DeleteGiftCardRequest>(call.body).giftCard.map { it.giftCardId }
        checkout.giftCards.removeAll { it.number in numbers }
        checkout.version += BigInteger.ONE
        return checkoutResponse(cart, checkout, call)
    }

    /** shipping/v1/delivery/{deliveryTypeId}/points: where the order can be collected, those matching query first. */
    fun points(call: Call, deliveryTypeId: String): List<PointResponse> {
        checkoutOf(call, json.decodeFromString<ShippingRequest>(call.body).orderUID)
        val delivery = seed.deliveryOptions.firstOrNull { it.id == deliveryTypeId } ?: throw HttpFailure(404, "Нет способа получения $deliveryTypeId")
        val text = call.query["query"].orEmpty().lowercase()
        return points(delivery).filter { text.isEmpty() || it.name.lowercase().contains(text) || it.address.lowercase().contains(text) }.map {
            PointResponse(
                id = it.id, name = it.name, link = "/shops/${it.id}", address = it.address, phone = it.phone,
                schedule = it.schedule, map = PointResponse.Map(it.lon.toFloat(), it.lat.toFloat()),
                mark = delivery.points.orEmpty(), moveTime = readyIn(delivery),
            )
        }
    }

    /** shipping/v1/delivery/{deliveryTypeId}/point/pek: the PEC terminals where the order can be collected, as PEC's pick points, those matching query first. */
    fun pecPoints(call: Call, deliveryTypeId: String): PickPointsWrapperResponse {
        checkoutOf(call, json.decodeFromString<ShippingRequest>(call.body).orderUID)
        val delivery = seed.deliveryOptions.firstOrNull { it.id == deliveryTypeId && it.points == "pecPoints" } ?: throw HttpFailure(404, "Нет способа получения $deliveryTypeId")
        val text = call.query["query"].orEmpty().lowercase()
        return PickPointsWrapperResponse(points(delivery).filter { text.isEmpty() || it.name.lowercase().contains(text) || it.address.lowercase().contains(text) }.map {
            PickPointResponse(
                pickPointId = it.id, operatorType = "pek", operatorName = "ПЭК", pickPointName = it.name, city = seed.location.name,
                isActive = true, addressFull = it.address, longitude = it.lon.toFloat(), latitude = it.lat.toFloat(),
                operatorPickPointId = it.id, pickPointType = "terminal", deliveryTimeFromTo = readyIn(delivery),
                contact = listOf(PickPointResponse.Contact(1, Accounts.digits(it.phone).toLong())), pickPointScheduleText = it.schedule,
            )
        })
    }

    private fun points(delivery: Seed.Delivery): List<Seed.Place> = when (delivery.points) {
        "stores" -> seed.stores
        "pickupPoints" -> seed.pickupPoints
        "pecPoints" -> seed.pecPoints
        else -> emptyList()
    }

    /** The services a checkout offers: the seed's, to a home delivery only. */
    private fun services(checkout: Checkout) = if (checkout.delivery?.type == COURIER) seed.services else emptyList()

    /** What the services chosen cost: each one's price, for each of its products chosen still in the order. */
    private fun servicesCost(cart: Cart, checkout: Checkout): Int {
        val held = ordered(cart).map { it.product.id }.toSet()
        return services(checkout).sumOf { service ->
            val chosen = checkout.services[service.id] ?: return@sumOf 0
            service.price * if (service.perProduct) chosen.count { it in held } else 1
        }
    }

    /** The days and times an assembly team comes on, from the day after the delivery's, once a service done on a day of its own is chosen. */
    private fun serviceSlots(checkout: Checkout): List<CheckoutResponse.Service.Slot> {
        if (services(checkout).none { it.otherDay && it.id in checkout.services }) return emptyList()
        val delivered = LocalDate.parse((checkout.slot ?: courierSlots(checkout).firstOrNull() ?: return emptyList()).date)
        return slots(delivered.plusDays(1), ASSEMBLY_TIMES).map { (date, time) ->
            CheckoutResponse.Service.Slot("${date}_$time", date, time, "${date}_$time" == checkout.serviceSlot)
        }
    }

    private fun servicesResponse(cart: Cart, checkout: Checkout): CheckoutResponse.Service? {
        val offered = services(checkout).takeIf { it.isNotEmpty() } ?: return null
        val lines = ordered(cart)
        fun data(service: Seed.Service) = CheckoutResponse.Service.ServiceData(
            service.id, service.name, service.remarkInfo, service.remarkWarning, service.perProduct, service.price, service.id in checkout.services,
            lines.map { CheckoutResponse.Service.Product(it.product.id, it.product.name, it.product.id in checkout.services[service.id].orEmpty()) }
                .takeIf { service.perProduct },
        )
        val slots = serviceSlots(checkout)
        return CheckoutResponse.Service(
            serviceSlotMessage = if (slots.isNotEmpty() && checkout.serviceSlot == null) "Выберите дату и время приезда сборщиков" else "",
            serviceWithDelivery = offered.filter { !it.otherDay }.map(::data),
            serviceOtherDay = offered.filter { it.otherDay }.map(::data),
            serviceSlot = slots,
        )
    }

    private fun checkoutResponse(cart: Cart, checkout: Checkout, call: Call): CheckoutResponse {
        val lines = ordered(cart)
        val goods = lines.sumOf { it.product.price * it.quantity }
        val base = lines.sumOf { (it.product.oldPrice ?: it.product.price) * it.quantity }
        val bulky = lines.any { it.product.bulky }
        val operatorPriced = operatorPriced(lines, checkout.delivery)
        val deliveryPrice = if (operatorPriced) 0 else checkout.delivery?.price ?: 0
        val couponDiscount = couponDiscount(checkout, goods)
        val customer = accounts.session(call.token).customer
        val card = customer?.card
        val bonuses = bonuses(checkout, goods)
        val servicesCost = servicesCost(cart, checkout)
        val gifts = giftWriteOffs(checkout, goods - couponDiscount - bonuses + deliveryPrice + servicesCost)
        // A card not yet confirmed gets the code by SMS (here: the log) when the checkout first offers its write-off.
        val needsCode = card != null && card.number !in confirmedCards
        if (needsCode && card!!.number !in bonusCodes) {
            bonusCodes[card.number] = Accounts.newCode().also { log("bonus card code for ${card.number}: $it") }
        }
        val user = checkout.user
        return CheckoutResponse(
            orderUID = checkout.uid,
            itemsQuantity = lines.sumOf { it.quantity },
            userType = cart.userType,
            total = CheckoutResponse.Total(
                totalAmountFinal = goods - couponDiscount - bonuses - gifts.sumOf { it.second } + deliveryPrice + servicesCost,
                amountBase = base,
                totalAmountInclInvDisc = goods,
                totalAmountInclInv = goods,
                deliveryAmountInclDisc = if (operatorPriced) -1 else deliveryPrice,
                relatedAmountInclDisc = servicesCost,
                discountAmount = base - goods + couponDiscount,
                couponDiscount = appliedCoupon(checkout)?.let { couponDiscount },
                loyaltyWriteOff = bonuses.takeIf { it > 0 },
                giftCardWriteOff = gifts.sumOf { it.second }.takeIf { it > 0 },
                // A home delivery takes the goods to the entrance, unless lifting them up is chosen.
                isDeliveryWithLifting = checkout.delivery?.type != COURIER || services(checkout).any { it.lifting && it.id in checkout.services },
            ),
            product = lines.map { CheckoutResponse.Product(it.product.articul, it.product.id, null, it.quantity) },
            loyalty = CheckoutResponse.Loyalty(
                // A signed-in customer without a card may have one issued with the order.
                isGetNewCard = checkout.newCard,
                isGenerateAvailable = customer != null && card == null,
                loyaltyCard = card?.let {
                    CheckoutResponse.Loyalty.LoyaltyCard(
                        number = it.number, totalBalance = it.balance.toLong(), availableBalance = it.balance.toLong(),
                        loyaltyWriteOff = bonuses.toLong(),
                        bonusesForOrder = lines.sumOf { line -> line.product.bonus * line.quantity },
                        isNeedNotification = needsCode, loyaltyNumberAttempt = BONUS_CODE_ATTEMPTS,
                        loyaltyCodeInterval = BONUS_CODE_INTERVAL,
                        // The card's next bonuses to burn, and their day, make the burn notice.
                        withdrawalCount = it.burning?.count ?: 0, withdrawalTime = it.burning?.date,
                    )
                },
                // Only an active card's bonuses are written off; another card is told why.
                isWriteOffAvailable = card?.status == "active",
                message = card?.takeIf { it.status != "active" }?.let { "Карта заблокирована, бонусы с неё не списываются" },
                isLoyaltyAvailable = customer != null,
            ),
            coupon = CheckoutResponse.Coupon(
                checkout.coupon?.code, appliedCoupon(checkout)?.let { couponDiscount },
                if (checkout.payment?.id in CREDIT) "Промокод не действует при покупке в кредит" else checkout.couponMessage,
                isApplyAvailable = checkout.payment?.id !in CREDIT, isLoyaltyAvailable = true,
            ),
            // The first-order coupon, offered to a signed-in customer who has made no order yet and applied no coupon.
            availableCoupons = seed.coupons.filter { it.firstOrder && checkout.coupon == null && firstOrder(call) }
                .map { CheckoutResponse.AvailableCoupon(it.code, it.title, it.description) },
            customer = listOf(
                CheckoutResponse.Customer("Фамилия", "last_name", user?.lastName.orEmpty(), required = true),
                CheckoutResponse.Customer("Имя", "first_name", user?.firstName.orEmpty(), required = true),
                CheckoutResponse.Customer("E-mail", "email", user?.email.orEmpty(), required = true),
                CheckoutResponse.Customer("Телефон", "phone", Accounts.digits(user?.phone.orEmpty()), "+7 (999) 999-99-99", true),
            ),
            paymentMethods = payments(cart).map {
                if (!it.legal) CheckoutResponse.PaymentMethod(it.id, it.name, it.message, it.id == checkout.payment?.id, it.giftCard, emptyList())
                else legalPayment(it, checkout)
            },
            deliveryTypes = CheckoutResponse.DeliveryTypes(
                current = checkout.delivery?.let { delivery ->
                    CheckoutResponse.DeliveryTypes.Current(
                        id = delivery.id, name = delivery.name, type = delivery.type, price = delivery.price,
                        priceFrom = delivery.price.takeIf { operatorPriced },
                        message = "Стоимость доставки крупногабаритного товара уточнит оператор".takeIf { operatorPriced },
                        address = checkout.address,
                        selectedDeliverySlot = checkout.slot ?: courierSlots(checkout).firstOrNull(),
                        selectedPoint = checkout.point?.let {
                            CheckoutResponse.DeliveryTypes.Current.SelectedPoint(it.id, it.name, it.schedule, it.address, readyIn(delivery))
                        },
                    )
                },
                message = "Крупногабаритный товар доставляется только курьером".takeIf { bulky },
                isMixedOrder = false,
                delivery = seed.deliveryOptions.filter { it.type == "delivery" }.map {
                    CheckoutResponse.DeliveryTypes.Delivery(
                        it.id, it.name, it.description,
                        deliverySlot = CheckoutResponse.DeliveryTypes.Delivery.DeliverySlot(slot = courierSlots(checkout)).takeIf { _ -> it == checkout.delivery },
                    )
                },
                pickup = seed.deliveryOptions.filter { it.type == "pickup" && !bulky }.map {
                    CheckoutResponse.DeliveryTypes.Pickup(it.id, it.name, it.description, maxDeliveryDays = it.days)
                },
                other = emptyList(),
                location = CheckoutResponse.Location(seed.location.id, seed.location.name),
            ),
            services = servicesResponse(cart, checkout),
            giftCard = CheckoutResponse.GiftCard(
                gifts.sumOf { it.second }, gifts.map { (card, sum) -> CheckoutResponse.GiftCard.Card(card.number, sum) }, true, "",
            ),
            comment = checkout.comment,
            version = checkout.version,
        )
    }

    /** A signed-in customer's checkout that would make their first order. */
    private fun firstOrder(call: Call): Boolean {
        val phone = accounts.session(call.token).customer?.phone?.let(Accounts::digits) ?: return false
        return orders.none { Accounts.digits(it.user.phone) == phone }
    }

    /** A coupon is not taken on credit: the customer's coupon stays, without its discount. */
    private fun couponRefused(checkout: Checkout) = checkout.coupon != null && checkout.payment?.id in CREDIT

    /** The coupon the checkout takes: none where it is refused. */
    private fun appliedCoupon(checkout: Checkout) = checkout.coupon?.takeIf { !couponRefused(checkout) }

    /** The payments offered: those for companies only to a company's cart; none to a company for a bulky item, whose delivery the operator prices later. */
    private fun payments(cart: Cart) = seed.paymentMethods.filter { !it.legal || cart.userType == LEGAL }
        .takeUnless { cart.userType == LEGAL && ordered(cart).any { it.product.bulky } }.orEmpty()

    /** Whether the seed's payment [id] is offered for the cart, for its Yandex Pay and Split badges: to a person with goods selected, not to a company. */
    private fun offers(cart: Cart, id: String) = cart.userType != LEGAL && ordered(cart).isNotEmpty() && payments(cart).any { it.id == id }

    /** The invoice payment, with the company's details to fill in and the payment file attached. */
    private fun legalPayment(payment: Seed.Payment, checkout: Checkout): CheckoutResponse.PaymentMethod {
        val profile = checkout.legalProfile
        fun field(name: String, code: String, value: String?) = CheckoutResponse.PaymentMethod.LegalProfile(name, code, value.orEmpty(), true)
        return CheckoutResponse.PaymentMethod(
            payment.id, payment.name, payment.message, payment.id == checkout.payment?.id, payment.giftCard,
            listOf(
                field("Название организации", "company", profile?.name), field("Юридический адрес", "company_adr", profile?.address),
                field("ОГРН", "company_ogrn", profile?.ogrn), field("ИНН", "inn", profile?.inn), field("КПП", "kpp", profile?.kpp),
                field("Карточка предприятия", "company_details", profile?.legalProfileCard?.firstOrNull()),
            ),
            profile?.legalProfileCard?.firstOrNull()?.let { files[it]?.first },
        )
    }

    /** checkout/v1/file-upload: keeps the multipart body's file, its link served on [origin]. */
    fun upload(call: Call, origin: String): LegalProfileCardResponse {
        val part = call.body.substringAfter("filename=\"", "").ifEmpty { throw HttpFailure(400, "Нет файла") }
        val name = part.substringBefore('"')
        val type = part.substringBefore("\r\n\r\n").substringAfter("Content-Type:", "application/octet-stream").substringBefore("\r\n").trim()
        val content = part.substringAfter("\r\n\r\n").substringBeforeLast("\r\n--")
        val id = UUID.randomUUID().toString()
        val card = LegalProfileCardResponse("$origin/checkout/v1/file/$id", id, name, "$id.${name.substringAfterLast('.', "bin")}", content.encodeToByteArray().size.toString(), type)
        files[id] = card to content
        return card
    }

    /** checkout/v1/file/{fileId}: the uploaded file's content. */
    fun file(id: String): String = files[id]?.second ?: throw HttpFailure(404, "Файл $id не найден")

    /** DELETE checkout/v1/order/file/{fileId}: drops the uploaded file, and takes it off the session's order being made. */
    fun deleteFile(call: Call, id: String) {
        files.remove(id) ?: throw HttpFailure(404, "Файл $id не найден")
        cartOf(call).checkout?.legalProfile?.let { profile ->
            cartOf(call).checkout?.legalProfile = profile.copy(legalProfileCard = profile.legalProfileCard - id)
        }
    }

    /** The coupon's discount on [goods], in whole roubles. */
    private fun couponDiscount(checkout: Checkout, goods: Int) = appliedCoupon(checkout)?.let { goods * it.percent / 100 } ?: 0

    /** The bonuses written off, no more than the goods left to pay after the coupon. */
    private fun bonuses(checkout: Checkout, goods: Int) = checkout.bonuses.coerceAtMost(goods - couponDiscount(checkout, goods))

    /** Each gift card with what it pays of [sum], in the order applied, each up to what is left on it. */
    private fun giftWriteOffs(checkout: Checkout, sum: Int): List<Pair<Seed.GiftCard, Int>> {
        var left = sum
        return checkout.giftCards.map { card -> card to giftBalances.getValue(card.number).coerceAtMost(left).also { left -= it } }
    }

    private fun readyIn(delivery: Seed.Delivery) = if (delivery.days == 0) "сегодня" else "через ${delivery.days} дн."

    /**
     * checkout/v1/order/{orderUID}/send: makes the order, unpaid, and takes its items out of the cart; an order
     * paid by card online gets the link of its payment page on [origin].
     */
    fun confirm(call: Call, uid: String, origin: String): ConfirmOrderResponse {
        val (cart, checkout) = checkoutOf(call, uid)
        if (json.decodeFromString<ConfirmOrderRequest>(call.body).version != checkout.version) {
            throw HttpFailure(409, "Заказ изменился, проверьте его ещё раз")
        }
        val lines = ordered(cart)
        val delivery = checkout.delivery ?: throw HttpFailure(400, "Выберите способ получения")
        if (delivery.points != null && checkout.point == null) throw HttpFailure(400, "Выберите пункт получения")
        if (delivery.points == null && checkout.address == null) throw HttpFailure(400, "Укажите адрес доставки")
        val payment = checkout.payment ?: throw HttpFailure(400, "Выберите способ оплаты")
        val user = checkout.user?.takeIf { it.phone.isNotBlank() } ?: throw HttpFailure(400, "Укажите телефон получателя")
        val legal = if (payment.legal) checkout.legalProfile ?: throw HttpFailure(400, "Укажите реквизиты организации") else null
        val goods = lines.sumOf { it.product.price * it.quantity }
        val bonuses = bonuses(checkout, goods)
        if (serviceSlots(checkout).isNotEmpty() && checkout.serviceSlot == null) throw HttpFailure(400, "Выберите дату сборки")
        val servicesCost = servicesCost(cart, checkout)
        // As the checkout showed it: a delivery the operator prices stays out of the sum.
        val deliveryPrice = if (operatorPriced(lines, delivery)) 0 else delivery.price
        val gifts = giftWriteOffs(checkout, goods - couponDiscount(checkout, goods) - bonuses + deliveryPrice + servicesCost)
        val order = Order(
            (ORDER_ID_BASE + orders.size + 1).toString(), UUID.randomUUID().toString(), LocalDateTime.now(),
            lines.map { Line(it.product, it.quantity) }, delivery, checkout.point, checkout.address, payment, user,
            couponDiscount(checkout, goods), bonuses + gifts.sumOf { it.second },
            legal, servicesCost, deliveryPrice,
        )
        checkout.slot?.let { order.deliveryDate = LocalDate.parse(it.date); order.deliveryTime = it.time }
        order.comment = checkout.comment
        order.coupon = appliedCoupon(checkout)?.code
        // The card a customer without one asked for is issued with the order, which carries it.
        accounts.session(call.token).customer?.takeIf { checkout.newCard }?.let { accounts.issueCard(Accounts.digits(it.phone)) }
        order.card = accounts.session(call.token).customer?.card?.number
        order.bonuses = bonuses
        order.services = services(checkout).mapNotNull { service ->
            checkout.services[service.id]?.let { chosen -> service to if (service.perProduct) chosen.count { id -> lines.any { it.product.id == id } } else 1 }
        }
        order.serviceSlot = checkout.serviceSlot
        gifts.forEach { (card, sum) -> giftBalances[card.number] = giftBalances.getValue(card.number) - sum }
        orders += order
        lines.forEach { cart.lines.remove(it.product.id) }
        cart.checkout = null
        return ConfirmOrderResponse(
            orderId = order.id,
            paymentUrl = if (payment.id in PAID_ONLINE) "$origin/payment/${order.uid}" else null,
            status = UNPAID,
            message = "Заказ №${order.id} оформлен",
        )
    }

    /**
     * payment/{orderUID}: the card payment page of an order; no payment can be taken here, so it stays unpaid. Opened
     * for a [transaction], it links back to the shop (payment/{orderUID}/return?internalId=...), where the app asks the
     * transaction's status.
     */
    fun paymentPage(path: String, transaction: String?, origin: String): String {
        val order = order(path.substringBefore('/'))
        if (path.endsWith("/return")) return "<html><body><h1>Заказ №${order.id} не оплачен</h1></body></html>"
        val back = transaction?.let { "<p><a href=\"$origin/payment/${order.uid}/return?internalId=$it\">Вернуться в магазин</a></p>" }.orEmpty()
        return "<html><body><h1>Оплата заказа №${order.id}</h1><p>К оплате: ${order.toPay} ₽</p>$back</body></html>"
    }

    /** The payment transactions started (get_payment_url): their id to the order's UID. */
    private val transactions = HashMap<String, String>()

    /** get_payment_url: a transaction for the order (linkUID) still to be paid online, its payment page on [origin]. */
    fun paymentLink(call: Call, origin: String): GetPaymentLinkContract.Response {
        val order = order(json.decodeFromString<GetPaymentLinkContract.Request>(call.body).orderUID)
        val id = startPayment(order)
        return GetPaymentLinkContract.Response("$origin/payment/${order.uid}?transaction=$id", id)
    }

    /** A new transaction for [order], which must still be payable online; its id. */
    private fun startPayment(order: Order): String {
        if (!order.payable) throw HttpFailure(400, "Заказ №${order.id} не оплачивается онлайн")
        val id = UUID.randomUUID().toString()
        transactions[id] = order.uid
        return id
    }

    /** order/v1/repayment/{orderID}/list: the seeded methods an unpaid order paid online may be paid again by, its own one chosen. */
    fun repaymentMethods(id: String): List<PaymentMethodResponse> {
        val order = order(id)
        if (!order.payable) throw HttpFailure(400, "Заказ №${order.id} не оплачивается онлайн")
        return seed.paymentMethods.filter { it.id in PAID_ONLINE }
            .mapIndexed { index, it -> PaymentMethodResponse(it.id, it.name, it.id == order.payment.id, index) }
    }

    /** order/v1/payment/{orderID}/repeat: a new transaction for an unpaid order paid online, its payment page on [origin]. */
    fun repay(call: Call, id: String, origin: String): RepaymentResponse {
        val order = order(id)
        val type = json.decodeFromString<RepeatPaymentRequest>(call.body).paymentTypeId ?: order.payment.id
        val transaction = startPayment(order)
        return RepaymentResponse(order.id, "$origin/payment/${order.uid}?transaction=$transaction", transaction, type)
    }

    /** axws billing_status: the transaction's state; no payment can be taken here, so it is paid (status 2) only once a test's own call paid its order in full. */
    fun paymentStatus(call: Call): OrderPaymentStatusContract.Response {
        val id = json.decodeFromString<OrderPaymentStatusContract.Request>(call.body).internalTransactionId
        val order = order(transactions[id] ?: throw HttpFailure(404, "Платёж $id не найден"))
        if (order.toPay == 0) return OrderPaymentStatusContract.Response(PAID, "Заказ №${order.id} оплачен")
        return OrderPaymentStatusContract.Response(NOT_PAID, "Заказ №${order.id} не оплачен")
    }

    // ---- orders ----

    /** axws slv2v1: the orders of the phones and e-mails asked for, newest first, their products' pictures on [origin]. */
    fun orders(call: Call, origin: String): MyOrdersResponse {
        val ids = json.decodeFromString<MyOrdersRequestBody>(call.body).clientIdList
        val phones = ids.filter { it.idType == "Phone" }.map { Accounts.digits(it.idValue) }.filter { it.isNotEmpty() }
        val emails = ids.filter { it.idType == "Email" }.map { it.idValue.lowercase() }.filter { it.isNotEmpty() }
        val found = orders.filter { Accounts.digits(it.user.phone) in phones || it.user.email.lowercase() in emails }.reversed()
        val (active, completed) = found.partition { it.statusId !in DONE }
        return MyOrdersResponse(
            activeOrders = active.map { listed(it, origin) },
            completedOrders = completed.map { listed(it, origin) },
            requestInfo = "",
            requestIsSuccess = true,
        )
    }

    /** axws sl_short: the profile's short list, the newest orders of the customer reached at the phones or e-mails given, as many as the limit asks. */
    fun shortOrders(call: Call): MyOrdersShortResponse {
        val request = json.decodeFromString<MyOrdersShortRequestBody>(call.body)
        val ids = request.clientIdList.filter { it.idValue.isNotBlank() }
        val found = orders.filter { order ->
            ids.any { (it.idType == "Phone" && Accounts.digits(it.idValue) == Accounts.digits(order.user.phone)) || (it.idType == "Email" && it.idValue.equals(order.user.email, true)) }
        }.reversed()
        return MyOrdersShortResponse(found.take(request.orders?.limit ?: found.size).map { order ->
            MyOrdersShortResponse.Order(
                orderUID = order.uid, orderId = order.id, orderStatusId = order.statusId, orderStatus = order.status,
                orderCreatedDateTime = order.created.format(DATE_TIME), typeofDelivery = order.deliveryType,
                typeofDeliveryName = order.deliveryName, planDeliveryDate = plannedDate(order), pickupName = order.point?.name,
                orderStatusParameters = MyOrdersShortResponse.Color(STATUSES.getValue(order.statusId).color),
            )
        })
    }

    /** The orders of the signed-in customer (by its phone or e-mail) not yet done with (My orders › active), newest first. */
    private fun openOrders(call: Call): List<Order> {
        val customer = accounts.session(call.token).customer ?: return emptyList()
        return orders.filter {
            it.statusId !in DONE &&
                (Accounts.digits(it.user.phone) == Accounts.digits(customer.phone) || it.user.email.equals(customer.email, true))
        }.reversed()
    }

    /** active_orders_by_client_short: the home page's cards of the customer's open orders, their status and number with date. */
    fun activeOrdersShort(call: Call) = MyOrdersMainShortResponse(openOrders(call).map { order ->
        MyOrdersMainShortResponse.OrderMain(
            orderId = order.id, orderUID = order.uid, itemCount = order.lines.sumOf { it.quantity },
            subtitle = "№${order.id} от ${order.created.format(DAY)}", title = order.status, color = STATUSES.getValue(order.statusId).color,
        )
    })

    /** The order as My orders lists it: the pictures of its first four products on [origin], and the delivery day and time picked. */
    private fun listed(order: Order, origin: String) =
        MyOrdersResponse.Order(
            orderId = order.id,
            orderUID = order.uid,
            orderStatusId = order.statusId,
            orderStatus = order.status,
            statusColor = STATUSES.getValue(order.statusId).color,
            cancelDate = order.cancelled?.toLocalDate()?.toString(),
            planDeliveryDateRecalc = recalculatedDate(order),
            pickupDeadlineDate = pickupDeadline(order),
            partShipmentDate = partShipmentDate(order),
            orderCreatedDateTime = order.created.format(DATE_TIME),
            orderCreatedSeconds = order.created.toEpochSecond(ZoneOffset.UTC),
            deliveryType = order.deliveryType,
            deliveryName = order.deliveryName,
            billDateTime = order.billed?.format(DATE_TIME),
            totalPrice = order.total.toFloat(),
            planDeliveryDate = plannedDate(order),
            itemsQuantity = order.lines.sumOf { it.quantity },
            lineList = order.lines.take(4).map { catalog.picture(it.product, origin) }.let {
                LineListResponse(it.getOrNull(0), it.getOrNull(1), it.getOrNull(2), it.getOrNull(3))
            },
            serviceDate = order.deliveryDate?.toString(),
            serviceTime = order.deliveryTime,
            pickupName = order.point?.name,
            amountToPay = order.toPay.toFloat(),
            amountToPayTotal = order.toPay.toFloat(),
            availableForPayment = order.payable,
            allowTreatment = true,
        )

    private fun plannedDate(order: Order) = order.created.toLocalDate().plusDays(order.delivery.days.toLong().coerceAtLeast(1)).toString()

    /** The planned date moved on two days, for an order whose delivery was put off (status 20). */
    private fun recalculatedDate(order: Order) = order.takeIf { it.statusId == 20 }?.let { LocalDate.parse(plannedDate(it)).plusDays(2).toString() }

    /** The last day an order waiting at its pickup point (status 22) is kept there. */
    private fun pickupDeadline(order: Order) = order.takeIf { it.statusId == 22 }?.let { it.statusDate.plusHours(STORAGE_HOURS).toLocalDate().toString() }

    /** The day the part of an order shipped in part (statuses 25 and 26) went out. */
    private fun partShipmentDate(order: Order) = order.takeIf { it.statusId == 25 || it.statusId == 26 }?.statusDate?.toLocalDate()?.toString()

    /** The order's status colour and its four milestones: those passed done, the next one in progress unless it is cancelled. */
    private fun statusParameters(order: Order): OrderDetailResponse.StatusParameters {
        val status = STATUSES.getValue(order.statusId)
        return OrderDetailResponse.StatusParameters(
            status.color,
            OrderDetailResponse.OrderMilestone(MILESTONES.mapIndexed { index, name ->
                val type = if (index < status.passed) "done" else if (index == status.passed && order.cancelled == null) "proc" else "undone"
                OrderDetailResponse.Milestone(type, name, index + 1)
            }),
        )
    }

    private fun order(uid: String?): Order = orders.firstOrNull { it.uid == uid || it.id == uid } ?: throw HttpFailure(404, "Заказ $uid не найден")

    /** axws siv1: one order by its UID. */
    fun orderDetail(call: Call): OrderDetailResponse {
        val order = order(json.decodeFromString<OrderDetailRequestBody>(call.body).searchData.orderUID)
        val place = order.point
        return OrderDetailResponse(
            paymentType = order.payment.name,
            availableForPayment = order.payable,
            availableForPaymentPriority = PAY_FIRST.takeIf { order.payable && order.paid > 0 },
            setCancel = order.cancelled == null && order.handedOver == null,
            setCancelServiceType = if (order.paid > 0) (if (order.handedOver == null) CANCEL_ON_SITE else REFUND_ON_SITE)
                else if (order.handedOver == null) CANCEL_IN_APP else REFUND_IN_APP.takeIf { order.claims.isEmpty() },
            returnClaim = order.claims.map { OrderDetailResponse.ReturnClaim(it.id) },
            cancelDate = order.cancelled?.toLocalDate()?.toString(),
            address = listOfNotNull(
                place?.let { OrderDetailResponse.Address(it.address, it.lat.toString(), it.lon.toString()) },
                order.address?.let { OrderDetailResponse.Address(it.textValue ?: listOfNotNull(it.city, it.street, it.house).joinToString(", ")) },
            ),
            pickupName = place?.name,
            pickupId = place?.id,
            orderUID = order.uid,
            orderId = order.id,
            orderStatusId = order.statusId,
            orderStatus = order.status,
            orderStatusDate = order.statusDate.format(DATE_TIME),
            orderStatusParameters = statusParameters(order),
            planDeliveryDateRecalc = recalculatedDate(order),
            pickupDeadlineDate = pickupDeadline(order),
            pickupStorageItem = STORAGE_HOURS.toString().takeIf { place != null },
            orderCreatedDateTime = order.created.format(DATE_TIME),
            typeOfDelivery = order.deliveryType,
            typeOfDeliveryName = order.deliveryName,
            billDateTime = order.billed?.format(DATE_TIME),
            loyaltyCardId = order.card,
            listProducts = order.lines.mapIndexed { line, it ->
                OrderDetailResponse.Product(
                    itemId = it.product.articul, itemName = it.product.name, itemCount = it.quantity.toFloat(),
                    price = it.product.price.toFloat(), productId = it.product.id,
                    fullPrice = (it.product.oldPrice ?: it.product.price).toFloat(),
                    inventTransId = "${order.id}-L${line + 1}",
                )
            },
            paymentTypeFromBill = order.payment.id,
            planDeliveryDate = plannedDate(order),
            planDeliveryDatePickup = plannedDate(order).takeIf { place != null },
            readyForDelivery = order.delivery.type == COURIER || collected(order),
            listServicesForAll = listOfNotNull(deliveryService(order), pickupService(order)) + chosenServices(order),
            pass = order.atWarehouse?.let {
                if (!order.byCar) (if (order.pass == null) NEED_QUOTA else NOT_REQUIRED) else if (order.pass == null) PASS_NOT_ISSUED
                else if (order.statusId == 25) PASS_PART_ISSUED else PASS_ISSUED
            },
            vehicleNumber = order.pass?.vehicleNumber,
            vehicleRegion = order.pass?.vehicleRegion,
            total = OrderDetailResponse.Total(
                amountTotalRaw = order.total.toFloat(),
                itemTotal = order.goods.toFloat(),
                amountToPay = order.toPay.toFloat(),
                amountToPayTotal = order.toPay.toFloat(),
                priceMainService = order.deliveryPrice.toFloat(),
                priceAnotherServices = order.servicesCost.toFloat(),
                discountAmountTotal = (order.lines.sumOf { ((it.product.oldPrice ?: it.product.price) - it.product.price) * it.quantity } + order.couponDiscount).toFloat(),
                bonusAmount = order.bonuses.toFloat().takeIf { order.bonuses > 0 },
                totalItemQty = order.lines.sumOf { it.quantity }.toFloat(),
                listDiscount = order.coupon?.let { listOf(OrderDetailResponse.Total.Discount(description = it, discountAmount = order.couponDiscount.toFloat())) },
            ),
            requestIsSuccess = true,
            allowTreatment = true,
        )
    }

    /**
     * axws sewsscfso: cancels the customer's (clientIDPhoneValue) order for one of the reasons init offers; one
     * already cancelled, or another's, is refused with its message.
     */
    fun cancel(call: Call): OrderCancelContract.Response {
        val request = json.decodeFromString<OrderCancelContract.Request>(call.body)
        val order = orders.firstOrNull { it.uid == (request.orderUID ?: request.preOrderUID) }
            ?.takeIf { Accounts.digits(it.user.phone) == Accounts.digits(request.clientIDPhoneValue.orEmpty()) }
            ?: return OrderCancelContract.Response(false, "1", "Заказ не найден")
        if (order.cancelled != null) return OrderCancelContract.Response(false, "2", "Заказ №${order.id} уже отменён")
        val reason = seed.cancellationReasons.firstOrNull { it.id == request.cancelReasonID }
            ?: return OrderCancelContract.Response(false, "3", "Укажите причину отмены")
        order.cancelled = LocalDateTime.now()
        order.cancelReason = if (reason.needInput == true) request.cancelReasonDescription else reason.name
        return OrderCancelContract.Response(true, "0", "Заказ №${order.id} отменён")
    }

    /** Set by a test (BackendServer.handOver): the order [id] is handed over to its customer, no longer cancellable. */
    fun handOver(id: String) {
        order(id).apply { handedOver = LocalDateTime.now(); moved(user.phone, this.id, uid, status) }
    }

    /** Set by a test (BackendServer.payOrder): [amount] of the order [id] is paid, the rest of it if not given. */
    fun pay(id: String, amount: Int?) {
        order(id).apply { paid += (amount ?: toPay).coerceAtMost(toPay) }
    }

    /** Set by a test (BackendServer.moveOrderStatus): the order [id] moves on to the status [statusId], one of [STATUSES]. */
    fun moveStatus(id: String, statusId: Int) {
        require(statusId in STATUSES) { "Статуса $statusId нет" }
        order(id).apply { movedStatus = statusId; statusMoved = LocalDateTime.now(); moved(user.phone, this.id, uid, status) }
    }

    /** Set by a test (BackendServer.toWarehouse): the order [id]'s goods wait at the warehouse, collected by car on a storage pass or, not [byCar], on a day and time picked. */
    fun toWarehouse(id: String, byCar: Boolean = true) {
        order(id).let {
            it.atWarehouse = LocalDateTime.now()
            it.byCar = byCar
        }
    }

    /** Set by a test (BackendServer.reroute): the order [id] goes on by another kind of delivery, one of [ROUTES]. */
    fun reroute(id: String, orderType: Int) {
        require(orderType in ROUTES) { "Способа получения $orderType нет" }
        order(id).route = orderType
    }

    /** Set by a test (BackendServer.toCourier): the courier delivery [id] is handed to the delivery agent's courier. */
    fun toCourier(id: String) {
        order(id).takeIf { it.delivery.type == COURIER }?.apply { withCourier = LocalDateTime.now(); moved(user.phone, this.id, uid, status) }
    }

    /**
     * axws autogroup_delivery_status: for the delivery service (order-id) of an order handed to the courier, the time the
     * courier comes (two hours after taking it) and the courier's phone; one with no courier yet is refused (422).
     */
    fun courierStatus(call: Call): DeliveryStatusNetModule {
        val service = call.form["order-id"]
        val order = orders.firstOrNull { "${it.id}-1" == service } ?: throw HttpFailure(404, "Доставка $service не найдена")
        val taken = order.withCourier ?: throw HttpFailure(422, "Курьер ещё не назначен")
        return DeliveryStatusNetModule(estimatedTime = taken.plusHours(2).format(DateTimeFormatter.ofPattern("HH:mm")), driverPhone = seed.courierPhone)
    }

    /**
     * axws sewsrcfso: a refund claim for each return asked of an order handed over and not claimed yet, its lines
     * among the order's (by item and transaction) in no greater quantity; any other is refused with its message.
     */
    fun refund(call: Call): OrderRefundContract.Response {
        val request = json.decodeFromString<OrderRefundContract.Request>(call.body)
        fun refused(message: String) = OrderRefundContract.Response(errorDescription = ApiError.ErrorDescription(1, message, true))
        val asked = request.returns.map { it to orders.firstOrNull { order -> order.id == it.orderId } }
        asked.forEach { (ret, order) ->
            if (order?.handedOver == null || order.claims.isNotEmpty()) return refused("Вернуть заказ №${ret.orderId} нельзя")
            val items = ret.items.orEmpty()
            if (items.isEmpty() || items.any { item ->
                    order.lines.withIndex().none { (line, it) -> it.product.articul == item.itemId && "${order.id}-L${line + 1}" == item.inventTransId && item.quantity in 1..it.quantity }
                }) return refused("В заказе №${order.id} нет таких товаров")
        }
        val ids = asked.map { (ret, order) ->
            Claim("R-${order!!.id}-${order.claims.size + 1}", LocalDateTime.now(), request.claimReason, ret).also(order.claims::add).id
        }
        return OrderRefundContract.Response(claimId = ids.joinToString(","))
    }

    /** axws return_claim_for_sales_order: the claims asked for, each with its order's lines and the amount to return. */
    fun refundInfo(call: Call): OrderRefundDetailContract.Response {
        val ids = json.decodeFromString<OrderRefundDetailContract.Request>(call.body).claimIds.map { it.claimId }
        return OrderRefundDetailContract.Response(orders.flatMap { it.claims }.filter { it.id in ids }.map { claim ->
            val ret = claim.request
            val amount = ret.items.orEmpty().sumOf { it.amount.toDouble() }.toFloat()
            val created = claim.created.format(DATE_TIME)
            OrderRefundDetailContract.Response.ClaimInfo(
                claimId = claim.id, createdDT = created, statusId = 1, statusName = CLAIM_ACCEPTED, statusNameSite = CLAIM_ACCEPTED,
                statusDT = created, source = "MOBAPP", amount = amount,
                orders = listOf(
                    OrderRefundDetailContract.Response.Order(
                        orderId = ret.orderId.orEmpty(), preOrderId = ret.preOrderId, returnType = 1, businessUnit = ret.businessUnit.orEmpty(),
                        items = ret.items.orEmpty().map {
                            OrderRefundDetailContract.Response.Item(it.itemId, it.inventTransId, it.quantity.toFloat(), it.amount, it.amount / it.quantity)
                        },
                        payments = ret.payments.orEmpty().map { OrderRefundDetailContract.Response.Payment(it.paymentType.orEmpty(), it.paymentAmount) },
                        returns = listOf(OrderRefundDetailContract.Response.Return(returnAmount = amount, returnStatus = "new")),
                    )
                ),
            )
        })
    }

    /** A courier delivery's service row in the order's details, with the slot picked, if any. */
    private fun deliveryService(order: Order) = order.takeIf { it.delivery.type == COURIER }?.let {
        OrderDetailResponse.Service(
            orderUID = it.uid, orderType = GOODS_DELIVERY, serviceOrderID = "${it.id}-1", serviceForAll = true,
            servicePrice = it.deliveryPrice.toFloat(), serviceItemId = it.delivery.id, serviceItemName = it.delivery.name,
            serviceQuantity = 1f, serviceDate = it.deliveryDate?.toString(), serviceTime = it.deliveryTime,
            serviceAmount = it.deliveryPrice.toFloat(), partShipmentDate = partShipmentDate(it),
            deliveryAgentIntegration = 1.takeIf { _ -> it.withCourier != null },
        )
    }

    /** The services chosen for [order] at checkout: each done on the delivery's day, or on the assembly team's day and time picked. */
    private fun chosenServices(order: Order) = order.services.mapIndexed { index, (service, count) ->
        val slot = order.serviceSlot?.takeIf { service.otherDay }
        OrderDetailResponse.Service(
            orderUID = "${order.uid}-S${index + 1}", orderType = if (service.lifting) LIFTING else ASSEMBLY, serviceOrderID = "${order.id}-S${index + 1}",
            serviceForAll = !service.perProduct, servicePrice = service.price.toFloat(), serviceItemId = service.id, serviceItemName = service.name,
            serviceQuantity = count.toFloat(), serviceDate = slot?.substringBefore('_') ?: order.deliveryDate?.toString(),
            serviceTime = slot?.substringAfter('_') ?: order.deliveryTime, serviceAmount = (service.price * count).toFloat(),
        )
    }

    /** The pickup from the warehouse of an order waiting there, with the day and time of its pass, if issued. */
    private fun pickupService(order: Order) = order.takeIf { it.atWarehouse != null }?.let {
        OrderDetailResponse.Service(
            orderUID = it.uid, orderType = SELF_DELIVERY, serviceOrderID = "${it.id}-1", serviceForAll = true,
            serviceItemName = "Самовывоз со склада", serviceQuantity = 1f, serviceDate = it.pass?.serviceDate,
            serviceTime = it.pass?.serviceTime, serviceAmount = 0f,
        )
    }

    /** The slots the goods of [order] can be collected from the warehouse in: the days after they came, two ranges each. */
    private fun pickupSlots(order: Order): List<ServiceQuotaNetModel.QuotaServiceNetModel> {
        val first = order.atWarehouse?.toLocalDate()?.plusDays(1) ?: return emptyList()
        return slots(first, WAREHOUSE_TIMES).map { (date, time) -> ServiceQuotaNetModel.QuotaServiceNetModel(date, "${order.id}-1", time) }
    }

    /** axws get_service_quota: the slots an order waiting at the warehouse, not cancelled, can be collected in; any other is answered with its message. */
    fun pickupQuotas(call: Call): ServiceQuotaNetModel {
        val request = json.decodeFromString<GetServiceQuotaRequest>(call.body)
        val order = order(request.orderUID)
        if (request.orderType != SELF_DELIVERY || order.atWarehouse == null || order.cancelled != null) {
            return ServiceQuotaNetModel(false, "Дату получения заказа №${order.id} выбрать нельзя", orderUid = order.uid)
        }
        return ServiceQuotaNetModel(true, orderUid = order.uid, serviceList = pickupSlots(order))
    }

    /** Slots from the day [first] on: each of the next days with each of the [times] ranges (date to time). */
    private fun slots(first: LocalDate, times: List<String>): List<Pair<String, String>> =
        (0L until DELIVERY_DAYS).flatMap { next -> times.map { first.plusDays(next).toString() to it } }

    /** A courier [delivery]'s slots, ordered on [day]: the next days from its planned date, two ranges each (date to time). */
    private fun slots(delivery: Seed.Delivery, day: LocalDate): List<Pair<String, String>> =
        slots(day.plusDays(delivery.days.toLong().coerceAtLeast(1)), DELIVERY_TIMES)

    /** The slots a courier delivery of [order] can be moved to. */
    private fun deliverySlots(order: Order): List<ServiceQuotaNetModelV3.QuotaServiceNetModel> =
        slots(order.delivery, order.created.toLocalDate()).map { (date, time) -> ServiceQuotaNetModelV3.QuotaServiceNetModel(date, order.delivery.id, time) }

    /** The slots the checkout's courier delivery offers, the earliest proposed until the customer picks one; none for a pickup. */
    private fun courierSlots(checkout: Checkout): List<CheckoutResponse.DeliveryTypes.Slot> =
        checkout.delivery?.takeIf { it.type == COURIER }?.let { delivery ->
            slots(delivery, LocalDate.now()).map { (date, time) -> CheckoutResponse.DeliveryTypes.Slot("${date}_$time", date, time) }
        }.orEmpty()

    /** Whether [order]'s goods wait at the warehouse to be collected without a car, on a day and time picked. */
    private fun collected(order: Order) = order.atWarehouse != null && !order.byCar

    /** axws qwpshow: the delivery slots of a courier order not cancelled, or the collection slots of one collected without a car; any other is answered with its message. */
    fun deliveryQuotas(call: Call): ServiceQuotaNetModelV3 {
        val request = json.decodeFromString<GetServiceQuotaRequestV3>(call.body)
        val order = order(request.orderUID)
        if (request.orderType != GOODS_DELIVERY || (order.delivery.type != COURIER && !collected(order)) || order.cancelled != null) {
            return ServiceQuotaNetModelV3(false, null, "Дату доставки заказа №${order.id} изменить нельзя", null, order.uid, null)
        }
        // The date screen of an order collected without a car reads its slots' days as dd.MM.yyyy.
        val slots = if (collected(order)) {
            pickupSlots(order).map { ServiceQuotaNetModelV3.QuotaServiceNetModel(LocalDate.parse(it.serviceDate).format(DAY), it.serviceId, it.serviceTime) }
        } else deliverySlots(order)
        return ServiceQuotaNetModelV3(true, "", null, null, order.uid, slots)
    }

    /**
     * axws set_service_data_for_sales_order: moves the courier order's delivery to one of its offered slots; for an
     * order waiting at the warehouse, issues its storage pass for one of its pickup slots and the vehicle given, or, collected
     * without a car, keeps the pickup slot picked.
     */
    fun changeDeliveryDate(call: Call): UpdateOrderServiceDateResponse {
        val request = json.decodeFromString<UpdatePassOrderServiceDateRequest>(call.body)
        val order = order(request.orderUID)
        val slot = request.serviceData
        if (request.orderType == SELF_DELIVERY || collected(order)) {
            // An order collected without a car gets its day as its date screen writes it, dd.MM.yyyy.
            val day = if (collected(order)) slot.serviceDate?.let { LocalDate.parse(it, DAY).toString() } else slot.serviceDate
            if (order.cancelled != null || pickupSlots(order).none { it.serviceDate == day && it.serviceTime == slot.serviceTime }) {
                return UpdateOrderServiceDateResponse("MOBAPP", false, "Это время получения недоступно", 1)
            }
            // Collected without a car, the slot alone is kept (no vehicle), on the day as the other dates are.
            order.pass = if (collected(order)) UpdatePassOrderServiceDateRequest.PassQuotaServiceRequest(day, slot.serviceId, slot.serviceTime, null, null, null, null, null, null, null) else slot
            val done = if (collected(order)) "Время получения заказа №${order.id} выбрано" else "Пропуск на склад для заказа №${order.id} оформлен"
            return UpdateOrderServiceDateResponse("MOBAPP", true, done, 0)
        }
        if (order.cancelled != null || deliverySlots(order).none { it.serviceDate == slot.serviceDate && it.serviceTime == slot.serviceTime }) {
            return UpdateOrderServiceDateResponse("MOBAPP", false, "Это время доставки недоступно", 1)
        }
        order.deliveryDate = LocalDate.parse(slot.serviceDate)
        order.deliveryTime = slot.serviceTime
        return UpdateOrderServiceDateResponse("MOBAPP", true, "Дата доставки заказа №${order.id} изменена", 0)
    }

    /** order/v1/order/{orderID}: the order as the thanks-for-order screen reads it. */
    fun orderInfo(call: Call, id: String): OrderInfoResponse {
        val order = order(id)
        return OrderInfoResponse(
            orderUID = order.uid,
            orderID = order.id,
            orderNum = order.id,
            orderStatus = NEW,
            paymentStatus = UNPAID,
            banner = OrderInfoResponse.Banner("Заказ №${order.id} оформлен", "Мы сообщим, когда он будет готов"),
            paymentMethod = OrderInfoResponse.PaymentMethod(order.payment.id, order.payment.name, order.payment.message, UNPAID, order.total),
            totalSum = order.total,
            deliveryTypes = OrderInfoResponse.DeliveryTypes(
                deliveryTypeId = order.delivery.id, deliveryName = order.delivery.name, name = order.point?.name,
                addressString = order.point?.address ?: order.address?.textValue, date = plannedDate(order), schedule = order.point?.schedule,
            ),
            items = order.lines.map {
                OrderInfoResponse.Item(
                    it.product.id, it.product.name, it.product.articul, "/product/${it.product.id}", "", it.quantity,
                    OrderInfoResponse.Item.Summary((it.product.oldPrice ?: it.product.price) * it.quantity, it.product.price * it.quantity),
                )
            },
            services = emptyList(),
            customer = listOf(
                OrderInfoResponse.Customer("Фамилия", "last_name", value = order.user.lastName),
                OrderInfoResponse.Customer("Имя", "first_name", value = order.user.firstName),
                OrderInfoResponse.Customer("E-mail", "email", value = order.user.email),
                OrderInfoResponse.Customer("Телефон", "phone", value = order.user.phone),
            ),
            legalProfile = order.legalProfile?.let { profile ->
                listOf("company" to profile.name, "company_adr" to profile.address, "company_ogrn" to profile.ogrn, "inn" to profile.inn, "kpp" to profile.kpp)
                    .map { (code, value) -> OrderInfoResponse.LegalProfile(code, true, "text", value) } +
                    profile.legalProfileCard.map { OrderInfoResponse.LegalProfile("company_details", true, "file", files[it]?.first?.originalFileName ?: it) }
            }.orEmpty(),
            hasRepayment = order.payment.id == ONLINE,
            hasChangeRepayment = false,
            date = order.created.format(DATE_TIME),
            orderExpirationInterval = EXPIRATION_SECONDS,
            message = "",
        )
    }

    /** order/v1/order/unpaid: the session's customer's orders paid online and not cancelled, none of which is paid. */
    fun unpaid(call: Call): UnpaidOrdersResponse {
        val phone = accounts.session(call.token).customer?.phone?.let(Accounts::digits)
        return UnpaidOrdersResponse(
            orders.filter { phone != null && Accounts.digits(it.user.phone) == phone && it.payable }.map { order ->
                UnpaidOrdersResponse.Order(
                    order.uid, order.id, order.created.format(DATE_TIME),
                    order.created.atZone(ZoneId.systemDefault()).plusSeconds(EXPIRATION_SECONDS.toLong()).toInstant().toString(),
                    EXPIRATION_SECONDS, order.total.toDouble(), "RUB", order.lines.sumOf { it.quantity },
                    order.lines.map { UnpaidOrdersResponse.Order.Item(it.product.articul, it.quantity, it.product.name, "") },
                    // The reminder the app posts for an order waiting for payment, opening its payment from the cart.
                    UnpaidOrdersResponse.Order.OrderActivity(
                        true, "Заказ №${order.id} ждёт оплаты",
                        "hoff://cartactivity?data=" + URLEncoder.encode("{\"orderID\":\"${order.id}\"}", "UTF-8"),
                    ),
                )
            }
        )
    }

    companion object {
        private const val ORDER_ID_BASE = 26_000_000L
        private const val ONLINE = "online"
        /**
         * Paid online on the order's payment page: by card, or through Yandex Pay, SberPay, the Halva card, Sber's
         * split payment, the SBP, Yandex Split or a credit application, each of which opens that page.
         */
        private val PAID_ONLINE = setOf(ONLINE, "yandexPay", "sberPay", "halva", "sberSplit", "credit", "qrCode", "bankCard", "yandexSplit", "sberCredit")
        /** Bought on credit: no coupon is taken. */
        private val CREDIT = setOf("credit", "sberCredit")
        private const val LEGAL = "legal"
        private const val NEW = "Новый"
        private const val NEW_COLOR = "#2E7D32"
        private const val CANCELLED = "Отменён"
        private const val CANCELLED_ID = 8
        private const val CANCELLED_COLOR = "#9E9E9E"
        /** Handed over to the customer: an id the app shows with its date and offers to rate. */
        private const val HANDED_OVER = "Выдан"
        private const val HANDED_OVER_ID = 7
        /** An order status: the name the app shows, its colour and how many of the four [MILESTONES] it has passed. */
        private class Status(val name: String, val color: String, val passed: Int)
        /**
         * The statuses an order goes through, by the ids the app tells apart (OrderStatusHelper, the order's details):
         * made, being assembled and assembled, on its way (to the door, to a pickup point, in part), waiting to be
         * collected, delivered or handed over, or cancelled.
         */
        private val STATUSES = mapOf(
            1 to Status(NEW, NEW_COLOR, 1),
            3 to Status("Собирается", "#1565C0", 1),
            33 to Status("Собран", "#1565C0", 2),
            5 to Status("Передан в доставку", "#1565C0", 2),
            17 to Status("Едет в пункт выдачи", "#1565C0", 2),
            20 to Status("Доставка перенесена", "#EF6C00", 2),
            25 to Status("Отгружен частично", "#1565C0", 2),
            26 to Status("Доставлен частично", "#1565C0", 3),
            WITH_COURIER_ID to Status("Передан курьеру", "#1565C0", 2),
            2 to Status("Ожидает в пункте выдачи", "#F9A825", 3),
            15 to Status("Готов к выдаче", "#F9A825", 3),
            16 to Status("Готов к выдаче в магазине", "#F9A825", 3),
            18 to Status("Ожидает в постамате", "#F9A825", 3),
            22 to Status("Срок хранения истекает", "#EF6C00", 3),
            6 to Status("Доставлен", NEW_COLOR, 4),
            HANDED_OVER_ID to Status(HANDED_OVER, NEW_COLOR, 4),
            CANCELLED_ID to Status(CANCELLED, CANCELLED_COLOR, 0),
        )
        /** The statuses an order is done with: delivered, handed over or cancelled (My orders › completed). */
        private val DONE = setOf(6, HANDED_OVER_ID, CANCELLED_ID)
        private val MILESTONES = listOf("Оформлен", "Собран", "В пути", "Получен")
        /** How long an order waits at its pickup point, in hours. */
        private const val STORAGE_HOURS = 72L
        /** Handed to the delivery agent's courier: the order's details then ask when the courier comes. */
        private const val WITH_COURIER_ID = 32
        private const val CLAIM_ACCEPTED = "Заявка на возврат принята"
        /** SetCancelServiceType: the order is returned in the app, for a reason the customer picks. */
        private const val REFUND_IN_APP = 1
        /** SetCancelServiceType: the order is cancelled in the app, for a reason the customer picks. */
        private const val CANCEL_IN_APP = 2
        /** SetCancelServiceType: an order paid online is cancelled, or returned once handed over, on the site (the money goes back there). */
        private const val CANCEL_ON_SITE = 3
        private const val REFUND_ON_SITE = 4
        /** billing_status: a transaction not paid (2 is paid). */
        private const val NOT_PAID = 1
        private const val PAID = 2
        /** AvailableForPaymentPriority: the rest of an order paid in part is to be paid first (the priority pay button). */
        private const val PAY_FIRST = 72
        private const val UNPAID = "unpaid"
        private const val EXPIRATION_SECONDS = 3600
        private const val COURIER = "delivery"
        private const val GOODS_DELIVERY = "GoodsDelivery"
        private const val DELIVERY_DAYS = 3L
        private val DELIVERY_TIMES = listOf("09.00-15.00", "15.00-21.00")
        private const val SELF_DELIVERY = "SelfDelivery"
        private const val ASSEMBLY = "AssemblingFurniture"
        private const val LIFTING = "Lifting"
        /** The kinds of delivery an order is moved on to (TypeofDelivery), beyond the seed's. */
        private val ROUTES = mapOf(
            4 to "Самовывоз со склада", 5 to "Доставка до квартиры", 6 to "Самовывоз из магазина-склада",
            7 to "Доставка транспортной компанией", 9 to "Экспресс-доставка на такси",
        )
        private val WAREHOUSE_TIMES = listOf("10.00-14.00", "14.00-20.00")
        private val ASSEMBLY_TIMES = listOf("10.00-14.00", "14.00-18.00")
        /** The storage pass of an order waiting at the warehouse: none yet, or issued for a day and vehicle. */
        private const val PASS_NOT_ISSUED = "PassNotIssued"
        private const val PASS_ISSUED = "PassIssued"
        /** Issued for the part of an order shipped in part (status 25). */
        private const val PASS_PART_ISSUED = "PassPartIssued"
        /** Of an order collected without a car: its day and time to be picked, then picked (no pass needed). */
        private const val NEED_QUOTA = "NeedQuota"
        private const val NOT_REQUIRED = "NotRequired"
        private const val BONUS_CODE_ATTEMPTS = 3
        private const val BONUS_CODE_INTERVAL = 60
        private val DATE_TIME = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        private val DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy")
    }
}
