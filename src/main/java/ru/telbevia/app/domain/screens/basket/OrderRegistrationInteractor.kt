/*
 * Wraps OrderRegistrationRepository calls for the basket and checkout flow so that callers receive
 * results on the main scheduler. Almost every method passes its arguments through unchanged and
 * adds observeOn(getMainScheduler()). That moves only the delivery of success or error to that
 * scheduler; the repository decides which thread does the work. getOrderInfo and cancelOrder use
 * the token in PreferenceStorage in place of the caller's whenever the stored one is not null.
 * checkGiftCard is the only suspending method: it switches to the IO dispatcher instead of
 * returning an Rx type.
 */
package ru.telbevia.app.domain.screens.basket

import com.fasterxml.jackson.core.JsonProcessingException
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.withContext
import ru.telbevia.app.data.global.network.model.OrderRegistrationRequest
import ru.telbevia.app.data.global.network.model.ordersv2.giftcard.GiftCardRequest
import ru.telbevia.app.data.global.network.model.quotes.QuotaServiceRequestModel
import ru.telbevia.app.data.screens.basket.OrderRegistrationRepository
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.domain.models.domain.BaseModel
import ru.telbevia.domain.models.domain.BaseOrderModel
import ru.telbevia.domain.models.domain.ByOneClickModel
import ru.telbevia.domain.models.domain.CreditLine
import ru.telbevia.domain.models.domain.GiftCardModel
import ru.telbevia.domain.models.domain.OrderRegistrationModel
import ru.telbevia.domain.models.domain.PaymentChangeModel
import ru.telbevia.domain.models.domain.QuotasServiceModel
import ru.telbevia.localstorage_api.PreferenceStorage

class OrderRegistrationInteractor(
    private val repository: OrderRegistrationRepository,
    private val schedulersProvider: SchedulersProvider,
    private val dispatcherProvider: DispatcherProvider,
    private val prefs: PreferenceStorage
) {

    fun getOrderRegistration(): Single<OrderRegistrationModel> {
        return repository.getOrderRegistration()
            .observeOn(schedulersProvider.getMainScheduler())
    }

    @Throws(JsonProcessingException::class)
    fun getQuotesList(model: QuotaServiceRequestModel?): Single<List<QuotasServiceModel>> {
        return repository.getQuotesList(model)
            .observeOn(schedulersProvider.getMainScheduler())
    }

    @Throws(JsonProcessingException::class)
    fun checkout(map: Map<String, String>, quotasRequest: OrderRegistrationRequest): Single<BaseOrderModel> {
        return repository.checkout(map, quotasRequest)
            .observeOn(schedulersProvider.getMainScheduler())
    }

    fun changePayment(orderId: Long, paymentType: String): Single<PaymentChangeModel> {
        return repository.changePayment(orderId, paymentType)
            .observeOn(schedulersProvider.getMainScheduler())
    }

    /**
     * The stored token takes priority. If prefs.token is non-null, the argument is ignored; only
     * when it is null is the caller's token sent on, and that token may itself be null.
     */
    fun getOrderInfo(idOrder: Long?, token: String?, operation: String? = null): Single<ByOneClickModel> {
        return repository.getOrderInfo(idOrder, prefs.token ?: token, operation)
            .observeOn(schedulersProvider.getMainScheduler())
    }

    fun getCreditLine(orderId: Long): Single<CreditLine> {
        return repository.getCreditLine(orderId)
            .observeOn(schedulersProvider.getMainScheduler())
    }

    /**
     * withContext suspends the caller, runs the repository check on dispatcherProvider.io and
     * resumes in the caller's context with the result. Any exception from the repository is
     * rethrown to the caller.
     */
    suspend fun checkGiftCard(request: GiftCardRequest): GiftCardModel {
        return withContext(dispatcherProvider.io) { repository.checkGiftCard(request) }
    }

    fun googlePayment(orderId: Long, token: String): Single<BaseModel> {
        return repository.createGooglePaymentRequest(orderId, token)
            .observeOn(schedulersProvider.getMainScheduler())
    }

    fun samsungPayment(orderId: Long, token: String): Single<BaseModel> {
        return repository.createSamsungPaymentRequest(orderId, token)
            .observeOn(schedulersProvider.getMainScheduler())
    }

    /**
     * Uses the same token rule as getOrderInfo. The Completable signals only completion or error,
     * and both arrive on the main scheduler.
     */
    fun cancelOrder(orderId: String?, token: String?): Completable {
        return repository.cancelOrder(orderId, prefs.token ?: token)
            .observeOn(schedulersProvider.getMainScheduler())
    }
}
