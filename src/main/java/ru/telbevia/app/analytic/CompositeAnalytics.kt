package ru.telbevia.app.analytic

import android.content.Context
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.domain.models.analytic.AddToCart
import ru.telbevia.domain.models.analytic.ClickPromoItemsCategory
import ru.telbevia.domain.models.analytic.cart.TrackCheckoutCart
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.analytic.update.UpdatePopupFormat
import ru.telbevia.domain.models.domain.OnBoardingAction
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.FilterScreenType
import ru.telbevia.landing.model.LinkItem

// Forwards analytics events to every registered tracker and builds the parameters for each event.
class CompositeAnalytics(
    private val analytics: List<Analytics>,
    private val context: Context,
    private val profileGlobal: ProfileGlobal,
) : Analytics {

    /**
     * Page most recently recorded for this session. Several events read it: null makes
     * getCurrentPageName report onboarding and leaves screen_type and last_screen null in the cart
     * and add-to-cart events.
     */
    private var entryScreen: PageType? = null
    private var currentPage: PageType? = null
    private var currentPageName: String? = null
    private var lastEventName: String? = null
    private var requestCounter = AtomicInteger(0)

    /**
     * Accepts the English and Cyrillic spellings of the same two category types. Matching is exact
     * and case-sensitive. Any other value, and null, becomes "nd".
     */
    private fun normalizeCategoryType(categoryType: String?): String = when (categoryType) {
        "TDD", "ТДД" -> "TDD"
        "Furniture", "Мебель" -> "Furniture"
        else -> "nd"
    }

    // Without a current page the screen is reported as onboarding.
    private fun getCurrentPageName(): String = PageType.toName(
        when (currentPage) {
            // The Dds screen is reported under the user profile's page name.
            PageType.Dds -> PageType.UserProfile
            null -> PageType.OnBoarding
            else -> currentPage!!
        }
    )

    /**
     * A full-screen popup is attributed to the page it covers, or to Main when no page is
     * recorded. A banner is always attributed to Main.
     */
    private fun getPopupPageName(format: UpdatePopupFormat): String = PageType.toName(
        when (format) {
            UpdatePopupFormat.FULL_SCREEN -> currentPage ?: PageType.Main
            UpdatePopupFormat.BANNER -> PageType.Main
        }
    )

    /**
     * There is no else branch, so adding a LinkItem subtype requires a new branch here.
     */
    private fun getLinkTypeName(linkItem: LinkItem): String = when (linkItem) {
        is LinkItem.Url -> "link"
        is LinkItem.Hook -> "anchor"
    }

    /**
     * Both sides are lowercased with Locale.ROOT so the result does not depend on the device
     * locale. For example, "мебель" matches "Мебель". An empty list yields false.
     */
    private fun containsCategory(categoryList: List<String>, type: String): Boolean =
        categoryList.any { it.lowercase(Locale.ROOT) == type.lowercase(Locale.ROOT) }

    /**
     * Double quotes become single quotes, so ["a \"b\""] becomes ["a 'b'"]. A null list stays
     * null.
     */
    private fun quoteItems(list: List<String>?): List<String>? =
        list?.map { it.replace("\"", "'") }

    override fun onCategoryClick(name: String) {
        // Each tracker receives the generic event first and then its own typed callback. This
        // happens tracker by tracker, not as two passes.
        analytics.forEach {
            it.trackEvent("category_click", mapOf("category_name" to name))
            it.onCategoryClick(name)
        }
    }

    override fun onConfirmDeliveryMethod(city: String?, deliveryType: String?) {
        // formatParam is called on each tracker, so every tracker formats city and type by its own
        // rules. The map is therefore rebuilt per tracker.
        analytics.forEach {
            it.trackEvent(
                "confirm_delivery_method",
                mutableMapOf(
                    "city" to it.formatParam(city),
                    "type" to it.formatParam(deliveryType)
                )
            )
            it.onConfirmDeliveryMethod(city, deliveryType)
        }
    }

    override fun onClickAddFile() {
        analytics.forEach {
            it.trackEvent("click_add_file", mapOf("type" to "page"))
            it.onClickAddFile()
        }
    }

    override fun logMessage(message: String) {
        analytics.forEach { it.logMessage(message) }
    }

    override fun onCartCheckoutClick(model: TrackCheckoutCart) {
        // Built once and the same map is handed to every tracker. The furniture and tdd flags come
        // from matching the Cyrillic category names case-insensitively against categoryTypes.
        val params = mapOf(
            "screen_type" to currentPage?.let { PageType.toName(it) },
            "item_discount" to model.itemDiscount,
            "cart_final_price" to model.cartFinalPrice,
            "cart_price_without_discount" to model.cartPriceWithoutDiscount,
            "cart_size" to model.cartSize,
            "category_list" to model.categoryList,
            "furniture" to containsCategory(model.categoryTypes, "Мебель"),
            "goods_list" to model.goodsList,
            "id_list" to model.idList,
            "sku_list" to model.skuList,
            "status_goods_list" to model.statusGoodsList,
            "tdd" to containsCategory(model.categoryTypes, "ТДД"),
            "quantity_bonus_points" to model.quantityBonusPoints,
            "promo_goods_set" to model.promoGoodsSet,
            "promo_type" to model.promoType,
            "promo_id" to model.promoId,
            "promo_name" to model.promoName,
            "deferred_goods" to model.isDeferredGoods,
            "user_type" to model.userType,
            "user_type_checkbox" to model.userTypeCheckbox,
            "authorized_user" to model.isUserAuthorized,
            "city" to model.city
        )
        analytics.forEach {
            it.trackEvent("cart_click_checkout", params)
            it.onCartCheckoutClick(model)
        }
    }

    override fun onBarcodeSearchView(lastScreen: PageType) {
        analytics.forEach {
            it.trackEvent("view_barcode_search", mapOf("last_screen" to PageType.toName(lastScreen)))
            it.onBarcodeSearchView(lastScreen)
        }
    }

    override fun onOpenSberPayment(type: String) {
        analytics.forEach {
            it.trackEvent("open_sber_payment", mapOf("type" to type))
            it.onOpenSberPayment(type)
        }
    }

    override fun onItemPosition(position: Int) {
        analytics.forEach { it.onItemPosition(position) }
    }

    override fun onPromoItemsBottomSheetView(
        promoType: List<String>?,
        promoId: List<String>?,
        promoName: List<String>?,
        lastScreen: String,
    ) {
        val params = mapOf(
            "promo_type" to promoType,
            "promo_id" to promoId,
            "promo_name" to promoName,
            "last_screen" to lastScreen
        )
        analytics.forEach {
            it.trackEvent("view_promo_items_bottomsheet", params)
            it.onPromoItemsBottomSheetView(promoType, promoId, promoName, lastScreen)
        }
    }

    override fun onRequestsCounted(countOfRequest: Int) {
        analytics.forEach { it.onRequestsCounted(countOfRequest) }
    }

    override fun onPassThroughEvent() {
        analytics.forEach { it.onPassThroughEvent() }
    }

    override fun onProductViewed(product: Product) {
        analytics.forEach { it.onProductViewed(product) }
    }

    override fun onOnboardingAction(number: Int, action: OnBoardingAction) {
        // Trackers get only the generic onboarding event; their own onOnboardingAction is never
        // called.
        analytics.forEach {
            it.trackEvent("onboarding", mapOf("screen_num" to number, "action" to action.value))
        }
    }

    override fun onSignUpForPlanning(categoryName: String?, openScreen: String?) {
        // Goes through this class's trackEvent rather than looping over the trackers, and no typed
        // callback is invoked.
        trackEvent(
            "sign_up_for_planning",
            mutableMapOf("open_screen" to openScreen, "category_name" to categoryName)
        )
    }

    override fun onAddCardSmsError(errorMessage: String) {
        analytics.forEach {
            it.trackEvent("error_sms_cod_add_card", mapOf("error_message" to errorMessage))
            it.onAddCardSmsError(errorMessage)
        }
    }

    override fun onPhoneClick() {
        analytics.forEach {
            it.trackEvent("click_phone", mapOf())
            it.onPhoneClick()
        }
    }

    override fun onTextInputClick() {
        analytics.forEach {
            it.trackEvent("click_text_input")
            it.onTextInputClick()
        }
    }

    override fun onPersonalDataFilled() {
        analytics.forEach {
            it.trackEvent("success_personal_data_filled")
            it.onPersonalDataFilled()
        }
    }

    override fun onRelayEvent() {
        analytics.forEach { it.onRelayEvent() }
    }

    override fun onBonusCardPhoneTyped() {
        analytics.forEach {
            it.trackEvent("type_phone_bonus_card", mapOf())
            it.onBonusCardPhoneTyped()
        }
    }

    override fun onBroadcastEvent() {
        analytics.forEach { it.onBroadcastEvent() }
    }

    override fun onNotificationCardClick(
        notificationCardCategory: String,
        notificationStatus: String,
        notificationCardStatus: String,
    ) {
        analytics.forEach {
            it.trackEvent(
                "profile_notification_card_click",
                mapOf(
                    "notification_card_category" to notificationCardCategory,
                    "notification_status" to notificationStatus,
                    "notification_card_status" to notificationCardStatus
                )
            )
            it.onNotificationCardClick(notificationCardCategory, notificationStatus, notificationCardStatus)
        }
    }

    override fun onItemOpened(id: String, name: String, lastScreen: String) {
        analytics.forEach { it.onItemOpened(id, name, lastScreen) }
    }

    override fun onAddFileSuccess() {
        // Only the generic event reaches the trackers; onAddFileSuccess is not forwarded.
        analytics.forEach { it.trackEvent("add_file_success") }
    }

    override fun onCityChangeConfirmation(answer: EventValue.Answer, cityChange: String?) {
        // Mutable so that city_change can be left out entirely when cityChange is null, instead of
        // being sent as null.
        val params = mutableMapOf<String, Any?>(
            "last_screen" to getCurrentPageName(),
            "type" to answer.value
        )
        cityChange?.let {
            params["city_change"] = it
        }
        trackEvent("city_change_confirmation", params)
    }

    override fun onAppealCreationError(error: String) {
        analytics.forEach {
            it.trackEvent("error_appeal_creation", mapOf("type" to error))
            it.onAppealCreationError(error)
        }
    }

    override fun onBonusCardRegistrationClick() {
        analytics.forEach {
            it.trackEvent("bonus_card_registration_click")
            it.onBonusCardRegistrationClick()
        }
    }

    override fun onProductPidSelected(pid: String?) {
        analytics.forEach { it.onProductPidSelected(pid) }
    }

    override fun onDeliveryQuotas(quotasIsOn: Boolean, daysToDelivery: Int?) {
        analytics.forEach { it.onDeliveryQuotas(quotasIsOn, daysToDelivery) }
    }

    override fun onRecommendationBlockClick(
        blockName: String?,
        blockId: String?,
        currentScreen: String,
        blockType: String?,
    ) {
        // A null or empty block name is sent as "nd", and a null block id as "". block_type is
        // added only when the screen is not the catalog.
        val params = mutableMapOf<String, Any?>(
            "block_name" to (blockName.takeIf { !it.isNullOrEmpty() } ?: "nd"),
            "block_id" to (blockId ?: ""),
            "current_screen" to currentScreen
        )
        if (currentScreen != PageType.toName(PageType.Catalog)) {
            params["block_type"] = normalizeBlockType(blockType)
        }
        // Only the generic event is sent; onRecommendationBlockClick is not forwarded to the
        // trackers.
        analytics.forEach {
            it.trackEvent("click_recommendation_block", params)
        }
    }

    override fun onTypedWord() {
        analytics.forEach {
            it.trackEvent("typed_word")
            it.onTypedWord()
        }
    }

    override fun onTypingClick() {
        // Only the generic event is sent; onTypingClick is not forwarded.
        analytics.forEach { it.trackEvent("click_typing") }
    }

    override fun onAddToCart(model: AddToCart) {
        // An explicit lastScreen on the model takes precedence over the recorded page. If both are
        // absent, last_screen is null.
        val lastScreen = model.lastScreen ?: currentPage?.let { PageType.toName(it) }
        // Uses this class's own formatParam, so all trackers receive identical values. For
        // type_goods, isPromo wins and gives "promo". Otherwise a null isNormal counts as false
        // before the yes/no conversion.
        val params = mutableMapOf(
            "block_name" to formatParam(model.blockName),
            "block_id" to formatParam(model.blockId),
            "block_type" to normalizeBlockType(model.retailSource),
            "category_id" to (model.categoryId ?: ""),
            "category_name" to formatParam(model.categoryName),
            "category_type" to normalizeCategoryType(model.categoryType),
            "click_button" to model.clickButton,
            "item_discount" to model.discount,
            "item_id" to formatParam(model.itemId),
            "item_name" to formatParam(model.itemName),
            "item_price" to model.itemPriceNew,
            "item_rating" to model.itemRating,
            "last_screen" to lastScreen,
            "availability_status" to model.availabilityStatus,
            "promo_id" to model.promoId,
            "promo_type" to model.promoType,
            "promo_name" to model.promoName,
            "reviews_amount" to (model.reviewsCount ?: ""),
            "status_goods" to formatParam(model.statusGoods),
            "type_goods" to (if (model.isPromo) "promo" else toYesNo(model.isNormal.orFalse())),
            "markup_id" to model.markupId,
            "sku_list" to model.cartItemArticuls,
            "cart_final_price" to model.cartFinalPrice,
            "cart_size" to model.cartSize
        )
        analytics.forEach {
            it.trackEvent("add_to_cart", params)
            it.onAddToCart(model)
        }
    }

    override fun onProfileInformationClick() {
        analytics.forEach {
            it.trackEvent("profile_click_information")
            it.onProfileInformationClick()
        }
    }

    override fun onBonusCardLearnMoreClick() {
        analytics.forEach {
            it.trackEvent("click_bonus_card_learn_more", mapOf())
            it.onBonusCardLearnMoreClick()
        }
    }

    override fun onLocationAccessCustom(answer: EventValue.Answer, isFirstEntry: Boolean) {
        // The type value is derived from whether this is the first entry. The screen name follows
        // getCurrentPageName, so it falls back to onboarding.
        trackEvent(
            "access_to_location_custom",
            mutableMapOf(
                "last_screen" to getCurrentPageName(),
                "answer" to answer.value,
                "type" to EventValue.describeEntry(isFirstEntry)
            )
        )
    }

    override fun onArInfoClosed() {
        analytics.forEach {
            it.trackEvent("close_ar_info")
            it.onArInfoClosed()
        }
    }

    override fun onLeaveFeedback(product: Product) {
        // The discount and type_goods are computed with each tracker's own helpers, so the values
        // may differ between trackers.
        analytics.forEach {
            it.trackEvent(
                "leave_feedback",
                mapOf(
                    "category_id" to product.categoryId,
                    "category_name" to product.categoryTitle,
                    "item_discount" to it.calculateDiscount(product.price),
                    "item_id" to product.productId,
                    "item_name" to product.name,
                    "item_price" to product.price.new,
                    "item_rating" to product.ratingBlock.rating,
                    "type_goods" to it.formatProductSet(product.set)
                )
            )
            it.onLeaveFeedback(product)
        }
    }

    override fun onSimpleEvent() {
        analytics.forEach { it.onSimpleEvent() }
    }

    override fun onProductEvent(product: Product) {
        analytics.forEach { it.onProductEvent(product) }
    }

    override fun onFilterShowMore(screenType: FilterScreenType) {
        // The filter screen type is sent as its enum constant name, lowercased.
        analytics.forEach {
            it.trackEvent(
                "listing_filter_category_showmore",
                mapOf("screen_type" to screenType.name.lowercase())
            )
            it.onFilterShowMore(screenType)
        }
    }

    override fun onUploadAppealFileClick() {
        analytics.forEach {
            it.trackEvent("click_upload_file_appeal")
            it.onUploadAppealFileClick()
        }
    }

    override fun onPromocodeCopied(promocodeValue: String, promoSegment: String) {
        analytics.forEach {
            it.trackEvent(
                "profile_promocode_copy",
                mapOf("promo_name" to promocodeValue, "promo_segment" to promoSegment)
            )
            it.onPromocodeCopied(promocodeValue, promoSegment)
        }
    }

    override fun onOrderDetailsInfo() {
        analytics.forEach {
            it.trackEvent("order_details_info")
            it.onOrderDetailsInfo()
        }
    }

    override fun onPromoItemsCategoryClick(model: ClickPromoItemsCategory) {
        // last_screen carries the PageType value itself, not its PageType.toName string as in the
        // other events.
        val params = mapOf(
            "last_screen" to currentPage,
            "category_name" to model.categoryName,
            "category_id" to model.categoryId,
            "promo_type" to model.promoType,
            "promo_id" to model.promoId,
            "promo_name" to model.promoName
        )
        analytics.forEach {
            it.trackEvent("click_promo_items_category", params)
            it.onPromoItemsCategoryClick(model)
        }
    }

}
