package ru.telbevia.app.analytic

import android.content.Context
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.domain.models.analytic.ClickPromoItems
import ru.telbevia.domain.models.analytic.cart.ClickPromoInfoButtonModel
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.analytic.update.UpdatePopupFormat
import ru.telbevia.domain.models.analytic.update.UpdatePopupType
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.PageType.Companion.toName
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.domain.TrackPurchaseVkModel
import ru.telbevia.domain.models.presentation.FilterScreenType
import ru.telbevia.landing.model.UrlClickItem

// Sends each analytics event to every registered analytics target.
class CompositeAnalytics(
    private val analyticsList: List<Analytics>,
    private val context: Context,
    private val profile: ProfileGlobal,
) : Analytics {

    /**
     * Page state read as a fallback for "last_screen" and "method" by some events below. Each
     * stays null until assigned, and a null then goes out as a null value in those events.
     */
    private var entryScreen: PageType? = null
    private var currentPage: PageType? = null
    private var currentPageName: String? = null

    override fun resetSmartFilters(
        filterName: String,
        categoryCatalogName: String,
        screenType: FilterScreenType
    ) {
        // Only the generic event is sent here, with no per-target callback after it. screen_type
        // is the enum constant name in lower case. Kotlin's lowercase() ignores the device locale,
        // so a constant named AB_CD always goes out as ab_cd.
        analyticsList.forEach {
            it.trackEvent(
                eventType = "catalog_reset_smart_filters",
                params = mapOf(
                    "smart_filter_name" to filterName, //Название фильтра
                    "screen_name" to categoryCatalogName, //Название категории/подкатегории/страницы каталога
                    "screen_type" to screenType.name.lowercase()
                )
            )
        }
    }

    /**
     * Pure forwarding: no generic event is built here, so each target alone decides what to send.
     * The forward* methods below work the same way.
     */
    override fun trackItemPosition(id: Int, name: String, position: Int) {
        analyticsList.forEach {
            it.trackItemPosition(id, name, position)
        }
    }

    override fun trackVkPurchase(model: TrackPurchaseVkModel) {
        analyticsList.forEach {
            it.trackVkPurchase(model)
        }
    }

    override fun clickPromoInfoButton(model: ClickPromoInfoButtonModel) {
        // Built once outside the loop, so every target receives the same map instance.
        val params = mapOf(
            "promo_goods_set" to model.promoGoodsSet,
            "promo_type" to model.promoTypes,
            "promo_id" to model.promoIds,
            "promo_name" to model.promoNames
        )
        // For each target, the generic event goes first and then that target's own typed callback.
        // One target finishes both before the next starts. Nothing here catches, so a target that
        // throws stops the remaining targets from receiving the event.
        analyticsList.forEach {
            it.trackEvent("click_promo_info_button", params)
            it.clickPromoInfoButton(model)
        }
    }

    override fun viewPersonalDataFilling(login: String) {
        analyticsList.forEach {
            it.trackEvent("view_personal_data_filling_screen", mapOf("login" to login))
            it.viewPersonalDataFilling(login)
        }
    }

    override fun clickPlanningButton(screen: String, categoryName: String) {
        val params = mapOf(
            "open_screen" to screen,
            "category_name" to categoryName,
        )
        analyticsList.forEach {
            it.trackEvent("click_planning_button", params)
            it.clickPlanningButton(screen, categoryName)
        }
    }

    override fun viewBonusCard(amount: Int, lastScreen: String) {
        val params = mapOf("amount_bonuses" to amount, "last_screen" to lastScreen)
        analyticsList.forEach {
            it.trackEvent("view_bonus_card_page", params)
            it.viewBonusCard(amount, lastScreen)
        }
    }

    override fun viewInspirationBottomsheet(
        inspirationId: String?,
        articul: String?,
        categoryId: String?,
        quantityGoods: Int,
        itemName: String?,
        categoryName: String?,
        itemPrice: Int,
        itemDiscount: Int,
        itemRating: Float?,
        reviewsAmount: Int?
    ) {
        // Nullable arguments stay in the map as null values rather than being dropped; changeCity
        // instead leaves its optional key out.
        val params = mutableMapOf(
            "inspiration_id" to inspirationId, //id экрана вдохновения
            "item_id" to articul, //artical
            "category_id" to categoryId, //id категории
            "quantity_goods" to quantityGoods, //количество товаров на экране вдохновения
            "item_name" to itemName, //название товара
            "category_name" to categoryName, //категория товара
            "item_price" to itemPrice, //цена товара
            "item_discount" to itemDiscount, //скидка товара
            "item_rating" to itemRating, //рейтинг товара
            "reviews_amount" to reviewsAmount, //количество отзывов
        )
        analyticsList.forEach {
            it.trackEvent("view_inspiration_bottomsheet", params)
        }
    }

    override fun showNotificationsPopup() {
        // This calls this object's own trackEvent rather than looping over the targets here, as do
        // changeCity and successGeosearch.
        trackEvent(
            "show_pop_up_enable_notifications",
            mutableMapOf(
                "last_screen" to getCurrentPageName(),
            )
        )
    }

    override fun reportGradeOrderError(errorMessage: String) {
        val params = mapOf("error_type" to errorMessage)
        analyticsList.forEach {
            it.trackEvent("error_click_grade_order", params)
        }
    }

    override fun clickPromoItems(model: ClickPromoItems) {
        val params = mapOf(
            "promo_type" to model.promoType,
            "promo_id" to model.promoId,
            "promo_name" to model.promoName,
            "last_screen" to currentPage,
            "category_name" to model.categoryName,
            "category_id" to model.categoryId,
            "item_id" to model.itemId,
            "item_name" to model.itemName,
            "item_price" to model.itemPrice,
        )
        analyticsList.forEach {
            it.trackEvent("click_promo_items", params)
            it.clickPromoItems(model)
        }
    }

    override fun reportLandingError(promoId: String) {
        analyticsList.forEach { analytic ->
            analytic.trackEvent(
                eventType = "error_view_landing",
                params = mapOf(
                    "promo_id" to promoId,
                )
            )
            analytic.reportLandingError(promoId)
        }
    }

    override fun viewInspirationFeed(
        lastScreen: String?,
        method: String?,
        tag: String,
        screenCount: Int
    ) {
        // Explicit arguments win. "method" falls back to currentPageName, and "last_screen" falls
        // back to the name of entryScreen. When the argument and its fallback are both null, the
        // value sent is null.
        val properties = mutableMapOf<String, Any?>(
            "method" to (method ?: currentPageName),
            "last_screen" to (lastScreen ?: entryScreen?.let { entryScreen?.toName() }),
            "name_category_filter" to tag,
            "screen_count" to screenCount,
        )
        analyticsList.forEach { analytic ->
            analytic.trackEvent("view_inspiration_feed", properties)
        }
    }

    override fun clickConfirmBonusAmount() {
        analyticsList.forEach {
            it.trackEvent("click_confirm_bonus_amount")
            it.clickConfirmBonusAmount()
        }
    }

    override fun clickAuthDiscount() {
        analyticsList.forEach {
            it.trackEvent("click_auth_discount")
        }
    }

    override fun summaryClick(blockName: String) {
        val params = mutableMapOf<String, Any?>(
            "block_name" to blockName,
        )
        analyticsList.forEach {
            it.trackEvent("summary_click", params)
            it.summaryClick(blockName)
        }
    }

    override fun clickGradeOrder() {
        analyticsList.forEach {
            it.trackEvent("click_grade_order")
        }
    }

    override fun sendQuestion(
        product: Product,
        message: String,
    ) {
        // The map is rebuilt inside the loop because type_goods and item_discount come from each
        // target's own formatProductSet and calculateDiscount, so the values may differ between
        // targets. "photo" is always false here.
        analyticsList.forEach {
            it.trackEvent(
                "send_question",
                mapOf(
                    "category_id" to product.categoryId,
                    "category_name" to product.categoryTitle,
                    "item_id" to product.productId,
                    "item_name" to product.name,
                    "type_goods" to it.formatProductSet(product.set),
                    "item_discount" to it.calculateDiscount(product.price),
                    "item_price" to product.price.new,
                    "item_rating" to product.ratingBlock.rating,
                    "message" to message,
                    "photo" to false
                )
            )
        }
    }

    override fun showOrderNotPaidBottomsheet() {
        analyticsList.forEach {
            it.trackEvent("show_order_not_paid_bottomsheet")
            it.showOrderNotPaidBottomsheet()
        }
    }

    override fun forwardSignal() {
        analyticsList.forEach {
            it.forwardSignal()
        }
    }

    override fun livePurchase(orderId: String, orderFinalPrice: Int) {
        analyticsList.forEach {
            it.trackEvent(
                "live_activity_purchase",
                mapOf("order_id" to orderId, "order_final_price" to orderFinalPrice)
            )
        }
    }

    override fun clickCreateAppeal(screen: String) {
        analyticsList.forEach {
            it.trackEvent(
                "click_create_appeal",
                mapOf("appeal_creation_screen" to screen)
            )
            it.clickCreateAppeal(screen)
        }
    }

    override fun viewAddBonusCard() {
        analyticsList.forEach {
            it.trackEvent("view_add_bonus_card")
            it.viewAddBonusCard()
        }
    }

    /**
     * Keeps the interface's default calculation. sendQuestion calls each target's
     * calculateDiscount, not this one.
     */
    override fun calculateDiscount(price: Price): Int {
        return super.calculateDiscount(price)
    }

    override fun changeCity(cityChange: String?) {
        val params = mutableMapOf<String, Any?>(
            "last_screen" to getCurrentPageName(),
        )
        // When no city is given, the key is left out entirely rather than sent as null.
        if (cityChange != null) params["city_change"] = cityChange
        trackEvent("change_city", params)
    }

    override fun closeConnectToUsPopup() {
        analyticsList.forEach {
            it.trackEvent("close_connect_to_us_popup", emptyMap())
            it.closeConnectToUsPopup()
        }
    }

    override fun sendFeedbackResponse(
        id: Long,
        from: EventValue.QAFrom
    ) {
        analyticsList.forEach {
            it.trackEvent(
                eventType = "feedback_response",
                params = mapOf(
                    "id" to id,
                    "type" to from.name.lowercase(),
                )
            )
            it.sendFeedbackResponse(id, from)
        }
    }

    override fun clickGrayButton() {
        analyticsList.forEach {
            it.trackEvent("click_gray_button")
        }
    }

    override fun forwardName(name: String) {
        analyticsList.forEach {
            it.forwardName(name)
        }
    }

    override fun clickSelectOrderStage() {
        analyticsList.forEach {
            it.trackEvent("click_select_order_stage")
            it.clickSelectOrderStage()
        }
    }

    override fun clickShowMoreInAppeals() {
        analyticsList.forEach {
            it.trackEvent("click_show_more_in_appeals_details")
            it.clickShowMoreInAppeals()
        }
    }

    override fun viewFavorites(
        isTabBarClicked: Boolean,
        itemsCount: Int?,
        itemIdList: String?,
        categoriesList: String?,
        totalValue: Int?,
        furnitureItemsCount: Int?,
        tddItemsCount: Int?,
        hasRecBlock: Boolean,
        isLogged: Boolean,
        discountedItemsCount: Int?,
        discountedItemsTotalPrice: Int?,
        fullPriceItemsTotalPrice: Int?,
        discountShareValue: Float?,
        isEmpty: Boolean,
        itemsAvailability: String?,
        inStockCount: Int?,
        outOfStockCount: Int?
    ) {
        // last_screen is null while currentPage is unset. The nullable counts are likewise sent as
        // null values, not omitted.
        val properties = mapOf(
            "last_screen" to currentPage?.toName(),
            "bottom_tabbar_interaction" to isTabBarClicked,
            "items_count" to itemsCount,
            "item_id_list" to itemIdList,
            "categories_list" to categoriesList,
            "total_value" to totalValue,
            "furniture_items_count" to furnitureItemsCount,
            "tdd_items_count" to tddItemsCount,
            "has_rec_block" to hasRecBlock,
            "is_authorized_at_event_time" to isLogged,
            "discounted_items_count" to discountedItemsCount,
            "discounted_items_total_price" to discountedItemsTotalPrice,
            "full_price_items_total_price" to fullPriceItemsTotalPrice,
            "discount_share_value" to discountShareValue,
            "is_empty" to isEmpty,
            "items_availability" to itemsAvailability,
            "in_stock_count" to inStockCount,
            "out_of_stock_count" to outOfStockCount
        )
        analyticsList.forEach {
            it.trackEvent("view_favorites", properties)
        }
    }

    override fun forwardNotice() {
        analyticsList.forEach {
            it.forwardNotice()
        }
    }

    override fun forwardOptionalName(name: String?) {
        analyticsList.forEach {
            it.forwardOptionalName(name)
        }
    }

    override fun successGeosearch(name: String) {
        trackEvent(
            "success_geosearch",
            mutableMapOf(
                "last_screen" to getCurrentPageName(),
                "name_city" to name
            )
        )
    }

    override fun forwardType(type: String) {
        analyticsList.forEach {
            it.forwardType(type)
        }
    }

    override fun trackCategories(categoryIds: String, categoryNames: String, source: String) {
        analyticsList.forEach {
            it.trackCategories(categoryIds, categoryNames, source)
        }
    }

    override fun clickPolicyLink(termsDoc: String, isRegistrationFlow: Boolean) {
        analyticsList.forEach { analytic ->
            analytic.trackEvent(
                eventType = when (isRegistrationFlow) {
                    // isRegistrationFlow only picks the event name; the params and the per-target
                    // callback are the same for both flows.
                    true -> "profile_authreg_policy_click_link"
                    else -> "profile_auth_policy_click_link"
                },
                params = mapOf(
                    "terms_doc" to termsDoc,
                )
            )
            analytic.clickPolicyLink(termsDoc, isRegistrationFlow)
        }
    }

    override fun scrollInspirationOptions(
        inspirationId: String?,
        nameSeries: String?,
        countOptions: String?,
        screenCountOptions: String?,
        categoryId: String?,
        tag: String
    ) {
        val properties = mutableMapOf(
            "inspiration_id" to inspirationId,
            "name_series" to nameSeries,
            "count_options" to countOptions,
            "screen_count_options" to screenCountOptions,
            "category_id" to categoryId,
            "name_category_filter" to tag,
        )
        analyticsList.forEach {
            it.trackEvent("scroll_inspiration_options_detailed", properties)
        }
    }

    override fun continueWithBasebed() {
        analyticsList.forEach {
            it.trackEvent("continue_with_basebed")
            it.continueWithBasebed()
        }
    }

    override fun clickCallManager() {
        analyticsList.forEach {
            it.trackEvent("click_call_manager")
            it.clickCallManager()
        }
    }

    override fun closeMiniCart(screen: PageType) {
        analyticsList.forEach {
            it.trackEvent(
                eventType = "mini_cart_close",
                params = mutableMapOf<String, Any>(
                    "last_screen" to screen.toName(),
                    "placement" to "top" // At this moment always on top
                )
            )
            it.closeMiniCart(screen)
        }
    }

    override fun forwardKeys(keys: ArrayList<*>, screen: PageType) {
        analyticsList.forEach {
            it.forwardKeys(keys, screen)
        }
    }

    override fun liveActivityStart(timeStart: String, orderId: String, orderFinalPrice: Int) {
        analyticsList.forEach {
            it.trackEvent(
                "live_activity_start", mapOf(
                    "time_start" to timeStart,
                    "order_id" to orderId,
                    "order_final_price" to orderFinalPrice
                )
            )
        }
    }

    override fun clickUpdateApp(type: UpdatePopupType, format: UpdatePopupFormat) {
        // Resolved once before the loop, so every target gets the same page name for a given
        // format.
        val pageName = getPopupPageName(format)

        val properties = mapOf(
            "last_screen_update_app" to pageName,
            "type_update_app" to type.value,
            "format_update_app" to format.value,
        )
        analyticsList.forEach {
            it.trackEvent("click_update_app", properties)
        }
    }

    override fun startAuthregReceiveCode() {
        analyticsList.forEach {
            it.trackEvent("start_authreg_receive_code_clicked")
            it.startAuthregReceiveCode()
        }
    }

    override fun landingButtonClicked(name: String?, item: UrlClickItem.Button) {
        analyticsList.forEach {
            // promo_name comes from each target's resolveLandingName, which is also given a null
            // name as is. For that reason the map is rebuilt per target.
            it.trackEvent(
                "landing_button_clicked",
                mapOf(
                    "promo_name" to it.resolveLandingName(name),
                    "text" to item.text,
                    "type_button" to item.buttonType
                )
            )
            it.landingButtonClicked(name, item)
        }
    }

    override fun forwardUserResponse(lastScreen: PageType, userResponse: String) {
        analyticsList.forEach {
            it.forwardUserResponse(lastScreen, userResponse)
        }
    }

    override fun errorSendSmsCodeAddCard(errorMessage: String) {
        analyticsList.forEach {
            it.trackEvent(
                "error_send_sms_cod_add_card",
                mapOf("error_message" to errorMessage)
            )
            it.errorSendSmsCodeAddCard(errorMessage)
        }
    }

    override fun deleteProfileCodeError(errorText: String, backErrorId: String) {
        analyticsList.forEach {
            it.trackEvent(
                "delete_profile_code_error",
                mapOf(
                    "error_text" to errorText,
                    "back_error_id" to backErrorId
                )
            )

            it.deleteProfileCodeError(errorText, backErrorId)
        }
    }

    override fun listingFilterClose(
        screenName: String,
        screenType: FilterScreenType,
        categoryShow: Boolean
    ) {
        // screen_type uses the same locale-independent lower-cased enum name as resetSmartFilters.
        val properties = mapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase(),
            "category_show" to categoryShow,
        )

        analyticsList.forEach {
            it.trackEvent("listing_filter_close", properties)
            it.listingFilterClose(screenName, screenType, categoryShow)
        }
    }

    override fun forwardPromoCategory(promoCategory: String) {
        analyticsList.forEach {
            it.forwardPromoCategory(promoCategory)
        }
    }
}
