// Stands in for the app's own backend, which can't be had: sign-in by phone (or e-mail) and a
// one-time code, which it writes to its log as no SMS can be sent, and the JWT pairs it gives
// and refreshes. A session is known by its access token; requests without one share a guest session.
package ru.telbevia.backend

import java.util.UUID
import kotlin.random.Random
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject
import ru.telbevia.app.data.global.network.model.CardHistoryModelNet
import ru.telbevia.app.data.global.network.model.auth.CheckContact
import ru.telbevia.app.data.global.network.model.profile.subscriptions.SubscriptionsContract
import ru.telbevia.app.data.global.network.responses.BaseModelPhoneResponse
import ru.telbevia.app.data.global.network.responses.BonusBalanceResponse
import ru.telbevia.domain.models.data.AddressNewResponse
import ru.telbevia.domain.models.data.BaseResponse
import ru.telbevia.domain.models.data.JwtResponse
import ru.telbevia.domain.models.data.ProfileBffResponse
import ru.telbevia.domain.models.data.profile.loyalty.balance.LoyaltyCardBalanceResponse
import ru.telbevia.domain.models.data.profile.loyalty.card_history.CardHistoryBffContract
import ru.telbevia.domain.models.data.profile.loyalty.promocode.PromocodesResponse
import ru.telbevia.domain.models.domain.BaseModel
import ru.telbevia.domain.models.domain.CardRegistrationResponse
import ru.telbevia.domain.models.domain.Profile
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.FilterOperationType
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.OperationType

internal class Accounts(seed: Seed, private val json: Json, private val log: (String) -> Unit, private val origin: () -> String) {

    class Session {
        var customer: Seed.Customer? = null
    }

    private val customers = seed.customers.toMutableList()
    private val byAccess = HashMap<String, Session>()
    private val byRefresh = HashMap<String, Session>()
    private val codes = HashMap<String, String>()
    private val guest = Session()

    /** The session of [token]; none gives the guest session, an unknown one is refused (401). */
    fun session(token: String?): Session =
        if (token.isNullOrBlank()) guest else byAccess[token] ?: throw HttpFailure(401, "Токен недействителен")

    fun token(token: String?): JwtResponse =
        issue(token?.let { byAccess.remove(it) } ?: Session())

    /** A refresh token is spent once; access tokens given before stay valid, as issued JWTs do until they expire. */
    fun refresh(refreshToken: String?): JwtResponse {
        val session = refreshToken?.let { byRefresh.remove(it) } ?: throw HttpFailure(401, "Токен обновления недействителен")
        return issue(session)
    }

    private fun issue(session: Session): JwtResponse {
        val now = (System.currentTimeMillis() / 1000).toInt()
        val access = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        byAccess[access] = session
        byRefresh[refresh] = session
        return JwtResponse(
            status = true,
            tokens = JwtResponse.Tokens(
                JwtResponse.Tokens.Token(access, ACCESS_TTL, now + ACCESS_TTL),
                JwtResponse.Tokens.Token(refresh, REFRESH_TTL, now + REFRESH_TTL),
            ),
        )
    }

    /**
     * POST auth: check a contact, send a code, or check the code and sign in; a signed-in customer's confirm_phone or
     * confirm_email code confirms that contact as theirs instead, and the profile answers as a sign-in's does (the app
     * reads it as a Profile, or as a BaseModel for my info's phone). A form without a body comes in the query.
     */
    fun auth(call: Call): Reply {
        val form = call.form.ifEmpty { call.query }
        val phone = form["phone"]?.let(::digits)
        val email = form["email"]?.trim()?.lowercase()
        val contact = phone ?: email ?: throw HttpFailure(400, "Не указан телефон или e-mail")
        val code = form["smscode"] ?: form["code"]
        return when {
            form["type"] == "check_contact" -> {
                val known = find(phone, email)
                Reply(200, json.encodeToString(CheckContact(known != null, known?.phoneConfirmed == true && phone != null, known != null && email != null)))
            }
            code == null -> {
                val sent = newCode()
                codes[contact] = sent
                log("code for ${form["phone"] ?: email}: $sent")
                Reply(200, json.encodeToString(BaseResponse(200, "Код отправлен")))
            }
            codes[contact] != code -> throw HttpFailure(400, "Неверный код")
            else -> {
                codes.remove(contact)
                val signedIn = call.token?.let { byAccess[it] }?.customer
                if (signedIn != null && form["type"] in CONFIRMATIONS) confirm(call, signedIn, phone, email) else signIn(call, phone, email)
            }
        }
    }

    /** Confirms [phone] or [email] as the signed-in [customer]'s own, whose profile answers; one another customer is reached at is refused. */
    private fun confirm(call: Call, customer: Seed.Customer, phone: String?, email: String?): Reply {
        if (find(phone, email).let { it != null && it !== customer }) throw HttpFailure(400, "Этот контакт указан у другого покупателя")
        val updated = Seed.Customer(
            customer.id, customer.name, customer.lastName, phone?.let { "+$it" } ?: customer.phone, email ?: customer.email,
            customer.gender, customer.birthday, customer.card, customer.addresses, customer.company,
            phone != null || customer.phoneConfirmed, customer.picture,
        )
        replace(customer, updated)
        return Reply(200, profile(updated, call.token.orEmpty(), "auth"))
    }

    /** The code last sent to [contact] (a phone's digits or an e-mail) and not yet used. */
    fun sentCode(contact: String): String? = codes[contact]

    /** Set by a test, as Yandex ID answers for them: a Yandex OAuth token to the e-mail of the account it was given for. */
    val yandexEmails = HashMap<String, String>()

    /** POST yandex_id: a Yandex token signs in the customer reached at its account's e-mail. */
    fun yandex(call: Call): Reply {
        val email = yandexEmails[call.form["ya_token"]] ?: throw HttpFailure(401, "Токен Яндекса недействителен")
        return signIn(call, null, email.lowercase())
    }

    /** Signs the request's session in as the customer reached at [phone] or [email], a new one if none is. */
    private fun signIn(call: Call, phone: String?, email: String?): Reply {
        val known = find(phone, email)
        val customer = known ?: Seed.Customer(
            id = (500 + customers.size + 1).toString(), name = "", lastName = "",
            phone = phone?.let { "+$it" }.orEmpty(), email = email.orEmpty(), gender = "", birthday = "",
        ).also { customers += it }
        val session = call.token?.let { byAccess[it] } ?: Session()
        session.customer = customer
        val token = byAccess.entries.firstOrNull { it.value === session }?.key
            ?: issue(session).tokens!!.accessToken.token
        return Reply(200, profile(customer, token, if (known == null) "register" else "auth"))
    }

    private fun customer(token: String?) = session(token).customer ?: throw HttpFailure(401, "Вход не выполнен")

    /** profile/v1/profile: the signed-in customer. */
    fun profile(token: String?): ProfileBffResponse {
        val customer = customer(token)
        return ProfileBffResponse(
            ProfileBffResponse.Result("OK", "", 200, java.time.OffsetDateTime.now().toString()),
            ProfileBffResponse.Data(
                customerId = customer.id,
                personalInformation = ProfileBffResponse.PersonalInformation(customer.name, customer.lastName, customer.gender),
                contacts = listOf(
                    ProfileBffResponse.Contact("phone", "PHONE", customer.phone, customer.phone.isNotEmpty()),
                    ProfileBffResponse.Contact("email", "EMAIL", customer.email, customer.email.isNotEmpty()),
                ),
                addresses = emptyList(),
                subscriptions = subscriptions(customer),
            ),
        )
    }

    private val offeredSubscriptions = seed.subscriptions
    /** Customer id to the subscriptions they switched: subscription id to whether it is on. */
    private val switched = HashMap<String, MutableMap<String, Boolean>>()

    private fun subscriptions(customer: Seed.Customer) = offeredSubscriptions.map { s ->
        switched[customer.id]?.get(s.subscriptionId)?.let { s.copy(isActive = it) } ?: s
    }

    /** profile/v1/profile/subscription: keeps the signed-in customer's switched subscriptions. */
    fun updateSubscriptions(call: Call): SubscriptionsContract.Response {
        val customer = customer(call.token)
        val request = json.decodeFromString(SubscriptionsContract.Request.serializer(), call.body)
        val choices = switched.getOrPut(customer.id) { HashMap() }
        request.subscriptions.forEach { choices[it.subscriptionId] = it.isActive }
        return SubscriptionsContract.Response(java.time.OffsetDateTime.now().toString(), 200, "OK", "OK")
    }

    /** discount/v1/promocode: the seeded coupons, as the signed-in customer's promo codes. */
    fun promocodes(token: String?, coupons: List<Seed.Coupon>): PromocodesResponse {
        customer(token)
        return PromocodesResponse(coupons.map {
            PromocodesResponse.Promocode(
                promocode = it.code, description = "Скидка ${it.percent}% на товары в корзине", link = null,
                endDate = "2027-12-31T23:59:59", usage = "Введите промокод при оформлении заказа",
                promocodeHint = "Один раз на заказ",
            )
        })
    }

    /** Customer id to the delivery addresses they keep, from the seeded ones. */
    private val addresses = HashMap<String, MutableList<AddressNewResponse>>()

    /** me_addresses: the signed-in customer's delivery addresses, as kept after a POST (added, or changed by id; a favourite one is the only one) or a DELETE (by id). */
    fun addresses(call: Call): List<AddressNewResponse> {
        val customer = customer(call.token)
        val list = addresses.getOrPut(customer.id) { customer.addresses.toMutableList() }
        val q = call.query
        when (call.method) {
            "DELETE" -> list.removeAll { it.id == q["id"] }
            "POST" -> {
                val at = q["coordinates"].orEmpty().split(',').mapNotNull { it.trim().toDoubleOrNull() }
                val address = AddressNewResponse(
                    q["id"] ?: UUID.randomUUID().toString(), at.takeIf { it.size == 2 }?.let { AddressNewResponse.Coordinates(it[0], it[1]) },
                    q["fullAddress"].orEmpty(), q["apartment"], q["house"], q["door"], q["floor"], q["intercom"], q["elevator"].toBoolean(),
                    q["houseWithoutNumber"].toBoolean(), q["isPrivateHouse"].toBoolean(), q["isFavorite"].toBoolean(),
                )
                if (address.isFavorite) list.replaceAll { it.copy(isFavorite = false) }
                list.indexOfFirst { it.id == address.id }.let { if (it >= 0) list[it] = address else list.add(address) }
            }
        }
        return list
    }

    /** GET me: the signed-in customer's profile, with the bonus card. */
    fun me(token: String?): String = profile(customer(token), token.orEmpty(), "auth")

    /** POST me: changes the signed-in customer's name, last name, e-mail or phone, as far as the query's me_* fields give them. */
    fun updateMe(call: Call): String {
        val old = customer(call.token)
        val q = call.query
        val updated = Seed.Customer(
            old.id, q["me_name"] ?: old.name, q["me_last_name"] ?: old.lastName, q["me_phone"] ?: old.phone,
            q["me_email"] ?: old.email, old.gender, old.birthday, old.card, old.addresses, old.company, old.phoneConfirmed, old.picture,
        )
        replace(old, updated)
        return json.encodeToString(BaseModel(200, "Данные сохранены"))
    }

    /** loyalty/v1/card/balance: the signed-in customer's bonus card; without one, an empty card open to write-off, which the app's readers take for none. */
    fun balance(token: String?): LoyaltyCardBalanceResponse {
        val customer = customer(token)
        val card = customer.card ?: return LoyaltyCardBalanceResponse(0, "", digits(customer.phone).toLongOrNull() ?: 0, "", true)
        return LoyaltyCardBalanceResponse(card.balance, card.number, digits(customer.phone).toLong(), card.status, card.balance > 0)
    }

    /** card_history: the signed-in customer's card transactions of the asked types ("all", or a comma-separated list), newest first, five a page. */
    fun cardHistory(call: Call): CardHistoryModelNet {
        val card = customer(call.token).card?.takeIf { it.number == call.query["card"] } ?: throw HttpFailure(404, "Карта не найдена")
        val types = call.query["type"].orEmpty().split(',').map { it.trim() }
        val found = card.history.filter { "all" in types || it.type in types }
        val page = (call.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return CardHistoryModelNet(found.drop((page - 1) * HISTORY_PAGE).take(HISTORY_PAGE), found.size)
    }

    /** loyalty/v1/history: the signed-in customer's card and its transactions of the operation type asked (ALL, ACCRUAL, WRITE_OFF, EXPIRATION), newest first, from offset, at most limit. */
    fun loyaltyHistory(call: Call): CardHistoryBffContract.Response {
        val customer = customer(call.token)
        val card = customer.card ?: throw HttpFailure(404, "Бонусная карта не найдена")
        val request = json.decodeFromString(CardHistoryBffContract.Request.serializer(), call.body)
        val found = card.history.mapNotNull { item ->
            val type = LOYALTY_OPERATIONS[item.type] ?: return@mapNotNull null
            CardHistoryBffContract.Response.HistoryItem(
                type, LOYALTY_HEADERS.getValue(type), "Карта ${card.number}", item.date, item.accrual ?: -(item.writeOff ?: 0),
            ).takeIf { request.operationType == FilterOperationType.ALL || request.operationType.name == type.name }
        }
        return CardHistoryBffContract.Response(
            CardHistoryBffContract.Response.Result("OK", "OK", 200, java.time.OffsetDateTime.now().toString()),
            CardHistoryBffContract.Response.Data(
                CardHistoryBffContract.Response.Card(
                    card.number, digits(customer.phone).toLongOrNull() ?: 0, card.balance, card.balance, 0, "", card.status,
                    card.balance > 0, java.time.OffsetDateTime.now().toString(),
                ),
                found.drop(request.offset).take(request.limit),
                CardHistoryBffContract.Response.Pagination(found.size, request.limit, request.offset),
            ),
        )
    }

    /**
     * bonus_balance with action "phone": the bonus card of the customer reached at the phone, none for an unknown phone;
     * with action "check_sms" (type "phone") the same, once the code sent to the phone (check_phone) confirms it as that customer's.
     */
    fun bonusBalance(call: Call): BonusBalanceResponse {
        when {
            call.query["action"] == "check_sms" && call.query["type"] == "phone" -> confirmCardPhone(digits(call.query["phone"].orEmpty()), call.query["smscode"])
            call.query["action"] != "phone" -> throw HttpFailure(404, "Нет действия ${call.query["action"]}")
        }
        val card = call.query["phone"]?.let { find(digits(it), null) }?.card
        return BonusBalanceResponse(cards = listOfNotNull(card?.let {
            BonusBalanceResponse.Cards(it.number, it.status, activeBalance = it.balance, activeBalanceHuman = "${it.balance} бонусов")
        }))
    }

    /** Phone digits to the code sent to confirm that phone for a bonus card. */
    private val cardCodes = HashMap<String, String>()

    /**
     * POST register_bonus_card: "check_phone" sends a code to the phone (to the log), answered with code 143; "confirm_phone" with that code,
     * or "register" (the holder's form), issues a card to the customer reached at the phone; a customer keeps the card they have.
     */
    fun registerCard(call: Call): String {
        val q = call.query
        val phone = digits(q["phone"].orEmpty())
        when (q["type"]) {
            "check_phone" -> {
                val sent = newCode()
                cardCodes[phone] = sent
                log("card registration code for $phone: $sent")
                return json.encodeToString(BaseModelPhoneResponse(code = CODE_SENT, message = "Код отправлен", phone = phone))
            }
            "confirm_phone" -> {
                if (cardCodes[phone] != q["smscode"]) throw HttpFailure(400, "Неверный код")
                cardCodes.remove(phone)
                issueCard(phone)
                return json.encodeToString(BaseModelPhoneResponse(code = 200, message = "Телефон подтверждён", phone = phone))
            }
            "register" -> return json.encodeToString(CardRegistrationResponse(200, "Карта оформлена", issueCard(phone).number))
            else -> throw HttpFailure(404, "Нет действия ${q["type"]}")
        }
    }

    /** The code sent by check_phone to [phone] confirms the phone of the customer reached at it. */
    private fun confirmCardPhone(phone: String, code: String?) {
        if (cardCodes[phone] != code) throw HttpFailure(400, "Неверный код")
        cardCodes.remove(phone)
        val old = find(phone, null) ?: throw HttpFailure(404, "Покупатель с телефоном $phone не найден")
        val updated = Seed.Customer(old.id, old.name, old.lastName, old.phone, old.email, old.gender, old.birthday, old.card, old.addresses, old.company, phoneConfirmed = true, picture = old.picture)
        replace(old, updated)
    }

    /** The card of the customer reached at [phone], a new active one with no bonuses if they had none. */
    fun issueCard(phone: String): Seed.Customer.Card {
        val old = find(phone, null) ?: throw HttpFailure(404, "Покупатель с телефоном $phone не найден")
        old.card?.let { return it }
        val card = Seed.Customer.Card("277" + old.id.padStart(10, '0'), 0, "active")
        val updated = Seed.Customer(old.id, old.name, old.lastName, old.phone, old.email, old.gender, old.birthday, card, old.addresses, old.company, old.phoneConfirmed, old.picture)
        replace(old, updated)
        return card
    }

    private val deactivationCodes = HashMap<String, String>()

    /**
     * POST user_deactivate: without a code sends one to the signed-in customer's phone or e-mail (to the log);
     * with the right code removes the customer, whose sessions end signed out.
     */
    fun deactivate(call: Call): String {
        val customer = customer(call.token)
        val phone = call.query["phone"]?.let(::digits)
        val email = call.query["email"]?.trim()?.lowercase()
        if (find(phone, email) !== customer) throw HttpFailure(400, "Телефон или e-mail не совпадает с профилем")
        val contact = phone ?: email!!
        val code = call.query["code"]
        if (code == null) {
            val sent = newCode()
            deactivationCodes[contact] = sent
            log("deactivation code for $contact: $sent")
            return json.encodeToString(BaseResponse(200, "Код отправлен"))
        }
        if (deactivationCodes[contact] != code) throw HttpFailure(400, "Неверный код")
        deactivationCodes.remove(contact)
        customers.remove(customer)
        (byAccess.values + guest).filter { it.customer === customer }.forEach { it.customer = null }
        return json.encodeToString(BaseResponse(200, "Учётная запись удалена"))
    }

    /** avatar/{id}.png: the profile picture of the customer [name] names, a plain grey placeholder. */
    fun avatar(name: String): ByteArray =
        customers.firstOrNull { it.picture && "${it.id}.png" == name }?.let { byteArrayOf(150.toByte(), 150.toByte(), 150.toByte()) }
            ?: throw HttpFailure(404, "Нет картинки $name")

    /** Puts [updated] in [old]'s place, in the customers and in the sessions signed in as [old]. */
    private fun replace(old: Seed.Customer, updated: Seed.Customer) {
        customers[customers.indexOf(old)] = updated
        (byAccess.values + guest).filter { it.customer === old }.forEach { it.customer = updated }
    }

    /** The customer reached at [phone], written in any form. */
    fun byPhone(phone: String): Seed.Customer? = find(digits(phone), null)

    private fun find(phone: String?, email: String?): Seed.Customer? = customers.firstOrNull {
        (phone != null && digits(it.phone) == phone) || (email != null && it.email.equals(email, true))
    }

    /** The profile, with its bonus card in the wire forms the app's card serializers read. */
    private fun profile(customer: Seed.Customer, token: String, action: String): String {
        val card = customer.card
        val profile = Profile(
            id = customer.id, email = customer.email, name = customer.name, lastName = customer.lastName,
            secondName = "", gender = customer.gender, phone = customer.phone, picture = if (customer.picture) "${origin()}/avatar/${customer.id}.png" else "", birthday = customer.birthday,
            token = token, action = action,
            userConfirmation = Profile.UserConfirmation(customer.phone.isNotEmpty() && customer.phoneConfirmed, customer.email.isNotEmpty(), false),
        )
        val fields = json.encodeToJsonElement(profile).jsonObject.toMutableMap()
        if (card != null) {
            fields["card"] = JsonArray(listOf(JsonArray(listOf(JsonPrimitive(card.number)))))
            fields["card_data"] = json.encodeToJsonElement(
                MapSerializer(String.serializer(), Profile.BonusCard.serializer()),
                mapOf(card.number to Profile.BonusCard(card.number, card.balance.toDouble(), card.balance.toDouble(), card.status, 1)),
            )
        }
        return json.encodeToString(JsonObject(fields))
    }

    companion object {
        private const val ACCESS_TTL = 3600
        private const val REFRESH_TTL = 30 * 24 * 3600
        private const val HISTORY_PAGE = 5
        /** The auth types by which a signed-in customer confirms a new phone or e-mail of their own with its code. */
        private val CONFIRMATIONS = setOf("confirm_phone", "confirm_email")
        /** register_bonus_card's check_phone: the code is sent to the phone, the answer the phone confirmation screen goes on with. */
        private const val CODE_SENT = 143
        /** The card history's transaction types (card_history's) as the BFF's operation types, with the headers its rows show. */
        private val LOYALTY_OPERATIONS = mapOf("accrual" to OperationType.ACCRUAL, "writeOff" to OperationType.WRITE_OFF, "combustion" to OperationType.EXPIRATION)
        private val LOYALTY_HEADERS = mapOf(
            OperationType.ACCRUAL to "Начисление бонусов", OperationType.WRITE_OFF to "Списание бонусов", OperationType.EXPIRATION to "Сгорание бонусов",
        )

        fun digits(phone: String): String = phone.filter { it.isDigit() }

        /** A new four-digit code of the kind sent by SMS, which the stand-in writes to its log instead. */
        fun newCode(): String = (1..4).map { Random.nextInt(10) }.joinToString("")
    }
}
