/*
 * Declares the Retrofit contract for the backend calls behind profile, push tokens, cart,
 * checkout, pickup points, orders, repayment, loyalty, promocodes and subscriptions. Retrofit
 * generates the implementation. Each suspend function sends one HTTP request and returns the
 * decoded body, throwing on a non-2xx status. Checkout edits take an orderUID, and most of them
 * share one endpoint that differs only by body type. Paths starting with "/" resolve against the
 * host root, while the others are appended to the base URL's path, so the two forms differ when
 * the base URL has a path.
 */
package ru.telbevia.app.data.global.network

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import ru.telbevia.app.data.global.network.model.profile.subscriptions.SubscriptionsContract
import ru.telbevia.app.data.global.network.model.push.RegisterPushTokenBffRequest
import ru.telbevia.app.data.global.network.model.push.UnregisterPushTokenBffRequest
import ru.telbevia.app.data.global.network.model.push.UnregisterPushTokenByPhoneBffRequest
import ru.telbevia.app.data.global.network.model.push.UpdatePushStatusBffNetModel
import ru.telbevia.domain.models.data.CartResponse
import ru.telbevia.domain.models.data.CheckoutResponse
import ru.telbevia.domain.models.data.ConfirmOrderRequest
import ru.telbevia.domain.models.data.ConfirmOrderResponse
import ru.telbevia.domain.models.data.DeliveryTypeRequest
import ru.telbevia.domain.models.data.GenerateLoyaltyRequest
import ru.telbevia.domain.models.data.LoyaltyRequest
import ru.telbevia.domain.models.data.OrderInfoResponse
import ru.telbevia.domain.models.data.PickPointsWrapperResponse
import ru.telbevia.domain.models.data.PointResponse
import ru.telbevia.domain.models.data.ProfileBffResponse
import ru.telbevia.domain.models.data.PushStatusResponse
import ru.telbevia.domain.models.data.RepaymentResponse
import ru.telbevia.domain.models.data.ServiceRequest
import ru.telbevia.domain.models.data.ShippingRequest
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
import ru.telbevia.domain.models.data.pickup.PvzPointDetailResponse
import ru.telbevia.domain.models.data.pickup.PvzPointsResponse
import ru.telbevia.domain.models.data.profile.loyalty.balance.LoyaltyCardBalanceResponse
import ru.telbevia.domain.models.data.profile.loyalty.card_history.CardHistoryBffContract
import ru.telbevia.domain.models.data.profile.loyalty.promocode.PromocodesResponse

interface BffApiService {

    /**
     * Cache-control: no-cache makes any HTTP cache check with the server before reusing a stored
     * profile.
     */
    @GET("profile/v1/profile")
    @Headers("Cache-control: no-cache")
    suspend fun getProfile(): ProfileBffResponse

    /**
     * Returns Unit, so any response body is discarded and only failure is reported, as a thrown
     * exception.
     */
    @PUT("/notification/v1/device")
    suspend fun registerPushToken(@Body data: RegisterPushTokenBffRequest)

    @HTTP(method = "DELETE", path = "/notification/v1/device/push/token", hasBody = true)
    suspend fun unregisterPushToken(@Body data: UnregisterPushTokenBffRequest)

    /**
     * Same DELETE-with-body form as unregisterPushToken, on a different path and with its own
     * request model.
     */
    @HTTP(method = "DELETE", path = "/notification/v1/device/delete", hasBody = true)
    suspend fun unregisterPushTokenByPhone(@Body data: UnregisterPushTokenByPhoneBffRequest)

    /**
     * Like the other cart mutations, returns the full CartResponse rather than only a status.
     */
    @POST("/cart/v1/user/type")
    suspend fun setUserType(@Body request: UserTypeRequest): CartResponse

    @POST("/cart/v1/user/edo")
    suspend fun setStatusEdo(@Body request: StatusEdoRequest): CartResponse

    @GET("cart/v1/product")
    @Headers("Cache-control: no-cache")
    suspend fun getCartItems(): CartResponse

    /**
     * Sends all items as one list body in a single request. When hoffAnalyticsIds is left null,
     * Retrofit omits the Hoff-Analytics-Ids header instead of sending an empty value.
     */
    @POST("cart/v1/product/scale")
    suspend fun addCartItems(
        @Body request: List<AddCartItemsRequest>,
        @Header("Hoff-Analytics-Ids") hoffAnalyticsIds: String? = null,
    ): CartResponse

    /**
     * Shares AddCartItemsRequest with addCartItems but posts to the quantity path.
     */
    @POST("cart/v1/product/quantity")
    suspend fun changeCartItemsQuantity(@Body request: List<AddCartItemsRequest>): CartResponse

    @POST("cart/v1/product/select")
    suspend fun selectCartItems(@Body request: List<SelectCartItemsRequest>): CartResponse

    /**
     * Posts with no body and returns a CheckoutSessionResponse; getPvzPoints takes a checkout
     * session id as its checkoutSessionId query.
     */
    @POST("/checkout/v1/order/point")
    suspend fun checkoutSessionRegistration(): CheckoutSessionResponse

    /**
     * All arguments become query parameters. A null format is dropped from the URL, while zoom and
     * callback are always sent.
     */
    @GET("/shipping/v1/order/point")
    suspend fun getPvzPoints(
        @Query("checkoutSessionId") sessionId: String,
        @Query("z") zoom: Int,
        @Query("bbox") boundingBox: String,
        @Query("callback") callback: Int,
        @Query("format") format: String?,
    ): PvzPointsResponse

    @GET("/shipping/v1/delivery/{deliveryTypeId}/point/{pointId}")
    suspend fun getDetailPvzPoint(
        @Path("deliveryTypeId") deliveryTypeId: String,
        @Path("pointId") pointId: String,
    ): PvzPointDetailResponse

    /**
     * isOnce defaults to true, so callers that omit it send is_once=true.
     */
    @GET("order/v1/order/unpaid")
    @Headers("Cache-control: no-cache")
    suspend fun getUnpaidOrders(
        @Query("orderStatus") orderStatus: String,
        @Query("is_once") isOnce: Boolean = true,
    ): UnpaidOrdersResponse

    @GET("/order/v1/order/{orderID}")
    @Headers("Cache-control: no-cache")
    suspend fun getOrderInfo(
        @Path("orderID") orderId: String,
    ): OrderInfoResponse

    /**
     * Decodes the response as a bare list rather than a wrapper object.
     */
    @GET("/order/v1/repayment/{orderID}/list")
    @Headers("Cache-control: no-cache")
    suspend fun getPaymentMethods(
        @Path("orderID") orderId: String,
    ): List<PaymentMethodResponse>

    @GET("loyalty/v1/card/balance")
    @Headers("Cache-control: no-cache")
    suspend fun getLoyaltyCardBalance(): LoyaltyCardBalanceResponse

    /**
     * Reads history with POST, sending its filter as the request body.
     */
    @POST("loyalty/v1/history")
    suspend fun getLoyaltyHistory(@Body request: CardHistoryBffContract.Request): CardHistoryBffContract.Response

    /**
     * Posts with no body; the returned CheckoutResponse is the same type that every orderUID edit
     * below returns.
     */
    @POST("checkout/v1/order")
    suspend fun orders(): CheckoutResponse

    @DELETE("checkout/v1/order/file/{fileId}")
    suspend fun deleteFile(@Path("fileId") fileId: String)

    /**
     * Eleven methods from here on post to this same checkout/v1/order/{orderUID} path, and only
     * the body type differs between them.
     */
    @POST("checkout/v1/order/{orderUID}")
    suspend fun selectService(
        @Path("orderUID") orderUID: String,
        @Body request: ServiceRequest,
    ): CheckoutResponse

    @POST("checkout/v1/order/{orderUID}")
    suspend fun writeOffBonuses(
        @Path("orderUID") orderUID: String,
        @Body request: LoyaltyRequest,
    ): CheckoutResponse

    @POST("checkout/v1/order/{orderUID}")
    suspend fun applyGiftCard(
        @Path("orderUID") orderUID: String,
        @Body request: GiftCardRequest,
    ): CheckoutResponse

    @POST("checkout/v1/order/{orderUID}")
    suspend fun applyCoupon(
        @Path("orderUID") orderUID: String,
        @Body request: CouponRequest,
    ): CheckoutResponse

    @POST("checkout/v1/order/{orderUID}")
    suspend fun needGenerateBonusCard(
        @Path("orderUID") orderUID: String,
        @Body request: GenerateLoyaltyRequest,
    ): CheckoutResponse

    /**
     * Unlike the shared order path, gift card removal has its own giftcard/delete sub-path and
     * still posts a body.
     */
    @POST("checkout/v1/order/{orderUID}/giftcard/delete")
    suspend fun deleteGiftCard(
        @Path("orderUID") orderUID: String,
        @Body request: DeleteGiftCardRequest,
    ): CheckoutResponse

    @POST("checkout/v1/order/{orderUID}")
    suspend fun changeUserData(
        @Path("orderUID") orderUID: String,
        @Body request: UserDataRequest,
    ): CheckoutResponse

    /**
     * The caller must supply Hoff-Idempotency-Key, since nothing here creates it. The reply is a
     * ConfirmOrderResponse rather than the CheckoutResponse the edits return.
     */
    @POST("checkout/v1/order/{orderUID}/send")
    suspend fun confirmOrder(
        @Path("orderUID") orderUID: String,
        @Body request: ConfirmOrderRequest,
        @Header("Hoff-Idempotency-Key") idempotencyKey: String,
    ): ConfirmOrderResponse

    @POST("checkout/v1/order/{orderUID}")
    suspend fun selectDelivery(
        @Path("orderUID") orderUID: String,
        @Body request: DeliveryTypeRequest,
    ): CheckoutResponse

    /**
     * Same path and same DeliveryTypeRequest body as selectDelivery, so the two send identical
     * requests for identical arguments.
     */
    @POST("checkout/v1/order/{orderUID}")
    suspend fun selectPoint(
        @Path("orderUID") orderUID: String,
        @Body request: DeliveryTypeRequest,
    ): CheckoutResponse

    @POST("checkout/v1/order/{orderUID}")
    suspend fun selectPayment(
        @Path("orderUID") orderUID: String,
        @Body request: PaymentRequest,
    ): CheckoutResponse

    @POST("checkout/v1/order/{orderUID}")
    suspend fun changeComment(
        @Path("orderUID") orderUID: String,
        @Body request: CommentRequest,
    ): CheckoutResponse

    @Multipart
    @POST("/checkout/v1/file-upload")
    suspend fun uploadFile(@Part file: MultipartBody.Part): LegalProfileCardResponse

    @POST("checkout/v1/order/{orderUID}")
    suspend fun updateLegalProfile(
        @Path("orderUID") orderUID: String,
        @Body request: LegalProfileRequest,
    ): CheckoutResponse

    /**
     * deliveryTypeId goes into the path and the shipping filter into the body. A null query is
     * left out of the URL.
     */
    @POST("shipping/v1/delivery/{deliveryTypeId}/point/pek")
    suspend fun getPecPoints(
        @Path("deliveryTypeId") deliveryTypeId: String,
        @Body request: ShippingRequest,
        @Query("query") query: String?,
    ): PickPointsWrapperResponse

    /**
     * Same inputs as getPecPoints on a different sub-path, but decodes a plain list of points
     * instead of a wrapper.
     */
    @POST("shipping/v1/delivery/{deliveryTypeId}/points")
    suspend fun getPoints(
        @Path("deliveryTypeId") deliveryTypeId: String,
        @Body request: ShippingRequest,
        @Query("query") query: String?,
    ): List<PointResponse>

    /**
     * Like confirmOrder, takes a caller-supplied Hoff-Idempotency-Key header alongside the body.
     */
    @POST("order/v1/payment/{orderID}/repeat")
    suspend fun requestRepayment(
        @Path("orderID") orderID: String,
        @Header("Hoff-Idempotency-Key") idempotencyKey: String,
        @Body request: RepeatPaymentRequest,
    ): RepaymentResponse

    @GET("/discount/v1/promocode")
    @Headers("Cache-control: no-cache")
    suspend fun getPromocodes(): PromocodesResponse

    @POST("profile/v1/profile/subscription")
    suspend fun updateSubscriptions(@Body request: SubscriptionsContract.Request): SubscriptionsContract.Response

    /**
     * Also takes a caller-supplied Hoff-Idempotency-Key header.
     */
    @POST("/notification/v1/notification/status")
    suspend fun updatePushStatus(
        @Body request: UpdatePushStatusBffNetModel,
        @Header("Hoff-Idempotency-Key") idempotencyKey: String,
    ): PushStatusResponse

}
