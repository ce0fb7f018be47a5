/*
 * Declares the Retrofit HTTP contract the app uses to reach its backend: catalog browsing and
 * search, product cards, reviews and questions, favorites, addresses, orders and payments, bonus
 * cards, appeals with file attachments, notifications and push registration. Each method's
 * annotations give the HTTP verb, a path relative to the Retrofit base URL, and how its arguments
 * are encoded as query parameters, form fields, multipart parts or a serialized body. Many
 * endpoints come in pairs, an RxJava Single, Completable or Observable variant and a suspend
 * variant, which send the same request and differ only in how the result is delivered. Several
 * paths serve many operations, chosen by an alias in the path or by a type or action parameter.
 * Retrofit leaves a nullable @Query or @Field argument out of the request when it is null, so
 * optional filters simply drop away.
 */
package ru.telbevia.app.data.global.network

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HEAD
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

import ru.telbevia.app.data.global.network.model.AnyQueryResponse
import ru.telbevia.app.data.global.network.model.AppealDetailsDataRequest
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet
import ru.telbevia.app.data.global.network.model.AppealProfileDataRequest
import ru.telbevia.app.data.global.network.model.CardHistoryModelNet
import ru.telbevia.app.data.global.network.model.CategorySectionNetModel
import ru.telbevia.app.data.global.network.model.DeliveryNetModel
import ru.telbevia.app.data.global.network.model.DescriptionNetModel
import ru.telbevia.app.data.global.network.model.EntitySuggestionsResponseNet
import ru.telbevia.app.data.global.network.model.FavoriteLastViewedNetModel
import ru.telbevia.app.data.global.network.model.FavoritesNetModel
import ru.telbevia.app.data.global.network.model.FilterNetModel
import ru.telbevia.app.data.global.network.model.GoodsInSetNetModel
import ru.telbevia.app.data.global.network.model.HelpShopNetModel
import ru.telbevia.app.data.global.network.model.InitNetModel
import ru.telbevia.app.data.global.network.model.LegacyFilterNetModel
import ru.telbevia.app.data.global.network.model.MainListNetModel
import ru.telbevia.app.data.global.network.model.MyAppealsResponseNet
import ru.telbevia.app.data.global.network.model.OrderCancelContract
import ru.telbevia.app.data.global.network.model.OrderCancelNetModel
import ru.telbevia.app.data.global.network.model.OrderDetailDateBaseNetModel
import ru.telbevia.app.data.global.network.model.ProductNetModel
import ru.telbevia.app.data.global.network.model.ProductSetNetModel
import ru.telbevia.app.data.global.network.model.ProductShortNetModel
import ru.telbevia.app.data.global.network.model.ProductsCollectionResponseNetModel
import ru.telbevia.app.data.global.network.model.ProductsNewNetModel
import ru.telbevia.app.data.global.network.model.ProductsRecBlocksResponseNetModel
import ru.telbevia.app.data.global.network.model.ProductsRetailResponseNetModel
import ru.telbevia.app.data.global.network.model.QuestionsResponseNet
import ru.telbevia.app.data.global.network.model.RetailRocketResponse
import ru.telbevia.app.data.global.network.model.SearchByPhotoResponse
import ru.telbevia.app.data.global.network.model.SearchProductsResponse
import ru.telbevia.app.data.global.network.model.SearchShopNetModel
import ru.telbevia.app.data.global.network.model.ShopLocationModel
import ru.telbevia.app.data.global.network.model.ShopNetModel
import ru.telbevia.app.data.global.network.model.SimilarProductsResponseNet
import ru.telbevia.app.data.global.network.model.SpecificationsNetModel
import ru.telbevia.app.data.global.network.model.StockNetModel
import ru.telbevia.app.data.global.network.model.appeals.create.CreateAppealCommentContract
import ru.telbevia.app.data.global.network.model.appeals.create.CreateAppealContract
import ru.telbevia.app.data.global.network.model.appeals.create.DeleteFileContract
import ru.telbevia.app.data.global.network.model.appeals.create.GetAppealSubjectContract
import ru.telbevia.app.data.global.network.model.appeals.create.GetIssuePointsContract
import ru.telbevia.app.data.global.network.model.appeals.messages.CreateMessageContract
import ru.telbevia.app.data.global.network.model.appeals.messages.LoadMessagesContract
import ru.telbevia.app.data.global.network.model.appeals.messages.LoadMessagesCountContract
import ru.telbevia.app.data.global.network.model.appeals.messages.MarkMessagesReadContract
import ru.telbevia.app.data.global.network.model.appeals.messages.UpLoadFileContract
import ru.telbevia.app.data.global.network.model.bonusfaq.FAQItemModel
import ru.telbevia.app.data.global.network.model.inspiration.InspirationsNetModel
import ru.telbevia.app.data.global.network.model.landingmodels.LandingResponse
import ru.telbevia.app.data.global.network.model.main.MainContentNetModel
import ru.telbevia.app.data.global.network.model.main.MainHeaderNetModel
import ru.telbevia.app.data.global.network.model.notifications.GetNotificationsCountContract
import ru.telbevia.app.data.global.network.model.notifications.GetNotificationsListContract
import ru.telbevia.app.data.global.network.model.notifications.MarkNotificationsReadContract
import ru.telbevia.app.data.global.network.model.orders.GetPaymentLinkContract
import ru.telbevia.app.data.global.network.model.orders.GetServiceQuotaRequest
import ru.telbevia.app.data.global.network.model.orders.GetServiceQuotaRequestV3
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
import ru.telbevia.app.data.global.network.model.orders.UpdateOrderServiceDateResponse
import ru.telbevia.app.data.global.network.model.orders.UpdatePassOrderServiceDateRequest
import ru.telbevia.app.data.global.network.model.orders.delivery.DeliveryStatusNetModule
import ru.telbevia.app.data.global.network.model.promo.PromoGroupsResponse
import ru.telbevia.app.data.global.network.model.promo.PromoRecommendedResponse
import ru.telbevia.app.data.global.network.model.push.DeleteInfoRequest
import ru.telbevia.app.data.global.network.model.push.DeviceInfoRequest
import ru.telbevia.app.data.global.network.model.push.UpdatePushStatusNetModel
import ru.telbevia.app.data.global.network.model.quiz.QuizResponseNetModel
import ru.telbevia.app.data.global.network.model.quotes.ServiceQuotaNetModel
import ru.telbevia.app.data.global.network.model.quotes.ServiceQuotaNetModelV3
import ru.telbevia.app.data.global.network.onboarding.OnboardingNetModel
import ru.telbevia.app.data.global.network.responses.BaseModelPhoneResponse
import ru.telbevia.app.data.global.network.responses.BonusBalanceResponse
import ru.telbevia.app.data.global.network.responses.ReviewsResponseNet
import ru.telbevia.app.domain.global.models.DeeplinkNetModel
import ru.telbevia.domain.models.data.AddressNewResponse
import ru.telbevia.domain.models.data.BaseResponse
import ru.telbevia.domain.models.data.ChangeOrderResponse
import ru.telbevia.domain.models.data.DiscountsNetModel
import ru.telbevia.domain.models.data.DeliveryOptionsNetModel
import ru.telbevia.domain.models.data.FavoritesRequest
import ru.telbevia.domain.models.data.MenuNetModel
import ru.telbevia.domain.models.data.RecoAnalyticsRequestModel
import ru.telbevia.domain.models.data.WriteUsNetModel
import ru.telbevia.domain.models.data.pickup.PointsResponse
import ru.telbevia.domain.models.domain.BaseModel
import ru.telbevia.domain.models.domain.CardRegistrationResponse
import ru.telbevia.domain.models.domain.Profile
import ru.telbevia.domain.models.data.OrderRegistrationResponse
import ru.telbevia.app.data.global.network.model.quotes.QuotaServiceRequestModel
import ru.telbevia.app.data.global.network.model.quotes.QuotasServiceNetModel
import ru.telbevia.app.data.global.network.model.OrderRegistrationRequest
import ru.telbevia.app.data.global.network.responses.BaseOrderResponse
import ru.telbevia.app.data.global.network.responses.PaymentChangeResponse
import ru.telbevia.domain.models.data.ByOneClickResponse
import ru.telbevia.app.data.global.network.responses.CreditLineResponse
import ru.telbevia.app.data.global.network.model.ordersv2.giftcard.GiftCardRequest
import ru.telbevia.domain.models.data.GiftCardResponse

/**
 * The suppressed lint rules cover parameter naming and long parameter lists; addOrChangeAddress
 * alone takes thirteen parameters. Callers get an implementation of this interface from Retrofit,
 * which reads the annotations at runtime. A Single or Completable reports a non-2xx status through
 * onError with an HttpException, and a suspend method throws it instead.
 */
@Suppress("FunctionParameterNaming", "LongParameterList")
interface ApiService {

    /**
     * поиск по фото
     */
    @Multipart
    @POST("search_by_photo")
    fun searchByPhoto(@Part photo: MultipartBody.Part?): Single<SearchByPhotoResponse>

    /**
     * поиск по фото, suspend
     */
    @Suppress("SpacingBetweenAnnotations")
    @Multipart
    @POST("search_by_photo")
    suspend fun searchByPhotoSuspend(@Part photo: MultipartBody.Part?): SearchByPhotoResponse

    /**
     * GET список товаров из категории
     * *******************************
     */

    /**
     * новые товары из категории, suspend
     */
    @GET("get_products_new")
    suspend fun getProductsNew(
        @Query("category_id") categoryId: String?,
        @Query("sort_by") sortBy: String,
        @Query("sort_type") sortType: String?,
        @Query("discount") discount: String?,
        @Query("limit") limit: Int = 40,
        @Query("offset") offset: Int = 0,
        @QueryMap filterMap: Map<String, @JvmSuppressWildcards String>
    ): ProductsNewNetModel

    /**
     * товары по url
     */
    @GET
    fun getProductsByUrl(
        @Url url: String,
        @Query("sort_by") sortBy: String,
        @Query("sort_type") sortType: String?,
        @Query("discount") discount: String?,
        @QueryMap filterMap: Map<String, @JvmSuppressWildcards String>
    ): Single<SearchProductsResponse>

    /**
     * поиск в товарах, suspend
     */
    @GET("search2")
    suspend fun getRelatedProductsByOffersSuspend(
        @Query("offers") offers: String? = null,
        @Query("product_id") listId: String? = null,
        @Query("query") query: String? = null,
        @Query("tag") tag: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_type") sortType: String? = null,
        @Query("discount") discount: String? = null,
        @Query("limit") limit: Int = 40,
        @Query("offset") offset: Int = 0,
        @QueryMap filterMap: Map<String, @JvmSuppressWildcards String>? = HashMap()
    ): SearchProductsResponse

    /**
     * поиск в товарах
     *
     * @param offers - категория текущая
     * @param listId - id подкатегории
     * @param query - поисковая фраза
     * @param tag -наименование параметра, если поиск идет не по query
     * @param sortBy - поле по которому сортировка
     * @param sortType - тип сортировки
     * @param discount - параметр скидки
     */
    @GET("search2")
    fun getSearchingProducts(
        @Query("offers") offers: String? = null,
        @Query("product_id") listId: String? = null,
        @Query("query") query: String? = null,
        @Query("tag") tag: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_type") sortType: String? = null,
        @Query("discount") discount: String? = null,
        @Query("limit") limit: Int = 40,
        @Query("offset") offset: Int = 0,
        @QueryMap filterMap: Map<String, @JvmSuppressWildcards String>? = HashMap()
    ): Single<SearchProductsResponse>

    /**
     * поиск в товарах, suspend
     */
    @GET("search2")
    suspend fun getSearchingProductsSuspend(
        @Query("offers") offers: String? = null,
        @Query("product_id") listId: String? = null,
        @Query("query") query: String? = null,
        @Query("tag") tag: String? = null,
        @Query("sort_by") sortBy: String? = null,
        @Query("sort_type") sortType: String? = null,
        @Query("discount") discount: String? = null,
        @Query("limit") limit: Int = 40,
        @Query("offset") offset: Int = 0,
        @QueryMap filterMap: Map<String, @JvmSuppressWildcards String>? = HashMap()
    ): SearchProductsResponse

    /**
     * рек блоки
     */
    @GET("get_rec_blocks")
    suspend fun getRecBlocks(
        @Query("categoryId") categoryId: Int? = null,
        @Query("blockType") blockType: String? = null,
        @Query("productId") articul: String? = null,
        @Query("filename") photoFileName: String? = null
    ): List<ProductsRecBlocksResponseNetModel>

    /**
     * рек блоки, suspend
     */
    @GET("get_rec_blocks")
    suspend fun getRecBlockSuspend(
        @Query("categoryId") categoryId: Int?,
        @Query("blockType") blockType: String?,
        @Query("productId") articul: String?,
        @Query("limit") limit: Int? = null
    ): List<ProductsRecBlocksResponseNetModel>

    /**
     * рек блоки для поиска
     */
    @GET("get_rec_blocks")
    fun getSearchRecommendedBlocks(
        @Query("blockType") blockType: String,
        @Query("searchPhrase") searchPhrase: String?
    ): Single<List<ProductsRecBlocksResponseNetModel>>

    /**
     * рек блоки для поиска, suspend
     */
    @GET("get_rec_blocks")
    suspend fun getSearchRecommendedBlocksSuspend(
        @Query("blockType") blockType: String,
        @Query("searchPhrase") searchPhrase: String?
    ): List<ProductsRecBlocksResponseNetModel>

    /**
     * получение фильтров для списка товаров
     */
    @GET("filters")
    suspend fun getCategoryFiltersSuspend(
        @Query("category_id") categoryId: String?,
        @Query("scope") scope: String? = null,
        @QueryMap articuls: Map<String, @JvmSuppressWildcards String>
    ): FilterNetModel

    /**
     * Get-товар
     */
    @GET("get_item")
    fun getProduct(
        @Query("articul") articul: String?,
        @Query("product_id") productId: String?,
        @Query("retail_block") retailBlock: String?
    ): Single<ProductNetModel>

    /**
     * Get-товар, suspend
     */
    @GET("get_item")
    suspend fun getProductSuspend(
        @Query("articul") articul: String?,
        @Query("product_id") productId: String?,
        @Query("retail_block") retailBlock: String?
    ): ProductNetModel

    /**
     * короткая инфо поиска о товаре
     */
    @GET("product_short")
    suspend fun getProductShort(
        @Query("user_id") userId: String,
        @Query("id") productId: Int
    ): ProductShortNetModel

    /**
     * набор товаров
     */
    @GET("item_set")
    fun getProductSet(@Query("product_id") productId: String): Single<ProductSetNetModel>

    /**
     * сет товаров
     */
    @GET("goods_in_set")
    fun getGoodsInSet(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?,
        @Query("hardId") hardId: String?
    ): Single<List<GoodsInSetNetModel>>

    /**
     * доступные точки для ПВЗ
     */
    @GET("axws/?alias=point_map")
    fun getPointsForProduct(
        @Query("z") zoom: Int,
        @Query("bbox") boundingBox: String,
        @Query("format") format: String = "json",
        @Query("callback") callback: Int = 0,
        @Header("Origin") header: String
    ): Single<PointsResponse>

    /**
     * препарт к изменению заказа
     */
    @POST("change_location")
    suspend fun changeLocation(
        @Query("locationId") locationId: String?,
        @Query("getBonusCard") getBonusCard: Int?
    ): ChangeOrderResponse

    /**
     * препарт к изменению заказа
     */
    @FormUrlEncoded
    @POST("update_loyalty")
    suspend fun updateLoyalty(
        @Field("cardnumber") cardNumber: String,
        @Field("quantity") quantity: Int,
        @Query("getBonusCard") getBonusCard: Int?
    ): ChangeOrderResponse

    /**
     * The isBlocksInit=1 flag is fixed in the relative path rather than passed as an argument, so
     * every init call sends it and callers cannot turn it off.
     */
    @GET("init?isBlocksInit=1")
    suspend fun getInit(): InitNetModel

    /**
     * AB тесты, suspend
     */
    @GET("ab_tests")
    suspend fun getABTests(): Map<String, String>

    /**
     * подготовка магазинов для самовывоза
     */
    @GET("init_search_shop")
    fun initHelpShops(@Query("coordinates") coordinates: String): Single<HelpShopNetModel>

    /**
     * запрос реердект для сервисной квоты
     */
    @POST("axws?alias=get_service_quota")
    fun getServiceQuotaAxws(@Body body: GetServiceQuotaRequest): Single<ServiceQuotaNetModel>

    /**
     * запрос реердект для сервисной квоты
     */
    @POST("axws?alias=qwpshow")
    fun getServiceQuotaV3(@Body body: GetServiceQuotaRequestV3): Single<ServiceQuotaNetModelV3>

    /**
     * получение шопов по выбранному типу (оффлайн / онлайн)
     */
    @GET("get_shops")
    fun getShops(@Query("type") type: String = "all"): Single<List<ShopNetModel>>

    /**
     * получение фильтров для похожих товаров, suspend
     */
    @GET("filters_for_similar")
    suspend fun getSimilarFiltersSuspend(
        @Query("articul") articul: Long?,
        @Query("product_id") productId: Long?
    ): FilterNetModel

    /**
     * похожие товары
     */
    @GET("similar_goods_new")
    fun getSimilarProducts(
        @Query("product_id") productId: String,
        @Query("articul") articul: String?,
        @Query("sort_by") sortBy: String,
        @Query("sort_type") sortType: String?,
        @Query("discount") discount: String?,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @QueryMap filterMap: Map<String, @JvmSuppressWildcards String>
    ): Single<SimilarProductsResponseNet>

    /**
     * характеристики товара
     */
    @GET("all_specifications2")
    fun getSpecifications(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?
    ): Single<SpecificationsNetModel>

    /**
     * характеристики товара, suspend
     */
    @GET("all_specifications2")
    suspend fun getSpecificationsSuspend(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?
    ): SpecificationsNetModel

    /**
     * получение фильтров для поиска
     */
    @GET("get_filter_search")
    fun getSearchFilters(
        @Query("query") query: String,
        @Query("offers") offers: String
    ): Single<LegacyFilterNetModel>

    /**
     * получение фильтров для поиска, suspend
     */
    @GET("get_filter_search")
    suspend fun getSearchFiltersSuspend(
        @Query("query") query: String,
        @Query("offers") offers: String
    ): LegacyFilterNetModel

    /**
     * получение бонусных FAQ
     */
    @GET("faqlist")
    suspend fun getBonusQuestions(
        @Query("section_code") sectionCode: String = "programma-hoff-bonus"
    ): List<FAQItemModel>

    /**
     * status доставки
     */
    @FormUrlEncoded
    @POST("axws/?alias=autogroup_delivery_status")
    suspend fun getDeliveryStatus(@Field("order-id") orderId: String): DeliveryStatusNetModule

    /**
     * The operation value is always sent, while articul and retailBlock default to null and are
     * then left out of the query, so a caller can request an operation without naming a product.
     */
    @GET("retail_rocket")
    fun getRetailRocketProducts(
        @Query("operation") operation: String,
        @Query("articul") articul: String? = null,
        @Query("retail_block") retailBlock: String? = null
    ): Single<ProductsRetailResponseNetModel>

    /**
     * This is the suspend form of the GET above, but retailBlock has no default and is not
     * nullable here, so every call must supply a block name.
     */
    @GET("retail_rocket")
    suspend fun getRetailRocketProductsSuspend(
        @Query("operation") operation: String,
        @Query("articul") articul: String? = null,
        @Query("retail_block") retailBlock: String
    ): ProductsRetailResponseNetModel

    /**
     * This overload shares its name with the GET variant but posts a caller-built raw RequestBody
     * to a different path. It is parsed into a different response model, so the caller must build
     * the body, including its media type, before calling.
     */
    @POST("rr")
    fun getRetailRocketProducts(@Body body: RequestBody): Single<RetailRocketResponse>

    /**
     * Fetches a landing page by its id, which is always sent; the LandingResponse model decides
     * how the page is rendered.
     */
    @GET("landing")
    fun landing(@Query("id") id: String): Single<LandingResponse>

    /**
     * список обращений
     */
    @POST("axws/?alias=sewsgatc")
    fun loadAppeals(@Body profileRequestModel: AppealProfileDataRequest): Single<MyAppealsResponseNet>

    /**
     * детали обращения
     */
    @POST("axws/?alias=sewsgti")
    fun loadAppealDetails(@Body appealDetailsRequestModel: AppealDetailsDataRequest): Single<AppealDetailsResponseNet>

    /**
     * получение ссылки на оплату
     */
    @POST("get_payment_url")
    fun getPaymentLink(@Body data: GetPaymentLinkContract.Request): Single<GetPaymentLinkContract.Response>

    /**
     * отправка запроса на получение информации о возврате заказа
     */
    @POST("axws/?alias=return_claim_for_sales_order")
    fun getOrderRefundInfo(
        @Body body: OrderRefundDetailContract.Request
    ): Single<OrderRefundDetailContract.Response>

    /**
     * запросы на возврат заказа
     */
    @POST("axws/?alias=sewsrcfso")
    fun doRefund(
        @Body body: OrderRefundContract.Request
    ): Single<OrderRefundContract.Response>

    /**
     * отправить SMS для отключения учетной записи пользователя
     */
    @POST("user_deactivate")
    suspend fun sendSmsCodeForUserDeactivate(@Query("type") type: String = "deactivate", @Query("phone") phone: String): BaseResponse

    /**
     * отправить EMAIL для отключения учетной записи пользователя
     */
    @POST("user_deactivate")
    suspend fun sendEmailCodeForUserDeactivate(@Query("type") type: String = "deactivate", @Query("email") email: String): BaseResponse

    /**
     * проверить SMS для отключения учетной записи пользователя
     */
    @POST("user_deactivate")
    suspend fun userDeactivateByPhone(@Query("type") type: String = "deactivate", @Query("phone") phone: String, @Query("code") code: String): BaseResponse

    /**
     * проверить EMAIL для отключения учетной записи пользователя
     */
    @POST("user_deactivate")
    suspend fun userDeactivateByEmail(@Query("type") type: String = "deactivate", @Query("email") email: String, @Query("code") code: String): BaseResponse

    /**
     * регистрация бонусной карты
     */
    @POST("register_bonus_card")
    suspend fun registerCard(
        @Query("type") type: String = "register",
        @Query("phone") phone: String,
        @Query("firstName") name: String,
        @Query("secondName") surname: String,
        @Query("birthDate") birthDate: String,
        @Query("email") email: String,
        @Query("gender") gender: String?
    ): CardRegistrationResponse

    /**
     * запрос шлюза на подтверждение телефона
     */
    @POST("register_bonus_card")
    suspend fun confirmPhone(
        @Query("type") type: String = "confirm_phone",
        @Query("phone") phone: String,
        @Query("smscode") smsCode: String
    ): BaseModelPhoneResponse

    /**
     * запрос шлюза проверки телефона
     */
    @POST("register_bonus_card")
    suspend fun checkPhone(
        @Query("type") type: String = "check_phone",
        @Query("phone") phone: String
    ): BaseModelPhoneResponse

    /**
     * The history is paged by the page number, and the type and card number are sent on every
     * request, so a caller walks pages by raising page while keeping the other two values the
     * same.
     */
    @GET("card_history")
    suspend fun getCardHistory(
        @Query("type") type: String,
        @Query("card") cardNumber: String,
        @Query("page") page: Int
    ): CardHistoryModelNet

    /**
     * The type defaults to "cards", so a plain getProfile() call asks for the profile in that
     * form; other type values are passed straight through.
     */
    @GET("me")
    fun getProfile(@Query("type") type: String = "cards"): Single<Profile>

    /**
     * The type default here is the same literal that addOrChangeAddress and deleteAddress use, so
     * the three address calls agree on the address format unless a caller overrides one of them.
     */
    @GET("me_addresses")
    fun getAddressesNew(@Query("type") type: String = "yandex"): Single<List<AddressNewResponse>>

    /**
     * Every value travels in the query string of a POST with no payload object. A null id,
     * intercom, floor, door, house or apartment is left out, and the Booleans are sent as "true"
     * or "false". The Completable ignores any response body and only reports success or an error.
     */
    @POST("me_addresses")
    fun addOrChangeAddress(
        @Query(
            "id"
        ) id: String?,
        @Query("type") type: String = "yandex",
        @Query("fullAddress") fullAddress: String,
        @Query("coordinates") coordinates: String,
        @Query("intercom") intercom: String?,
        @Query("floor") floor: String?,
        @Query("door") door: String?,
        @Query("house") house: String?,
        @Query("elevator") elevator: Boolean,
        @Query("apartment") apartment: String?,
        @Query("houseWithoutNumber") houseWithoutNumber:
        Boolean = false,
        @Query("isPrivateHouse") isPrivateHouse: Boolean,
        @Query("isFavorite") isFavorite: Boolean
    ): Completable

    /**
     * Deletes by id; the type default matches the one used when the address was listed or saved.
     */
    @DELETE("me_addresses")
    fun deleteAddress(
        @Query("id") id: String,
        @Query("type") type: String = "yandex"
    ): Completable

    /**
     * All three parameters are nullable, and each one passed as null is left out, so a caller can
     * search by text, by coordinates, or by both.
     */
    @GET("location")
    suspend fun getLocation(
        @Query("type") type: String?,
        @Query("query") query: String?,
        @Query("coordinates") coordinates: String?
    ): List<ShopLocationModel>

    /**
     * Main-screen content is paged, and each page number returns one MainContentNetModel chunk.
     */
    @GET("main_blocks")
    suspend fun getMain(@Query("page") page: Int): MainContentNetModel

    /**
     * Takes no parameters, so the header content depends only on the request itself and the client
     * setup, such as headers and cookies.
     */
    @GET("header")
    suspend fun getMainHeader(): MainHeaderNetModel

    /**
     * Offset-based paging: with a limit of 20, the third page is requested with offset 40.
     */
    @GET("main_list")
    fun getMainList(
        @Query("limit") limit: Int,
        @Query("offset") offset: Int
    ): Single<MainListNetModel>

    /**
     * The location string is always required and is sent as-is to pick the menu variant.
     */
    @GET("get_menu")
    suspend fun getMenu(@Query("location") location: String): MenuNetModel

    /**
     * Returns the onboarding screens as a list, in the order the server sends them.
     */
    @GET("onboarding")
    suspend fun getOnboarding(): List<OnboardingNetModel>

    /**
     * Loads a single quiz by its numeric id.
     */
    @GET("quiz")
    suspend fun getQuiz(@Query("id") quizId: Int): QuizResponseNetModel

    /**
     * The suspend form of getAllCollectionProducts. articul may be null and is then dropped, while
     * style_name is always sent and showCount defaults to 1.
     */
    @GET("get_collections")
    suspend fun getAllCollectionProductsSuspend(
        @Query("articul") articul: String?,
        @Query("style_name") styleName: String,
        @Query("showCount") showCount: Int = 1
    ): ProductsCollectionResponseNetModel

    /**
     * Sends only the collection name, an optional articul and showCount. The sort, discount and
     * paging parameters that getCollectionProducts adds to the same path are never sent here.
     */
    @GET("get_collections")
    fun getAllCollectionProducts(
        @Query("articul") articul: String? = null,
        @Query(
            "style_name"
        ) styleName: String,
        @Query("showCount") showCount: Int = 1
    ): Single<ProductsCollectionResponseNetModel>

    /**
     * Pages through a collection by offset: with the default limit 40, the third page uses offset
     * 80. Each filterMap entry becomes its own query parameter.
     */
    @GET("get_collections")
    suspend fun getCollectionProductsSuspend(
        @Query("style_name") styleName: String,
        @Query("showCount") showCount: Int = 1,
        @Query("sort_by") sortBy: String,
        @Query("sort_type") sortType: String?,
        @Query("discount") discount: String?,
        @Query("limit") limit: Int = 40,
        @Query("offset") offset: Int = 0,
        @QueryMap filterMap: Map<String, @JvmSuppressWildcards String>
    ): ProductsCollectionResponseNetModel

    /**
     * The same request as getCollectionProductsSuspend, with the result delivered through a
     * Single.
     */
    @GET("get_collections")
    fun getCollectionProducts(
        @Query("style_name") styleName: String,
        @Query("showCount") showCount: Int = 1,
        @Query("sort_by") sortBy: String,
        @Query("sort_type") sortType: String?,
        @Query("discount") discount: String?,
        @Query("limit") limit: Int = 40,
        @Query("offset") offset: Int = 0,
        @QueryMap filterMap: Map<String, @JvmSuppressWildcards String>
    ): Single<ProductsCollectionResponseNetModel>

    /**
     * The same GET path as getDiscountShopsAndCategories, with the response parsed into
     * StockNetModel. The converter maps the same JSON onto whichever model the caller picks.
     */
    @GET("discounts_and_promotions")
    fun getDiscountsAndPromotions(): Single<StockNetModel>

    /**
     * The same request as getDiscountsAndPromotions, read as DiscountsNetModel instead, so the
     * caller gets the shop and category view of the same response.
     */
    @GET("discounts_and_promotions")
    fun getDiscountShopsAndCategories(): Single<DiscountsNetModel>

    /**
     * Помощь в выборе магазинов.
     */
    @GET("search_shop")
    fun searchShop(@Query("query") query: String): Single<List<SearchShopNetModel>>

    /**
     * детали заказа
     */
    @POST("axws/?alias=siv1")
    fun getOrderDetailAxws(@Body body: OrderDetailRequestBody): Single<OrderDetailResponse>

    /**
     * список заказов
     */
    @POST("axws/?alias=slv2v1")
    fun getOrdersAxws(@Body body: MyOrdersRequestBody): Single<MyOrdersResponse>

    /**
     * активные заказы, список короткий
     */
    @GET("active_orders_by_client_short")
    suspend fun getOrdersMainShort(): MyOrdersMainShortResponse

    /**
     * Заказы, список короткий
     */
    @POST("axws/?alias=sl_short")
    fun getOrdersShortAxws(@Body body: MyOrdersShortRequestBody): Single<MyOrdersShortResponse>

    // region appeals
    @POST("axws?alias=tavt")
    fun createAppeal(@Body request: CreateAppealContract.Request): Single<CreateAppealContract.Response>

    /**
     * A multipart upload. The file part is combined with the named parts in partMap, and each map
     * key becomes a part name, so the extra fields the server expects must be supplied as
     * RequestBody values.
     */
    @Multipart
    @POST("axws/?alias=comment_file_upload")
    fun commentFileUpload(
        @Part file: MultipartBody.Part,
        @PartMap partMap: Map<String, @JvmSuppressWildcards RequestBody>
    ): Single<UpLoadFileContract.Response>

    @POST("upload_file")
    @Multipart
    fun uploadFile(@Part file: MultipartBody.Part): Single<HashMap<String, Int>>

    /**
     * Posts a JSON request body to the alias endpoint, and the answer is a list of responses
     * rather than a single object.
     */
    @POST("axws?alias=tavtfd")
    fun deleteFile(@Body request: DeleteFileContract.Request): Single<List<DeleteFileContract.Response>>

    /**
     * Creates a message through the comment_create alias, with the whole request serialized as the
     * JSON body.
     */
    @POST("axws/?alias=comment_create")
    fun createComment(@Body request: CreateMessageContract.Request): Single<CreateMessageContract.Response>

    /**
     * Adds a comment to an appeal. The response arrives as a list, like deleteFile.
     */
    @POST("axws?alias=tavts")
    fun addComment(@Body request: CreateAppealCommentContract.Request): Single<List<CreateAppealCommentContract.Response>>

    /**
     * Cancels through the alias endpoint with a JSON body, unlike cancelOrder, which sends its
     * data as query parameters.
     */
    @POST("axws?alias=sewsscfso")
    fun cancelOrderAxws(@Body request: OrderCancelContract.Request): Single<OrderCancelContract.Response>

    /**
     * Either orderId or preOrderUid identifies the order. Both default to null and are then
     * dropped, so a caller passes whichever it has. reason_id and reason are always sent, and
     * description only when it is not null.
     */
    @DELETE("order_info_ax")
    fun cancelOrder(
        @Query(
            "order_id"
        ) orderId: String? = null,
        @Query("pre_order_uid") preOrderUid: String? = null,
        @Query("reason_id") reasonId: String,
        @Query("reason") reason: String,
        @Query("description") description: String?
    ): Single<OrderCancelNetModel>

    /**
     * Loads the subjects a caller can choose when creating an appeal.
     */
    @POST("axws?alias=tavtsp")
    fun getClaimSubjects(@Body request: GetAppealSubjectContract.Request): Single<GetAppealSubjectContract.Response>

    /**
     * Loads the issue points for an appeal request, sent as a JSON body.
     */
    @POST("axws?alias=tavtip")
    fun getIssuePoints(@Body request: GetIssuePointsContract.Request): Single<GetIssuePointsContract.Response>

    /**
     * The fields are form-encoded into the POST body. A null orderNumber or articul is left out.
     * Each files entry becomes an extra form field named by its key.
     */
    @FormUrlEncoded
    @POST("write_us")
    fun sendFeedback(
        @Field("messageSubject") messageSubject: String,
        @Field("cityShop") cityShop: String,
        @Field("shop") shop: String,
        @Field("orderNumber") orderNumber: String?,
        @Field("articul") articul: String?,
        @Field("name") name: String,
        @Field("phone") phone: String,
        @Field("email") email: String,
        @Field("comment") comment: String,
        @Field("communicationMethod") communicationMethod: String,
        @FieldMap files: Map<String, String>
    ): Single<BaseResponse>

    /**
     * The GET on the same path as sendFeedback returns the model the feedback form is built from.
     */
    @GET("write_us")
    fun getWriteUsModel(): Single<WriteUsNetModel>

    /**
     * The annotation holds an absolute URL, so Retrofit sends this request to that host instead of
     * the base URL. count defaults to 5 suggestions and type to "LEGAL".
     */
    @GET("https://suggestions.dadata.ru/suggestions/api/4_1/rs/suggest/party")
    fun getEntitySuggestions(
        @Query("query") query: String,
        @Query("count") count: Int = 5,
        @Query("type") type: String = "LEGAL"
    ): Single<EntitySuggestionsResponseNet>

    /**
     * Sends the order id and the payment credential string as query parameters of a POST with no
     * payload object.
     */
    @POST("samsung_payment")
    fun samsungPaymentRequest(
        @Query("order_id") orderId: Long,
        @Query("paymentCredential") paymentCredential: String
    ): Single<BaseModel>

    /**
     * Mirrors the call above, sending the order id together with a cryptogram string.
     */
    @POST("google_payment")
    fun googlePaymentRequest(
        @Query("order_id") orderId: Long,
        @Query("cryptogram") cryptogram: String
    ): Single<BaseModel>

    /**
     * Not to be confused with the suspend confirmPhone, which posts to register_bonus_card. This
     * overload posts to auth with only the phone number.
     */
    @POST("auth")
    fun confirmPhone(
        @Query("type") type: String = "confirm_phone",
        @Query("phone") phone: String
    ): Single<BaseModel>

    /**
     * Sends the same auth type as confirmPhone but adds the SMS code, so it carries the code the
     * user typed in.
     */
    @POST("auth")
    fun confirmPhoneSmsCode(
        @Query("type") type: String = "confirm_phone",
        @Query("smscode") smsCode: String,
        @Query("phone") phone: String
    ): Single<BaseModel>

    /**
     * Posts profile fields as query parameters. A null field is left out of the query.
     */
    @POST("me")
    fun updateMe(
        @Query("me_email") email: String?,
        @Query("me_name") name: String?,
        @Query("me_last_name") lastName: String?,
        @Query("me_phone") phone: String?
    ): Single<BaseModel>

    /**
     * The multipart overload adds an optional file part. When file is null, Retrofit skips that
     * part, and the profile fields still go in the query string.
     */
    @Multipart
    @POST("me")
    fun updateMe(
        @Query("me_email") email: String?,
        @Query("me_name") name: String?,
        @Query("me_last_name") lastName: String?,
        @Query("me_phone") phone: String?,
        @Part file: MultipartBody.Part?
    ): Single<BaseModel>

    /**
     * Loads the child sections under parent_id from the catalog-sections path.
     */
    @GET("get_catalog_sections")
    fun getCatalogSections(@Query("parent_id") id: String): Single<CategorySectionNetModel>

    /**
     * Same shape as getCatalogSections, but reads get_menu_sections and maps into the same
     * CategorySectionNetModel.
     */
    @GET("get_menu_sections")
    fun getMenuSections(@Query("parent_id") id: String): Single<CategorySectionNetModel>

    /**
     * Paged by page number. A null tag is dropped, so the results are not filtered by tag.
     */
    @GET("get_inspirations")
    suspend fun getInspirations(
        @Query("page") page: Int,
        @Query("tag") tag: String?
    ): InspirationsNetModel

    /**
     * Posts a JSON request to the alias endpoint and reads back a count of notifications.
     */
    @POST("axws?alias=return_notifications_count")
    fun getNotificationsCount(@Body request: GetNotificationsCountContract.Request): Single<GetNotificationsCountContract.Response>

    /**
     * Loads notification messages. What the list covers is set by the request object's fields.
     */
    @POST("axws?alias=return_notifications_message")
    fun getNotifications(@Body request: GetNotificationsListContract.Request): Single<GetNotificationsListContract.Response>

    /**
     * Marks notifications as read; the reply is a list of response items.
     */
    @POST("axws?alias=make_read_notifications_message")
    fun makeNotificationsRead(@Body request: MarkNotificationsReadContract.Request): Single<List<MarkNotificationsReadContract.Response>>

    /**
     * A GET that records a vote. The Byte rate is sent as its decimal text, and the Completable
     * ignores the response body.
     */
    @GET("rate_comment")
    fun voteReview(
        @Query(
            "comment_id"
        ) commentId: Long,
        @Query("articul") articul: String?,
        @Query("productId") productId: String?,
        @Query("rate") rate: Byte
    ): Completable

    /**
     * Fetches the number of messages through the comment_count alias.
     */
    @POST("axws/?alias=comment_count")
    fun loadCommentCount(@Body request: LoadMessagesCountContract.Request): Single<LoadMessagesCountContract.Response>

    /**
     * Loads the message list through the comment_list alias.
     */
    @POST("axws/?alias=comment_list")
    fun loadCommentsList(@Body request: LoadMessagesContract.Request): Single<LoadMessagesContract.Response>

    /**
     * Marks messages as read through the comment_read alias, with a JSON body.
     */
    @POST("axws/?alias=comment_read")
    fun markCommentsRead(@Body request: MarkMessagesReadContract.Request): Single<MarkMessagesReadContract.Response>

    @GET
    @Streaming
    fun loadFile(
        @Url url: String,
        @Header("download-identifier") header: String
    ): Observable<Response<ResponseBody>>

    /**
     * A HEAD request returns no body, which is why the type is Void. The caller uses the Response
     * for its status and headers.
     */
    @HEAD
    fun getFullLink(@Url url: String): Single<Response<Void>>
    // endregion

    @GET("product_description_new")
    fun getDescription(
        @Query("product_id") productId: String,
        @Query("articul") articul: String?
    ): Single<DescriptionNetModel>

    /**
     * Looks up delivery and service data for an articul, which is required and always sent.
     */
    @GET("product_delivery_and_services")
    fun getDelivery(@Query("articul") articul: String): Single<DeliveryNetModel>

    /**
     * The suspend form of getDelivery for the same path.
     */
    @GET("product_delivery_and_services")
    suspend fun getDeliveryDataSuspend(@Query("articul") articul: String): DeliveryNetModel

    /**
     * productId is required here while articul may be null and is then dropped.
     */
    @GET("delivery_and_additional_services")
    fun getDeliveryOptions(
        @Query("product_id") productId: String,
        @Query("articul") articul: String?
    ): Single<DeliveryOptionsNetModel>

    /**
     * Unlike getDeliveryOptions, this suspend variant also accepts a null productId, so either
     * identifier can be left out.
     */
    @GET("delivery_and_additional_services")
    suspend fun getDeliveryOptionsSuspend(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?
    ): DeliveryOptionsNetModel

    /**
     * Paged from page 1 by default. A null sortBy drops commentsSort, so the server's default
     * order applies.
     */
    @GET("item_faq")
    fun getProductQuestions(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?,
        @Query("page") page: Int = 1,
        @Query("commentsSort") sortBy: String? = null
    ): Observable<QuestionsResponseNet>

    /**
     * Each rating in the list is sent as its own rating[] parameter, so [4, 5] yields two entries.
     * onlyWithPhoto and showCommentsByArticle are sent only when they are not null.
     */
    @GET("item_feedback")
    fun getProductReviews(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?,
        @Query("page") page: Int = 1,
        @Query("commentsSort") sortBy: String? = null,
        @Query("rating[]") rating: List<Int>? = null,
        @Query("withImagesOnly") onlyWithPhoto: Int? = null,
        @Query("showCommentsByArticle") showCommentsByArticle: Boolean? = null
    ): Observable<ReviewsResponseNet>

    /**
     * All question data goes in the query string. parentId, rating and isAnon are sent only when
     * they are not null.
     */
    @POST("item_questions")
    fun addQuestion(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?,
        @Query("name") name: String,
        @Query("email") email: String,
        @Query("text") text: String,
        @Query("parent_id") parentId: String?,
        @Query("rating") rating: Int?,
        @Query("isAnon") isAnon: Boolean?
    ): Completable

    /**
     * Each files entry becomes its own query parameter. parentId defaults to null, and a null
     * rating is also dropped.
     */
    @POST("item_reviews")
    fun addReview(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?,
        @Query("name") name: String,
        @Query("email") email: String,
        @Query("rating") rating: Float?,
        @Query("text") text: String,
        @Query("parent_id") parentId: String? = null,
        @QueryMap files: Map<String, @JvmSuppressWildcards String>
    ): Completable

    /**
     * Returns the answers as the same nested feedback-item model that the product card uses.
     */
    @GET("question_answers")
    fun getQuestionAnswers(
        @Query("questionId") questionId: String
    ): Single<List<ProductNetModel.FeedbackNetModel.FeedbackItemNetModel>>

    /**
     * A suspend method with no return type, so only success or a thrown HTTP error matters to the
     * caller. The Boolean is sent as "true" or "false".
     */
    @POST("useful")
    suspend fun sendQuestionAnswer(
        @Query("useful") isUseful: Boolean,
        @Query("questionId") questionId: String
    )

    /**
     * статус оплаты
     */
    @POST("axws?alias=billing_status")
    fun getPaymentStatus(@Body data: OrderPaymentStatusContract.Request): Single<OrderPaymentStatusContract.Response>

    /**
     * Every bonus_balance call posts to the same path, and the action parameter picks the
     * operation. This one validates a card number.
     */
    @POST("bonus_balance")
    suspend fun setCardNumberValidate(
        @Query("action") queryType: String = "card_validate",
        @Query("cardnumber") cardNumber: String
    ): BaseModelPhoneResponse

    /**
     * Validates a phone number through the phone_validate action.
     */
    @POST("bonus_balance")
    suspend fun setPhoneValidate(
        @Query("action") queryType: String = "phone_validate",
        @Query("phone") phone: String
    ): BaseModelPhoneResponse

    /**
     * Asks for the balance by phone with the action value "phone".
     */
    @POST("bonus_balance")
    suspend fun getBonusBalanceSuspend(
        @Query("action") queryType: String = "phone",
        @Query("phone") phone: String
    ): BonusBalanceResponse

    /**
     * Sends the same request as getBonusBalanceSuspend; both methods are suspend and return
     * BonusBalanceResponse.
     */
    @POST("bonus_balance")
    suspend fun getBonusBalance(
        @Query("action") queryType: String = "phone",
        @Query("phone") phone: String
    ): BonusBalanceResponse

    /**
     * Checks an SMS code for the phone flow. action is check_sms, type is phone, and the number
     * goes in phone.
     */
    @POST("bonus_balance")
    suspend fun setSmsPhone(
        @Query("action") queryType: String = "check_sms",
        @Query("smscode") smsCode: String,
        @Query("type") type: String = "phone",
        @Query("phone") phone: String
    ): BonusBalanceResponse

    /**
     * The card counterpart of setSmsPhone. It keeps action check_sms but sends type card together
     * with cardnumber.
     */
    @POST("bonus_balance")
    suspend fun setSmsCardNumber(
        @Query("action") queryType: String = "check_sms",
        @Query("smscode") smsCode: String,
        @Query("type") type: String = "card",
        @Query("cardnumber") cardNumber: String
    ): BonusBalanceResponse

    /**
     * Posts the analytics model as the JSON body. The Completable reports only whether the call
     * succeeded.
     */
    @POST("rr_analytics")
    fun rrAnalytics(@Body retailBlock: RecoAnalyticsRequestModel): Completable

    /**
     * Loads the recently viewed products into FavoriteLastViewedNetModel.
     */
    @GET("viewed_products")
    suspend fun getViewedProducts(): FavoriteLastViewedNetModel

    /**
     * Records one viewed article, passed as a query parameter of a POST on the same path.
     */
    @POST("viewed_products")
    fun sendViewedProductArticle(@Query("article") article: String): Single<BaseModel>

    /**
     * The suspend form of sendViewedProductArticle, which discards the response body.
     */
    @POST("viewed_products")
    suspend fun sendViewedProductArticleSuspend(@Query("article") article: String)

    /**
     * Both maps default to empty and are merged into one query string. A key present in both maps
     * is sent twice, and a null category, sort field or sort type is dropped.
     */
    @GET("favorites")
    suspend fun getFavorites(
        @Query("category_id") id: String?,
        @Query("sort_by") sortBy: String?,
        @Query("sort_type") sortType: String?,
        @QueryMap filterMap: Map<String, @JvmSuppressWildcards String> = HashMap(),
        @QueryMap articuls: Map<String, @JvmSuppressWildcards String> = HashMap()
    ): FavoritesNetModel

    /**
     * Adds a product by query parameters, and a null productId or articul is dropped.
     */
    @POST("favorites")
    fun addToFavorites(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?
    ): Completable

    /**
     * This overload sends a FavoritesRequest as the JSON body instead of query parameters, on the
     * same POST path.
     */
    @POST("favorites")
    suspend fun addToFavorites(@Body requestBody: FavoritesRequest)

    /**
     * The suspend form of the query-based add above.
     */
    @POST("favorites")
    suspend fun addToFavoritesSuspend(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?
    )

    /**
     * Removes a product from favorites. It uses the same query parameters as the add, but with
     * DELETE.
     */
    @DELETE("favorites")
    fun deleteFromFavorites(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?
    ): Completable

    /**
     * The suspend form of deleteFromFavorites.
     */
    @DELETE("favorites")
    suspend fun deleteFromFavoritesSuspend(
        @Query("product_id") productId: String?,
        @Query("articul") articul: String?
    )

    /**
     * Resolves a link into a DeeplinkNetModel, and a null url drops the parameter.
     */
    @GET("ul")
    suspend fun getUniversalLink(@Query("url") url: String?): DeeplinkNetModel

    /**
     * Paged through page[limit] and page[offset], defaulting to 20 and 0, so the second page uses
     * offset 20. selectedItem is dropped when null.
     */
    @Suppress("SpacingBetweenAnnotations")
    @GET("promo_groups")
    suspend fun getPromoGroups(
        @Query("actionId") actionId: Int,
        @Query("groupId") groupId: Int,
        @Query("sort") sort: String,
        @Query("page[limit]") limit: Int = 20,
        @Query("page[offset]") offset: Int = 0,
        @Query("selectedItem") selectedItems: String?
    ): PromoGroupsResponse

    /**
     * Each selected item is sent as its own selectedItems[] parameter, so three items produce
     * three parameters.
     */
    @GET("promo_calculate")
    suspend fun calculatePromo(
        @Query("actionId") promoId: Int,
        @Query("selectedItems[]") items: List<String>
    ): PromoRecommendedResponse

    /**
     * Registers the device by posting DeviceInfoRequest; the response body is discarded.
     */
    @POST("axws/?alias=device-info")
    suspend fun registerPushToken(@Body data: DeviceInfoRequest)

    /**
     * The device id goes in the query string, next to the alias already fixed in the path, while
     * DeleteInfoRequest goes in the body.
     */
    @Suppress("SpacingBetweenAnnotations")
    @POST("axws?alias=info-delete")
    suspend fun unregisterPushToken(
        @Query("device_id") deviceId: String,
        @Body data: DeleteInfoRequest
    )

    /**
     * Posts a push status update as the JSON body and discards the response.
     */
    @POST("axws?alias=delivery-status")
    suspend fun updatePushStatus(@Body request: UpdatePushStatusNetModel)

    /**
     * Saves the chosen service data for a sales order and reads back the update result.
     */
    @POST("axws?alias=set_service_data_for_sales_order")
    fun saveServiceDataForSalesOrder(@Body request: UpdatePassOrderServiceDateRequest)
        : Single<UpdateOrderServiceDateResponse>

    /**
     * даты и время, доступные для услуги заказа
     */
    @GET("service_dates")
    fun getServiceDates(
        @Query("service_type") serviceType: String,
        @Query("service_id") serviceId: String,
    ): Single<OrderDetailDateBaseNetModel>

    /**
     * запись услуги заказа на выбранные дату и время
     */
    @FormUrlEncoded
    @POST("service_time")
    fun setServiceTime(
        @Field("time_id") timeId: String,
        @Field("date") date: String,
        @Field("service_id") serviceId: String,
        @Field("service_type") serviceType: String,
    ): Single<BaseResponse>

    /**
     * Loads promo recommendations for one articul.
     */
    @GET("promo_recommend")
    fun getPromoRecommend(@Query("articul") articul: String): Single<PromoRecommendedResponse>

    /**
     * The suspend form of getPromoRecommend.
     */
    @GET("promo_recommend")
    suspend fun getPromoRecommendSuspend(@Query("articul") articul: String): PromoRecommendedResponse

    /**
     * Adds the already selected items to the same path, each sent as its own selectedItems[]
     * parameter.
     */
    @GET("promo_recommend")
    fun getPromoRecommendBySelected(
        @Query("articul") articul: String,
        @Query("selectedItems[]") selectedItems: List<String>
    ): Single<PromoRecommendedResponse>

    /**
     * The suspend form of getPromoRecommendBySelected.
     */
    @GET("promo_recommend")
    suspend fun getPromoRecommendBySelectedSuspend(
        @Query("articul") articul: String,
        @Query("selectedItems[]") selectedItems: List<String>
    ): PromoRecommendedResponse

    /**
     * Only the query is required. The other parameters default to fixed values: five products,
     * full data, region "global", and unavailable items included.
     */
    @GET("autocomplete")
    fun searchAnyQuery(
        @Query("query") query: String,
        @Query("apiKey") apiKey: String = "ANYQUERY_API_KEY",
        @Query("productsSize") productsSize: Int = 5,
        @Query("fullData") fullData: Int = 1,
        @Query("regionId") regionId: String = "global",
        @Query("showUnavailable") showUnavailable: Int = 1
    ): Single<AnyQueryResponse>

    /**
     * The suspend form of searchAnyQuery, with the same defaults.
     */
    @GET("autocomplete")
    suspend fun searchAnyQuerySuspend(
        @Query("query") query: String,
        @Query("apiKey") apiKey: String = "ANYQUERY_API_KEY",
        @Query("productsSize") productsSize: Int = 5,
        @Query("fullData") fullData: Int = 1,
        @Query("regionId") regionId: String = "global",
        @Query("showUnavailable") showUnavailable: Int = 1
    ): AnyQueryResponse

    /**
     * Sends the rating and the comment as form fields, and the Completable ignores the response
     * body.
     */
    @FormUrlEncoded
    @POST("app_feedback")
    fun rateApp(@Field("rating") rating: Int,
                @Field("comment") comment: String): Completable
    /**
     * Loads the data for the checkout screen and takes no parameters.
     */
    @GET("order_registration")
    fun getOrderRegistration(): Single<OrderRegistrationResponse>

    /**
     * Posts the request model as the body and reads back a list of quota services.
     */
    @POST("quotes_list")
    fun getQuotesList(@Body model: QuotaServiceRequestModel?): Single<List<QuotasServiceNetModel>>

    /**
     * Each props entry becomes a query parameter, while the order itself is serialized as the JSON
     * body of the same request.
     */
    @POST("checkout")
    fun checkout(
        @QueryMap props: Map<String, String>,
        @Body request: OrderRegistrationRequest
    ): Single<BaseOrderResponse>

    /**
     * Switches the payment type of an existing order, identified by its numeric id.
     */
    @POST("change_payment")
    fun changePayment(
        @Query("order_id") orderId: Long,
        @Query("payment_type") paymentType: String
    ): Single<PaymentChangeResponse>

    /**
     * All three parameters are nullable, and each one passed as null is left out of the query.
     */
    @GET("order_info")
    fun getOrderInfo(
        @Query("order_id") orderId: Long?,
        @Query("token") token: String?,
        @Query("operation") operation: String?
    ): Single<ByOneClickResponse>

    /**
     * Loads credit line data for the numeric order id.
     */
    @GET("credit_line")
    fun getCreditLine(@Query("order_id") orderId: Long): Single<CreditLineResponse>

    /**
     * Checks a gift card by posting GiftCardRequest as the body. This suspend call throws on a
     * non-2xx status.
     */
    @POST("gift_card_check")
    suspend fun checkGiftCard(@Body request: GiftCardRequest): GiftCardResponse

    /**
     * Shares its name with the DELETE cancelOrder, but this overload posts order_id and token to
     * cancel_order and returns a Completable.
     */
    @POST("cancel_order")
    fun cancelOrder(@Query("order_id") orderId: String?, @Query("token") token: String?): Completable
}
