/*
 * Wraps checkout network calls so each one runs on the IO dispatcher and hands back a domain model
 * instead of a raw response. Most methods take an order id and a request body, send them through
 * the API service, and map the reply into OrderRegistrationModel, so callers can replace their
 * whole view of the checkout after every edit. Repayment and order confirmation attach a newly
 * generated idempotency key. File upload, file deletion, order info and session registration each
 * return their own type. The class keeps no state of its own between calls, so it imposes no call
 * order.
 */
package ru.telbevia.app.data.screens.checkout

import java.util.UUID
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import ru.telbevia.app.data.global.mappers.toOrderRegistrationModel
import ru.telbevia.app.data.global.mappers.toBaseOrderModel
import ru.telbevia.app.data.global.mappers.toOrderInfoModel
import ru.telbevia.app.data.global.mappers.toRepaymentModel
import ru.telbevia.app.data.global.network.BffApiService
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.mappers.toCheckoutSessionModel
import ru.telbevia.domain.mappers.toLegalProfileCard
import ru.telbevia.domain.models.data.ConfirmOrderRequest
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.GenerateLoyaltyRequest
import ru.telbevia.domain.models.data.LoyaltyRequest
import ru.telbevia.domain.models.data.ServiceRequest
import ru.telbevia.domain.models.data.UserDataRequest
import ru.telbevia.domain.models.data.checkout.CommentRequest
import ru.telbevia.domain.models.data.checkout.CouponRequest
import ru.telbevia.domain.models.data.checkout.DeleteGiftCardRequest
import ru.telbevia.domain.models.data.checkout.GiftCardRequest
import ru.telbevia.domain.models.data.checkout.LegalProfileRequest
import ru.telbevia.domain.models.data.checkout.PaymentRequest
import ru.telbevia.domain.models.data.checkout.RepeatPaymentRequest
import ru.telbevia.domain.models.domain.BaseOrderModel
import ru.telbevia.domain.models.domain.OrderInfoModel
import ru.telbevia.domain.models.domain.OrderRegistrationModel
import ru.telbevia.domain.models.domain.RepaymentModel
import ru.telbevia.domain.models.domain.checkout.CheckoutSessionModel
import ru.telbevia.domain.models.domain.checkout.LegalProfileCard

/**
 * Holds only the API service and the dispatcher provider; every public method switches to
 * dispatchers.io before calling the network, so callers may invoke them from the main thread.
 */
class CheckoutRepository(
    private val api: BffApiService,
    private val dispatchers: DispatcherProvider,
) {

    /**
     * Takes no order id and returns the same model type as the edit methods below.
     */
    suspend fun getCheckout(): OrderRegistrationModel = withContext(dispatchers.io) {
        api.orders().toOrderRegistrationModel()
    }

    /**
     * Each edit method from here to selectService follows one pattern: the order id and request go
     * unchanged to the matching API call, and the response becomes a fresh OrderRegistrationModel
     * reflecting the order after the change.
     */
    suspend fun changeUserData(
        orderId: String,
        request: UserDataRequest,
    ): OrderRegistrationModel = withContext(dispatchers.io) {
        api.changeUserData(orderId, request).toOrderRegistrationModel()
    }

    suspend fun changeComment(
        orderId: String,
        request: CommentRequest,
    ): OrderRegistrationModel = withContext(dispatchers.io) {
        api.changeComment(orderId, request).toOrderRegistrationModel()
    }

    suspend fun applyCoupon(
        orderId: String,
        request: CouponRequest,
    ): OrderRegistrationModel = withContext(dispatchers.io) {
        api.applyCoupon(orderId, request).toOrderRegistrationModel()
    }

    suspend fun applyGiftCard(
        orderId: String,
        request: GiftCardRequest,
    ): OrderRegistrationModel = withContext(dispatchers.io) {
        api.applyGiftCard(orderId, request).toOrderRegistrationModel()
    }

    suspend fun deleteGiftCard(
        orderId: String,
        request: DeleteGiftCardRequest,
    ): OrderRegistrationModel = withContext(dispatchers.io) {
        api.deleteGiftCard(orderId, request).toOrderRegistrationModel()
    }

    suspend fun needGenerateBonusCard(
        orderId: String,
        request: GenerateLoyaltyRequest,
    ): OrderRegistrationModel = withContext(dispatchers.io) {
        api.needGenerateBonusCard(orderId, request).toOrderRegistrationModel()
    }

    suspend fun writeOffBonuses(
        orderId: String,
        request: LoyaltyRequest,
    ): OrderRegistrationModel = withContext(dispatchers.io) {
        api.writeOffBonuses(orderId, request).toOrderRegistrationModel()
    }

    /**
     * Unlike its siblings, this takes a bare payment id and wraps it in PaymentRequest itself, so
     * callers need not build the request.
     */
    suspend fun selectPayment(
        orderId: String,
        paymentId: String,
    ): OrderRegistrationModel = withContext(dispatchers.io) {
        api.selectPayment(orderId, PaymentRequest(paymentId)).toOrderRegistrationModel()
    }

    suspend fun updateLegalProfile(
        orderId: String,
        request: LegalProfileRequest,
    ): OrderRegistrationModel = withContext(dispatchers.io) {
        api.updateLegalProfile(orderId, request).toOrderRegistrationModel()
    }

    suspend fun selectDelivery(
        orderId: String,
        request: DeliveryTypeRequest,
    ): OrderRegistrationModel = withContext(dispatchers.io) {
        api.selectDelivery(orderId, request).toOrderRegistrationModel()
    }

    /**
     * Shares DeliveryTypeRequest with selectDelivery but goes to a separate API endpoint.
     */
    suspend fun selectPoint(
        orderId: String,
        request: DeliveryTypeRequest,
    ): OrderRegistrationModel = withContext(dispatchers.io) {
        api.selectPoint(orderId, request).toOrderRegistrationModel()
    }

    suspend fun selectService(
        orderId: String,
        request: ServiceRequest,
    ): OrderRegistrationModel = withContext(dispatchers.io) {
        api.selectService(orderId, request).toOrderRegistrationModel()
    }

    suspend fun requestRepayment(
        orderId: String,
        request: RepeatPaymentRequest,
    ): RepaymentModel = withContext(dispatchers.io) {
        // A new random UUID is drawn on each call, so two invocations of this method never send
        // the same key. The key goes before the request body here, while confirmOrder passes it
        // after the body.
        val idempotencyKey = UUID.randomUUID().toString()
        api.requestRepayment(orderId, idempotencyKey, request).toRepaymentModel()
    }

    suspend fun confirmOrder(
        orderId: String,
        request: ConfirmOrderRequest,
    ): BaseOrderModel = withContext(dispatchers.io) {
        // This also creates a fresh key per call. The result is mapped to BaseOrderModel, not to
        // the checkout model the edit methods return.
        val idempotencyKey = UUID.randomUUID().toString()
        api.confirmOrder(orderId, request, idempotencyKey).toBaseOrderModel()
    }

    /**
     * Uploads a prepared multipart part and maps the reply into a LegalProfileCard for the
     * legal-profile section.
     */
    suspend fun uploadFile(part: MultipartBody.Part): LegalProfileCard = withContext(dispatchers.io) {
        api.uploadFile(part).toLegalProfileCard()
    }

    /**
     * Produces no result on success; a failure from the API call propagates to the caller.
     */
    suspend fun deleteFile(fileId: String): Unit = withContext(dispatchers.io) {
        api.deleteFile(fileId)
    }

    suspend fun getOrderInfo(orderId: String): OrderInfoModel = withContext(dispatchers.io) {
        // The mapper is called as a plain function that takes the response, not as an extension on
        // it as the other methods do.
        toOrderInfoModel(api.getOrderInfo(orderId))
    }

    /**
     * Like getCheckout, this needs no order id.
     */
    suspend fun checkoutSessionRegistration(): CheckoutSessionModel = withContext(dispatchers.io) {
        api.checkoutSessionRegistration().toCheckoutSessionModel()
    }
}
