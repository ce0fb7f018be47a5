package ru.telbevia.app.analytic

import android.content.Context

import java.util.Locale

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.presentation.utills.extension.getLocaleOrDefault
import ru.telbevia.core_ui.isTrue
import ru.telbevia.domain.models.analytic.ChoosePromoItems
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.analytic.TrackOpenAr
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.BonusCardScreenType
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.SearchMethod
import ru.telbevia.domain.models.domain.ShopAction
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.FilterScreenType
import ru.telbevia.domain.models.presentation.Gender
import ru.telbevia.landing.model.LandingEvent.Product as LandingProductEvent

/**
 * Fans each call out to every tracker in analyticsList, in list order. Most overrides send a named
 * event through the tracker's sendEvent and then forward the typed call, so each tracker sees
 * both. Some overrides, such as closeStories and appError, send only the named event, and others
 * only forward.
 */
class CompositeAnalytics(
    private val analyticsList: List<Analytics>,
    private val context: Context
) : Analytics {

    /**
     * Reported as last_screen. When null, it is sent as a null value; viewLanding keeps it null
     * instead of mapping it through PageType.toName.
     */
    private var currentPage: PageType? = null

    override fun authSmsCodeError(error: String, whereFrom: SelectorMethods) {
        // Only these four sources have a named event. Any other source skips sendEvent, but the
        // typed call is still forwarded to every tracker.
        val eventName = when (whereFrom) {
            SelectorMethods.AUTH -> "confirm_auth_sms_code_error"
            SelectorMethods.AUTH_REG -> "confirm_authreg_sms_code_error"
            SelectorMethods.NEW_AUTH -> "confirm_new_auth_by_phone_sms_error"
            SelectorMethods.AUTH_EMAIL -> "confirm_password_recovery_email_error"
            else -> null
        }
        for (tracker in analyticsList) {
            eventName?.let {
                tracker.sendEvent(
                    it, mapOf("error_type" to error)
                )
            }
            tracker.authSmsCodeError(error, whereFrom)
        }
    }

    override fun startAuthError(error: String, whereFrom: SelectorMethods) {
        // AUTH_EMAIL and any other unlisted source send no named event here, but the typed call is
        // still forwarded.
        val eventName = when (whereFrom) {
            SelectorMethods.AUTH -> "start_auth_error"
            SelectorMethods.AUTH_REG -> "start_authreg_error"
            SelectorMethods.NEW_AUTH -> "start_auth_by_email_form_error"
            else -> null
        }
        for (tracker in analyticsList) {
            eventName?.let {
                tracker.sendEvent(
                    it, mapOf("error_type" to error)
                )
            }
            tracker.startAuthError(error, whereFrom)
        }
    }

    override fun trackName(name: String) {
        for (tracker in analyticsList) {
            tracker.trackName(name)
        }
    }

    override fun flushEvents() {
        for (tracker in analyticsList) {
            tracker.flushEvents()
        }
    }

    override fun choosePromoItems(model: ChoosePromoItems) {
        // Built once before the loop, so every tracker gets the same map and the same last_screen.
        val mappedEvent = mapOf(
            "promo_type" to model.promoType,
            "promo_id" to model.promoId,
            "promo_name" to model.promoName,
            "last_screen" to currentPage,
            "category_name" to model.categoryName,
            "category_id" to model.categoryId,
            "item_id" to model.itemId,
            "item_name" to model.itemName,
            "item_price" to model.itemPrice
        )
        for (tracker in analyticsList) {
            tracker.sendEvent("choose_promo_items", mappedEvent)
            tracker.choosePromoItems(model)
        }
    }

    override fun feedbackForProduct(product: Product, source: String) {
        for (tracker in analyticsList) {
            // The map is rebuilt per tracker because calculateDiscount and formatProductSet are
            // called on that tracker, so item_discount and type_goods may differ between trackers.
            tracker.sendEvent(
                "all_feedback",
                mapOf(
                    "category_id" to product.categoryId,
                    "category_name" to product.categoryTitle,
                    "item_discount" to tracker.calculateDiscount(product.price),
                    "item_id" to product.productId,
                    "item_name" to product.name,
                    "item_price" to product.price.new,
                    "item_rating" to product.ratingBlock.rating,
                    "source" to source,
                    "type_goods" to tracker.formatProductSet(product.set)
                )
            )
            tracker.feedbackForProduct(product, source)
        }
    }

    override fun viewLanding(promoId: String, promoName: String?, openBlock: LandingOpenBlock) {
        for (tracker in analyticsList) {
            // promo_name goes through each tracker's own formatParam, so the map is built inside
            // the loop.
            tracker.sendEvent(
                "view_landing",
                mapOf(
                    "promo_id" to promoId,
                    "promo_name" to tracker.formatParam(promoName),
                    "last_screen" to currentPage?.let { PageType.toName(it) },
                    "block_name" to openBlock.value
                )
            )
            tracker.viewLanding(promoId, promoName, openBlock)
        }
    }

    override fun showLandingMedia(landingTitle: String?, mediaTitle: String?, page: Int) {
        // Goes through this object's own sendEvent and formatParam rather than looping over
        // trackers. No typed call is forwarded.
        sendEvent(
            "show_landing_media",
            mapOf(
                "promo_name" to formatParam(landingTitle),
                "media_name" to formatParam(mediaTitle),
                "media_number" to page
            )
        )
    }

    override fun trackLandingProductEvent(
        landingTitle: String?,
        blockName: String?,
        event: LandingProductEvent
    ) {
        // Shared by all trackers below. Branches only add keys, so promo_name and block_name are
        // always present.
        val mappedEvent = mutableMapOf<String, Any?>(
            "promo_name" to formatParam(landingTitle),
            "block_name" to formatParam(blockName)
        )

        // Declared as a val without a value, so every branch of the when must assign it before the
        // loop can compile.
        val eventName: String
        when (event) {
            is LandingProductEvent.ApplySort -> {
                mappedEvent += "text" to event.oldValue
                mappedEvent += "sort_name" to event.newValue
                eventName = "apply_sort_landing"
            }

            is LandingProductEvent.ClickSort -> {
                mappedEvent += "text" to event.current
                eventName = "click_sort_landing"
            }

            is LandingProductEvent.ClickTag -> {
                // An empty tag name becomes null before formatParam, so "" and a missing name are
                // reported the same way.
                mappedEvent += "text" to formatParam(event.name.takeIf { it.isNotEmpty() })
                mappedEvent += "quantity_products" to event.itemsCount
                eventName = "click_tag_landing"
            }

            is LandingProductEvent.ClickMore -> {
                // Sends only promo_name and block_name.
                eventName = "show_more_landing"
            }
        }

        for (tracker in analyticsList) {
            tracker.sendEvent(eventName, mappedEvent)
        }
    }

    override fun liveActivityClick(timeClick: String, orderId: String, orderFinalPrice: Int) {
        for (tracker in analyticsList) {
            tracker.sendEvent(
                "live_activity_click",
                mapOf(
                    "time_click" to timeClick,
                    "order_id" to orderId,
                    "order_final_price" to orderFinalPrice
                )
            )
        }
    }

    override fun closeStories(
        depth: Int,
        nameStories: String,
        slideNumber: Int,
        categoryName: String,
        openScreen: String
    ) {
        for (tracker in analyticsList) {
            tracker.sendEvent(
                "click_close_stories",
                mapOf(
                    "category_name" to categoryName,
                    "depth" to depth,
                    "name_stories" to nameStories,
                    "slide_number" to slideNumber,
                    "open_screen" to openScreen,
                )
            )
        }
    }

    override fun showNewStories(
        nextStoryName: String,
        prevStoryName: String,
        categoryName: String,
        openScreen: String,
    ) {
        for (tracker in analyticsList) {
            tracker.sendEvent(
                "show_new_stories",
                mapOf(
                    "category_name" to categoryName,
                    "new_name_stories" to nextStoryName,
                    "previous_name_stories" to prevStoryName,
                    "open_screen" to openScreen
                )
            )
        }
    }

    override fun viewBlockInspirationFeed(currentScreen: String, method: String) {
        // Declared as Map<String, Any>, so both values must be non-null.
        val data = mutableMapOf<String, Any>(
            "method" to method,
            "current_screen" to currentScreen
        )
        for (tracker in analyticsList) {
            tracker.sendEvent("view_block_inspiration_feed", data)

        }
    }

    override fun choosePaymentMethod(payMethod: String) {
        for (tracker in analyticsList) {
            tracker.sendEvent("choose_payment_method", mapOf("payment_method" to payMethod))
            tracker.choosePaymentMethod(payMethod)
        }
    }

    override fun showSelectOrderStage() {
        for (tracker in analyticsList) {
            tracker.sendEvent("show_select_order_stage_bottomsheet")
            tracker.showSelectOrderStage()
        }
    }

    override fun clickEmailManager() {
        for (tracker in analyticsList) {
            tracker.sendEvent("click_email_manager")
            tracker.clickEmailManager()
        }
    }

    override fun clickWantBonusCard(isWant: Boolean) {
        for (tracker in analyticsList) {
            tracker.sendEvent("click_want_bonus_card", mapOf("bonus_card_checkbox" to isWant))
            tracker.clickWantBonusCard(isWant)
        }
    }

    override fun clickBonusHistory() {
        for (tracker in analyticsList) {
            tracker.sendEvent("click_bonus_history", emptyMap())
            tracker.clickBonusHistory()
        }
    }

    override fun trackProduct(product: Product) {
        for (tracker in analyticsList) {
            tracker.trackProduct(product)
        }
    }

    override fun trackCart(cartSize: Int, needSkipNextTrack: Boolean) {
        for (tracker in analyticsList) {
            tracker.trackCart(cartSize, needSkipNextTrack)
        }
    }

    override fun scrollTabCategory(
        blockName: String,
        blockNumber: Int,
        item: StockContentModel
    ) {
        // block_id is fixed for this event. Only link_name is passed through formatParam.
        val eventProperties = mapOf(
            "block_id" to "tdd_slider",
            "block_name" to blockName,
            "banner_number" to blockNumber,
            "category_name" to item.title,
            "link_name" to formatParam(item.linkPath),
            "promo_type" to item.promoType.value,
        )
        for (tracker in analyticsList) {
            tracker.sendEvent("scroll_tab_category", eventProperties)
            tracker.scrollTabCategory(blockName, blockNumber, item)
        }
    }

    override fun appError(errorType: String, errorCode: Int, message: String) {
        // Only the named event is sent. currentPage goes in as the PageType itself, not its name.
        analyticsList.forEach {
            it.sendEvent(
                "app_error",
                mapOf(
                    "error_name" to message,
                    "error_code" to errorCode,
                    "error_type" to errorType,
                    "last_screen" to currentPage
                )
            )
        }
    }

    override fun applyListingFilters(
        screenName: String,
        screenType: FilterScreenType,
        filtersName: String,
        filtersValue: List<String>
    ) {
        val mappedEvent = mapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase(Locale.ROOT),
            "filters_name" to filtersName,
            "filters_value" to filtersValue
        )
        for (tracker in analyticsList) {
            tracker.sendEvent("listing_filter_modal_apply", mappedEvent)
            tracker.applyListingFilters(screenName, screenType, filtersName, filtersValue)
        }
    }

    override fun changeDeliveryDateTimeClick() {
        for (tracker in analyticsList) {
            // type is always "change" for this event.
            tracker.sendEvent("change_delivery_datetime_click", mapOf("type" to "change"))
            tracker.changeDeliveryDateTimeClick()
        }
    }

    override fun completeGradeOrder() {
        for (tracker in analyticsList) {
            tracker.sendEvent("complete_grade_order")
        }
    }

    override fun sendPersonalData(gender: Gender?, year: String) {
        for (tracker in analyticsList) {
            tracker.sendEvent(
                "send_personal_data",
                mapOf(
                    "gender" to gender?.name?.lowercase(Locale.ROOT),
                    "year" to year
                )
            )
            tracker.sendPersonalData(gender, year)
        }
    }

    override fun clearSearchBar() {
        for (tracker in analyticsList) {
            tracker.sendEvent("clear_search_bar")
            tracker.clearSearchBar()
        }
    }

    override fun viewEyezone(articul: String) {
        for (tracker in analyticsList) {
            tracker.sendEvent("view_eyezone", mutableMapOf("item_id" to articul))
            tracker.viewEyezone(articul)
        }
    }

    override fun trackShopAction(action: ShopAction) {
        for (tracker in analyticsList) {
            tracker.trackShopAction(action)
        }
    }

    override fun geoSearchError(throwable: Throwable) {
        // throwable.message may be null, and then error_type is sent as null.
        sendEvent(
            "error_geosearch",
            mutableMapOf(
                "last_screen" to lastScreenName(),
                "error_type" to throwable.message
            )
        )
    }

    override fun trackNamedItem(name: String, id: String) {
        for (tracker in analyticsList) {
            tracker.trackNamedItem(name, id)
        }
    }

    override fun clickNotificationsPopUp(answer: EventValue.Answer) {
        sendEvent(
            "click_pop_up_enable_notifications",
            mutableMapOf(
                "last_screen" to lastScreenName(),
                "user_response" to answer.value
            )
        )
        // The event is sent first. YES turns location tracking on and NO turns it off. Any other
        // answer leaves it unchanged.
        when (answer) {
            EventValue.Answer.YES -> updateLocationTracking(true)
            EventValue.Answer.NO -> updateLocationTracking(false)
            else -> Unit
        }
    }

    override fun resetTracking() {
        for (tracker in analyticsList) {
            tracker.resetTracking()
        }
    }

    override fun trackAddress(address: AddressNewUi) {
        for (tracker in analyticsList) {
            tracker.trackAddress(address)
        }
    }

    override fun trackType(type: String) {
        for (tracker in analyticsList) {
            tracker.trackType(type)
        }
    }

    override fun searchForItem(
        lastScreen: PageType,
        method: SearchMethod,
        error: String,
        redirect: Boolean,
        searchRequest: String,
        searchText: String,
        typeResult: String,
        usedAdvices: Boolean
    ) {
        for (tracker in analyticsList) {
            // Uses the context locale, not Locale.ROOT, so the lowercased text can depend on the
            // device language.
            val locale = context.getLocaleOrDefault()
            // An empty search text is reported as "nd"
            val text = if (searchText == "") {
                "nd"
            } else {
                searchText.lowercase(context.getLocaleOrDefault())
            }
            tracker.sendEvent(
                "search_for_item",
                mapOf(
                    "last_screen" to PageType.toName(lastScreen),
                    "method" to method.name.lowercase(locale),
                    "error" to error,
                    "redirect" to redirect,
                    "search_request" to searchRequest.lowercase(locale),
                    "search_text" to text,
                    "type_result" to typeResult,
                    "used_advices" to usedAdvices
                )
            )
            // Trackers get the original searchText and searchRequest, not the lowercased values.
            tracker.searchForItem(
                lastScreen,
                method,
                error,
                redirect,
                searchRequest,
                searchText,
                typeResult,
                usedAdvices
            )
        }
    }

    override fun clickBeginPurchases(type: BonusCardScreenType) {
        for (tracker in analyticsList) {
            tracker.sendEvent("click_begin_purchases", mapOf("type" to type.name.lowercase(Locale.ROOT)))
            tracker.clickBeginPurchases(type)
        }
    }

    override fun openAr(model: TrackOpenAr?, isClickFromInfo: Boolean) {
        // With a null model, every formatParam receives null. source is "info" when the click came
        // from the info view and "page" otherwise.
        val mappedEvent = mapOf(
            "category_id" to formatParam(model?.categoryId),
            "category_name" to formatParam(model?.categoryName),
            "is_open" to formatParam(model?.isOpen),
            "item_discount" to formatParam(model?.itemDiscount),
            "item_id" to formatParam(model?.itemId),
            "item_name" to formatParam(model?.itemName),
            "item_price" to formatParam(model?.itemPrice),
            "item_rating" to formatParam(model?.itemRating),
            "photo_quantity" to formatParam(model?.photoQuantity),
            "reviews_amount" to formatParam(model?.reviewsAmount),
            "source" to if (isClickFromInfo) "info" else "page",
            "type_ar_model" to "true_color",
            "type_goods" to formatGoodsType(model?.isSet == null || model.isSet.isTrue()),
            "ugc_quantity" to formatParam(model?.ugcQuantity)
        )
        for (tracker in analyticsList) {
            tracker.sendEvent("open_ar", mappedEvent)
            tracker.openAr(model, isClickFromInfo)
        }
    }

    override fun viewCustomPopup(isFirstEntry: Boolean) {
        sendEvent(
            "view_custom_popup",
            mutableMapOf(
                "last_screen" to lastScreenName(),
                "type" to EventValue.popupType(isFirstEntry)
            )
        )
    }

    override fun closePopupActionBottomSheet(actionName: String, actionId: Int) {
        // Shared across trackers. action_id stays an Int rather than being converted to text.
        val mappedEvent = mutableMapOf(
            "action_id" to actionId,
            "action_name" to actionName
        )
        for (tracker in analyticsList) {
            tracker.sendEvent("close_popup_action_bottomsheet", mappedEvent)
        }
    }

    override fun applyBurgerCategory(categoryName: String, categoryId: String) {
        for (tracker in analyticsList) {
            tracker.sendEvent(
                "apply_modal_screen_burger_category",
                mapOf(
                    "category_name" to categoryName,
                    "category_id" to categoryId
                )
            )
        }
    }

    override fun trackPermission(hasPermission: Boolean) {
        for (tracker in analyticsList) {
            tracker.trackPermission(hasPermission)
        }
    }


}
