package ru.telbevia.app.analytic

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.domain.models.analytic.RecommendationAddToCart
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.analytic.ViewCatalogAnalyticsEvent
import ru.telbevia.domain.models.analytic.properties.EventType
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.FilterScreenType

/**
 * Fans each call out to every sink in analyticsList, in list order. A sink that throws ends the
 * loop, so later sinks miss that call. With an empty list every method does nothing.
 */
@StabilityInferred(parameters = 0)
class CompositeAnalytics(
    private val analyticsList: List<Analytics>,
    private val context: Context,
    private val profile: ProfileGlobal
) : Analytics {

    /**
     * Both stay null until assigned. Readers then send no page name, or "nd" for the no-internet
     * error.
     */
    private var entryScreen: PageType? = null
    private var currentPage: PageType? = null

    override fun trackPage(page: String) {
        analyticsList.forEach { it.trackPage(page) }
    }

    override fun trackLogin(login: String, whereFrom: SelectorMethods) {
        // The event name, parameters and customer id are worked out again for every sink, so each
        // sink gets the same values.
        analyticsList.forEach { analytics ->
            val userId = profile.id.toLongOrNull()

            // MAIL is the only method reported as a registration. Every other known method counts
            // as an authorization, and any other method gets no event name.
            val eventName: String? = when (whereFrom) {
                SelectorMethods.PHONE -> "profile_authorization_confirmed"
                SelectorMethods.SMS -> "profile_authorization_confirmed"
                SelectorMethods.MAIL -> "profile_registration_confirmed"
                SelectorMethods.MAIL_AND_PHONE -> "profile_authorization_confirmed"
                else -> null
            }

            val howLogin: String? = when (whereFrom) {
                SelectorMethods.PHONE -> login
                SelectorMethods.SMS -> login
                SelectorMethods.MAIL -> login
                SelectorMethods.MAIL_AND_PHONE -> "phone_and_email"
                else -> null
            }

            // Unknown login methods send an empty parameter map
            val params = hashMapOf<String, Any>().apply {
                // customer_id is added only together with how_login, and only when profile.id
                // parses as a Long. An id such as "abc" or an empty id leaves the key out.
                if (howLogin != null) {
                    put("how_login", howLogin)
                    if (userId != null) put("customer_id", userId)
                }
            }

            // For a method with no event name, no generic event is sent, but the sink's own
            // trackLogin below still runs.
            if (eventName != null) {
                analytics.trackEvent(eventName, params)
            }
            analytics.trackLogin(login, whereFrom)
        }
    }

    override fun trackLastScreen(lastScreen: String) {
        analyticsList.forEach {
            it.trackLastScreen(lastScreen)
        }
    }

    override fun trackProductOpen(product: Product) {
        analyticsList.forEach { it.trackProductOpen(product) }
    }

    override fun trackAccess(access: Boolean) {
        analyticsList.forEach { it.trackAccess(access) }
    }

    override fun trackCatalogView(
        event: ViewCatalogAnalyticsEvent,
        source: PageType,
        isListing: Boolean
    ) {
        // A listing is credited to the screen the user entered from. Any other catalog view is
        // credited to the current page.
        val pageName = if (isListing) {
            entryScreen?.let { PageType.toName(it) }
        } else {
            currentPage?.let { PageType.toName(it) }
        }

        // Built once and passed unchanged to every sink.
        val analyticsMap = event.toAnalyticsMap(isListing, pageName)

        analyticsList.forEach { analytics ->
            analytics.trackEvent(
                name = "view_catalog",
                params = analyticsMap
            )
            analytics.trackCatalogView(
                event,
                source,
                isListing
            )
        }
    }

    override fun trackAddToCart(model: RecommendationAddToCart) {
        val paramsMap = mapOf(
            "block_id" to model.blockId,
            "block_name" to model.blockName,
            "block_type" to model.blockType,
            "last_screen" to model.lastScreen,
            "item_id" to model.itemId,
            "item_name" to model.itemName,
            "item_price" to model.itemPrice,
            "item_discount" to model.itemDiscount,
            "item_rating" to model.itemRating,
            "reviews_amount" to model.reviewsAmount,
            "category_id" to model.categoryId,
            "category_name" to model.categoryName,
            "category_type" to model.categoryType,
            "type_goods" to model.typeGoods,
            "status_goods" to model.statusGoods,
            "availability_status" to model.availabilityStatus,
            "click_button" to model.clickButton,
            "sku_list" to model.skuList,
            "cart_final_price" to model.cartFinalPrice,
            "cart_size" to model.cartSize
        )
        // Each sink gets the generic event first, then its own add-to-cart callback with the
        // converted model.
        analyticsList.forEach { analytics ->
            analytics.trackEvent("add_to_cart", paramsMap)
            analytics.onAddToCart(model.toAddToCart())
        }
    }

    override fun trackNoInternetError() {
        // With no current page, last_screen is sent as "nd".
        analyticsList.forEach { analytics ->
            val paramsMap = mapOf(
                "last_screen" to (currentPage?.let { PageType.toName(it) } ?: "nd")
            )
            analytics.trackEvent("error_no_internet", paramsMap)
        }
    }

    override fun trackProductView(
        product: Product?,
        source: PageType,
        blockName: String?,
        sourcePins: String?,
        blockId: String?,
        hasDontForgetProducts: Boolean,
        retailType: RetailRocketType?,
        recoSource: String?,
        markupId: String?,
        complexGoods: Int?,
        promo: Product.Promo?,
        skuList: List<String>,
        showEyezone: Boolean
    ) {
        val itemArticul = product?.articul
        // The articul always goes through formatParam. The retail-rocket operation is formatted
        // below only when blockId is null.
        val formattedArticul = formatParam(itemArticul)
        // A null or empty blockName or sourcePins becomes "nd". view_3d needs a non-blank
        // preview360, while view_AR and ugc_photo only need non-empty values. Flags compared with
        // "== true" turn a missing product into false rather than null.
        val params = mapOf(
            "category_id" to product?.categoryId,
            "category_name" to product?.categoryTitle,
            "category_type" to normalizeCategoryType(product?.categoryType),
            "item_id" to formattedArticul,
            "item_name" to product?.name,
            "type_goods" to formatProductSet(product?.set),
            "item_discount" to calculateDiscount(product?.price),
            "item_price" to product?.price?.new,
            "item_rating" to product?.ratingBlock?.rating,
            "status_goods" to product?.status?.text,
            "is_new" to (product?.tags?.any { it.tagPromo == "novinka" } == true),
            "reviews_amount" to product?.feedback?.totalFeedbackCount,
            "view_3d" to !product?.preview360.isNullOrBlank(),
            "delivery_type" to extendedStatusName(status = product?.extendedStatus),
            "block_name" to (blockName?.ifEmpty { "nd" } ?: "nd"),
            "last_screen" to PageType.toName(source),
            "block_id" to (blockId ?: formatParam(retailType?.operation)),
            "block_type" to normalizeRecoSource(recoSource),
            "markup_id" to markupId,
            "vobler_purchased_N_once" to (product?.imageHeader?.numberPurchasedBlockEnabled == true),
            "availability_status" to product?.status?.source,
            "complex_goods" to complexGoods,
            "eyezone" to showEyezone,
            "category_id" to product?.categoryId,
            "view_AR" to !product?.previewAr.isNullOrEmpty(),
            "ugc_photo" to !product?.feedback?.usersPhotos.isNullOrEmpty(),
            "product_page_source_pins" to (sourcePins?.ifEmpty { "nd" } ?: "nd"),
            "sku_list" to skuList
        )
        // The product may be null. Every sink still gets both the event and the callback, with a
        // null product.
        analyticsList.forEach { analytics ->
            analytics.trackEvent("view_product_page", params)
            analytics.onProductView(
                product = product,
                source = source,
                blockName = blockName,
                sourcePins = sourcePins,
                retailType = retailType,
                markupId = markupId,
                promo = promo,
                skuList = skuList,
                showEyezone = showEyezone
            )
        }
    }

    override fun trackWeRecommend(errorText: String) {
        val params = mapOf(
            "text" to errorText
        )
        analyticsList.forEach {
            it.trackEvent(EventType.RecoBlock.RECBLOCK_WE_RECOMMEND.errorType, params)
        }
    }

    override fun trackPlanningSignUp(
        categoryId: String?,
        categoryName: String?,
        itemId: String?,
        itemName: String?,
        itemRating: Float?,
        itemPrice: Int?
    ) {
        val paramsMap = mapOf(
            "category_id" to categoryId,
            "category_name" to categoryName,
            "item_id" to itemId,
            "item_name" to itemName,
            "item_rating" to itemRating,
            "item_price" to itemPrice
        )
        // Sent once through this object's own trackEvent instead of a loop over the sinks. No
        // sink-specific callback follows.
        trackEvent("sign_up_for_planning", paramsMap)
    }

    override fun trackDeletePromocode(promoName: String) {
        analyticsList.forEach {
            it.trackEvent("delete_promocode", mapOf("promo_name" to promoName))
        }
    }

    override fun trackInappInfo(title: String, canClose: Boolean) {
        analyticsList.forEach { analytics ->
            analytics.trackEvent(
                "view_info_inapp",
                mapOf(
                    "name_inapp" to title,
                    "checkbox_close_inapp" to canClose,
                )
            )
        }
    }

    override fun trackCategory(categoryId: String, categoryName: String, source: String) {
        analyticsList.forEach { it.trackCategory(categoryId, categoryName, source) }
    }

    override fun trackFilterOpen(
        screenName: String,
        screenType: FilterScreenType,
        categoryShow: Boolean,
        categoryIds: List<String>,
        categoryNames: List<String>
    ) {
        // screen_type is the enum name in lower case. The map is mutable because the category keys
        // are added only in some cases.
        val paramsMap = mutableMapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase(),
            "category_show" to categoryShow,
        )

        // Each list is joined with commas and no spaces, for example ["12", "34"] becomes "12,34".
        // The two lists are joined separately, and their lengths are not checked against each
        // other. When categoryShow is false, both keys are left out even if the lists have items.
        if (categoryShow) {
            paramsMap.put("category_id", categoryIds.joinToString(","))
            paramsMap.put("category_name", categoryNames.joinToString(","))
        }

        analyticsList.forEach { analytics ->
            analytics.trackEvent("listing_filter_open_click", paramsMap)
            analytics.trackFilterOpen(screenName, screenType, categoryShow, categoryIds, categoryNames)
        }
    }

    override fun trackCreateAppealBackClick(screen: String) {
        analyticsList.forEach { analytics ->
            analytics.trackEvent("click_back_create_appeal", mapOf("back_create_appeal_level" to screen))
            analytics.trackCreateAppealBackClick(screen)
        }
    }

    override fun trackProfilePromocodes(promocodes: String?) {
        analyticsList.forEach { analytics ->
            analytics.trackEvent("view_profile_promocode", mapOf("promo_list" to promocodes))
            analytics.trackProfilePromocodes(promocodes)
        }
    }

    override fun trackAddressSelected(address: AddressNewUi, pageType: PageType) {
        analyticsList.forEach {
            it.trackAddressSelected(address, pageType)
        }
    }

    override fun trackAuthPopupShown() {
        analyticsList.forEach {
            it.trackSimpleEvent("confirm_auth_popup_showed")
            it.trackAuthPopupShown()
        }
    }

    override fun trackCrossClick(screen: String) {
        analyticsList.forEach {
            it.trackEvent(
                "click_to_cross", mapOf(
                    "screen" to screen
                )
            )
            it.trackCrossClick(screen)
        }
    }

    override fun trackPurchase(
        quantity: Int,
        totalSum: Int?,
        deliveryPrice: Int?,
        itemIds: String?,
        itemNames: String?,
        categoriesIds: String?,
        categoriesNames: String?,
        typeGoods: String,
        itemPrices: String?,
        itemQuantities: String?
    ) {
        // No generic event is sent for a purchase here. Each sink gets only the raw values.
        analyticsList.forEach {
            it.trackPurchase(
                quantity,
                totalSum,
                deliveryPrice,
                itemIds,
                itemNames,
                categoriesIds,
                categoriesNames,
                typeGoods,
                itemPrices,
                itemQuantities)
        }
    }

    override fun trackPurchaseError(message: String) {
        analyticsList.forEach {
            it.trackEvent("error_purchase", mapOf("error_type" to message))
            it.trackPurchaseError(message)
        }
    }

    override fun trackProfileNotificationTab(tabType: String) {
        analyticsList.forEach { analytics ->
            analytics.trackEvent("profile_notification_tab_type", mapOf("tab_type" to tabType))
            analytics.trackProfileNotificationTab(tabType)
        }
    }

    override fun trackDeleteHistoryQuery() {
        analyticsList.forEach {
            it.trackSimpleEvent("delete_history_query")
            it.trackDeleteHistoryQuery()
        }
    }

    override fun trackCloseTextSearch() {
        analyticsList.forEach {
            it.trackSimpleEvent("close_text_search")
            it.trackCloseTextSearch()
        }
    }

    override fun trackCloseSbpWebview() {
        analyticsList.forEach {
            it.trackSimpleEvent("close_webview_sbp")
            it.trackCloseSbpWebview()
        }
    }

    override fun trackCancelFileUpload() {
        analyticsList.forEach {
            it.trackSimpleEvent("click_cancel_upload_file_appeal")
            it.trackCancelFileUpload()
        }
    }

    override fun trackAbTests(abTestMap: Map<String, Any?>) {
        analyticsList.forEach {
            it.trackAbTests(abTestMap)
        }
    }

    override fun trackStatus(statusType: String) {
        analyticsList.forEach {
            it.trackStatus(statusType)
        }
    }

    override fun trackCitySelection(name: String, citySelectionType: String) {
        // Read once, so the event and every onCitySelected call get the same last screen.
        val method = getCurrentPageName()
        trackEvent(
            "city_selection",
            mapOf(
                "last_screen" to method,
                "name_city" to name,
                "city_selection_type" to citySelectionType,
            )
        )
        // The city_selection event has already gone out through trackEvent before any
        // sink-specific callback runs.
        analyticsList.forEach {
            it.trackCitySelection(name, citySelectionType)
            it.onCitySelected(name, citySelectionType, method)
        }
    }

}
