// Stands in for the app's own backend (api/v3, api/v4, auth and the BFF), which can't be had: a
// small HTTP server on localhost that answers the endpoints the app's jobs call, in the app's own
// network models, from data it keeps in memory (seeded from seed.json) and changes as asked.
package ru.telbevia.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import ru.telbevia.app.data.global.network.model.PopupNotificationNetModel
import ru.telbevia.app.data.global.network.model.TrackEventDataRequest
import ru.telbevia.app.data.global.network.model.VersionNetModel
import ru.telbevia.app.library.coreimpl.network.error.ApiError
import ru.telbevia.app.library.coreimpl.network.error.ApiErrorBff

class BackendServer(private val log: (String) -> Unit = { println("[backend] $it") }) {

    /** Configured as the app's converter (NetworkModule.provideJson) for the models served here. */
    internal val json = Json { ignoreUnknownKeys = true }

    private val seed = Seed.load(json)
    private val accounts = Accounts(seed, json, log) { baseUrl }
    private val catalog = Catalog(seed) { baseUrl }
    private val shop = Shop(seed, catalog, accounts, json, log) { phone, id, uid, status -> notifications.orderMoved(phone, id, uid, status) }
    private val appeals = Appeals(seed, json) { phone, id, uid, text -> notifications.appealAnswered(phone, id, uid, text) }
    private val favorites = Favorites(catalog, accounts, json)
    private val home = Home(seed, catalog, json)
    private val inspirations = Inspirations(seed, catalog)
    private val landings = Landings(seed, catalog)
    private val stores = Stores(seed)
    internal val feedback = Feedback(seed, catalog)
    internal val push = Push(catalog, json)
    private val notifications = Notifications(seed, accounts, json)
    internal val writeUs = WriteUs(seed)
    internal val uploads = Uploads()
    private val companies = Companies(seed)

    /** events: the analytics events the app sends (Rubbles, and VK attribution's VkFsa), in the order they came. */
    internal val events = mutableListOf<TrackEventDataRequest>()

    /** app_feedback: the ratings of the app sent with their comments, in the order they came. */
    internal val appRatings = mutableListOf<Map<String, String>>()

    /** Set by a test: the API method (e.g. "init") that Qrator's protection blocks, until cleared. */
    @Volatile var qratorBlocks: String? = null

    /** Set by a test: the API method that asks for a captcha; its page's token lets the request through once. */
    @Volatile var captchaFor: String? = null
    private var captchaToken: String? = null

    /** Set by a test: the app versions init asks for (recommended and critical, with the update popup's title and description). */
    @Volatile var appVersion: VersionNetModel? = null

    /** Set by a test: the popup notification init carries for the start. */
    @Volatile var popupNotification: PopupNotificationNetModel? = null

    /** Called by a test: the order numbered [orderId] is handed over to its customer, as the real backend moves orders on. */
    fun handOver(orderId: String) = shop.handOver(orderId)

    /** Called by a test: the product [productId] sells out but for [left] items, as the shop's stock runs down while it sits in carts. */
    fun sellOut(productId: String, left: Int = 0) = catalog.sellOut(catalog.product(productId, null), left)

    /** Called by a test: [amount] of the order numbered [orderId] is paid (the rest of it, if not given), as the pay service tells the real backend. */
    fun payOrder(orderId: String, amount: Int? = null) = shop.pay(orderId, amount)

    /** Called by a test: the shop answers the appeal [uid] with [text], as its staff would. */
    fun answerAppeal(uid: String, text: String) = appeals.answer(uid, text)

    /** Called by a test: the order numbered [orderId] moves on to the status [statusId] (one the app tells apart), as the real backend moves orders on. */
    fun moveOrderStatus(orderId: String, statusId: Int) = shop.moveStatus(orderId, statusId)

    /** Called by a test: the goods of the order numbered [orderId] wait at the warehouse, collected by car on a storage pass or, not [byCar], on a day and time picked. */
    fun toWarehouse(orderId: String, byCar: Boolean = true) = shop.toWarehouse(orderId, byCar)

    /** Called by a test: the courier order numbered [orderId] is handed to the delivery agent's courier (status 32). */
    fun toCourier(orderId: String) = shop.toCourier(orderId)

    /** Called by a test: the order numbered [orderId] goes on by another kind of delivery ([orderType] 4, 5, 6, 7 or 9), as the real backend reroutes orders. */
    fun reroute(orderId: String, orderType: Int) = shop.reroute(orderId, orderType)

    /** Called by a test: the code sent to [contact] (a phone's digits or an e-mail), as its owner reads it in the SMS or letter. */
    fun sentCode(contact: String): String? = accounts.sentCode(contact)

    /** Called by a test: Yandex ID gave [token] for the account of [email], as Yandex's own servers would answer for it. */
    fun yandexAccount(token: String, email: String) {
        accounts.yandexEmails[token] = email
    }

    /** The requests come in and those answered: the start command waits until the app's are all answered. */
    @Volatile internal var received = 0
    @Volatile internal var answered = 0

    private var server: HttpServer? = null

    /** Scheme, host and port, e.g. http://127.0.0.1:8080: the value of the app's API origin setting. */
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}"

    /** Starts on [port], 0 taking a free one; requests are answered one at a time. */
    fun start(port: Int = 0): BackendServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { received++; try { handle(it) } finally { answered++ } }
        http.start()
        server = http
        log("listening on $baseUrl")
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            route(Call(exchange))
        } catch (e: HttpFailure) {
            failure(exchange, e.status, e.message.orEmpty())
        } catch (e: Exception) {
            log("${exchange.requestMethod} ${exchange.requestURI}: $e")
            failure(exchange, 500, e.toString())
        }
        val bytes = reply.bytes
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        reply.headers.forEach { (name, value) -> exchange.responseHeaders.set(name, value) }
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** An error in the shape the app's error parsers read: ApiError on the API, ApiErrorBff on the BFF. */
    private fun failure(exchange: HttpExchange, status: Int, message: String) = Reply(
        status,
        if (API_PREFIX.containsMatchIn(exchange.requestURI.path)) {
            json.encodeToString(ApiError(codeRaw = status, messageRaw = message, isBusinessRaw = true))
        } else {
            json.encodeToString(ApiErrorBff(status.toString(), "BACKEND.$status", message))
        },
    )

    private fun route(call: Call): Reply {
        val api = API_PREFIX.find(call.path)
        if (api != null) {
            val path = call.path.substring(api.range.last + 1).trimEnd('/')
            if (path == qratorBlocks) return Reply(403, "", mapOf("X-Qrator-QAuth-Response" to "forbidden"))
            if (path == captchaFor) {
                if (captchaToken == null || call.header("X-Captcha-Token") != captchaToken) {
                    captchaToken = java.util.UUID.randomUUID().toString()
                    return Reply(403, "", mapOf("X-Captcha-Url" to "$baseUrl/captcha"))
                }
                captchaFor = null
                captchaToken = null
            }
            return when (if (path == "axws") "axws:" + call.query["alias"] else path) {
                "init" -> ok(home.init(accounts.session(call.token)).copy(version = appVersion, popupNotification = popupNotification))
                "ab_tests" -> ok(home.abTests())
                "header" -> ok(home.header())
                "main_blocks" -> Reply(200, home.blocks(call.query["page"]?.toIntOrNull() ?: 1, favorites.of(call), shop.activeOrdersShort(call).orders!!.isNotEmpty()))
                "active_orders_by_client_short" -> ok(shop.activeOrdersShort(call))
                "onboarding" -> ok(home.onboarding())
                "get_menu" -> ok(catalog.menu())
                "get_menu_sections", "get_catalog_sections" -> ok(catalog.sections(call.query["parent_id"]))
                "get_products_new" -> ok(catalog.listing(call.query, favorites.of(call)))
                "discounts_and_promotions" -> ok(catalog.discounts(json))
                "search2" -> ok(catalog.search(call.query, favorites.of(call), json))
                "autocomplete" -> ok(home.autocomplete(call.query["query"]))
                "location" -> ok(home.locations(call.query["query"]))
                "get_shops" -> ok(stores.shops(call.query["type"]))
                "search_shop" -> ok(stores.search(call.query["query"]))
                "init_search_shop" -> ok(stores.searchInit(call.query["coordinates"]))
                "change_location" -> ok(home.changeLocation(accounts.session(call.token), call.query["locationId"]))
                "filters" -> ok(catalog.filters(call.query["category_id"]))
                "landing" -> ok(landings.landing(call.query["id"], favorites.of(call)))
                "get_inspirations" -> ok(inspirations.page(call.query["page"]?.toIntOrNull() ?: 1, call.query["tag"]))
                "get_item" -> ok(feedback.counted(shop.product(call, favorites.of(call), baseUrl)))
                "quiz" -> ok(seed.quizzes.firstOrNull { it.id.toString() == call.query["id"] } ?: throw HttpFailure(404, "Нет квиза"))
                "payment/credit/${path.substringAfterLast('/')}" -> ok(catalog.credit(path.substringAfterLast('/')))
                "get_rec_blocks" -> ok(shop.recBlocks(call, favorites.of(call)))
                "promo_groups" -> ok(shop.promoGroups(call, favorites.of(call)))
                "promo_calculate" -> ok(shop.promoCalculate(call))
                "retail_rocket" -> ok(shop.retailRocket(call, favorites.of(call)))
                "product_delivery_and_services" -> ok(catalog.delivery(call.query["articul"]))
                "delivery_and_additional_services" -> ok(catalog.deliveryOptions(call.query["product_id"], call.query["articul"]))
                "goods_in_set" -> ok(catalog.goodsInSet(call.query, favorites.of(call)))
                "axws:point_map" -> ok(stores.pointMap(call.query["bbox"]))
                "item_feedback" -> ok(feedback.reviews(call.query))
                "item_faq" -> ok(feedback.questions(call.query))
                "question_answers" -> ok(feedback.answers(call.query))
                "item_reviews" -> feedback.addReview(call.query, uploads.named(call.query).map { uploads.url(it, baseUrl) }).let { Reply(200, "") }
                "item_questions" -> feedback.addQuestion(call.query).let { Reply(200, "") }
                "rate_comment" -> feedback.vote(call.query).let { Reply(200, "") }
                "all_specifications2" -> ok(feedback.specifications(call.query, baseUrl))
                "product_description_new" -> ok(feedback.description(call.query))
                "favorites" -> when (call.method) {
                    "GET" -> ok(favorites.list(call, baseUrl))
                    "DELETE" -> favorites.remove(call).let { Reply(200, "") }
                    else -> favorites.add(call).let { Reply(200, "") }
                }
                "viewed_products" -> if (call.method == "GET") ok(favorites.viewed(call)) else ok(favorites.view(call))
                "auth" -> accounts.auth(call)
                "yandex_id" -> accounts.yandex(call)
                "me" -> Reply(200, if (call.method == "POST") accounts.updateMe(call) else accounts.me(call.token))
                "card_history" -> ok(accounts.cardHistory(call))
                "bonus_balance" -> if (call.query["action"] == "card_validate") ok(shop.resendBonusCode(call)) else ok(accounts.bonusBalance(call))
                "register_bonus_card" -> Reply(200, accounts.registerCard(call))
                "me_addresses" -> ok(accounts.addresses(call))
                "faqlist" -> ok(seed.bonusQuestions.filter { it.code == call.query["section_code"] })
                "user_deactivate" -> Reply(200, accounts.deactivate(call))
                "jwt/token" -> ok(accounts.token(call.token))
                "jwt/refresh" -> ok(accounts.refresh(call.query["refreshToken"]))
                "axws:slv2v1" -> ok(shop.orders(call, baseUrl))
                "axws:sl_short" -> ok(shop.shortOrders(call))
                "axws:siv1" -> ok(shop.orderDetail(call))
                "axws:sewsscfso" -> ok(shop.cancel(call))
                "axws:qwpshow" -> ok(shop.deliveryQuotas(call))
                "axws:autogroup_delivery_status" -> ok(shop.courierStatus(call))
                "axws:set_service_data_for_sales_order" -> ok(shop.changeDeliveryDate(call))
                "axws:get_service_quota" -> ok(shop.pickupQuotas(call))
                "axws:sewsrcfso" -> ok(shop.refund(call))
                "axws:return_claim_for_sales_order" -> ok(shop.refundInfo(call))
                "get_payment_url" -> ok(shop.paymentLink(call, baseUrl))
                "axws:billing_status" -> ok(shop.paymentStatus(call))
                "axws:tavtsp" -> ok(appeals.subjects())
                "axws:tavt" -> ok(appeals.create(call))
                "axws:sewsgatc" -> ok(appeals.list(call))
                "axws:comment_list" -> ok(appeals.comments(call))
                "axws:tavtip" -> ok(appeals.issuePoints())
                "axws:sewsgti" -> ok(appeals.details(call))
                "axws:comment_count" -> ok(appeals.commentCount(call))
                "axws:comment_read" -> ok(appeals.markRead(call))
                "axws:comment_create" -> ok(appeals.createComment(call))
                "axws:return_notifications_count" -> ok(notifications.count(call))
                "axws:return_notifications_message" -> ok(notifications.list(call, baseUrl))
                "axws:make_read_notifications_message" -> ok(notifications.markRead(call))
                "write_us" -> if (call.method == "GET") ok(writeUs.form()) else ok(writeUs.send(call, uploads.named(call.form)))
                "ul" -> ok(push.universalLink(call.query["url"]))
                "app_feedback" -> appRatings.add(call.form).let { Reply(200, "") }
                "events" -> events.add(event(call.body)).let { Reply(200, "") }
                "axws:device-info" -> push.register(call).let { Reply(200, "") }
                "axws:info-delete" -> push.unregister(call).let { Reply(200, "") }
                "axws:delivery-status" -> push.status(call).let { Reply(200, "") }
                "axws:tavts" -> ok(appeals.addComment(call))
                "upload_file" -> ok(uploads.upload(call) { mapOf("id" to it.id) })
                "axws:comment_file_upload" -> ok(uploads.upload(call, appeals::attach))
                "axws:tavtfd" -> ok(appeals.deleteFiles(call))
                else -> throw HttpFailure(404, "Нет метода ${call.path}")
            }
        }
        val path = call.path.trim('/')
        val orderPath = path.removePrefix("checkout/v1/order/")
        return when {
            path == "cart/v1/product" -> ok(shop.cart(call, baseUrl))
            path == "cart/v1/product/scale" -> ok(shop.addToCart(call, baseUrl))
            path == "cart/v1/product/quantity" -> ok(shop.changeQuantity(call, baseUrl))
            path == "cart/v1/product/select" -> ok(shop.select(call, baseUrl))
            path == "cart/v1/user/type" -> ok(shop.userType(call, baseUrl))
            path == "cart/v1/user/edo" -> ok(shop.edo(call, baseUrl))
            path == "checkout/v1/order/point" -> ok(shop.checkoutSession(call))
            path == "checkout/v1/order" -> ok(shop.checkout(call))
            orderPath != path && orderPath.endsWith("/send") -> ok(shop.confirm(call, orderPath.removeSuffix("/send"), baseUrl))
            orderPath != path && orderPath.endsWith("/giftcard/delete") -> ok(shop.deleteGiftCard(call, orderPath.removeSuffix("/giftcard/delete")))
            orderPath.startsWith("file/") -> shop.deleteFile(call, orderPath.removePrefix("file/")).let { Reply(200, "") }
            orderPath != path && !orderPath.contains('/') -> ok(shop.changeCheckout(call, orderPath))
            path == "checkout/v1/file-upload" -> ok(shop.upload(call, baseUrl))
            path.startsWith("checkout/v1/file/") -> Reply(200, shop.file(path.removePrefix("checkout/v1/file/")))
            path.startsWith("shipping/v1/delivery/") && path.contains("/point/") && call.method == "GET" ->
                ok(stores.pointDetail(path.removePrefix("shipping/v1/delivery/").substringBefore('/'), path.substringAfterLast('/')))
            path.startsWith("shipping/v1/delivery/") && path.endsWith("/points") ->
                ok(shop.points(call, path.removePrefix("shipping/v1/delivery/").removeSuffix("/points")))
            path.startsWith("shipping/v1/delivery/") && path.endsWith("/point/pek") ->
                ok(shop.pecPoints(call, path.removePrefix("shipping/v1/delivery/").removeSuffix("/point/pek")))
            path == "suggestions/api/4_1/rs/suggest/party" -> ok(companies.suggest(call.query["query"], call.query["count"]?.toIntOrNull() ?: 10))
            path == "v1/catalog/product-card/mini" -> ok(catalog.mini(call.query))
            path == "v1/catalog/review/summary" -> ok(catalog.summary(call.query))
            path == "v1/catalog/bonus/redeem" -> ok(catalog.redeem(call, json, accounts.session(call.token).customer))
            path == "profile/v1/profile" -> ok(accounts.profile(call.token))
            path == "profile/v1/profile/subscription" -> ok(accounts.updateSubscriptions(call))
            path == "discount/v1/promocode" -> ok(accounts.promocodes(call.token, seed.coupons))
            path == "loyalty/v1/card/balance" -> ok(accounts.balance(call.token))
            path == "loyalty/v1/history" -> ok(accounts.loyaltyHistory(call))
            path == "order/v1/order/unpaid" -> ok(shop.unpaid(call))
            path.startsWith("order/v1/payment/") && path.endsWith("/repeat") ->
                ok(shop.repay(call, path.removePrefix("order/v1/payment/").removeSuffix("/repeat"), baseUrl))
            path.startsWith("order/v1/repayment/") && path.endsWith("/list") ->
                ok(shop.repaymentMethods(path.removePrefix("order/v1/repayment/").removeSuffix("/list")))
            path.startsWith("v18/mobile/campaigns/") -> ok(mapOf("campaigns" to seed.surveys))
            path == "notification/v1/device" -> push.registerBff(call).let { Reply(200, "") }
            path == "notification/v1/device/push/token" -> push.unregisterBff(call).let { Reply(200, "") }
            path == "notification/v1/device/delete" -> push.unregisterPhone(call).let { Reply(200, "") }
            path == "notification/v1/notification/status" -> ok(push.statusBff(call))
            path == "captcha" -> Reply(200, "<script>NativeClient.onGetToken('$captchaToken')</script>", mapOf("Content-Type" to "text/html; charset=utf-8"))
            path.startsWith("upload/") && call.method == "GET" -> uploads.serve(path.removePrefix("upload/"))
            path.startsWith("picture/") -> catalog.picture(path.removePrefix("picture/"))
            path.startsWith("docs/") -> Reply(200, "", mapOf("Content-Type" to "application/pdf"), catalog.certificate(path))
            path.startsWith("instructions/") && path.endsWith(".pdf") -> path.removePrefix("instructions/").removeSuffix(".pdf").split('/').let { (articul, number) ->
                Reply(200, "", mapOf("Content-Type" to "application/pdf"), catalog.manual(articul, number.toInt()))
            }
            path.startsWith("avatar/") -> Reply(200, "", mapOf("Content-Type" to "image/png"), catalog.png(64, accounts.avatar(path.removePrefix("avatar/"))))
            path.startsWith("payment/") -> Reply(200, shop.paymentPage(path.removePrefix("payment/"), call.query["transaction"], baseUrl))
            path.startsWith("order/v1/order/") -> ok(shop.orderInfo(call, path.removePrefix("order/v1/order/")))
            else -> throw HttpFailure(404, "Нет метода ${call.path}")
        }
    }

    /** An event as the app sends it; a VK attribution event's (gate VkFsa) object values are kept as their JSON text. */
    private fun event(body: String): TrackEventDataRequest {
        val sent = json.parseToJsonElement(body).jsonObject
        return TrackEventDataRequest(
            sent["eventGate"]?.jsonPrimitive?.content ?: "Rubbles",
            sent.getValue("eventName").jsonPrimitive.content,
            (sent["eventData"] as? JsonObject)?.mapValues { (_, value) -> (value as? JsonPrimitive)?.content ?: value.toString() },
        )
    }

    private inline fun <reified T> ok(value: T) = Reply(200, json.encodeToString(value))

    companion object {
        private val API_PREFIX = Regex("^/api/v[34]/")

        /** Runs the stand-in on the port given as the first argument, or on a free one. */
        @JvmStatic
        fun main(args: Array<String>) {
            BackendServer().start(args.firstOrNull()?.toInt() ?: 0)
        }
    }
}

/** One request: its path, query, bearer token and body. */
internal class Call(exchange: HttpExchange) {
    val method: String = exchange.requestMethod
    val path: String = exchange.requestURI.path
    val query: Map<String, String> = params(exchange.requestURI.rawQuery)
    val token: String? = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
    val bytes: ByteArray = exchange.requestBody.use { it.readBytes() }
    val body: String = bytes.decodeToString()
    private val headers = exchange.requestHeaders

    fun header(name: String): String? = headers.getFirst(name)

    /** The fields of a form-encoded body. */
    val form: Map<String, String> get() = params(body)

    /** A key's values; a repeated key (`rating[]=4&rating[]=5`) keeps all of them, joined by commas. */
    private fun params(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val key = it.substringBefore('=')
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(it.removePrefix(key).removePrefix("="), "UTF-8")
        }.groupBy({ it.first }, { it.second }).mapValues { it.value.joinToString(",") }
}

internal class Reply(val status: Int, val body: String, val headers: Map<String, String> = emptyMap(), val bytes: ByteArray = body.toByteArray())

/** Answers the request with [status] and an error carrying [message]. */
internal class HttpFailure(val status: Int, message: String) : RuntimeException(message)
