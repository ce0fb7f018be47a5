package ru.telbevia.app.analytic

import java.util.concurrent.atomic.AtomicInteger
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.analytic.RecoBlockSeen
import ru.telbevia.domain.models.analytic.properties.EventType
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.PlacementScreenType

/**
 * Fans every call out to each Analytics in analyticsList, in list order; with an empty list every
 * method does nothing. Most methods first send a generic event through sendEvent or
 * sendSimpleEvent and then call the same typed method on the delegate, so each delegate receives
 * both.
 */
class CompositeAnalytics(private val analyticsList: List<Analytics>) : Analytics {
    private lateinit var requestCounter: AtomicInteger
    private var currentPageName: String? = null
    private var currentPage: PageType? = null

    /**
     * Pure pass-through: no generic event is sent, only the delegate's own method is called. The
     * same holds for trackLastScreen, trackName, trackNameWithOptionalId, trackMethod,
     * trackAddress, trackPlainAction, trackPositionedItem, trackType, trackBanner, trackIdWithName
     * and trackNumberedName.
     */
    override fun trackNamedId(name: String, id: String) {
        analyticsList.forEach {
            it.trackNamedId(name, id)
        }
    }

    override fun trackCompletePurchase(model: ModelTrackCompletePurchase) {
        analyticsList.forEach {

            // Combined only when both parts are present: date D and time T give "D, T"; if either
            // is null the value is "nd".
            val assemblyQuot = if (model.assemblyDate != null && model.assemblyTime != null)
                "${model.assemblyDate}, ${model.assemblyTime}" else "nd"
            val deliveryQuot = if (model.deliveryDate != null && model.deliveryTime != null)
                "${model.deliveryDate}, ${model.deliveryTime}" else "nd"

            // Built inside the loop because valueOrPlaceholder is asked of each delegate, so every
            // delegate may put its own placeholder in place of a null value. The lists,
            // test_order, ab_newcart and the promo fields skip that call and go out as given,
            // nulls included.
            val purchasedMap = mapOf(
                "order_id" to it.valueOrPlaceholder(model.orderId),
                "cart_size" to it.valueOrPlaceholder(model.cartSize),
                "\$revenue" to it.valueOrPlaceholder(model.totalPrice),
                "revenue" to it.valueOrPlaceholder(model.totalPrice),
                "revenue (AppMetrica) " to it.valueOrPlaceholder(model.totalPrice),
                "delivery_price" to it.valueOrPlaceholder(model.deliveryPrice),
                "cart_price_without_discount" to it.valueOrPlaceholder(model.cartPriceWithoutDiscount),
                "goods_services" to it.valueOrPlaceholder(model.goodServices?.ifEmpty { "Сервис к товару не выбран" }),
                "delivery_services" to it.valueOrPlaceholder(model.deliveryServices?.ifEmpty { "Сервис к доставке не выбран" }),
                "furniture" to containsCategory(model.categoryTypeList, "Мебель"),
                "tdd" to containsCategory(model.categoryTypeList, "ТДД"),
                "payment_method" to it.valueOrPlaceholder(model.paymentMethod),
                "shipment_method" to it.valueOrPlaceholder(model.deliveryType),
                "bonus_points_used" to it.valueOrPlaceholder(model.useBonus),
                "coupon_used" to it.valueOrPlaceholder(model.useCoupon),
                "bonus_points_added" to it.valueOrPlaceholder(model.addBonus),
                "best_price_products_type" to it.valueOrPlaceholder(model.haveProductWithBestPrice),
                "mixed_order" to it.valueOrPlaceholder(model.mixedOrder),
                "payment_status" to it.valueOrPlaceholder(model.paymentStatus),
                "delivery_date" to it.valueOrPlaceholder(model.deliveryDate),
                "delivery_day" to it.valueOrPlaceholder(model.deliveryDay),
                "delivery_time" to it.valueOrPlaceholder(model.deliveryTime),
                "assembly_date" to it.valueOrPlaceholder(model.assemblyDate),
                "assembly_day" to it.valueOrPlaceholder(model.assemblyDay),
                "assembly_time" to it.valueOrPlaceholder(model.assemblyTime),
                "delivery_quotas_on" to it.valueOrPlaceholder(model.deliveryQuotasOn),
                "assembly_quotas_on" to it.valueOrPlaceholder(model.assemblyQuotasOn),
                "sku_list" to model.skuList,
                "goods_list" to model.goodsList,
                "status_goods_list" to model.statusGoodsList,
                "category_list" to model.categoryList,
                "id_list" to model.idList,
                "test_order" to model.testOrder,
                "assembly_quot" to assemblyQuot,
                "bonus_points_burn_date" to it.valueOrPlaceholder(model.bonusPointsBurnDate),
                "delivery_quot" to deliveryQuot,
                "promo_goods_set" to model.promoGoodsSet,
                "promo_id" to model.promoId,
                "promo_type" to model.promoType,
                "promo_name" to model.promoName,
                "ab_newcart" to model.abNewCart
            )
            // The generic event goes first, then the delegate's own trackCompletePurchase with the
            // unchanged model.
            it.sendEvent("complete_purchase", purchasedMap)
            it.trackCompletePurchase(model)
        }
    }

    override fun trackChooseAppealCategory(claim: String) {
        analyticsList.forEach {
            it.sendEvent(
                "click_choose_appeal_category",
                mapOf(
                    "choose_appeal_category_level" to claim
                )
            )
            it.trackChooseAppealCategory(claim)
        }
    }

    override fun trackDeleteProfileClick() {
        analyticsList.forEach {
            it.sendSimpleEvent("delete_profile_click")
            it.trackDeleteProfileClick()
        }
    }

    override fun trackLastScreen(lastScreen: String) {
        analyticsList.forEach {
            it.trackLastScreen(lastScreen)
        }
    }

    override fun trackDeleteProfilePopupClick() {
        analyticsList.forEach {
            it.sendSimpleEvent("delete_profile_popup_click")
            it.trackDeleteProfilePopupClick()
        }
    }

    override fun trackSummaryShow() {
        analyticsList.forEach {
            // An empty property map is sent, not the simple-event form.
            it.sendEvent("summary_show", mutableMapOf())
            it.trackSummaryShow()
        }
    }

    override fun trackUtilityVote(answer: EventValue.Vote, type: EventValue.QAFrom) {
        analyticsList.forEach {
            // Enum names are lowercased for the event, so a constant named ABC is sent as "abc";
            // renaming a constant changes the sent value.
            val answerString = answer.name.lowercase()
            val typeString = type.name.lowercase()
            val eventParams = mapOf("answer" to answerString, "type" to typeString)
            it.sendEvent("utility_vote", eventParams)
            it.trackUtilityVote(answer, type)
        }
    }

    override fun trackProductAddOrRemove(
        itemId: String?,
        itemName: String?,
        categoryId: String?,
        categoryName: String?,
        itemArticul: String?,
        price: Int?,
        priceOld: Int?,
        typeGoods: String,
        isRemove: Boolean,
        rating: Float?,
        feedbackCount: Int?,
        lastScreen: PageType?,
        blockName: String?,
        blockId: String?,
        categoryType: String?,
        unavailableProduct: Boolean,
        retailSource: String?
    ) {
        analyticsList.forEach {
            // The delegate picks the event name from isRemove, so adding and removing may be
            // reported under different names.
            val event = it.productEventName(isRemove)
            // Both prices go through intOrZero before building Price, so the discount is computed
            // even when price or priceOld is null; item_price below still sends the raw, possibly
            // null, price.
            val discount = it.discountPercent(Price(intOrZero(price), intOrZero(priceOld)))

            it.sendEvent(
                event,
                mapOf(
                    "item_id" to it.valueOrPlaceholder(itemArticul),
                    "item_name" to itemName,
                    "category_id" to categoryId,
                    "category_name" to categoryName,
                    "item_discount" to discount,
                    "type_goods" to typeGoods.let { string -> string },
                    "item_rating" to rating,
                    "reviews_amount" to feedbackCount,
                    "last_screen" to lastScreen?.let { PageType.toName(lastScreen) },
                    "block_name" to blockName,
                    "item_price" to price,
                    "category_type" to normalizeCategoryType(categoryType),
                    "unavailable_product" to if (unavailableProduct) true else false,
                    "block_id" to it.formatBlockValue(blockId),
                    "block_type" to it.formatBlockValue(retailSource)
                )
            )
            it.trackProductAddOrRemove(
                itemId,
                itemName,
                categoryId,
                categoryName,
                itemArticul,
                price,
                priceOld,
                typeGoods,
                isRemove,
                rating,
                feedbackCount,
                lastScreen,
                blockName,
                blockId,
                categoryType,
                unavailableProduct,
                retailSource
            )
        }
    }

    override fun trackName(name: String) {
        analyticsList.forEach {
            it.trackName(name)
        }
    }

    override fun trackPopupActionBottomSheetClick(actionName: String, actionId: Int) {
        // Built once and shared by all delegates. This method and a few others (qrator update,
        // inspiration error, in-app show, reco block, burger category) send only the generic event
        // and never call the delegate's typed method.
        val analyticsMap = mutableMapOf(
            "action_id" to actionId,
            "action_name" to actionName
        )
        analyticsList.forEach {
            it.sendEvent("click_popup_action_bottomsheet", analyticsMap)
        }
    }

    override fun trackQratorUpdateClick() {
        analyticsList.forEach {
            it.sendSimpleEvent("click_qrator_update")
        }
    }

    override fun trackDeleteProfilePopupShow() {
        analyticsList.forEach {
            it.sendSimpleEvent("delete_profile_popup_show")
            it.trackDeleteProfilePopupShow()
        }
    }

    override fun trackBackToViewCart() {
        analyticsList.forEach {
            it.sendSimpleEvent("back_to_view_cart")
            it.trackBackToViewCart()
        }
    }

    override fun trackLeaveQuestion(product: Product) {
        analyticsList.forEach {
            val eventParams = mapOf(
                "category_id" to product.categoryId,
                "category_name" to product.categoryTitle,
                "item_id" to product.productId,
                "item_name" to product.name,
                "type_goods" to it.formatProductSet(product.set),
                "item_discount" to it.discountPercent(product.price),
                "item_price" to product.price.new,
                "item_rating" to product.ratingBlock.rating,
            )
            it.sendEvent("leave_question", eventParams)
            it.trackLeaveQuestion(product)
        }
    }

    override fun trackSendSmsCodeAddCard(isPhone: Boolean) {
        analyticsList.forEach {
            it.sendEvent(
                "send_sms_cod_add_card",
                mapOf("type" to if (isPhone) "phone" else "card_number")
            )
            it.trackSendSmsCodeAddCard(isPhone)
        }
    }

    override fun trackConfirmAuthPopupClosed() {
        analyticsList.forEach {
            it.sendSimpleEvent("profile_confirm_auth_popup_closed")
            it.trackConfirmAuthPopupClosed()
        }
    }

    override fun trackPromoBannerClick(promoId: Long, promoName: String?) {
        // last_screen is always the main page here, whatever screen the banner was shown on.
        val eventProperties = mapOf(
            "last_screen" to PageType.toName(PageType.Main),
            "promo_id" to promoId,
            "promo_name" to promoName
        )
        analyticsList.forEach {
            it.sendEvent("click_promo_banner", eventProperties)
            it.trackPromoBannerClick(promoId, promoName)
        }
    }

    override fun trackInspirationBottomSheetError(errorSource: String?) {
        val properties = mutableMapOf(
            "error_source" to errorSource
        )
        analyticsList.forEach {
            it.sendEvent(
                "view_inspiration_bottomsheet_error", properties
            )
        }
    }

    override fun trackShowInapp(title: String, canClose: Boolean, withButton: Boolean) {
        analyticsList.forEach {
            it.sendEvent(
                "show_inapp",
                mapOf(
                    "name_inapp" to title,
                    "checkbox_close_inapp" to canClose,
                    "button" to withButton
                )
            )
        }
    }

    override fun trackViewPromoRecommend(promoType: String?, promoId: Int?, promoName: String?) {
        val analyticsMap = mapOf(
            "promo_type" to promoType,
            "promo_id" to promoId,
            "promo_name" to promoName
        )

        analyticsList.forEach {
            it.sendEvent("view_promo_recommend", analyticsMap)
            it.trackViewPromoRecommend(promoType, promoId, promoName)
        }
    }

    override fun trackNameWithOptionalId(id: String?, name: String) {
        analyticsList.forEach {
            it.trackNameWithOptionalId(id, name)
        }
    }

    override fun trackClickSendMessage() {
        analyticsList.forEach {
            // type is a fixed label for every call of this method.
            it.sendEvent("click_send_message", mapOf("type" to "Кнопка на поп-апе"))
            it.trackClickSendMessage()
        }
    }

    override fun trackMethod(method: String) {
        analyticsList.forEach {
            it.trackMethod(method)
        }
    }

    override fun trackNotificationsClick(button: String?, notificationQuantity: Int) {
        analyticsList.forEach {
            // The map is typed Any? up front so that the String button can be added after the Int
            // count.
            val eventParams = mutableMapOf<String, Any?>(
                "notification_quantity" to notificationQuantity
            )
            // With a null button the key is left out of the map altogether rather than sent with a
            // null value.
            button?.let { eventParams["button"] = button }
            it.sendEvent("profile_click_notifications", eventParams)
            it.trackNotificationsClick(button, notificationQuantity)
        }
    }

    override fun trackViewOrderDetails(
        lastScreen: PageType,
        statusOrder: String,
        active: Boolean,
        deliveryQuotasOn: Boolean,
        assemblyQuotasOn: Boolean,
        cartSize: Int,
        revenue: Int?,
        deliveryPrice: Int?,
        orderId: String?,
        goodsServices: List<String?>?,
        deliveryServices: List<String?>?,
        paymentMethod: String?,
        shipmentMethod: String?
    ) {
        analyticsList.forEach {
            it.sendEvent(
                "view_details_order",
                mapOf(
                    "last_screen" to PageType.toName(lastScreen),
                    "status_order" to statusOrder,
                    "active" to active,
                    "shipment_method" to shipmentMethod,
                    "delivery_quotas_on" to deliveryQuotasOn,
                    "assembly_quotas_on" to assemblyQuotasOn,
                    "cart_size" to cartSize,
                    "revenue" to revenue,
                    "delivery_price" to deliveryPrice,
                    "order_id" to orderId,
                    "goods_services" to quoteItems(goodsServices),
                    "delivery_services" to quoteItems(deliveryServices),
                    "payment_method" to paymentMethod,
                )
            )
            it.trackViewOrderDetails(
                lastScreen,
                statusOrder,
                active,
                deliveryQuotasOn,
                assemblyQuotasOn,
                cartSize,
                revenue,
                deliveryPrice,
                orderId,
                goodsServices,
                deliveryServices,
                paymentMethod,
                shipmentMethod
            )
        }
    }

    override fun trackAddress(address: AddressNewUi, pageType: PageType) {
        analyticsList.forEach {
            it.trackAddress(address, pageType)
        }
    }

    override fun trackSmsScreenAddCard() {
        analyticsList.forEach {
            it.sendSimpleEvent("sms_screen_add_card")
            it.trackSmsScreenAddCard()
        }
    }

    override fun trackRecoBlockSeen(model: RecoBlockSeen) {
        val analyticsMap = mapOf(
            "articuls_list" to model.articuls,
            "item_amount" to model.itemAmount,
            "item_list" to model.itemsNames
        )
        analyticsList.forEach {
            // The event name comes from EventType rather than a literal, and the same map instance
            // goes to every delegate.
            it.sendEvent(EventType.RecoBlock.YOU_LIKE_IT.type, analyticsMap)
        }
    }

    override fun trackPlainAction() {
        analyticsList.forEach {
            it.trackPlainAction()
        }
    }

    override fun trackPositionedItem(id: String, name: String, position: Int) {
        analyticsList.forEach {
            it.trackPositionedItem(id, name, position)
        }
    }

    override fun trackBurgerCategoryClick(categoryName: String, categoryId: String, placement: PlacementScreenType) {
        analyticsList.forEach {
            val properties = mapOf(
                "category_name" to categoryName,
                "category_id" to categoryId,
                "placement" to placement.placementValue.lowercase()
            )
            it.sendEvent("click_burger_category", properties)
        }
    }

    override fun trackEyezoneClick(articul: String, screenType: String) {
        analyticsList.forEach {
            it.sendEvent(
                "click_eyezone", mutableMapOf(
                    "item_id" to articul,
                    "screen_type" to screenType
                )
            )
            it.trackEyezoneClick(articul, screenType)
        }
    }

    override fun trackType(type: String?) {
        analyticsList.forEach {
            it.trackType(type)
        }
    }

    override fun trackBanner(numberOfBanner: Int, idOfBanner: String) {
        analyticsList.forEach {
            it.trackBanner(numberOfBanner, idOfBanner)
        }
    }

    override fun trackAuthregSmsCodeStartedFilling(timeToAuthreg: Long) {
        analyticsList.forEach {
            it.sendEvent(
                "authreg_sms_code_started_filling",
                mapOf("time_to_authreg" to timeToAuthreg)
            )
            it.trackAuthregSmsCodeStartedFilling(timeToAuthreg)
        }
    }

    override fun trackIdWithName(id: String, name: String) {
        analyticsList.forEach {
            it.trackIdWithName(id, name)
        }
    }

    override fun trackStartAuthContinueClicked() {
        analyticsList.forEach {
            it.sendSimpleEvent("start_auth_continue_clicked")
            it.trackStartAuthContinueClicked()
        }
    }

    override fun trackVkAuthClicked(isRegistrationFlow: Boolean) {
        analyticsList.forEach {
            // One method covers two events; the name depends on whether the VK button was pressed
            // in the registration flow.
            val event = if (isRegistrationFlow) "start_authreg_vk_clicked"
            else "start_auth_vk_clicked"
            it.sendSimpleEvent(event)
            it.trackVkAuthClicked(isRegistrationFlow)
        }
    }

    override fun trackNumberedName(number: Int, name: String) {
        analyticsList.forEach {
            it.trackNumberedName(number, name)
        }
    }
}
