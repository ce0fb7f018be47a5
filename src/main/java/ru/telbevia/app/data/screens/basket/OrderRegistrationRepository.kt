/*
 * Wraps the checkout-related ApiService calls used during order registration: entity suggestions,
 * wallet payment tokens, quotas, checkout itself, payment change, order info, credit line, gift
 * card checks and cancellation. Every Rx method subscribes on the IO scheduler, and most of them
 * map the raw response to a domain model in a map step. The gift card check is the only suspend
 * call and maps its result directly.
 */
package ru.telbevia.app.data.screens.basket

import android.util.Base64
import io.reactivex.Completable
import io.reactivex.Single
import ru.telbevia.app.data.global.mappers.CreditLineMapper
import ru.telbevia.app.data.global.mappers.GiftCardMapper
import ru.telbevia.app.data.global.mappers.PaymentChangeMapper
import ru.telbevia.app.data.global.mappers.QuotasMapper
import ru.telbevia.app.data.global.mappers.toModel
import ru.telbevia.app.data.global.mappers.toOrderRegistrationModel
import ru.telbevia.app.data.global.mappers.EntitySuggestionsMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.data.global.network.model.OrderRegistrationRequest
import ru.telbevia.app.data.global.network.model.ordersv2.giftcard.GiftCardRequest
import ru.telbevia.app.data.global.network.model.quotes.QuotaServiceRequestModel
import ru.telbevia.app.domain.global.models.EntitySuggestion
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.BaseModel
import ru.telbevia.domain.models.domain.BaseOrderModel
import ru.telbevia.domain.models.domain.ByOneClickModel
import ru.telbevia.domain.models.domain.CreditLine
import ru.telbevia.domain.models.domain.GiftCardModel
import ru.telbevia.domain.models.domain.OrderRegistrationModel
import ru.telbevia.domain.models.domain.PaymentChangeModel
import ru.telbevia.domain.models.domain.QuotasServiceModel

class OrderRegistrationRepository(
    private val api: ApiService,
    private val schedulers: SchedulersProvider,
    private val entitySuggestionMapper: EntitySuggestionsMapper,
) {

    /**
     * The raw suggestion response is converted by the injected EntitySuggestionsMapper. The query
     * is sent unchanged, even when it is empty.
     */
    fun getEntitySuggestions(query: String): Single<List<EntitySuggestion>> {
        return api.getEntitySuggestions(query).map {
            entitySuggestionMapper.mapSuggestions(it)
        }.subscribeOn(schedulers.getIoScheduler())
    }

    fun createGooglePaymentRequest(orderId: Long, token: String): Single<BaseModel> {
        // The Google Pay token is Base64-encoded from its UTF-8 bytes with NO_WRAP, so no line
        // breaks are added. For example, "ab" becomes "YWI=".
        val tokenBase64 = Base64.encodeToString(token.toByteArray(), Base64.NO_WRAP)

        return api.googlePaymentRequest(orderId, tokenBase64).subscribeOn(schedulers.getIoScheduler())
    }

    fun createSamsungPaymentRequest(orderId: Long, token: String): Single<BaseModel> {

        // Unlike the Google path, the Samsung token is sent as-is, without Base64 encoding.
        return api.samsungPaymentRequest(orderId, token).subscribeOn(schedulers.getIoScheduler())
    }
    fun getOrderRegistration(): Single<OrderRegistrationModel> {
        return api.getOrderRegistration().map { it.toOrderRegistrationModel() }
            .subscribeOn(schedulers.getIoScheduler())
    }

    fun getQuotesList(model: QuotaServiceRequestModel?): Single<List<QuotasServiceModel>> {
        // A null request model is passed through to the API unchanged.
        return api.getQuotesList(model).map { QuotasMapper().toQuotasServiceModels(it) }
            .subscribeOn(schedulers.getIoScheduler())
    }

    fun checkout(map: Map<String, String>, quotasRequest: OrderRegistrationRequest): Single<BaseOrderModel> {
        return api.checkout(map, quotasRequest).map {
            // A missing orderId becomes 0. All other fields, including orderSum and
            // orderSumPaymentLeft, are copied as given, and orderInfo is mapped only when present.
            BaseOrderModel(it.code, it.message, it.paymentUrl2, it.token, it.orderId ?: 0,
                orderSum = it.orderSum, orderSumPaymentLeft = it.orderSumPaymentLeft, orderInfo = it.orderInfo?.toModel())
        }.subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * The order id and payment type go to the API unchanged, and the reply is converted by a new
     * PaymentChangeMapper.
     */
    fun changePayment(orderId: Long, paymentType: String): Single<PaymentChangeModel> {
        return api.changePayment(orderId, paymentType).map { PaymentChangeMapper().toModel(it) }
            .subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * All three arguments may be null and are forwarded as they are.
     */
    fun getOrderInfo(idOrder: Long?, token: String?, operation: String?): Single<ByOneClickModel> {
        return api.getOrderInfo(idOrder, token, operation).map { it.toModel() }
            .subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * The credit line response is converted by a fresh CreditLineMapper on each call.
     */
    fun getCreditLine(orderId: Long): Single<CreditLine> {
        return api.getCreditLine(orderId).map { CreditLineMapper().map(it) }
            .subscribeOn(schedulers.getIoScheduler())
    }

    /**
     * No scheduler applies here: this runs in the caller's coroutine context, and API errors
     * surface as thrown exceptions.
     */
    suspend fun checkGiftCard(request: GiftCardRequest): GiftCardModel {
        return GiftCardMapper().map(api.checkGiftCard(request))
    }

    /**
     * A nullable order id and token are forwarded as they are. The Completable carries no result
     * beyond success or error.
     */
    fun cancelOrder(orderId: String?, token: String?): Completable {
        return api.cancelOrder(orderId, token).subscribeOn(schedulers.getIoScheduler())
    }
}
