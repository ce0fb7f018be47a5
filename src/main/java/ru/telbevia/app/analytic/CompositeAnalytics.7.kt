package ru.telbevia.app.analytic

import android.content.Context
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.Complaint
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.SettingsEventType
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.domain.models.presentation.FilterScreenType
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.UrlClickItem

/**
 * Fans each call out to every tracker in analyticsList, in list order. Many methods first build an
 * event through sendEvent or logEvent, then call the tracker's own method of the same name, so a
 * tracker receives both.
 */
class CompositeAnalytics @Inject constructor(
    private val analyticsList: List<@JvmSuppressWildcards Analytics>,
    private val context: Context,
) : Analytics {

    // Переменные для отслеживания экранов и для счетчика просмотров
    private var entryScreen: PageType? = null
    /**
     * Supplies last_screen and screen_type in several events. While it is null, those keys are
     * sent with a null value instead of being left out.
     */
    private var currentPage: PageType? = null
    /**
     * Read as page_views by trackCloseApp and reset to zero after all trackers have been sent
     * close_app. No other method here changes it.
     */
    private var requestCounter: AtomicInteger = AtomicInteger(0)
    /**
     * Sent as previous_event by trackLocationError. A null value goes out as null.
     */
    private var lastEventName: String? = null

    /**
     * Only delegates to the Analytics default implementation.
     */
    override fun formatParam(value: Any?): String {
        return super.formatParam(value)
    }

    override fun trackQuizViewResults(quizName: String) {
        analyticsList.forEach { analytic ->
            analytic.sendEvent(
                "quiz_view_results",
                mutableMapOf("quiz_name" to quizName)
            )
            analytic.trackQuizViewResults(quizName)
        }
    }

    override fun trackTitle(title: String) {
        analyticsList.forEach { analytic ->
            analytic.trackTitle(title)
        }
    }

    override fun trackClickFinishAppealCreation() {
        analyticsList.forEach { analytic ->
            analytic.logEvent("click_finish_appeal_creation")
            analytic.trackClickFinishAppealCreation()
        }
    }

    override fun trackData(data: Map<String, Any>) {
        analyticsList.forEach { analytic ->
            analytic.trackData(data)
        }
    }

    override fun trackScreen(screen: String) {
        analyticsList.forEach { analytic ->
            analytic.trackScreen(screen)
        }
    }

    override fun trackErrorClickGetBonusCard(errorMessage: String) {
        analyticsList.forEach { analytic ->
            analytic.sendEvent(
                "error_click_get_bonus_card",
                mapOf("error_message" to errorMessage)
            )
            analytic.trackErrorClickGetBonusCard(errorMessage)
        }
    }

    override fun trackSimpleAction() {
        analyticsList.forEach { analytic ->
            analytic.trackSimpleAction()
        }
    }

    override fun trackSimpleView() {
        analyticsList.forEach { it.trackSimpleView() }
    }

    override fun trackSettingsEvent(type: SettingsEventType) {
        analyticsList.forEach { it.trackSettingsEvent(type) }
    }

    /**
     * The map is rebuilt for each tracker because item_discount comes from that tracker's own
     * calculateDiscount. Two trackers may report different discounts for the same product.
     */
    override fun trackClickChangeParam(product: Product, lastItemId: String?, changedParam: String) {
        analyticsList.forEach { analytic ->
            val properties = mapOf(
                "category_id" to product.categoryId,
                "category_name" to product.categoryTitle,
                "item_discount" to analytic.calculateDiscount(product.price),
                "item_id" to product.articul,
                "item_price" to product.price.new,
                "item_name" to product.name,
                "status_goods" to product.status.text,
                "last_item_id" to lastItemId,
                "change_param" to changedParam
            )
            analytic.sendEvent("click_change_param", properties)
        }
    }

    /**
     * Calls sendEvent on this composite once, not inside a forEach loop. Whether each tracker
     * receives it depends on that method. error_type is null when the throwable has no message.
     */
    override fun trackLocationError(throwable: Throwable) {
        sendEvent(
            "error_location", mutableMapOf(
                "last_screen" to getCurrentPageName(),
                "previous_event" to lastEventName,
                "error_type" to throwable.message
            )
        )
    }

    /**
     * Only the generic snackbar_favorite event is sent. placement comes from PageType.toName of
     * the given screen, not from currentPage.
     */
    override fun trackSnackbarFavorite(
        itemId: String?,
        itemName: String?,
        categoryId: String?,
        categoryName: String?,
        screen: PageType
    ) {

        // Built once and shared by all trackers. Null IDs and names are replaced with "" so every
        // key is present.
        val properties = mapOf(
            "item_id" to (itemId ?: ""),
            "item_name" to (itemName ?: ""),
            "category_id" to (categoryId ?: ""),
            "category_name" to (categoryName ?: ""),
            "placement" to PageType.toName(screen)
        )
        analyticsList.forEach { analytic ->
            analytic.sendEvent(
                "snackbar_favorite",
                properties
            )
        }
    }

    /**
     * Null filter values are kept as null entries in the map rather than removed.
     */
    override fun trackFeedbackFilters(
        withImagesOnly: String?,
        commentsSort: String?,
        rating: String?
    ) {
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "with_images_only" to withImagesOnly,
                "comments_sort" to commentsSort,
                "rating" to rating
            )
            analytic.sendEvent("filters_feedback", params)
            analytic.trackFeedbackFilters(withImagesOnly, commentsSort, rating)
        }
    }

    override fun trackAppealFileUploadSuccess() {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "success_upload_file_appeal"
            )
            analytic.trackAppealFileUploadSuccess()
        }
    }

    /**
     * Computed once before the loop. For example, true becomes "authorized" and false becomes
     * "not_authorized".
     */
    override fun trackViewProfile(isAuthorized: Boolean) {
        val loginType = if (isAuthorized) "authorized" else "not_authorized"

        analyticsList.forEach { analytic ->
            val properties = mapOf(
                "last_screen" to currentPage?.let { PageType.toName(it) },
                "login_type" to loginType
            )
            analytic.sendEvent("view_profile", properties)
        }
    }

    /**
     * last_screen comes from the screen argument, not from currentPage. placement is always
     * "bottom".
     */
    override fun trackMiniCartClose(screen: PageType) {
        analyticsList.forEach { analytic ->
            val params = mutableMapOf(
                "last_screen" to PageType.toName(screen),
                "placement" to "bottom"
            )
            analytic.sendEvent("mini_cart_close", params)
            analytic.trackMiniCartClose(screen)
        }
    }

    /**
     * Only logEvent is called. This tracker's own trackNoInternetPhoneCallError is not invoked.
     */
    override fun trackNoInternetPhoneCallError() {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "error_no_internet_phone_call"
            )
        }
    }

    /**
     * Only sendEvent is called. The tracker's own trackListingProductsShow is not invoked.
     */
    override fun trackListingProductsShow(
        blockName: String,
        blockId: String,
        currentScreen: String,
        productIdList: List<String>,
        unavailableProductId: String
    ) {
        // One mutable map instance is passed to every tracker. A tracker that modifies it would
        // change what the following trackers receive.
        val properties = mutableMapOf<String, Any>(
            "block_name" to blockName,
            "block_id" to blockId,
            "current_screen" to currentScreen,
            "product_id_list" to productIdList,
            "unavailable_product_id" to unavailableProductId
        )
        analyticsList.forEach { it.sendEvent("listing_products_show", properties) }
    }

    override fun trackProduct(product: Product) {
        analyticsList.forEach { analytic ->
            analytic.trackProduct(product)
        }
    }

    override fun trackClickTextButtonInAppeals(textButton: String) {
        analyticsList.forEach { analytic ->
            analytic.sendEvent(
                "click_text_button_in_appeals",
                mapOf("text_button" to textButton)
            )
            analytic.trackClickTextButtonInAppeals(textButton)
        }
    }

    override fun trackSeeRecommendationBlock(
        blockName: String?,
        blockId: String?,
        currentScreen: String,
        blockType: String?
    ) {
        // A null or empty block name is reported as "nd". A null block ID becomes "", so neither
        // key is ever null.
        val finalBlock = if (blockName.isNullOrEmpty()) "nd" else blockName
        val params = mutableMapOf(
            "block_name" to finalBlock,
            "block_id" to (blockId ?: ""),
            "current_screen" to currentScreen
        )

        // block_type is only added when currentScreen differs from the name of PageType.Catalog.
        // On the catalog screen the key is absent, not empty.
        if (currentScreen != PageType.toName(PageType.Catalog)) {
            params["block_type"] = formatString(blockType)
        }

        analyticsList.forEach { analytic ->
            analytic.sendEvent("see_recommendation_block", params)
        }
    }

    /**
     * Like trackLocationError, this goes through the composite's own sendEvent, not through each
     * tracker.
     */
    override fun trackStartGeosearch() {
        sendEvent(
            "start_geosearch",
            mutableMapOf("last_screen" to getCurrentPageName())
        )
    }

    override fun trackProductAction(product: Product) {
        analyticsList.forEach { analytic ->
            analytic.trackProductAction(product)
        }
    }

    /**
     * header is formatted by each tracker's own formatString, so the map cannot be shared across
     * trackers.
     */
    override fun trackLandingTimerBannerClicked(link: LinkItem, item: UrlClickItem.TimerBanner) {
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "header" to analytic.formatString(item.title),
                "way" to getLinkTypeName(link)
            )
            analytic.sendEvent("landing_timer_banner_clicked", params)
            analytic.trackLandingTimerBannerClicked(link, item)
        }
    }

    override fun trackSimpleClick() {
        analyticsList.forEach { analytic ->
            analytic.trackSimpleClick()
        }
    }

    /**
     * bonus_balance is only added when balance is non-null. The map holds non-null values, so a
     * null balance leaves the key out.
     */
    override fun trackClickBonusMain(bonusAuth: Boolean, balance: Int?) {
        analyticsList.forEach { analytic ->
            val properties = mutableMapOf<String, Any>(
                "bonus_authorization" to bonusAuth
            )
            balance?.let {
                properties["bonus_balance"] = it
            }
            analytic.sendEvent("click_bonus_main", properties)
        }
    }

    override fun trackAuthSmsCodeStartedFilling() {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "auth_sms_code_started_filling"
            )
            analytic.trackAuthSmsCodeStartedFilling()
        }
    }

    /**
     * Sends the event with an empty property map, then calls the tracker's own method.
     */
    override fun trackClickBonusCardBarcode() {
        analyticsList.forEach { analytic ->
            analytic.sendEvent(
                "click_bonus_card_barcode",
                mapOf()
            )
            analytic.trackClickBonusCardBarcode()
        }
    }

    override fun trackSimpleShow() {
        analyticsList.forEach { analytic ->
            analytic.trackSimpleShow()
        }
    }

    /**
     * last_screen is taken from currentPage at call time, while block and link values come from
     * the arguments.
     */
    override fun trackClickTag(link: String, blockName: String, blockId: String) {
        analyticsList.forEach { analytic ->
            val properties = mapOf(
                "last_screen" to currentPage?.let { PageType.toName(it) },
                "block_id" to blockId,
                "block_name" to blockName,
                "heroes_link" to link
            )
            analytic.sendEvent("click_tag", properties)
            analytic.trackClickTag(link, blockName, blockId)
        }
    }

    /**
     * Empty property map. The tracker's own method is called after the generic event.
     */
    override fun trackShowConnectUsPopup() {
        analyticsList.forEach { analytic ->
            analytic.sendEvent("show_connect_us_popup", mapOf())
            analytic.trackShowConnectUsPopup()
        }
    }

    /**
     * screen_type is taken from currentPage, so it is null until a page has been set.
     */
    override fun trackCartClickSelectAll(isCheckboxEnabled: Boolean) {
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "screen_type" to currentPage?.let { PageType.toName(it) },
                "checkbox_status" to isCheckboxEnabled
            )
            analytic.sendEvent("view_cart_click_select_all", params)
            analytic.trackCartClickSelectAll(isCheckboxEnabled)
        }
    }

    override fun trackBonusAmountConfirmed() {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "bonus_amount_confirmed"
            )
            analytic.trackBonusAmountConfirmed()
        }
    }

    /**
     * Only the generic event is logged for each tracker.
     */
    override fun trackScrollHeroProducts() {
        analyticsList.forEach { analytic ->
            analytic.logEvent("scroll_hero_products")
        }
    }

    /**
     * text goes through each tracker's formatText, so the map is built inside the loop.
     */
    override fun trackClickSendComplaint(complaint: Complaint) {
        analyticsList.forEach { analytic ->
            val properties = mapOf(
                "topic" to complaint.topic,
                "text" to analytic.formatText(complaint.text)
            )
            analytic.sendEvent("click_send_complaint", properties)
            analytic.trackClickSendComplaint(complaint)
        }
    }

    override fun trackOrderDetailsClick(
        orderId: String,
        currentScreen: String,
        deliveryServices: String,
        goodServices: List<String>,
        userType: String
    ) {
        analyticsList.forEach { analytic ->
            val details = mapOf(
                "order_id" to orderId,
                "current_screen" to currentScreen,
                "delivery_services" to deliveryServices,
                "good_services" to goodServices,
                "user_type" to userType
            )
            analytic.sendEvent("order_details_click", details)
            analytic.trackOrderDetailsClick(orderId, currentScreen, deliveryServices, goodServices, userType)
        }
    }

    override fun trackDeleteProfileCodeSuccess() {
        analyticsList.forEach { analytic ->
            analytic.logEvent("delete_profile_code_success")
            analytic.trackDeleteProfileCodeSuccess()
        }
    }

    override fun trackListingFilterError(error: String) {
        analyticsList.forEach { analytic ->
            val properties = mapOf(
                "error" to error
            )
            analytic.sendEvent("listing_filter_error", properties)
            analytic.trackListingFilterError(error)
        }
    }

    override fun trackCardNumber(cardNumber: String) {
        analyticsList.forEach { analytic ->
            analytic.trackCardNumber(cardNumber)
        }
    }

    /**
     * Sends only the generic event. The tracker's own trackCatalogClickSmartFilters is not called.
     */
    override fun trackCatalogClickSmartFilters(
        filterName: String,
        categoryCatalogName: String,
        screenType: FilterScreenType,
        filterNumber: Int
    ) {
        // screen_type is the enum constant's name in lowercase, so renaming a FilterScreenType
        // constant changes the reported value.
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "smart_filter_name" to filterName,
                "screen_name" to categoryCatalogName,
                "screen_type" to screenType.name.lowercase(),
                "smart_filter_number" to filterNumber
            )
            analytic.sendEvent("catalog_click_smart_filters", params)
        }
    }

    override fun trackShowAppealCategoryBottomsheet(screen: String) {
        analyticsList.forEach { analytic ->
            val params = mapOf("appeal_category_bottomsheet_level" to screen)
            analytic.sendEvent("show_appeal_category_bottomsheet", params)
            analytic.trackShowAppealCategoryBottomsheet(screen)
        }
    }

    override fun trackErrorUsingBonusPoints(errorMessage: String) {
        analyticsList.forEach { analytic ->
            analytic.sendEvent(
                "error_using_bonus_points",
                mapOf("error_message" to errorMessage)
            )
            analytic.trackErrorUsingBonusPoints(errorMessage)
        }
    }

    override fun trackProperties(properties: HashMap<String, Any>) {
        analyticsList.forEach { analytic ->
            analytic.trackProperties(properties)
        }
    }

    override fun trackCloseAr() {
        analyticsList.forEach { analytic ->
            analytic.logEvent("close_ar")
            analytic.trackCloseAr()
        }
    }

    /**
     * page_views is read inside the loop, but the reset only happens after the loop, so every
     * tracker gets the same count. Moving the reset into the loop would give later trackers zero.
     */
    override fun trackCloseApp() {
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "last_screen" to currentPage?.let { PageType.toName(it) },
                "page_views" to requestCounter.get()
            )
            analytic.sendEvent("close_app", params)
            analytic.trackCloseApp()
        }
        // Сброс счетчика после закрытия приложения
        requestCounter.set(0)
    }

    override fun trackShowAppealAlreadyCreatedBottomsheet() {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "show_appeal_already_created_bottomsheet"
            )
            analytic.trackShowAppealAlreadyCreatedBottomsheet()
        }
    }

    override fun trackBlockingQrator(errorCode: Int, requestUrl: String) {
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "last_screen" to currentPage,
                "error_type" to errorCode,
                "requestUrl" to requestUrl
            )
            analytic.sendEvent("blocking_qrator", params)
            analytic.trackBlockingQrator(errorCode, requestUrl)
        }
    }

    override fun trackClickGetBonusCard(phoneNumber: Boolean, login: String) {
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "phone_number" to phoneNumber,
                "login" to login
            )
            analytic.sendEvent("click_get_bonus_card", params)
            analytic.trackClickGetBonusCard(phoneNumber, login)
        }
    }

    /**
     * Only the generic event is logged. The tracker's own trackAddFileError is not called.
     */
    override fun trackAddFileError() {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "add_file_error"
            )
        }
    }

    /**
     * Built per tracker because type_goods and item_discount use that tracker's formatProductSet
     * and calculateDiscount. The map type is Map<String, Any>, so none of these values may be
     * null.
     */
    override fun trackAllQuestions(product: Product) {
        analyticsList.forEach { analytic ->
            val properties = mapOf<String, Any>(
                "category_id" to product.categoryId,
                "category_name" to product.categoryTitle,
                "item_id" to product.productId,
                "item_name" to product.name,
                "type_goods" to analytic.formatProductSet(product.set),
                "item_discount" to analytic.calculateDiscount(product.price),
                "item_price" to product.price.new,
                "item_rating" to product.ratingBlock.rating
            )
            analytic.sendEvent("all_questions", properties)
            analytic.trackAllQuestions(product)
        }
    }

    /**
     * Goes through the composite's own sendEvent once. type carries answer.value, not the Answer
     * object.
     */
    override fun trackCityConfirmation(name: String, answer: EventValue.Answer) {
        sendEvent(
            "city_confirmation", mutableMapOf(
                "last_screen" to getCurrentPageName(),
                "name_city" to name,
                "type" to answer.value
            )
        )
    }

    /**
     * Only the generic event is sent. The tracker's own trackSendQratorFeedback is not called.
     */
    override fun trackSendQratorFeedback(userTime: Long, vpn: String, feedbackText: String) {
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "user_time" to userTime,
                "vpn" to vpn,
                "feedback_text" to feedbackText
            )
            analytic.sendEvent("send_qrator_feedback", params)
        }
    }

    /**
     * Maps the flag to "pickup" when true and "delivery" when false.
     */
    override fun trackChangeDeliveryMethod(isPickupType: Boolean) {
        analyticsList.forEach { analytic ->
            val params = mutableMapOf(
                "type" to if (isPickupType) "pickup" else "delivery"
            )
            analytic.sendEvent("change_delivery_method", params)
            analytic.trackChangeDeliveryMethod(isPickupType)
        }
    }

    override fun trackStockItem(item: StockContentModel, position: Int) {
        analyticsList.forEach { analytic ->
            analytic.trackStockItem(item, position)
        }
    }

    /**
     * Only logEvent is called. The tracker's own method is not called.
     */
    override fun trackClickQratorDetails() {
        analyticsList.forEach { analytic ->
            analytic.logEvent("click_qrator_details")
        }
    }

    override fun trackSimpleOpen() {
        analyticsList.forEach { analytic ->
            analytic.trackSimpleOpen()
        }
    }

    override fun trackSimpleClose() {
        analyticsList.forEach { analytic ->
            analytic.trackSimpleClose()
        }
    }

    /**
     * Only sendEvent is called. There is no per-tracker trackBannerMenuShow call.
     */
    override fun trackBannerMenuShow(sectionName: String) {
        analyticsList.forEach { analytic ->
            analytic.sendEvent(
                "banner_menu_show",
                mapOf("section_name" to sectionName)
            )
        }
    }

    override fun trackViewPopupActionBottomsheet(actionName: String, actionId: Int) {
        // Built once and the same instance is handed to every tracker.
        val params = mutableMapOf(
            "action_id" to actionId,
            "action_name" to actionName
        )
        analyticsList.forEach { analytic ->
            analytic.sendEvent(
                "view_popup_action_bottomsheet",
                params
            )
        }
    }
}
