package ru.telbevia.app.analytic

import android.content.Context

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.core_ui.boolToCapitalizedString
import ru.telbevia.core_ui.isTrue
import ru.telbevia.domain.models.analytic.DeleteFromCart
import ru.telbevia.domain.models.analytic.RecommendationFavorite
import ru.telbevia.domain.models.analytic.TrackOpenAr
import ru.telbevia.domain.models.analytic.checkout.TrackViewCheckout
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.analytic.update.UpdatePopupFormat
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.AnswerType
import ru.telbevia.domain.models.presentation.FilterScreenType

/**
 * Fans every call out to each wrapped Analytics. Many methods send a generic trackEvent with a
 * named event and params, then also call the same specific method on the sub, so each sub receives
 * both.
 */
@Suppress("TooManyFunctions")
class CompositeAnalytics(
    analyticsList: Collection<Analytics>,
    private val context: Context,
    private val profile: ProfileGlobal
) : Analytics {

    /**
     * The constructor argument is copied into a new list, so later changes to the passed
     * collection don't change who receives events. Events are delivered in the collection's
     * iteration order.
     */
    private val analyticsList: List<Analytics> = analyticsList.toList()
    /**
     * Written only by trackViewCheckout and read by trackDeleteFromCart. It stays null until a
     * checkout view has been tracked.
     */
    private var currentPage: PageType? = null
    private var currentPageName: String? = null

    // Last method chosen in the inspiration feed
    private var inspirationFeedMethod: String? = null

    override fun trackScreenEvent() {
        for (sub in analyticsList) {
            sub.trackScreenEvent()
        }
    }

    override fun trackListingFilterShowInfo(
        screenName: String,
        screenType: FilterScreenType,
        filtersList: String,
        value: Boolean
    ) {
        // The map is built once and shared by every sub in the loop.
        val params = mapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase(),
            "filters_list" to filtersList,
            "value" to if (value) "all" else "info"
        )

        for (sub in analyticsList) {
            sub.trackEvent("listing_filter_show_info", params)
            sub.trackListingFilterShowInfo(screenName, screenType, filtersList, value)
        }
    }

    override fun trackAppealDetailsRollUpClick() {
        for (sub in analyticsList) {
            sub.trackNamedEvent("click_roll_up_in_appeals_details")
            sub.trackAppealDetailsRollUpClick()
        }
    }

    /**
     * Only the generic event is sent here. The sub's own trackInspirationBottomSheetClick is not
     * called.
     */
    override fun trackInspirationBottomSheetClick(inspirationId: String?, articul: String?, categoryId: String?) {
        val params = mapOf(
            "inspiration_id" to inspirationId,
            "item_id" to articul,
            "category_id" to categoryId
        )

        for (sub in analyticsList) {
            sub.trackEvent("click_inspiration_bottomsheet", params)
        }
    }

    override fun trackServiceEvent() {
        for (sub in analyticsList) {
            sub.trackServiceEvent()
        }
    }

    /**
     * Sends only the generic event. The specific sub method is not called.
     */
    override fun trackInspirationBannerServicesClick(
        placement: String?,
        nameCategoryFilter: String,
        bannerUrl: String?,
        bannerName: String?
    ) {
        val params = mapOf(
            "placement" to placement,
            "name_category_filter" to nameCategoryFilter,
            "banner_url" to bannerUrl,
            "banner_name" to bannerName
        )

        for (sub in analyticsList) {
            sub.trackEvent("click_inspiration_banner_services", params)
        }
    }

    override fun trackCatalogFiltersApply(
        filterName: String,
        categoryCatalogName: String,
        screenType: FilterScreenType,
        filterQuantity: Int,
        filterValues: String
    ) {
        for (sub in analyticsList) {
            sub.trackEvent(
                "catalog_modal_screen_applying_filters",
                mapOf(
                    "smart_filter_name" to filterName,
                    "screen_name" to categoryCatalogName,
                    "screen_type" to screenType.name.lowercase(),
                    "applying_filters_quantity" to filterQuantity,
                    "applying_filters_value" to filterValues
                )
            )
        }
    }

    /**
     * Sends only the generic event. The specific sub method is not called.
     */
    override fun trackInspirationBannerServicesView(
        placement: String?,
        nameCategoryFilter: String,
        bannerUrl: String?,
        bannerName: String?
    ) {
        val params = mapOf(
            "placement" to placement,
            "name_category_filter" to nameCategoryFilter,
            "banner_url" to bannerUrl,
            "banner_name" to bannerName
        )

        for (sub in analyticsList) {
            sub.trackEvent("view_inspiration_banner_services", params)
        }
    }

    override fun trackInspirationFeedClick(currentScreen: String, method: String) {
        // The chosen method is stored before any event is sent.
        inspirationFeedMethod = method
        val params = mapOf(
            "method" to method,
            "current_screen" to currentScreen
        )

        for (sub in analyticsList) {
            sub.trackEvent("click_inspiration_feed", params)
        }
    }

    override fun trackUserAction() {
        for (sub in analyticsList) {
            sub.trackUserAction()
        }
    }

    override fun trackAbTests(abTestMap: Map<String, Any?>) {
        // The whole A/B map is nested as the value of a single exp_config param. It is not spread
        // into separate keys.
        val params = mapOf("exp_config" to abTestMap)

        for (sub in analyticsList) {
            sub.trackEvent("ab_test_bitrix", params)
            sub.trackAbTests(abTestMap)
        }
    }

    override fun trackProfileServicesClick() {
        for (sub in analyticsList) {
            sub.trackNamedEvent("profile_click_services")
            sub.trackProfileServicesClick()
        }
    }

    override fun trackMeasurementRequest(lastScreen: String, categoryName: String) {
        for (sub in analyticsList) {
            sub.trackEvent(
                "request_measurement",
                mapOf(
                    "last_screen" to lastScreen,
                    "category_name" to categoryName
                )
            )
            sub.trackMeasurementRequest(lastScreen, categoryName)
        }
    }

    override fun trackLocationAccessShow() {
        val params = mapOf("last_screen" to getCurrentPageName())

        // This goes through this object's own trackEvent instead of looping over the subs
        // directly.
        trackEvent(
            eventType = EVENT_ACCESS_TO_LOCATION_SYSTEM_SHOW,
            params = params
        )
    }

    override fun trackLocationAccessAnswer(
        answer: EventValue.Answer,
        isFirstEntry: Boolean
    ) {
        val params = mapOf(
            "last_screen" to getCurrentPageName(),
            "answer" to answer.value,
            "type" to EventValue.describeEntry(isFirstEntry)
        )

        trackEvent(
            eventType = EVENT_ACCESS_TO_LOCATION_SYSTEM,
            params = params
        )

        // Only YES and NO change location tracking. Any other answer is logged and leaves tracking
        // as it was.
        when (answer) {
            EventValue.Answer.NO -> trackLocationAccess(needLocationTracking = false)
            EventValue.Answer.YES -> trackLocationAccess(needLocationTracking = true)
            else -> {}
        }
    }

    override fun trackPromoBottomSheetView(
        promoType: String?,
        promoId: String?,
        promoName: String?,
        lastScreen: String
    ) {
        val params = mapOf(
            "promo_type" to promoType,
            "promo_id" to promoId,
            "promo_name" to promoName,
            "last_screen" to lastScreen
        )

        for (sub in analyticsList) {
            sub.trackEvent("view_promo_bottomsheet", params)
            sub.trackPromoBottomSheetView(promoType, promoId, promoName, lastScreen)
        }
    }

    override fun trackPriceWithBonusInfo(bonusesInfo: String) {
        val params = mapOf("hoff_bonus" to bonusesInfo)

        for (sub in analyticsList) {
            sub.trackEvent("product_page_click_price_with_bonus_info\t\n", params)
            sub.trackPriceWithBonusInfo(bonusesInfo)
        }
    }

    override fun trackProductPrice(
        id: String,
        name: String,
        price: Int,
        oldPrice: Int
    ) {
        for (sub in analyticsList) {
            // Pure delegation. No generic event is sent for the price.
            sub.trackProductPrice(id, name, price, oldPrice)
        }
    }

    override fun trackShowAr(model: TrackOpenAr?) {
        val params = mapOf(
            "category_name" to formatValue(model?.categoryName),
            "item_id" to formatValue(model?.itemId),
            "item_name" to formatValue(model?.itemName),
            "type_ar_model" to "true_color",
            "type_goods" to booleanToText((model?.complexAsOne == null) || model.complexAsOne.isTrue()),
            "weight" to 0.0f
        )

        for (sub in analyticsList) {
            sub.trackEvent("show_ar", params)
            sub.trackShowAr(model)
        }
    }

    override fun trackProfileMyInformationClick() {
        for (sub in analyticsList) {
            sub.trackNamedEvent("profile_click_my_information")
            sub.trackProfileMyInformationClick()
        }
    }

    override fun trackNavigationEvent() {
        for (sub in analyticsList) {
            sub.trackNavigationEvent()
        }
    }

    override fun trackQuestionResponse(type: AnswerType) {
        for (sub in analyticsList) {
            // This takes the lowercased type property, while trackSendQuestionResponse lowercases
            // the enum name. The two events can carry different strings for the same AnswerType.
            sub.trackEvent("question_response", mapOf("type" to type.type.lowercase()))
            sub.trackQuestionResponse(type)
        }
    }

    override fun trackProducts(id: String?, name: String?, products: String) {
        for (sub in analyticsList) {
            sub.trackProducts(id, name, products)
        }
    }

    /**
     * cardNumber goes only to the specific call. The generic event carries an empty map.
     */
    override fun trackCartCreated(cardNumber: String?) {
        for (sub in analyticsList) {
            sub.trackEvent("success_created_cart_page", emptyMap())
            sub.trackCartCreated(cardNumber)
        }
    }

    override fun trackSessionEvent() {
        for (sub in analyticsList) {
            sub.trackSessionEvent()
        }
    }

    override fun trackSendQuestionResponse(
        message: String,
        type: AnswerType
    ) {
        for (sub in analyticsList) {
            val typeName = type.name.lowercase()

            sub.trackEvent(
                "send_question_response",
                mapOf(
                    "message" to message,
                    "type" to typeName,
                    "photo" to false
                )
            )
            sub.trackSendQuestionResponse(message, type)
        }
    }

    override fun trackChangePhoneClick() {
        for (sub in analyticsList) {
            sub.trackNamedEvent("authreg_change_phone_clicked")
            sub.trackChangePhoneClick()
        }
    }

    override fun trackYandexAuthClick(isRegistrationFlow: Boolean) {
        for (sub in analyticsList) {
            // The registration flow and the plain auth flow are logged under different event
            // names.
            val event = if (isRegistrationFlow) {
                "start_authreg_yandex_clicked"
            } else {
                "start_auth_yandex_clicked"
            }

            sub.trackNamedEvent(event)
            sub.trackYandexAuthClick(isRegistrationFlow)
        }
    }

    override fun trackCheckedChange(checked: Boolean) {
        for (sub in analyticsList) {
            sub.trackCheckedChange(checked)
        }
    }

    override fun trackArError(textError: String?) {
        for (sub in analyticsList) {
            // This uses the sub's own formatValue rather than this object's, so each backend
            // formats a null text its own way.
            sub.trackEvent("error_ar", mapOf("text" to sub.formatValue(textError)))
            sub.trackArError(textError)
        }
    }

    override fun trackRecommendationFavorite(model: RecommendationFavorite) {
        val params = mapOf(
            PARAM_BLOCK_ID to model.blockId,
            PARAM_BLOCK_NAME to model.blockName,
            PARAM_BLOCK_TYPE to model.blockType,
            PARAM_LAST_SCREEN to model.lastScreen,
            PARAM_ITEM_ID to model.itemId,
            PARAM_ITEM_NAME to model.itemName,
            PARAM_ITEM_PRICE to model.itemPrice,
            PARAM_ITEM_DISCOUNT to model.itemDiscount,
            PARAM_ITEM_RATING to model.itemRating,
            PARAM_REVIEWS_AMOUNT to model.reviewsAmount,
            PARAM_CATEGORY_ID to model.categoryId,
            PARAM_CATEGORY_NAME to model.categoryName,
            PARAM_CATEGORY_TYPE to model.categoryType,
            PARAM_TYPE_GOODS to model.typeGoods,
            PARAM_UNAVAILABLE_PRODUCT to model.isUnavailableProduct
        )

        for (sub in analyticsList) {
            // The event name is asked from each sub, so every backend may log an add and a removal
            // under its own name.
            val recommendationEventName = sub.recommendationEventName(model.isRemove)

            sub.trackEvent(
                recommendationEventName,
                params
            )
            sub.trackRecommendationItem(
                itemId = model.itemId,
                itemName = model.itemName,
                categoryId = model.categoryId,
                categoryName = model.categoryName,
                itemArticul = model.itemId,
                itemPriceNew = model.itemPrice,
                typeGoods = model.typeGoods,
                isRemove = model.isRemove,
                itemRating = model.itemRating,
                reviewsAmount = model.reviewsAmount?.toIntOrNull(),
                screenType = PageType.Cart,
                blockName = model.blockName,
                blockId = model.blockId,
                isUnavailableProduct = model.isUnavailableProduct,
                blockType = model.blockType
            )
        }
    }

    override fun trackAssemblyDatetimeConfirm(alert: String?) {
        for (sub in analyticsList) {
            sub.trackEvent("change_assembly_datetime_confirm", mapOf("alert" to alert))
            sub.trackAssemblyDatetimeConfirm(alert)
        }
    }

    override fun trackPayOrderClick(
        orderId: String,
        orderFinalPrice: Int,
        paymentMethod: String,
        currentScreen: String,
        step: Int
    ) {
        for (sub in analyticsList) {
            sub.trackEvent(
                "pay_order_click",
                mapOf(
                    "order_id" to orderId,
                    "order_final_price" to orderFinalPrice,
                    "payment_method" to paymentMethod,
                    "current_screen" to currentScreen,
                    "step" to step
                )
            )

            sub.trackPayOrderClick(
                orderId,
                orderFinalPrice,
                paymentMethod,
                currentScreen,
                step
            )
        }
    }

    override fun trackDeliveryDatetimeClick() {
        for (sub in analyticsList) {
            sub.trackEvent("change_delivery_datetime_click", mapOf("type" to "set"))
            sub.trackDeliveryDatetimeClick()
        }
    }

    override fun trackResendSmsCodeAddCard() {
        for (sub in analyticsList) {
            sub.trackNamedEvent("resend_sms_cod_add_card")
            sub.trackResendSmsCodeAddCard()
        }
    }

    override fun trackTagClick(
        blockName: String?,
        blockId: String?,
        lastScreen: String?
    ) {
        // The params are rebuilt inside the loop because they depend on each sub's formatValue.
        // They cannot be shared the way the other methods share theirs.
        for (sub in analyticsList) {
            val params = mapOf(
                "block_name" to sub.formatValue(blockName),
                "block_id" to sub.formatValue(blockId),
                "last_screen" to sub.formatValue(lastScreen)
            )

            sub.trackEvent("click_tag", params)
            sub.trackTagClick(blockName, blockId, lastScreen)
        }
    }

    override fun trackPersonalDataSendError(errorMessage: String) {
        for (sub in analyticsList) {
            sub.trackEvent(
                "error_send_personal_data",
                mapOf(
                    "error_message" to errorMessage
                )
            )

            sub.trackPersonalDataSendError(errorMessage)
        }
    }

    override fun trackDeleteFromCart(model: DeleteFromCart) {
        // A non-null promoType wins over isNormal, so a promo item is always reported as "promo",
        // whatever its isNormal value.
        val typeGoods = if (model.promoType != null) {
            "promo"
        } else {
            booleanToText(model.isNormal)
        }

        // The map is typed explicitly because its values mix nullable strings, numbers and
        // booleans.
        val params: Map<String, Any?> = mapOf(
            "screen_type" to currentPage?.let { page -> PageType.toName(page) },
            "category_id" to (model.categoryId ?: ""),
            "category_name" to formatValue(model.categoryName),
            "category_type" to normalizeCategoryType(model.categoryType),
            "goods_amount" to model.goodsAmount,
            "item_discount" to model.discount,
            "item_id" to formatValue(model.itemArticul),
            "item_name" to formatValue(model.itemName),
            "item_price" to model.itemPriceNew,
            "last_screen" to currentPage?.let { last -> PageType.toName(last) },
            "status_goods" to formatValue(model.statusGoods),
            "type_goods" to typeGoods,
            "sku" to model.itemArticul,
            "unavailable_product" to model.unavailableProduct,
            "promo_type" to model.promoType,
            "promo_id" to model.promoId,
            "promo_name" to model.promoName
        )

        for (sub in analyticsList) {
            sub.trackEvent(
                "delete_from_cart",
                params
            )
            sub.trackDeleteFromCart(model)
        }
    }

    override fun trackListingSortError(error: String) {
        for (sub in analyticsList) {
            sub.trackEvent(
                "listing_sort_error",
                mapOf(
                    "error" to error
                )
            )

            sub.trackListingSortError(error)
        }
    }

    /**
     * Sends only the generic event. The specific sub method is not called.
     */
    override fun trackUpdateSkip(format: UpdatePopupFormat) {
        val params = mapOf(
            "last_screen_update_app" to getPopupPageName(format),
            "format_update_app" to format.value
        )

        for (sub in analyticsList) {
            sub.trackEvent("skip_update_app", params)
        }
    }

    /**
     * Sends only the named event. The specific sub method is not called.
     */
    override fun trackNoInternetRefresh() {
        for (sub in analyticsList) {
            sub.trackNamedEvent("error_no_internet_refresh")
        }
    }

    override fun trackViewCheckout(viewCheckout: TrackViewCheckout) {
        // This is the only place in this class that assigns currentPage. It is set before sending,
        // so any later delete_from_cart reports the checkout page.
        currentPage = PageType.Checkout
        val params = mapOf(
            "assembly_add" to viewCheckout.isAssemblyAdd,
            "assembly_quotas_on" to viewCheckout.isAssemblyQuotasOn,
            "authorized_user" to viewCheckout.isAuthorizedUser,
            "bonus_card" to viewCheckout.isBonusCardAdded,
            "bonus_points_used" to viewCheckout.isBonusPointsUsed.boolToCapitalizedString(),
            "cart_discount_price" to viewCheckout.cartDiscountPrice,
            "cart_final_price" to viewCheckout.cartFinalPrice,
            "cart_price_without_discount" to viewCheckout.cartPriceWithoutDiscount,
            "cart_size" to viewCheckout.cartSize,
            "category_list" to viewCheckout.categoryList,
            "category_id" to viewCheckout.categoryIds,
            "choose_payment_method" to viewCheckout.isChoosePaymentMethod,
            "city" to viewCheckout.city,
            "coupon_used" to viewCheckout.isCouponUsed,
            "delivery_price" to viewCheckout.deliveryPrice,
            "delivery_quotas_on" to formatParam(viewCheckout.deliveryQuotasOn),
            "furniture" to containsCategory(viewCheckout.categoryTypes, ANALYTIC_CATEGORY_FURNITURE),
            "tdd" to containsCategory(viewCheckout.categoryTypes, ANALYTIC_CATEGORY_TDD),
            "goods_list" to viewCheckout.goods,
            "id_list" to viewCheckout.ids,
            "payment_method" to viewCheckout.paymentMethod,
            "personal_data_filled" to viewCheckout.isPersonalDataFilled,
            "shipment_method" to viewCheckout.shipmentMethod,
            "sku_list" to viewCheckout.articuls,
            "status_goods_list" to viewCheckout.goodsStatus,
            "ab_newcart" to viewCheckout.isAbNewCart,
            "delivery_type" to viewCheckout.deliveryAvailabilityStatus
        )

        for (sub in analyticsList) {
            sub.trackEvent("view_checkout", params)
            sub.trackViewCheckout(viewCheckout)
        }
    }

    override fun trackAppEvent() {
        for (sub in analyticsList) {
            sub.trackAppEvent()
        }
    }

    override fun trackAddressEvent(addressId: String?) {
        for (sub in analyticsList) {
            sub.trackAddressEvent(addressId)
        }
    }

    override fun trackSystemEvent() {
        for (sub in analyticsList) {
            sub.trackSystemEvent()
        }
    }

    override fun trackTelegramClick() {
        for (sub in analyticsList) {
            sub.trackEvent("click_telegram", emptyMap())
            sub.trackTelegramClick()
        }
    }

}

/*
 * Константы для ключей аналитики, тобиш нейминг
 */
private const val EVENT_ACCESS_TO_LOCATION_SYSTEM_SHOW = "access_to_location_system_show"
private const val EVENT_ACCESS_TO_LOCATION_SYSTEM = "access_to_location_system"
/**
 * These are category labels compared by containsCategory, not event keys.
 */
private const val ANALYTIC_CATEGORY_FURNITURE = "Мебель"
private const val ANALYTIC_CATEGORY_TDD = "ТДД"
/**
 * These keys are shared with the recommendation favorite params. Renaming one changes the name of
 * that field in every event that uses it.
 */
private const val PARAM_LAST_SCREEN = "last_screen"
private const val PARAM_BLOCK_ID = "block_id"
private const val PARAM_BLOCK_NAME = "block_name"
private const val PARAM_BLOCK_TYPE = "block_type"
private const val PARAM_ITEM_ID = "item_id"
private const val PARAM_ITEM_NAME = "item_name"
private const val PARAM_ITEM_PRICE = "item_price"
private const val PARAM_ITEM_DISCOUNT = "item_discount"
private const val PARAM_ITEM_RATING = "item_rating"
private const val PARAM_REVIEWS_AMOUNT = "reviews_amount"
private const val PARAM_CATEGORY_ID = "category_id"
private const val PARAM_CATEGORY_NAME = "category_name"
private const val PARAM_CATEGORY_TYPE = "category_type"
private const val PARAM_TYPE_GOODS = "type_goods"
private const val PARAM_UNAVAILABLE_PRODUCT = "unavailable_product"
