package ru.telbevia.app.analytic

import android.content.Context
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.analytic.RecoBlockSeen
import ru.telbevia.domain.models.analytic.cart.TrackViewCart
import ru.telbevia.domain.models.analytic.properties.EventType.RecoBlock
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.FilterScreenType

// Handlers of CompositeAnalytics that fan each analytics event out to every backend in the
// list and build the parameter maps they send.
// Members used here but declared elsewhere in the class:
//   private fun getCurrentPageName(): String
//   private fun containsCategory(categoryList: List<*>, type: String): Boolean
//   fun logEvent(eventType: String, params: Map<String, Any?>?)
@Suppress("TooManyFunctions")
class CompositeAnalytics(private val context: Context, private val analyticsList: List<Analytics>) : Analytics {

    /**
     * Page last recorded by this composite, read by trackViewCart for "last_screen".
     */
    private var currentPage: PageType? = null

    override fun trackCompletePurchase(model: ModelTrackCompletePurchase) {
        // The quota strings and params are rebuilt for every backend, because each one formats the
        // values with its own formatValue.
        analyticsList.forEach { analytics ->
            val assemblyDate = model.assemblyDate
            // Both parts must be present; if either is null the whole quota falls back to "nd",
            // e.g. date "12.05" with no time gives "nd", not "12.05, null".
            val assemblyQuot = if (assemblyDate != null && model.assemblyTime != null) {
                "${model.assemblyDate}, ${model.assemblyTime}"
            } else {
                "nd"
            }

            // Same rule as the assembly quota: date and time together, otherwise "nd".
            val deliveryQuot = if (model.deliveryDate != null && model.deliveryTime != null) {
                "${model.deliveryDate}, ${model.deliveryTime}"
            } else {
                "nd"
            }

            // The generic event goes to each backend before that backend's own
            // trackCompletePurchase, and one backend gets both calls before the next backend gets
            // either.
            analytics.logEvent(
                eventType = "initial_purchase",
                params = mapOf(
                    "order_id" to analytics.formatValue(model.orderId),
                    "cart_size" to analytics.formatValue(model.cartSize),
                    "\$revenue" to analytics.formatValue(model.totalPrice),
                    "revenue" to analytics.formatValue(model.totalPrice),
                    "revenue (AppMetrica) " to analytics.formatValue(model.totalPrice),
                    "delivery_price" to analytics.formatValue(model.deliveryPrice),
                    "cart_price_without_discount" to analytics.formatValue(model.cartPriceWithoutDiscount),
                    "goods_services" to analytics.formatValue(
                        model.goodServices?.ifEmpty {
                            "Сервис к товару не выбран"
                        }
                    ),
                    "delivery_services" to analytics.formatValue(
                        model.deliveryServices?.ifEmpty {
                            "Сервис к доставке не выбран"
                        }
                    ),
                    "furniture" to containsCategory(model.categoryTypeList, "Мебель"),
                    "tdd" to containsCategory(model.categoryTypeList, "ТДД"),
                    "payment_method" to analytics.formatValue(model.paymentMethod),
                    "shipment_method" to analytics.formatValue(model.deliveryType),
                    "bonus_points_used" to analytics.formatValue(model.useBonus),
                    "coupon_used" to analytics.formatValue(model.useCoupon),
                    "bonus_points_added" to analytics.formatValue(model.addBonus),
                    "best_price_products_type" to analytics.formatValue(model.haveProductWithBestPrice),
                    "mixed_order" to analytics.formatValue(model.mixedOrder),
                    "payment_status" to analytics.formatValue(model.paymentStatus),
                    "delivery_date" to analytics.formatValue(model.deliveryDate),
                    "delivery_day" to analytics.formatValue(model.deliveryDay),
                    "delivery_time" to analytics.formatValue(model.deliveryTime),
                    "assembly_date" to analytics.formatValue(model.assemblyDate),
                    "assembly_day" to analytics.formatValue(model.assemblyDay),
                    "assembly_time" to analytics.formatValue(model.assemblyTime),
                    "delivery_quotas_on" to analytics.formatValue(model.deliveryQuotasOn),
                    "assembly_quotas_on" to analytics.formatValue(model.assemblyQuotasOn),
                    "sku_list" to model.skuList,
                    "goods_list" to model.goodsList,
                    "status_goods_list" to model.statusGoodsList,
                    "category_list" to model.categoryList,
                    "id_list" to model.idList,
                    "test_order" to model.testOrder,
                    "assembly_quot" to assemblyQuot,
                    "bonus_points_burn_date" to analytics.formatValue(model.bonusPointsBurnDate),
                    "delivery_quot" to deliveryQuot,
                    "promo_goods_set" to model.promoGoodsSet,
                    "promo_id" to model.promoId,
                    "promo_type" to model.promoType,
                    "promo_name" to model.promoName
                )
            )
            analytics.trackCompletePurchase(model)
        }
    }

    /**
     * Generic event first, then the backend's own hook, done for one backend before moving to the
     * next.
     */
    override fun trackAuthRegPopupClosed() {
        analyticsList.forEach {
            it.trackEvent("authreg_popup_closed")
            it.trackAuthRegPopupClosed()
        }
    }

    override fun trackTotalViewInspiration(inspirationIds: String, inspirationNames: String) {
        // Built once and shared by every backend, since nothing here depends on the backend.
        val params = mapOf(
            "inspiration_id" to inspirationIds,
            "name_series" to inspirationNames
        )
        analyticsList.forEach { it.logEvent("total_view_inspiration_id", params) }
    }

    override fun trackRecoBlockSeen(model: RecoBlockSeen, event: RecoBlock) {
        val params = mapOf(
            "articuls_list" to model.articuls,
            "item_amount" to model.itemAmount,
            "item_list" to model.itemsNames
        )
        analyticsList.forEach {
            it.logEvent(event.type, params)
            it.trackRecoBlockSeen(model, event)
        }
    }

    override fun trackShowPopupItemProperties() {
        analyticsList.forEach {
            it.trackEvent("show_popup_item_properties")
            it.trackShowPopupItemProperties()
        }
    }

    @Suppress("LongParameterList")
    override fun trackListingFilterApplyClick(
        filtersList: String,
        result: Int,
        screenName: String,
        screenType: FilterScreenType
    ) {
        val params = mapOf(
            "filters_list" to filtersList,
            "result" to result,
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase()
        )
        analyticsList.forEach {
            it.logEvent("listing_filter_apply_click", params)
            it.trackListingFilterApplyClick(filtersList, result, screenName, screenType)
        }
    }

    override fun trackShowPopupBaseBed(model: BedBase) {
        val params = mapOf(
            "type" to model.type.value,
            "goods_amount" to model.goodsAmount,
            "type_popup" to model.popupType.value
        )
        analyticsList.forEach {
            it.logEvent("show_popup_basebed", params)
            it.trackShowPopupBaseBed(model)
        }
    }

    override fun trackClickRemoveFileAppeal() {
        analyticsList.forEach {
            it.trackEvent("click_remove_file_appeal")
            it.trackClickRemoveFileAppeal()
        }
    }

    override fun trackClickInformerEyezone(articul: String) {
        analyticsList.forEach {
            // A fresh map is built for each backend inside the loop.
            it.logEvent(
                eventType = "click_informer_eyezone",
                params = mutableMapOf(
                    "item_id" to articul
                )
            )
            it.trackClickInformerEyezone(articul)
        }
    }

    override fun trackSearchCity(query: String) {
        // Goes through the composite's own logEvent rather than a per-backend loop, and no
        // backend-specific hook is called.
        logEvent(
            eventType = "search_city",
            params = mutableMapOf(
                "last_screen" to getCurrentPageName(),
                "search_name" to query
            )
        )
    }

    override fun trackViewOrderHistory(
        quantityOrders: Int,
        completedOrders: Int
    ) {
        analyticsList.forEach {
            it.logEvent(
                "view_order_history",
                params = mapOf(
                    "quantity_orders" to quantityOrders,
                    "completed_orders" to completedOrders
                )
            )
            it.trackViewOrderHistory(
                quantityOrders = quantityOrders,
                completedOrders = completedOrders
            )
        }
    }

    /**
     * Pure delegation with no generic event; the backend* methods below follow the same pattern.
     */
    override fun trackBackendEvent() {
        analyticsList.forEach {
            it.trackBackendEvent()
        }
    }

    override fun trackCopyArticul(
        categoryId: String?,
        categoryName: String?,
        itemId: String?,
        itemName: String?,
        itemRating: Float?,
        itemPrice: Int?,
        statusGoods: String?
    ) {
        // Nullable fields are put into the map as they are; a null argument becomes a null value
        // under its key.
        logEvent(
            eventType = "copy_articul",
            params = mutableMapOf(
                "category_id" to categoryId,
                "category_name" to categoryName,
                "item_id" to itemId,
                "item_name" to itemName,
                "item_rating" to itemRating,
                "item_price" to itemPrice,
                "status_goods" to statusGoods
            )
        )
    }

    override fun trackSmsScreenBonusCard() {
        analyticsList.forEach {
            // Sent with an empty map rather than null params.
            it.logEvent("sms_screen_bonus_card", emptyMap())
            it.trackSmsScreenBonusCard()
        }
    }

    override fun trackShowDetailedAppealBottomSheet() {
        analyticsList.forEach {
            it.trackEvent("show_detailed_appeal_bottomsheet")
            it.trackShowDetailedAppealBottomSheet()
        }
    }

    override fun trackClose(closeMethod: String) {
        // Delegation only; no generic close event is sent from here.
        analyticsList.forEach { it.trackClose(closeMethod) }
    }

    @Suppress("LongParameterList")
    override fun trackClickMoreInfoStories(
        nameStories: String,
        textButton: String,
        slideNumber: Int,
        depth: Int,
        categoryName: String,
        openScreen: String
    ) {
        // Only the generic event is sent; no backend-specific hook is called for stories clicks.
        analyticsList.forEach {
            it.logEvent(
                "click_more_info_stories",
                params = mapOf(
                    "category_name" to categoryName,
                    "name_stories" to nameStories,
                    "text_button" to textButton,
                    "slide_number" to slideNumber,
                    "depth" to depth,
                    "open_screen" to openScreen
                )
            )
        }
    }

    override fun trackOpenWebViewSbp() {
        analyticsList.forEach {
            it.trackEvent("open_webview_sbp")
            it.trackOpenWebViewSbp()
        }
    }

    override fun trackProduct(product: Product) {
        analyticsList.forEach {
            it.trackProduct(product)
        }
    }

    override fun trackNotificationsMarkAsRead(notificationQuantity: Int) {
        analyticsList.forEach {
            it.logEvent(
                "profile_notification_mark_as_read",
                params = mapOf(
                    "notification_quantity" to notificationQuantity
                )
            )
            it.trackNotificationsMarkAsRead(notificationQuantity = notificationQuantity)
        }
    }

    override fun setLocationTracking(needLocationTracking: Boolean) {
        analyticsList.forEach {
            it.setLocationTracking(needLocationTracking = needLocationTracking)
        }
    }

    override fun trackViewItemSearch(query: String, articulsList: List<String>) {
        // joinToString uses ", " by default, e.g. ["A1", "B2"] gives "A1, B2"; an empty list gives
        // "".
        val params = mutableMapOf(
            "query" to query,
            "item_id" to articulsList.joinToString()
        )
        // The same map instance is passed to every backend.
        analyticsList.forEach {
            it.logEvent("view_item_search", params)
        }
    }

    override fun trackListingFilterCategoryShowLess(screenType: FilterScreenType) {
        analyticsList.forEach {
            it.logEvent(
                "listing_filter_category_showless",
                params = mapOf(
                    "screen_type" to screenType.name.lowercase()
                )
            )
            it.trackListingFilterCategoryShowLess(screenType)
        }
    }

    /**
     * Like the stories click, this sends only the generic event.
     */
    override fun trackCloseInApp() {
        analyticsList.forEach {
            it.trackEvent("close_inapp")
        }
    }

    override fun trackAuthPopupClosed() {
        analyticsList.forEach {
            it.trackEvent("auth_popup_closed")
            it.trackAuthPopupClosed()
        }
    }

    override fun trackBackendAction() {
        analyticsList.forEach {
            it.trackBackendAction()
        }
    }

    @Suppress("LongMethod", "CognitiveComplexMethod")
    override fun trackViewCart(model: TrackViewCart) {
        val params = mapOf(
            "last_screen" to currentPage?.let { PageType.toName(it) },
            "authorized_user" to model.isAuthorizedUser,
            "cart_discount_price" to model.cartDiscountPrice,
            "cart_final_price" to model.cartFinalPrice,
            "cart_price_without_discount" to model.cartPriceWithoutDiscount,
            "cart_size" to model.cartSize,
            "category_list" to model.categoryList,
            "city" to model.city,
            "goods_list" to model.goodsList,
            "id_list" to model.idList,
            "sku_list" to model.skuList,
            "status_goods_list" to model.statusGoodsList,
            "item_to_favorites" to model.itemToFavorite,
            "item_discount" to model.itemDiscount,
            "furniture" to containsCategory(model.categoryTypes, "Мебель"),
            "tdd" to containsCategory(model.categoryTypes, "ТДД"),
            "bottom_tabbar_interaction" to model.isUserClickedOnCartTab,
            "promo_goods_set" to model.promoGoodsSet,
            "unavailable_product" to model.unavailableProduct.value,
            "unavailable_sku_list" to model.unavailableProductSkus.takeIf {
                // An empty SKU list is sent as null rather than as an empty list, so the key
                // carries a value only when at least one product is unavailable.
                it.isNotEmpty()
            },
            "promo_type" to model.promoType,
            "promo_id" to model.promoId,
            "promo_name" to model.promoName,
            "ab_newcart" to model.isAbNewCart
        )
        // Set only after params is built, so "last_screen" names the page shown before the cart;
        // moving this line up would make every view_cart report the cart as its own previous
        // screen.
        currentPage = PageType.Cart
        analyticsList.forEach {
            it.logEvent("view_cart", params)
            it.trackViewCart(model)
        }
    }

    override fun trackViewPromoCode(promoName: String) {
        analyticsList.forEach {
            it.logEvent("view_promocode", mapOf("promo_name" to promoName))
        }
    }

    override fun trackBackendScreen() {
        analyticsList.forEach {
            it.trackBackendScreen()
        }
    }

    override fun trackCloseBonusCardBarcode() {
        analyticsList.forEach {
            it.logEvent("close_bonus_card_barcode", emptyMap())
            it.trackCloseBonusCardBarcode()
        }
    }

    override fun trackDeleteAllHistory() {
        analyticsList.forEach {
            it.trackEvent("delete_all_history")
            it.trackDeleteAllHistory()
        }
    }

    override fun trackChangeBonusCard(bonusAmount: Long?) {
        analyticsList.forEach {
            it.logEvent(
                "change_bonus_card",
                bonusAmount?.let { amount ->
                    mapOf("bonus_card_points" to amount)
                }
            )
            // The backend hook here is onBonusCardChanged, not a method with this event's name.
            it.onBonusCardChanged()
        }
    }

    override fun trackClickWriteChatbot(screen: String) {
        analyticsList.forEach {
            it.logEvent("click_write_chatbot", mapOf("screen" to screen))
            it.trackClickWriteChatbot(screen)
        }
    }

    override fun trackSendSmsCodeBonusCard() {
        analyticsList.forEach {
            it.logEvent("send_sms_code_bonus_card", emptyMap())
            it.trackSendSmsCodeBonusCard()
        }
    }

    override fun trackBackendState() {
        analyticsList.forEach {
            it.trackBackendState()
        }
    }

    override fun trackGoToBasket() {
        analyticsList.forEach {
            it.trackEvent("go_to_basket")
            it.trackGoToBasket()
        }
    }

}
