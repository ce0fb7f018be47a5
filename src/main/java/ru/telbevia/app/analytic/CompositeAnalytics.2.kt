package ru.telbevia.app.analytic

import android.content.Context
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.analytic.checkout.TrackClickCheckout
import ru.telbevia.domain.models.analytic.properties.EventType.RecoBlock
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.FilterScreenType
import ru.telbevia.domain.models.presentation.PlacementScreenType

// Forwards each tracked event to every analytics in the list, together with the
// event-specific parameter maps built for them.
class CompositeAnalytics(
    private val context: Context,
    private val analyticsList: List<Analytics>,
) : Analytics {

    /**
     * Read by the events that report last_screen or screen_type. While it is null, those keys are
     * still sent, with a null value, rather than being left out.
     */
    private var currentPage: PageType? = null
    /**
     * Only this class's own sendEvent sets it. Events that the methods below send straight to each
     * child do not update it, so it holds the last name routed through sendEvent here, such as
     * view_city_list.
     */
    private var lastEventName: String? = null

    override fun showQratorError() {
        analyticsList.forEach { analytics ->
            analytics.sendEvent("show_qrator_error")
        }
    }

    override fun closeWithoutBedBase(model: BedBase) {
        val eventName = "close_without_basebed"
        val baseParams = mapOf(
            "type" to model.type.value,
            "type_popup" to model.popupType.value,
        )
        // Each child first gets the generic event with the prepared map, then its own typed
        // callback. Every method below that does both keeps this order. The map is built once and
        // the same instance goes to every analytics.
        analyticsList.forEach { analytics ->
            analytics.sendEvent(eventName, baseParams)
            analytics.closeWithoutBedBase(model)
        }
    }

    override fun resetSession() {
        analyticsList.forEach { analytics ->
            analytics.resetSession()
        }
    }

    /** event click_checkout, укажите все доступные параметры */
    override fun clickCheckout(model: TrackClickCheckout) {
        val eventName = "click_checkout"
        // Built once per call and shared by all children. An empty goods or delivery service value
        // is replaced by a fixed placeholder text, so those parameters are never sent empty. The
        // key "$revenue" needs the escape so Kotlin does not read it as a string template.
        val baseParams = mapOf(
            "order_id" to model.orderId,
            "\$revenue" to model.totalPrice,
            "delivery_price" to model.deliveryPrice,
            "shipment_method" to model.deliveryType,
            "payment_method" to model.paymentMethod,
            "cart_size" to model.cartSize,
            "cart_final_price" to model.finalPrice,
            "cart_price_without_discount" to model.priceWithoutDiscount,
            "goods_services" to (model.goodsServices.ifEmpty { "Сервис к товару не выбран" }),
            "delivery_services" to (model.deliveryServices.ifEmpty { "Сервис к доставке не выбран" }),
            "coupon_used" to model.couponUsed,
            "bonus_points_used" to model.bonusPointsUsed,
            "bonus_points_added" to model.bonusPointsAdded,
            "best_price_products_type" to model.haveProductWithBestPrice,
            "payment_status" to model.paymentStatus,
            "mixed_order" to model.mixedOrder,
            "error_checkout" to model.checkoutError,
            "furniture" to containsCategory(model.categoryTypes, "Мебель"),
            "tdd" to containsCategory(model.categoryTypes, "ТДД"),
            "sku_list" to model.articles,
            "goods_list" to model.goods,
            "status_goods_list" to model.goodsStatus,
            "category_list" to model.categories,
            "id_list" to model.ids,
            "bonus_points_burn_date" to formatParam(model.bonusPointsBurnDate),
            "test_order" to model.testOrder,
            "promo_goods_set" to model.promoGoodsSet,
            "promo_id" to model.promoId,
            "promo_type" to model.promoType,
            "promo_name" to model.promoName,
            "delivery_type" to model.deliveryAvailabilityStatus
        )

        // Children are called in list order. If one throws, the loop stops and the children after
        // it miss this event.
        analyticsList.forEach { analytics ->
            analytics.sendEvent(eventName, baseParams)
            analytics.clickCheckout(model)
        }
    }

    override fun swipeSide(rightOrLeft: String) {
        analyticsList.forEach { analytics ->
            analytics.swipeSide(rightOrLeft)
        }
    }

    override fun showDeliveryTime() {
        analyticsList.forEach { analytics ->
            analytics.sendEvent("order_details_delivery_time")
            analytics.showDeliveryTime()
        }
    }

    override fun productViewed(product: Product) {
        analyticsList.forEach { analytics ->
            analytics.productViewed(product)
        }
    }

    override fun clearSmartFilters(
        filterName: String,
        categoryCatalogName: String,
        screenType: FilterScreenType,
        filterQuantity: Int
    ) {
        // Only the generic event is sent here; the children's own clearSmartFilters is not called.
        // screenType goes as its enum constant name in lower case, so renaming a constant changes
        // the sent value.
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                eventName = "catalog_clear_smart_filters",
                params = mapOf(
                    "smart_filter_name" to filterName,
                    "screen_name" to categoryCatalogName,
                    "screen_type" to screenType.name.lowercase(),
                    "smart_filters_quantity" to filterQuantity,
                )
            )
        }
    }

    override fun selectGoods() {
        analyticsList.forEach { analytics ->
            analytics.sendEvent("click_select_goods")
            analytics.selectGoods()
        }
    }

    override fun myCardsClicked() {
        analyticsList.forEach { analytics ->
            analytics.sendEvent("profile_click_my_cards")
            analytics.myCardsClicked()
        }
    }

    override fun selectOrder(orderId: String, totalSumOfOrder: Double) {
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                eventName = "click_select_order",
                params = mapOf(
                    "order_id" to orderId,
                    "orders_value" to totalSumOfOrder
                )
            )
            analytics.selectOrder(orderId, totalSumOfOrder)
        }
    }

    override fun burgerCategoryModal(
        categoryNames: String,
        categoryIds: String,
    ) {
        // Only the generic event is sent; the children's burgerCategoryModal is not called. The
        // map is rebuilt for every child.
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                eventName = "view_modal_screen_burger_category",
                params = mapOf(
                    "category_name" to categoryNames,
                    "category_id" to categoryIds
                )
            )
        }
    }

    override fun startSession(sessionType: String) {
        analyticsList.forEach { analytics ->
            analytics.startSession(sessionType)
        }
    }

    override fun shortcut(isShortcut: Boolean?) {
        analyticsList.forEach { analytics ->
            analytics.shortcut(isShortcut)
        }
    }

    override fun connectUs(login: String) {
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                eventName = "click_connect_us", params = mapOf(
                    "login_type" to login
                )
            )
            analytics.connectUs(login)
        }
    }

    override fun activeOrdersError() {
        // last_screen comes from currentPage and is null when no page has been recorded.
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                eventName = "active_orders_error",
                params = mapOf(
                    "last_screen" to currentPage?.let { PageType.toName(it) }
                )
            )
            analytics.activeOrdersError()
        }
    }

    override fun authRegEnterClicked() {
        analyticsList.forEach { analytics ->
            analytics.sendEvent("profile_authreg_enter_button_clicked")
            analytics.authRegEnterClicked()
        }
    }

    override fun deleteProfilePopupClose() {
        analyticsList.forEach { analytics ->
            analytics.sendEvent("delete_profile_popup_close")
            analytics.deleteProfilePopupClose()
        }
    }

    override fun channel(channelKey: String?) {
        analyticsList.forEach { analytics ->
            analytics.channel(channelKey)
        }
    }

    override fun rateItem(
        itemName: String,
        itemId: Int,
        rate: Int,
        photoQuantity: Int,
        comment: Boolean
    ) {
        // Delegated only. No generic event is sent from here for a rating.
        analyticsList.forEach { analytics ->
            analytics.rateItem(itemName, itemId, rate, photoQuantity, comment)
        }
    }

    override fun cartCheckboxClick(isCheckboxEnabled: Boolean) {
        val eventName = "view_cart_click_checkbox"
        // screen_type comes from currentPage, not from an argument. It is read once, so every
        // child gets the same value even if currentPage changes during the loop.
        val params = mapOf(
            "screen_type" to currentPage?.let { PageType.toName(it) },
            "checkbox_status" to isCheckboxEnabled
        )
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                eventName = eventName,
                params = params
            )
            analytics.cartCheckboxClick(isCheckboxEnabled)
        }
    }

    override fun openArInfo() {
        analyticsList.forEach { analytics ->
            analytics.sendEvent("open_ar_info")
            analytics.openArInfo()
        }
    }

    override fun viewAppealsDetails(
        statusAppeal: String,
        statusManager: Boolean,
        replacement: Boolean,
        exchange: Boolean,
        quantityProductsAppeal: Int
    ) {
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                eventName = "view_appeals_details",
                params = mapOf(
                    "status_appeal" to statusAppeal,
                    "status_manager" to statusManager,
                    "replacement" to replacement,
                    "exchange" to exchange,
                    "quantity_products_appeal" to quantityProductsAppeal
                )
            )
            analytics.viewAppealsDetails(
                statusAppeal,
                statusManager,
                replacement,
                exchange,
                quantityProductsAppeal
            )
        }
    }

    override fun activeOrdersShow(
        cartSize: String,
        orderId: String,
        statusOrder: String,
        shipmentMethod: String,
        ordersAmount: Int
    ) {
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                eventName = "active_orders_show",
                params = mapOf(
                    "last_screen" to currentPage?.let { PageType.toName(it) },
                    "status_order" to statusOrder,
                    "shipment_method" to shipmentMethod,
                    "cart_size" to cartSize,
                    "order_id" to orderId,
                    "orders_amount" to ordersAmount
                )
            )
            analytics.activeOrdersShow(
                cartSize,
                orderId,
                statusOrder,
                shipmentMethod,
                ordersAmount
            )
        }
    }

    override fun viewCityList() {
        // This goes through this class's own sendEvent rather than a loop. As a result it records
        // lastEventName, and children get only the generic event, never a typed viewCityList
        // callback.
        sendEvent(
            eventName = "view_city_list",
            params = mutableMapOf(
                "last_screen" to getCurrentPageName()
            )
        )
    }

    override fun campaign(campaign: String?) {
        analyticsList.forEach { analytics ->
            analytics.campaign(campaign)
        }
    }

    override fun source(source: String) {
        analyticsList.forEach { analytics ->
            analytics.source(source)
        }
    }

    override fun switchReviewsTab(name: String) {
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                "switch_reviews_tab",
                mapOf("name" to name)
            )
            analytics.switchReviewsTab(name)
        }
    }

    override fun errorRecoBlock(
        errorText: String,
        event: RecoBlock
    ) {
        // The event name comes from the RecoBlock value, so each reco block kind reports its
        // errors under its own name. The name is the same for every child.
        analyticsList.forEach { analytics ->
            val eventName = event.errorType
            analytics.sendEvent(
                eventName,
                mapOf("text" to errorText)
            )
            analytics.errorRecoBlock(errorText, event)
        }
    }

    override fun orderNotPaidChannel(channel: String) {
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                "click_order_not_paid_channel",
                mapOf("channel" to channel)
            )
            analytics.orderNotPaidChannel(channel)
        }
    }

    override fun viewInspirationDetailed(
        inspirationId: String?,
        nameSeries: String?,
        countOptions: String?,
        categoryId: String?,
        tag: String,
        screenCount: Int
    ) {
        // One mutable map instance is handed to every analytics in turn. If a child changed it,
        // the children after it would see the change. Only the generic event is sent; no typed
        // callback is made.
        val params = mutableMapOf(
            "inspiration_id" to inspirationId,
            "name_series" to nameSeries,
            "count_options" to countOptions,
            "category_id" to categoryId,
            "name_category_filter" to tag,
            "screen_count" to screenCount
        )
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                eventName = "view_inspiration_detailed",
                params = params
            )
        }
    }

    override fun clickDownloadFile() {
        analyticsList.forEach { analytics ->
            analytics.sendEvent("click_download_file")
            analytics.clickDownloadFile()
        }
    }

    /**
     * The same HashMap instance is passed to every child.
     */
    override fun setProperties(properties: HashMap<String, Any?>) {
        analyticsList.forEach { analytics ->
            analytics.setProperties(properties)
        }
    }

    override fun setName(name: String) {
        analyticsList.forEach { analytics ->
            analytics.setName(name)
        }
    }

    override fun wantBonusCardPage(
        whereFrom: String,
        phoneNumber: Boolean,
        login: String
    ) {
        // Here last_screen is the caller's whereFrom, not currentPage.
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                eventName = "want_bonus_card_page",
                params = mapOf(
                    "last_screen" to whereFrom,
                    "phone_number" to phoneNumber,
                    "login" to login
                )
            )
            analytics.wantBonusCardPage(whereFrom, phoneNumber, login)
        }
    }

    /**
     * Only the generic event is sent; the children's feedbackRating is not called.
     */
    override fun feedbackRating(rating: Int) {
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                "success_submission_feedback",
                mapOf("feedback_rating" to rating)
            )
        }
    }

    override fun appealCreatedPopup() {
        analyticsList.forEach { analytics ->
            analytics.sendEvent("show_appeal_created_popup")
            analytics.appealCreatedPopup()
        }
    }

    override fun screenShown(screen: PageType) {
        analyticsList.forEach { analytics ->
            analytics.screenShown(screen)
        }
    }

    override fun changeAssemblyDatetime() {
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                "change_assembly_datetime_click",
                mapOf("type" to "change")
            )
            analytics.changeAssemblyDatetime()
        }
    }

    override fun quizClickResults(quizName: String) {
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                "quiz_click_results",
                mutableMapOf("quiz_name" to quizName)
            )
            analytics.quizClickResults(quizName)
        }
    }

    override fun setProfile(profile: ProfileGlobal?) {
        analyticsList.forEach { analytics ->
            analytics.setProfile(profile)
        }
    }

    override fun permission(permission: Boolean) {
        analyticsList.forEach { analytics ->
            analytics.permission(permission)
        }
    }

    override fun resetState() {
        analyticsList.forEach { analytics ->
            analytics.resetState()
        }
    }

    override fun listingFilterCategoryClick(
        categoryId: String,
        categoryName: String,
        screenType: FilterScreenType
    ) {
        // Kotlin's lowercase() ignores the device locale, so screen_type is the same string
        // whatever the phone's language is.
        analyticsList.forEach { analytics ->
            val eventName = "listing_filter_category_click"
            analytics.sendEvent(
                eventName,
                mapOf("category_id" to categoryId,
                    "category_name" to categoryName,
                    "screen_type" to screenType.name.lowercase())
            )
            analytics.listingFilterCategoryClick(
                categoryId = categoryId,
                categoryName = categoryName,
                screenType = screenType
            )
        }
    }

    override fun clearAll() {
        analyticsList.forEach { analytics ->
            analytics.clearAll()
        }
    }

    override fun miniCartFitProducts(screen: PageType, amount: Int) {
        // Here last_screen comes from the screen argument rather than currentPage. Only the
        // generic event is sent.
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                "mini_cart_fit_products",
                mutableMapOf(
                    "last_screen" to PageType.toName(screen),
                    "goods_amount" to amount
                )
            )
        }
    }

    override fun setType(type: String) {
        analyticsList.forEach { analytics ->
            analytics.setType(type)
        }
    }

    override fun makeAppointment(lastScreen: String, categoryName: String) {
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                eventName = "make_appointment",
                params = mapOf(
                    "last_screen" to lastScreen,
                    "category_name" to categoryName,
                ),
            )
            analytics.makeAppointment(lastScreen, categoryName)
        }
    }

    /**
     * Children get a non-null empty map here, while the methods that call sendEvent with just a
     * name rely on the default params.
     */
    override fun bonusCardExist() {
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                eventName = "bonus_card_exist",
                params = emptyMap(),
            )
            analytics.bonusCardExist()
        }
    }

    override fun clickBonusCardExist() {
        analyticsList.forEach { analytics ->
            analytics.sendEvent("click_bonus_card_exist")
            analytics.clickBonusCardExist()
        }
    }

    override fun showSelectOrderBottomsheet(numberOfOrders: Int, totalSumOfOrders: Double) {
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                eventName = "show_select_order_bottomsheet",
                params = mapOf(
                    "order_amount" to numberOfOrders,
                    "orders_sum" to totalSumOfOrders,
                ),
            )
            analytics.showSelectOrderBottomsheet(numberOfOrders, totalSumOfOrders)
        }
    }

    /**
     * This is the single place that records lastEventName. Every child receives the same eventType
     * and the same params, including null params.
     */
    override fun sendEvent(eventType: String, params: Map<String, Any?>?) {
        lastEventName = eventType
        analyticsList.forEach { analytics ->
            analytics.sendEvent(eventType, params)
        }
    }

    override fun promoApply(
        applyType: String,
        status: String,
        errorType: String?,
        promoName: String
    ) {
        // Delegated only. No generic event is sent from here, so any promo_apply event depends on
        // each child's own promoApply.
        analyticsList.forEach { analytics ->
            analytics.promoApply(
                applyType,
                status,
                errorType,
                promoName
            )
        }
    }

    override fun showBurgerCategory(
        categoryNames: String,
        categoryIds: String,
        placement: PlacementScreenType,
    ) {
        // placement is sent in lower case. Only the generic event is sent; the children's
        // showBurgerCategory is not called.
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                "show_burger_category",
                mapOf(
                    "category_name" to categoryNames,
                    "category_id" to categoryIds,
                    "placement" to placement.placementValue.lowercase(),
                )
            )
        }
    }

    override fun sendFeedbackResponse(
        id: String,
        message: String,
        type: EventValue.QAFrom,
    ) {
        // type goes as its enum constant name in lower case. Only the generic event is sent; no
        // typed callback is made.
        analyticsList.forEach { analytics ->
            analytics.sendEvent(
                "send_feedback_response",
                mapOf(
                    "id" to id,
                    "message" to message,
                    "type" to type.name.lowercase()
                )
            )
        }
    }

    override fun resetFilters() {
        analyticsList.forEach { analytics ->
            analytics.resetFilters()
        }
    }
}
