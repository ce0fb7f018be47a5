/*
 * Fans each Analytics call out to a list of trackers. For many calls it first builds a named event
 * with a parameter map, sends it through each tracker's logEvent, then invokes the matching
 * tracker method. Navigation state (current and previous PageType, a tab-bar marker, the last
 * composite-logged event name and a page counter) is written by trackPageIncrement, trackViewCart,
 * trackViewCheckout, trackTabBarClicked and logEvent, and is read when last_screen-style values
 * are filled in. Maps built before a loop are shared and use the composite's own formatParam,
 * goodsType and calculateDiscount, while maps built inside a loop use each tracker's versions.
 */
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
import ru.telbevia.landing.model.LandingEvent
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.analytic.checkout.TrackClickCheckout
import ru.telbevia.domain.models.analytic.properties.EventType.RecoBlock
import ru.telbevia.domain.models.presentation.PlacementScreenType
import ru.telbevia.domain.models.analytic.cart.ConfirmDeleteStatus
import ru.telbevia.domain.models.domain.NewStocksModel
import ru.telbevia.domain.models.analytic.ClickPromoItems
import ru.telbevia.domain.models.analytic.cart.ClickPromoInfoButtonModel
import ru.telbevia.domain.models.analytic.update.UpdatePopupType
import ru.telbevia.domain.models.domain.PageType.Companion.toName
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.TrackPurchaseVkModel
import ru.telbevia.landing.model.UrlClickItem
import ru.telbevia.domain.models.analytic.RecommendationAddToCart
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.analytic.ViewCatalogAnalyticsEvent
import ru.telbevia.domain.models.analytic.properties.EventType
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.domain.models.analytic.RecoBlockSeen
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.Complaint
import ru.telbevia.domain.models.domain.SettingsEventType
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.core_ui.boolToCapitalizedString
import ru.telbevia.core_ui.isTrue
import ru.telbevia.domain.models.analytic.DeleteFromCart
import ru.telbevia.domain.models.analytic.RecommendationFavorite
import ru.telbevia.domain.models.analytic.TrackOpenAr
import ru.telbevia.domain.models.analytic.checkout.TrackViewCheckout
import ru.telbevia.domain.models.presentation.AnswerType
import ru.telbevia.app.presentation.utills.extension.getLocaleOrDefault
import ru.telbevia.domain.models.analytic.ChoosePromoItems
import ru.telbevia.domain.models.domain.BonusCardScreenType
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.domain.models.domain.SearchMethod
import ru.telbevia.domain.models.domain.ShopAction
import ru.telbevia.domain.models.presentation.Gender
import ru.telbevia.landing.model.LandingEvent.Product as LandingProductEvent
import ru.telbevia.app.analytic.properties.AnalyticsProperties
import ru.telbevia.domain.models.analytic.PreviewPhotoStretch
import ru.telbevia.domain.models.analytic.TrackOpenView360
import ru.telbevia.domain.models.domain.BonusCardPolicy
import ru.telbevia.domain.models.domain.BonusPersonalDataFieldType
import ru.telbevia.domain.models.domain.ScreenName
import ru.telbevia.domain.models.domain.TabBarItems
import ru.telbevia.domain.models.analytic.cart.TrackViewCart

// Forwards analytics events to every registered tracker and builds the parameters for each event.
class CompositeAnalytics(
    private val analytics: List<Analytics>,
    private val context: Context,
    private val profile: ProfileGlobal,
) : Analytics {

    /**
     * Holds the page that was current before the latest trackPageIncrement call and is written
     * only there. trackViewCart and trackViewCheckout change currentPage but leave this field
     * alone. trackViewCatalog reads it for listings, trackViewMainPage falls back to it, and
     * trackInspirationMethod uses it when the caller passes no lastScreen.
     */
    private var entryScreen: PageType? = null
    /**
     * Page used for last_screen and screen_type values. It stays null until the first
     * trackPageIncrement, trackViewCart or trackViewCheckout call. While it is null,
     * getCurrentPageName reports onboarding, safe-call toName lookups yield null, and
     * trackDeliveryClosed sends nd instead.
     */
    private var currentPage: PageType? = null
    /**
     * Set to tabbar only by trackTabBarClicked(true) and never cleared. trackInspirationMethod
     * sends it as the method when the caller passes none. So after one tab-bar click, every later
     * method-less inspiration feed event reports tabbar, and before any such click it reports
     * null.
     */
    private var currentPageName: String? = null
    /**
     * Name of the last event sent through the composite's own logEvent. Calls that go straight to
     * a tracker's logEvent inside a loop do not update it. trackThrowable's previous_event
     * therefore reflects only composite-level events, such as city selection, location prompts or
     * geosearch errors.
     */
    private var lastEventName: String? = null
    /**
     * Counts page views since the last reset. trackPageIncrement adds one when its pageIncrement
     * flag is true, and trackLandingErrorShown reports the value as page_views and then sets it
     * back to zero. Example: three incrementing page changes followed by that call send page_views
     * 3; a second call with no page change in between sends 0.
     */
    private var requestCounter = AtomicInteger(0)

    /**
     * Maps the Russian and English spellings of the two known category kinds onto TDD or
     * Furniture. The match is exact, so anything else becomes nd: null, an empty string, or a
     * different casing such as furniture. Used for every category_type value built by the
     * composite.
     */
    private fun normalizeCategoryType(categoryType: String?): String = when (categoryType) {
        "TDD", "ТДД" -> "TDD"
        "Furniture", "Мебель" -> "Furniture"
        else -> "nd"
    }

    // Without a current page the screen is reported as onboarding.
    private fun getCurrentPageName(): String = (
        when (currentPage) {
            // The Dds page is reported under the UserProfile name rather than its own, so events
            // fired while it is current share the profile screen's last_screen value.
            PageType.Dds -> PageType.UserProfile
            null -> PageType.OnBoarding
            else -> currentPage!!
        }
    ).toName()

    /**
     * FULL_SCREEN popups report the current page, falling back to Main when no page is known.
     * BANNER popups report Main whatever the current page is. The when has no else branch, so a
     * new UpdatePopupFormat constant would need its own branch before this compiles.
     */
    private fun getPopupPageName(format: UpdatePopupFormat): String = (
        when (format) {
            UpdatePopupFormat.FULL_SCREEN -> currentPage ?: PageType.Main
            UpdatePopupFormat.BANNER -> PageType.Main
        }
    ).toName()

    /**
     * Classifies a landing link for the way parameter: Url links become link and Hook links become
     * anchor. Used by trackTimerBanner and trackNavigationBanner. The when is exhaustive without
     * an else, so a new LinkItem subtype must be handled here.
     */
    private fun getLinkTypeName(linkItem: LinkItem): String = when (linkItem) {
        is LinkItem.Url -> "link"
        is LinkItem.Hook -> "anchor"
    }

    /**
     * True when any element's toString equals type ignoring case. Both sides are lowercased with
     * Locale.ROOT, so the result does not depend on the device language. Null elements never match
     * and an empty list yields false. Example: a list holding мебель and null, checked against
     * Мебель, gives true.
     */
    private fun containsCategory(categoryList: List<*>, type: String): Boolean =
        categoryList.any { it?.toString()?.lowercase(Locale.ROOT) == type.lowercase(Locale.ROOT) }

    /**
     * Replaces each double quote with a single quote in every string, so the value a "b" arrives
     * as a 'b'. A null list stays null and an empty list stays empty. Used only for the two
     * service lists in trackOrderDetails.
     */
    private fun quoteItems(list: List<String>?): List<String>? =
        list?.map { it.replace("\"", "'") }

    override fun trackNameSelected(name: String) {
        // Inside the loop each tracker gets the logged event and then its own trackNameSelected
        // before the next tracker is visited. Trackers therefore see calls in list order,
        // interleaved per tracker, rather than all events first. Most methods below follow this
        // shape.
        analytics.forEach {
            it.logEvent("category_click", mapOf("category_name" to name))
            it.trackNameSelected(name)
        }
    }

    override fun trackCityDeliveryType(city: String?, deliveryType: String?) {
        analytics.forEach {
            // The map is built inside the loop because it uses each tracker's formatParam. Null
            // city or delivery type values are therefore rendered by each tracker rather than once
            // by the composite.
            it.logEvent(
                "confirm_delivery_method",
                mutableMapOf(
                    "city" to it.formatParam(city),
                    "type" to it.formatParam(deliveryType)
                )
            )
            it.trackCityDeliveryType(city, deliveryType)
        }
    }

    /**
     * Sends click_add_file with type page. trackReviewsOpened sends the same event name with type
     * chat, so the type value is what tells the two sources apart in the event stream.
     */
    override fun trackCartOpened() {
        analytics.forEach {
            it.logEvent("click_add_file", mapOf("type" to "page"))
            it.trackCartOpened()
        }
    }

    override fun trackMessageSent(message: String) {
        analytics.forEach { it.trackMessageSent(message) }
    }

    override fun trackCheckoutCart(model: TrackCheckoutCart) {
        // Built once before the loop and shared by every tracker. screen_type is null before any
        // page is known. furniture and tdd become true when categoryTypes holds the Russian labels
        // in any letter case, checked through containsCategory.
        val params = mapOf(
            "screen_type" to currentPage?.let { it.toName() },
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
            it.logEvent("cart_click_checkout", params)
            it.trackCheckoutCart(model)
        }
    }

    override fun trackLastScreenOpened(lastScreen: PageType) {
        analytics.forEach {
            // last_screen comes from the PageType argument rather than the stored currentPage, so
            // this event does not depend on navigation state.
            it.logEvent("view_barcode_search", mapOf("last_screen" to lastScreen.toName()))
            it.trackLastScreenOpened(lastScreen)
        }
    }

    override fun trackTypeSelected(type: String) {
        analytics.forEach {
            // Logs open_sber_payment with the type under the key type. trackTypeShown sends
            // close_sber_payment with the same key, so the two form a pair with matching
            // parameters.
            it.logEvent("open_sber_payment", mapOf("type" to type))
            it.trackTypeSelected(type)
        }
    }

    override fun trackPositionClicked(position: Int) {
        analytics.forEach { it.trackPositionClicked(position) }
    }

    override fun trackPromoList(
        promoType: List<String>?,
        promoId: List<String>?,
        promoName: List<String>?,
        lastScreen: String,
    ) {
        // The three promo lists are passed as they are, null included. trackPromoFromScreen builds
        // the same four keys under view_promo_bottomsheet.
        val params = mapOf(
            "promo_type" to promoType,
            "promo_id" to promoId,
            "promo_name" to promoName,
            "last_screen" to lastScreen
        )
        analytics.forEach {
            it.logEvent("view_promo_items_bottomsheet", params)
            it.trackPromoList(promoType, promoId, promoName, lastScreen)
        }
    }

    override fun trackRequestCount(countOfRequest: Int) {
        analytics.forEach { it.trackRequestCount(countOfRequest) }
    }

    override fun trackCartClosed() {
        analytics.forEach { it.trackCartClosed() }
    }

    override fun trackProductClicked(product: Product) {
        analytics.forEach { it.trackProductClicked(product) }
    }

    /**
     * Only logs the onboarding event with the screen number and the action's value. Trackers never
     * receive trackOnBoardingAction itself from this composite.
     */
    override fun trackOnBoardingAction(number: Int, action: OnBoardingAction) {
        analytics.forEach {
            it.logEvent("onboarding", mapOf("screen_num" to number, "action" to action.value))
        }
    }

    override fun trackCategoryOpenScreen(categoryName: String?, openScreen: String?) {
        // Goes through the composite's logEvent, so lastEventName becomes sign_up_for_planning.
        // trackItemRating logs the same event name with product fields instead of screen and
        // category.
        logEvent(
            "sign_up_for_planning",
            mutableMapOf("open_screen" to openScreen, "category_name" to categoryName)
        )
    }

    override fun trackErrorMessageShown(errorMessage: String) {
        analytics.forEach {
            it.logEvent("error_sms_cod_add_card", mapOf("error_message" to errorMessage))
            it.trackErrorMessageShown(errorMessage)
        }
    }

    override fun trackCartBackClicked() {
        analytics.forEach {
            // How the one-argument logEvent form differs from passing an explicit empty map is
            // decided by the Analytics interface. Keep each method's existing form when editing so
            // trackers keep receiving the same shape.
            it.logEvent("click_phone", mapOf())
            it.trackCartBackClicked()
        }
    }

    override fun trackCartErrorShown() {
        analytics.forEach {
            it.logEvent("click_text_input")
            it.trackCartErrorShown()
        }
    }

    override fun trackCartRefreshed() {
        analytics.forEach {
            it.logEvent("success_personal_data_filled")
            it.trackCartRefreshed()
        }
    }

    override fun trackCatalogOpened() {
        analytics.forEach { it.trackCatalogOpened() }
    }

    override fun trackCatalogClosed() {
        analytics.forEach {
            it.logEvent("type_phone_bonus_card", mapOf())
            it.trackCatalogClosed()
        }
    }

    override fun trackCatalogBackClicked() {
        analytics.forEach { it.trackCatalogBackClicked() }
    }

    /**
     * The three notification card labels are passed unchanged under matching keys, and then
     * trackNotificationCard is forwarded with the same values.
     */
    override fun trackNotificationCard(
        notificationCardCategory: String,
        notificationStatus: String,
        notificationCardStatus: String,
    ) {
        analytics.forEach {
            it.logEvent(
                "profile_notification_card_click",
                mapOf(
                    "notification_card_category" to notificationCardCategory,
                    "notification_status" to notificationStatus,
                    "notification_card_status" to notificationCardStatus
                )
            )
            it.trackNotificationCard(notificationCardCategory, notificationStatus, notificationCardStatus)
        }
    }

    override fun trackItemOpened(id: String, name: String, lastScreen: String) {
        analytics.forEach { it.trackItemOpened(id, name, lastScreen) }
    }

    override fun trackCatalogErrorShown() {
        // Logs add_file_success only; the trackers' trackCatalogErrorShown is not called.
        analytics.forEach { it.logEvent("add_file_success") }
    }

    override fun trackCityChangeAnswer(answer: EventValue.Answer, cityChange: String?) {
        // Built as a mutable map so city_change can be added only when it is non-null. The event
        // then goes through the composite's logEvent, which updates lastEventName. last_screen
        // uses getCurrentPageName, so before any page it reads as onboarding.
        val params = mutableMapOf<String, Any?>(
            "last_screen" to getCurrentPageName(),
            "type" to answer.value
        )
        cityChange?.let {
            params["city_change"] = it
        }
        logEvent("city_change_confirmation", params)
    }

    override fun trackErrorOccurred(error: String) {
        analytics.forEach {
            // The error string is sent as type under error_appeal_creation. trackErrorDisplayed
            // uses the same key under error_upload_file_appeal.
            it.logEvent("error_appeal_creation", mapOf("type" to error))
            it.trackErrorOccurred(error)
        }
    }

    override fun trackCatalogRefreshed() {
        analytics.forEach {
            it.logEvent("bonus_card_registration_click")
            it.trackCatalogRefreshed()
        }
    }

    override fun trackPid(pid: String?) {
        analytics.forEach { it.trackPid(pid) }
    }

    override fun logProductCardClick(model: AddToCart) {
        analytics.forEach { it.logProductCardClick(model) }
    }

    override fun trackOpenSberPayment(buttonType: String) {
        analytics.forEach { it.trackOpenSberPayment(buttonType) }
    }

    override fun trackCloseSberPayment(buttonType: String) {
        analytics.forEach { it.trackCloseSberPayment(buttonType) }
    }

    override fun trackOpenWebViewSbp() {
        analytics.forEach { it.trackOpenWebViewSbp() }
    }

    override fun trackCloseWebViewSbp() {
        analytics.forEach { it.trackCloseWebViewSbp() }
    }

    /**
     * Forwards only. The page state read by other events is changed by trackPageIncrement,
     * trackViewCart and trackViewCheckout, not here.
     */
    override fun trackPageView(pageType: PageType?, pageIncrement: Boolean) {
        analytics.forEach { it.trackPageView(pageType, pageIncrement) }
    }

    override fun finish() {
        analytics.forEach { it.finish() }
    }

    override fun trackBonusCards(cards: String) {
        analytics.forEach { it.trackBonusCards(cards) }
    }

    override fun trackResendCode() {
        analytics.forEach { it.trackResendCode() }
    }

    override fun trackBonusPinError() {
        analytics.forEach { it.trackBonusPinError() }
    }

    override fun trackBonusPinAction() {
        analytics.forEach { it.trackBonusPinAction() }
    }

    override fun sendBonusCardInputType(isPhone: Boolean) {
        analytics.forEach { it.sendBonusCardInputType(isPhone) }
    }

    override fun trackAppealExchangeShown() {
        analytics.forEach { it.trackAppealExchangeShown() }
    }

    override fun trackAppealExchangeHidden() {
        analytics.forEach { it.trackAppealExchangeHidden() }
    }

    override fun trackCourierInfoShown() {
        analytics.forEach { it.trackCourierInfoShown() }
    }

    override fun trackCourierCheckTimeClick() {
        analytics.forEach { it.trackCourierCheckTimeClick() }
    }

    override fun trackContactUsClick() {
        analytics.forEach { it.trackContactUsClick() }
    }

    /**
     * Delegates to the composite's trackProductShared. Trackers therefore log leave_question and
     * receive trackProductShared; their own trackAskQuestion is never called from here. The
     * wrappers that follow work the same way, each reusing a sibling method's event and tracker
     * call.
     */
    override fun trackAskQuestion(product: Product) {
        trackProductShared(product)
    }

    /**
     * Forwards to trackItemRating with the same arguments, so the event is sign_up_for_planning,
     * sent through the composite's logEvent. The Float rating and Int price fill item_rating and
     * item_price.
     */
    override fun trackKitchenPlanning(categoryId: String?, categoryName: String?, itemId: String, itemName: String, rating: Float, price: Int) {
        trackItemRating(categoryId, categoryName, itemId, itemName, rating, price)
    }

    /**
     * Arguments are passed by position to trackItemScreen(itemId, itemName, categoryId,
     * categoryName, screen). productId lands in item_id, categoryTitle in item_name, categoryId in
     * category_id and parentCategory in category_name, with the page name as placement.
     */
    override fun trackToFavoritesFromSnack(productId: String?, categoryTitle: String?, categoryId: String?, parentCategory: String?, pageType: PageType) {
        trackItemScreen(productId, categoryTitle, categoryId, parentCategory, pageType)
    }

    override fun trackAllQuestionsClick(product: Product) {
        trackProductRated(product)
    }

    override fun trackAllReviewsClick(product: Product, source: String) {
        trackProductSource(product, source)
    }

    /**
     * Routes to trackLastScreenClosed, which logs view_text_search with the page name and forwards
     * trackLastScreenClosed to the trackers.
     */
    override fun trackSearchClick(pageType: PageType) {
        trackLastScreenClosed(pageType)
    }

    /**
     * Reuses trackQuestionOpened, so a review reply logs feedback_response with the id and the
     * lowercased QAFrom name.
     */
    override fun trackReviewReplyClick(reviewId: Long, from: EventValue.QAFrom) {
        trackQuestionOpened(reviewId, from)
    }

    override fun trackFeedbackTabSwitch(tab: String) {
        trackNameClicked(tab)
    }

    /**
     * Reuses trackAddressRefreshed, which logs summary_show with an empty mutable map.
     */
    override fun trackSummaryShow() {
        trackAddressRefreshed()
    }

    /**
     * trackEyezoneConnect logs view_modal_eyezone through trackItemScreenType. The button click
     * below logs click_eyezone through trackArticulScreen. Both pass the articul or id as item_id
     * and the screen name as screen_type.
     */
    override fun trackEyezoneConnect(productArticulOrId: String, screenName: String) {
        trackItemScreenType(productArticulOrId, screenName)
    }

    override fun trackEyezoneButtonClick(productArticulOrId: String, screenName: String) {
        trackArticulScreen(productArticulOrId, screenName)
    }

    override fun trackAddReview(product: Product) {
        trackProductShown(product)
    }

    /**
     * A null error is passed on. trackTextErrorShown renders it through each tracker's formatParam
     * under text in error_ar.
     */
    override fun trackArError(error: String?) {
        trackTextErrorShown(error)
    }

    override fun trackUgcPhotos(valueFrom: String) {
        trackBlockName(valueFrom)
    }

    /**
     * trackArClosed, trackCreateAppealOpened, onDeactivateAccountConfirmed and trackAppealCreated
     * map onto the landing, stories, address and checkout handlers. The events sent are close_ar,
     * show_detailed_appeal_bottomsheet, delete_profile_popup_click and show_appeal_created_popup
     * respectively.
     */
    override fun trackArClosed() {
        trackLandingBackClicked()
    }

    override fun trackCreateAppealOpened() {
        trackStoriesErrorShown()
    }

    override fun onDeactivateAccountConfirmed() {
        trackAddressErrorShown()
    }

    override fun trackAppealCreated() {
        trackCheckoutRefreshed()
    }

    /**
     * From here a long run of methods forwards the call unchanged to each tracker in list order,
     * with no event of its own. These iterate the constructor's analytics list directly rather
     * than the analyticsList copy.
     */
    override fun trackCancel() {
        analytics.forEach { it.trackCancel() }
    }

    override fun trackPromoPopupCancelled() {
        analytics.forEach { it.trackPromoPopupCancelled() }
    }

    override fun backClick() {
        analytics.forEach { it.backClick() }
    }

    override fun bonusCardCloseClick() {
        analytics.forEach { it.bonusCardCloseClick() }
    }

    override fun bonusCardProfileClick() {
        analytics.forEach { it.bonusCardProfileClick() }
    }

    override fun bonusCardTransactionsClick() {
        analytics.forEach { it.bonusCardTransactionsClick() }
    }

    override fun errorShown() {
        analytics.forEach { it.errorShown() }
    }

    override fun logBonusAfterSignPrimaryAction() {
        analytics.forEach { it.logBonusAfterSignPrimaryAction() }
    }

    override fun logBonusAfterSignSecondaryAction() {
        analytics.forEach { it.logBonusAfterSignSecondaryAction() }
    }

    override fun logBonusScreenShown() {
        analytics.forEach { it.logBonusScreenShown() }
    }

    override fun logCardRegistrationOpened() {
        analytics.forEach { it.logCardRegistrationOpened() }
    }

    override fun logCodeConfirmClicked() {
        analytics.forEach { it.logCodeConfirmClicked() }
    }

    override fun logContactUsClose() {
        analytics.forEach { it.logContactUsClose() }
    }

    override fun logFavoritesShown() {
        analytics.forEach { it.logFavoritesShown() }
    }

    override fun logRegistrationClicked() {
        analytics.forEach { it.logRegistrationClicked() }
    }

    override fun logVkAuthEvent() {
        analytics.forEach { it.logVkAuthEvent() }
    }

    override fun onAppealAttachmentSendFailed() {
        analytics.forEach { it.onAppealAttachmentSendFailed() }
    }

    override fun onAppealAttachmentSent() {
        analytics.forEach { it.onAppealAttachmentSent() }
    }

    override fun onAppealMessageSendFailed() {
        analytics.forEach { it.onAppealMessageSendFailed() }
    }

    override fun onAppealMessageSent() {
        analytics.forEach { it.onAppealMessageSent() }
    }

    override fun onShopsOpened() {
        analytics.forEach { it.onShopsOpened() }
    }

    override fun passwordSaved() {
        analytics.forEach { it.passwordSaved() }
    }

    override fun savePasswordClicked() {
        analytics.forEach { it.savePasswordClicked() }
    }

    override fun sendCheckoutViewEvent() {
        analytics.forEach { it.sendCheckoutViewEvent() }
    }

    override fun sendScreenExit() {
        analytics.forEach { it.sendScreenExit() }
    }

    override fun setNewPasswordScreenShown() {
        analytics.forEach { it.setNewPasswordScreenShown() }
    }

    override fun splashInfoClose() {
        analytics.forEach { it.splashInfoClose() }
    }

    override fun trackAboutAppExit() {
        analytics.forEach { it.trackAboutAppExit() }
    }

    override fun trackAboutAppOpened() {
        analytics.forEach { it.trackAboutAppOpened() }
    }

    override fun trackAccrualFilter() {
        analytics.forEach { it.trackAccrualFilter() }
    }

    override fun trackActionsBannerClick() {
        analytics.forEach { it.trackActionsBannerClick() }
    }

    override fun trackAddCard() {
        analytics.forEach { it.trackAddCard() }
    }

    override fun trackAddCardButtonClick() {
        analytics.forEach { it.trackAddCardButtonClick() }
    }

    override fun trackAppealContinue() {
        analytics.forEach { it.trackAppealContinue() }
    }

    override fun trackAppealInfoClick() {
        analytics.forEach { it.trackAppealInfoClick() }
    }

    override fun trackAppealMessagesShown() {
        analytics.forEach { it.trackAppealMessagesShown() }
    }

    override fun trackAppealPlaceSelected() {
        analytics.forEach { it.trackAppealPlaceSelected() }
    }

    override fun trackAppealProductSelected() {
        analytics.forEach { it.trackAppealProductSelected() }
    }

    override fun trackAppealProductsCommitted() {
        analytics.forEach { it.trackAppealProductsCommitted() }
    }

    override fun trackAttachmentClick() {
        analytics.forEach { it.trackAttachmentClick() }
    }

    override fun trackAuthCancelled() {
        analytics.forEach { it.trackAuthCancelled() }
    }

    override fun trackAuthScreenShown() {
        analytics.forEach { it.trackAuthScreenShown() }
    }

    override fun trackBackClick() {
        analytics.forEach { it.trackBackClick() }
    }

    override fun trackBackPressed() {
        analytics.forEach { it.trackBackPressed() }
    }

    override fun trackBarcodeShown() {
        analytics.forEach { it.trackBarcodeShown() }
    }

    override fun trackBlockClick() {
        analytics.forEach { it.trackBlockClick() }
    }

    override fun trackBonusCardPinSet() {
        analytics.forEach { it.trackBonusCardPinSet() }
    }

    override fun trackBonusUserInfoScreenShown() {
        analytics.forEach { it.trackBonusUserInfoScreenShown() }
    }

    override fun trackCallManagerClick() {
        analytics.forEach { it.trackCallManagerClick() }
    }

    override fun trackCardClick() {
        analytics.forEach { it.trackCardClick() }
    }

    override fun trackCartClick() {
        analytics.forEach { it.trackCartClick() }
    }

    override fun trackCatalogBannerClick() {
        analytics.forEach { it.trackCatalogBannerClick() }
    }

    override fun trackCharacteristicsClick() {
        analytics.forEach { it.trackCharacteristicsClick() }
    }

    override fun trackCharacteristicsFileClick() {
        analytics.forEach { it.trackCharacteristicsFileClick() }
    }

    override fun trackClaimsEmpty() {
        analytics.forEach { it.trackClaimsEmpty() }
    }

    override fun trackClaimsNotEmpty() {
        analytics.forEach { it.trackClaimsNotEmpty() }
    }

    override fun trackClearAllClicked() {
        analytics.forEach { it.trackClearAllClicked() }
    }

    override fun trackClickFirst() {
        analytics.forEach { it.trackClickFirst() }
    }

    override fun trackClickSecond() {
        analytics.forEach { it.trackClickSecond() }
    }

    override fun trackCloseArInfoClick() {
        analytics.forEach { it.trackCloseArInfoClick() }
    }

    override fun trackCloseClick() {
        analytics.forEach { it.trackCloseClick() }
    }

    override fun trackCodeRequested() {
        analytics.forEach { it.trackCodeRequested() }
    }

    override fun trackCombustionFilter() {
        analytics.forEach { it.trackCombustionFilter() }
    }

    override fun trackCommentInputSelected() {
        analytics.forEach { it.trackCommentInputSelected() }
    }

    override fun trackDeleteMessageClick() {
        analytics.forEach { it.trackDeleteMessageClick() }
    }

    override fun trackDeliveryHelp() {
        analytics.forEach { it.trackDeliveryHelp() }
    }

    override fun trackDetailsClick() {
        analytics.forEach { it.trackDetailsClick() }
    }

    override fun trackEmptyState() {
        analytics.forEach { it.trackEmptyState() }
    }

    override fun trackFavoritesClick() {
        analytics.forEach { it.trackFavoritesClick() }
    }

    override fun trackFeedbackSent() {
        analytics.forEach { it.trackFeedbackSent() }
    }

    override fun trackFieldFocused() {
        analytics.forEach { it.trackFieldFocused() }
    }

    override fun trackFilledState() {
        analytics.forEach { it.trackFilledState() }
    }

    override fun trackFormShown() {
        analytics.forEach { it.trackFormShown() }
    }

    override fun trackGetPasswordClick() {
        analytics.forEach { it.trackGetPasswordClick() }
    }

    override fun trackGetPasswordClicked() {
        analytics.forEach { it.trackGetPasswordClicked() }
    }

    override fun trackGoodsInSetClick() {
        analytics.forEach { it.trackGoodsInSetClick() }
    }

    override fun trackHitsScroll() {
        analytics.forEach { it.trackHitsScroll() }
    }

    override fun trackLeaveFeedback() {
        analytics.forEach { it.trackLeaveFeedback() }
    }

    override fun trackLinkPhoneShown() {
        analytics.forEach { it.trackLinkPhoneShown() }
    }

    override fun trackLoadMoreHistory() {
        analytics.forEach { it.trackLoadMoreHistory() }
    }

    override fun trackLocationSelectOpened() {
        analytics.forEach { it.trackLocationSelectOpened() }
    }

    override fun trackLoginClick() {
        analytics.forEach { it.trackLoginClick() }
    }

    override fun trackLogout() {
        analytics.forEach { it.trackLogout() }
    }

    override fun trackMailingsClick() {
        analytics.forEach { it.trackMailingsClick() }
    }

    override fun trackMessagesClosed() {
        analytics.forEach { it.trackMessagesClosed() }
    }

    override fun trackMessagesExit() {
        analytics.forEach { it.trackMessagesExit() }
    }

    override fun trackNotificationPermissionRequest() {
        analytics.forEach { it.trackNotificationPermissionRequest() }
    }

    override fun trackOrderHistoryClick() {
        analytics.forEach { it.trackOrderHistoryClick() }
    }

    override fun trackOrderRated() {
        analytics.forEach { it.trackOrderRated() }
    }

    override fun trackOrderTap() {
        analytics.forEach { it.trackOrderTap() }
    }

    override fun trackOrdersClick() {
        analytics.forEach { it.trackOrdersClick() }
    }

    override fun trackPersonalPriceLoginClick() {
        analytics.forEach { it.trackPersonalPriceLoginClick() }
    }

    override fun trackPickupAppointmentSuccess() {
        analytics.forEach { it.trackPickupAppointmentSuccess() }
    }

    override fun trackPlusServiceClose() {
        analytics.forEach { it.trackPlusServiceClose() }
    }

    override fun trackProductsOpen() {
        analytics.forEach { it.trackProductsOpen() }
    }

    override fun trackProfileMenuShown() {
        analytics.forEach { it.trackProfileMenuShown() }
    }

    override fun trackPromoProductsOpen() {
        analytics.forEach { it.trackPromoProductsOpen() }
    }

    override fun trackPromocodesClick() {
        analytics.forEach { it.trackPromocodesClick() }
    }

    override fun trackQrCodeClick() {
        analytics.forEach { it.trackQrCodeClick() }
    }

    override fun trackQuizClick() {
        analytics.forEach { it.trackQuizClick() }
    }

    override fun trackRateOrderClick() {
        analytics.forEach { it.trackRateOrderClick() }
    }

    override fun trackReviewPhotoUploadFailed() {
        analytics.forEach { it.trackReviewPhotoUploadFailed() }
    }

    override fun trackReviewPhotoUploaded() {
        analytics.forEach { it.trackReviewPhotoUploaded() }
    }

    override fun trackSearchCleared() {
        analytics.forEach { it.trackSearchCleared() }
    }

    override fun trackSearchInput() {
        analytics.forEach { it.trackSearchInput() }
    }

    override fun trackSetNewPasswordOpen() {
        analytics.forEach { it.trackSetNewPasswordOpen() }
    }

    override fun trackSettingsClick() {
        analytics.forEach { it.trackSettingsClick() }
    }

    override fun trackShopsMapOpened() {
        analytics.forEach { it.trackShopsMapOpened() }
    }

    override fun trackSignInClicked() {
        analytics.forEach { it.trackSignInClicked() }
    }

    override fun trackSkipLinkPhoneClicked() {
        analytics.forEach { it.trackSkipLinkPhoneClicked() }
    }

    override fun trackSpecialPropertyClick() {
        analytics.forEach { it.trackSpecialPropertyClick() }
    }

    override fun trackSubmit() {
        analytics.forEach { it.trackSubmit() }
    }

    override fun trackSubscriptionsClick() {
        analytics.forEach { it.trackSubscriptionsClick() }
    }

    override fun trackSubscriptionsOpen() {
        analytics.forEach { it.trackSubscriptionsOpen() }
    }

    override fun trackSuitableInformerClick() {
        analytics.forEach { it.trackSuitableInformerClick() }
    }

    override fun trackSuitablePopupShow() {
        analytics.forEach { it.trackSuitablePopupShow() }
    }

    override fun trackSupportClick() {
        analytics.forEach { it.trackSupportClick() }
    }

    override fun trackSupportInfoClick() {
        analytics.forEach { it.trackSupportInfoClick() }
    }

    override fun trackWriteOffFilter() {
        analytics.forEach { it.trackWriteOffFilter() }
    }

    override fun trackWriteUsClose() {
        analytics.forEach { it.trackWriteUsClose() }
    }

    override fun trackWriteUsOpened() {
        analytics.forEach { it.trackWriteUsOpened() }
    }

    /**
     * Nullable arguments in these forwards reach the trackers untouched; no formatting or
     * defaulting happens at this level.
     */
    override fun kitchenMeasureClick(screenName: String?, categoryName: String?) {
        analytics.forEach { it.kitchenMeasureClick(screenName, categoryName) }
    }

    override fun kitchenServiceClick(screenName: String?, categoryName: String?) {
        analytics.forEach { it.kitchenServiceClick(screenName, categoryName) }
    }

    override fun logActionError(action: String?, error: String?) {
        analytics.forEach { it.logActionError(action, error) }
    }

    override fun logAddressSelected(address: AddressNewUi?) {
        analytics.forEach { it.logAddressSelected(address) }
    }

    override fun logAuthScreenShown(method: String?) {
        analytics.forEach { it.logAuthScreenShown(method) }
    }

    override fun logBackClicked(method: String?) {
        analytics.forEach { it.logBackClicked(method) }
    }

    override fun logBonusCardCreated(cardNumber: String?) {
        analytics.forEach { it.logBonusCardCreated(cardNumber) }
    }

    override fun logConfirmationCodeSent(method: String?) {
        analytics.forEach { it.logConfirmationCodeSent(method) }
    }

    override fun logLoginMethod(method: String?) {
        analytics.forEach { it.logLoginMethod(method) }
    }

    override fun logNextClicked(method: String?) {
        analytics.forEach { it.logNextClicked(method) }
    }

    override fun logTurnNotificationsHidden(pageType: PageType, isHidden: Boolean) {
        analytics.forEach { it.logTurnNotificationsHidden(pageType, isHidden) }
    }

    override fun sendAppealOpened(treatmentUid: String?, treatmentId: String?) {
        analytics.forEach { it.sendAppealOpened(treatmentUid, treatmentId) }
    }

    override fun sendPageClosed(pageName: String?) {
        analytics.forEach { it.sendPageClosed(pageName) }
    }

    override fun sendPageOpened(pageName: String?) {
        analytics.forEach { it.sendPageOpened(pageName) }
    }

    override fun setAppealsTotal(total: Int) {
        analytics.forEach { it.setAppealsTotal(total) }
    }

    override fun setFeedbackParentId(parentId: String?) {
        analytics.forEach { it.setFeedbackParentId(parentId) }
    }

    override fun setLoginMethod(method: String?) {
        analytics.forEach { it.setLoginMethod(method) }
    }

    override fun setUserId(userId: String?) {
        analytics.forEach { it.setUserId(userId) }
    }

    override fun setUserLoggedProperty(loggedType: String?) {
        analytics.forEach { it.setUserLoggedProperty(loggedType) }
    }

    override fun setUserLoggedState(state: String?) {
        analytics.forEach { it.setUserLoggedState(state) }
    }

    override fun setUserLoggedType(type: String?) {
        analytics.forEach { it.setUserLoggedType(type) }
    }

    override fun shareProductClick(product: Product) {
        analytics.forEach { it.shareProductClick(product) }
    }

    override fun splashInfoButtonClick(title: String?, canClose: Boolean) {
        analytics.forEach { it.splashInfoButtonClick(title, canClose) }
    }

    override fun trackAddLoyaltyCardClick(loginType: String?) {
        analytics.forEach { it.trackAddLoyaltyCardClick(loginType) }
    }

    override fun trackAllAttributesClick(product: Product?) {
        analytics.forEach { it.trackAllAttributesClick(product) }
    }

    override fun trackAuthAttempt(method: String?) {
        analytics.forEach { it.trackAuthAttempt(method) }
    }

    override fun trackAuthMethod(method: String?) {
        analytics.forEach { it.trackAuthMethod(method) }
    }

    override fun trackAuthMethodClick(method: String?) {
        analytics.forEach { it.trackAuthMethodClick(method) }
    }

    override fun trackGoogleAuth() {
        analytics.forEach { it.trackGoogleAuth() }
    }

    override fun trackAuthMethodShown(method: String?) {
        analytics.forEach { it.trackAuthMethodShown(method) }
    }

    override fun trackAuthStatus(status: String?) {
        analytics.forEach { it.trackAuthStatus(status) }
    }

    override fun trackBannerClick(link: String?) {
        analytics.forEach { it.trackBannerClick(link) }
    }

    override fun trackBannerPromoClick(number: Int, promoName: String?, promoType: String?) {
        analytics.forEach { it.trackBannerPromoClick(number, promoName, promoType) }
    }

    override fun trackBannerTab(message: String?) {
        analytics.forEach { it.trackBannerTab(message) }
    }

    override fun trackBestPriceBannerClick(link: String?) {
        analytics.forEach { it.trackBestPriceBannerClick(link) }
    }

    override fun trackBonusCardRegistration(gender: Gender?, birthYear: String?) {
        analytics.forEach { it.trackBonusCardRegistration(gender, birthYear) }
    }

    override fun trackBonusRegistrationError(errorMessage: String?) {
        analytics.forEach { it.trackBonusRegistrationError(errorMessage) }
    }

    override fun trackBrandClick(product: Product?) {
        analytics.forEach { it.trackBrandClick(product) }
    }

    override fun trackCardScanned(screen: ScreenName) {
        analytics.forEach { it.trackCardScanned(screen) }
    }

    override fun trackCartQuantityIncrease(screenName: String?) {
        analytics.forEach { it.trackCartQuantityIncrease(screenName) }
    }

    override fun trackCategoriesClick(pageType: PageType) {
        analytics.forEach { it.trackCategoriesClick(pageType) }
    }

    override fun trackCategoryChoice(id: String?, title: String?) {
        analytics.forEach { it.trackCategoryChoice(id, title) }
    }

    override fun trackCategoryOpen(id: String?, categoryName: String?) {
        analytics.forEach { it.trackCategoryOpen(id, categoryName) }
    }

    override fun trackCityNotSelected(isNotSelected: Boolean) {
        analytics.forEach { it.trackCityNotSelected(isNotSelected) }
    }

    override fun trackCitySelected(name: String?, id: String?) {
        analytics.forEach { it.trackCitySelected(name, id) }
    }

    override fun trackCodeSent(method: String?) {
        analytics.forEach { it.trackCodeSent(method) }
    }

    override fun trackCollectionClick(product: Product?) {
        analytics.forEach { it.trackCollectionClick(product) }
    }

    override fun trackContactChannel(method: String?) {
        analytics.forEach { it.trackContactChannel(method) }
    }

    override fun trackCopyArticulClick(categoryId: String?, categoryName: String?, productId: String?, productName: String?, productRating: Float?, productPrice: Int?, productStatus: String?) {
        analytics.forEach { it.trackCopyArticulClick(categoryId, categoryName, productId, productName, productRating, productPrice, productStatus) }
    }

    override fun trackDeliveryOptionsClick(product: Product?) {
        analytics.forEach { it.trackDeliveryOptionsClick(product) }
    }

    override fun trackDescriptionClick(product: Product?) {
        analytics.forEach { it.trackDescriptionClick(product) }
    }

    override fun trackDiscountCategory(categoryId: String?, name: String?) {
        analytics.forEach { it.trackDiscountCategory(categoryId, name) }
    }

    override fun trackDiscountClick(name: String?) {
        analytics.forEach { it.trackDiscountClick(name) }
    }

    override fun trackDiscountView(id: String?, name: String?) {
        analytics.forEach { it.trackDiscountView(id, name) }
    }

    override fun trackErrorMessage(message: String?) {
        analytics.forEach { it.trackErrorMessage(message) }
    }

    override fun trackExternalLink(landingTitle: String?, mediaTitle: String?) {
        analytics.forEach { it.trackExternalLink(landingTitle, mediaTitle) }
    }

    override fun trackFiltersCancelled(screenType: FilterScreenType) {
        analytics.forEach { it.trackFiltersCancelled(screenType) }
    }

    override fun trackFiltersReset(screenType: FilterScreenType) {
        analytics.forEach { it.trackFiltersReset(screenType) }
    }

    override fun trackImagesOpen(product: Product?) {
        analytics.forEach { it.trackImagesOpen(product) }
    }

    override fun trackLinkClicked(method: String?, linkName: String?) {
        analytics.forEach { it.trackLinkClicked(method, linkName) }
    }

    override fun trackLoginError(loginType: String?, error: String?) {
        analytics.forEach { it.trackLoginError(loginType, error) }
    }

    override fun trackLoginStatus(status: String?) {
        analytics.forEach { it.trackLoginStatus(status) }
    }

    override fun trackLoginSuccess(method: String?) {
        analytics.forEach { it.trackLoginSuccess(method) }
    }

    override fun trackMenuClick(item: String?) {
        analytics.forEach { it.trackMenuClick(item) }
    }

    override fun trackMessageSubjectSelected(subject: String?) {
        analytics.forEach { it.trackMessageSubjectSelected(subject) }
    }

    override fun trackOnlyPhotoFilter(value: String?) {
        analytics.forEach { it.trackOnlyPhotoFilter(value) }
    }

    override fun trackOrderProductRated(rating: Int) {
        analytics.forEach { it.trackOrderProductRated(rating) }
    }

    override fun trackOrdersOpen(pageType: PageType) {
        analytics.forEach { it.trackOrdersOpen(pageType) }
    }

    override fun trackOrientationClick(pageType: PageType) {
        analytics.forEach { it.trackOrientationClick(pageType) }
    }

    override fun trackPhoneChecked(pageType: PageType) {
        analytics.forEach { it.trackPhoneChecked(pageType) }
    }

    override fun trackPreviewVideoClick(product: Product?) {
        analytics.forEach { it.trackPreviewVideoClick(product) }
    }

    override fun trackProduct(product: Product?) {
        analytics.forEach { it.trackProduct(product) }
    }

    override fun trackProductEvent(landingTitle: String?, blockName: String?, event: LandingEvent.Product) {
        analytics.forEach { it.trackProductEvent(landingTitle, blockName, event) }
    }

    override fun trackProductId(productId: String?) {
        analytics.forEach { it.trackProductId(productId) }
    }

    override fun trackProductView(productId: String?) {
        analytics.forEach { it.trackProductView(productId) }
    }

    override fun trackPromoClick(number: Int, promoName: String?, promoType: String?) {
        analytics.forEach { it.trackPromoClick(number, promoName, promoType) }
    }

    override fun trackPromoView(promoName: String?) {
        analytics.forEach { it.trackPromoView(promoName) }
    }

    override fun trackQuantityChange(screenName: String?) {
        analytics.forEach { it.trackQuantityChange(screenName) }
    }

    override fun trackRateAppType(type: String?) {
        analytics.forEach { it.trackRateAppType(type) }
    }

    override fun trackRecBlockShow(blockName: String?, blockId: String?, pageType: String?) {
        analytics.forEach { it.trackRecBlockShow(blockName, blockId, pageType) }
    }

    override fun trackRecoBlockView(title: String?, recId: String?, originalPage: String?, retailType: String?) {
        analytics.forEach { it.trackRecoBlockView(title, recId, originalPage, retailType) }
    }

    override fun trackRecommendationsView(title: String?, blockType: String?, screenName: String?, source: String?) {
        analytics.forEach { it.trackRecommendationsView(title, blockType, screenName, source) }
    }

    override fun trackRegistrationClick(method: String?) {
        analytics.forEach { it.trackRegistrationClick(method) }
    }

    override fun trackRelatedProductView(articul: String?, name: String?) {
        analytics.forEach { it.trackRelatedProductView(articul, name) }
    }

    override fun trackScreenOpen(openScreen: String?) {
        analytics.forEach { it.trackScreenOpen(openScreen) }
    }

    override fun trackScrollToFeedback(block: String?) {
        analytics.forEach { it.trackScrollToFeedback(block) }
    }

    override fun trackSearchTypeSelected(source: PageType, isSuccess: Boolean) {
        analytics.forEach { it.trackSearchTypeSelected(source, isSuccess) }
    }

    override fun trackServiceClick(title: String?, serviceType: String?) {
        analytics.forEach { it.trackServiceClick(title, serviceType) }
    }

    override fun trackServicesInfoClick(screenName: String?, categoryName: String?) {
        analytics.forEach { it.trackServicesInfoClick(screenName, categoryName) }
    }

    override fun trackShopSelected(name: String?, id: String?) {
        analytics.forEach { it.trackShopSelected(name, id) }
    }

    override fun trackShopView(name: String?) {
        analytics.forEach { it.trackShopView(name) }
    }

    override fun trackShowAdditionalItemsClick(product: Product?) {
        analytics.forEach { it.trackShowAdditionalItemsClick(product) }
    }

    override fun trackSignUpClick(method: String?) {
        analytics.forEach { it.trackSignUpClick(method) }
    }

    override fun trackSocialAuthClick(isRegistration: Boolean) {
        analytics.forEach { it.trackSocialAuthClick(isRegistration) }
    }

    override fun trackSocialAuthShown(isRegistration: Boolean) {
        analytics.forEach { it.trackSocialAuthShown(isRegistration) }
    }

    override fun trackStockCategoryView(categoryId: Int, title: String?, position: Int) {
        analytics.forEach { it.trackStockCategoryView(categoryId, title, position) }
    }

    override fun trackStockClick(item: StockContentModel, position: Int) {
        analytics.forEach { it.trackStockClick(item, position) }
    }

    override fun trackStockProductClick(id: String?, name: String?, price: Int, oldPrice: Int) {
        analytics.forEach { it.trackStockProductClick(id, name, price, oldPrice) }
    }

    override fun trackTurnNotificationsView(pageType: PageType) {
        analytics.forEach { it.trackTurnNotificationsView(pageType) }
    }

    override fun trackUserImages(product: Product?) {
        analytics.forEach { it.trackUserImages(product) }
    }

    override fun trackUserLoggedStatus(status: String?) {
        analytics.forEach { it.trackUserLoggedStatus(status) }
    }

    override fun updateUserStatus(status: Int, isLogged: Boolean) {
        analytics.forEach { it.updateUserStatus(status, isLogged) }
    }

    override fun trackPageLeave(pageType: PageType, isTabBar: Boolean) {
        analytics.forEach { it.trackPageLeave(pageType, isTabBar) }
    }

    override fun trackPageLeave(pageName: String?) {
        analytics.forEach { it.trackPageLeave(pageName) }
    }

    override fun trackFavoritesLinkClick() {
        analytics.forEach { it.trackFavoritesLinkClick() }
    }

    override fun trackContinueInShop() {
        analytics.forEach { it.trackContinueInShop() }
    }

    override fun trackContinueOnline() {
        analytics.forEach { it.trackContinueOnline() }
    }

    override fun sendBonusCardSubmit() {
        analytics.forEach { it.sendBonusCardSubmit() }
    }

    override fun sendBonusCardCancel() {
        analytics.forEach { it.sendBonusCardCancel() }
    }

    override fun sendBonusCardError(errorMessage: String) {
        analytics.forEach { it.sendBonusCardError(errorMessage) }
    }

    override fun trackChangeAddressClick() {
        analytics.forEach { it.trackChangeAddressClick() }
    }

    override fun trackAddressEdited(address: AddressNewUi, pageType: PageType) {
        analytics.forEach { it.trackAddressEdited(address, pageType) }
    }

    override fun trackAddressAdded(address: AddressNewUi, pageType: PageType) {
        analytics.forEach { it.trackAddressAdded(address, pageType) }
    }

    override fun trackInAppMessageShown(title: String, id: Int) {
        analytics.forEach { it.trackInAppMessageShown(title, id) }
    }

    override fun trackInAppMessageClosed(title: String, id: Int) {
        analytics.forEach { it.trackInAppMessageClosed(title, id) }
    }

    override fun trackInAppMessageWidgetAction(title: String, id: Int) {
        analytics.forEach { it.trackInAppMessageWidgetAction(title, id) }
    }

    override fun trackOrderId(orderId: String) {
        analytics.forEach { it.trackOrderId(orderId) }
    }

    override fun trackBasketCount(counter: Int, privileged: Boolean) {
        analytics.forEach { it.trackBasketCount(counter, privileged) }
    }

    override fun trackMainPageView(onBackRequested: Boolean) {
        analytics.forEach { it.trackMainPageView(onBackRequested) }
    }

    override fun trackProfileView(isLogged: Boolean) {
        analytics.forEach { it.trackProfileView(isLogged) }
    }

    override fun trackAtmospherePageView(onBackRequested: Boolean) {
        analytics.forEach { it.trackAtmospherePageView(onBackRequested) }
    }

    override fun connectionErrorCallClicked() {
        analytics.forEach { it.connectionErrorCallClicked() }
    }

    override fun connectionErrorRefreshClicked() {
        analytics.forEach { it.connectionErrorRefreshClicked() }
    }

    override fun connectionErrorScreenShown() {
        analytics.forEach { it.connectionErrorScreenShown() }
    }

    override fun trackQratorRefreshClicked() {
        analytics.forEach { it.trackQratorRefreshClicked() }
    }

    override fun trackQratorMoreInfoClicked() {
        analytics.forEach { it.trackQratorMoreInfoClicked() }
    }

    override fun trackQratorFeedbackSent(userTime: Long, vpn: String, feedbackText: String) {
        analytics.forEach { it.trackQratorFeedbackSent(userTime, vpn, feedbackText) }
    }

    override fun trackQratorScreenShown() {
        analytics.forEach { it.trackQratorScreenShown() }
    }

    override fun trackQratorDialogShown() {
        analytics.forEach { it.trackQratorDialogShown() }
    }

    override fun sendMessageEvent(message: String) {
        analytics.forEach { it.sendMessageEvent(message) }
    }

    override fun sendOrderRegistrationEvent(step: Int, isSuccess: Boolean) {
        analytics.forEach { it.sendOrderRegistrationEvent(step, isSuccess) }
    }

    override fun trackBlockView(blockName: String, blockType: String, currentScreen: String?, articuls: List<String>, productId: String?) {
        analytics.forEach { it.trackBlockView(blockName, blockType, currentScreen, articuls, productId) }
    }

    override fun trackChangeLocationShown(locationName: String?) {
        analytics.forEach { it.trackChangeLocationShown(locationName) }
    }

    override fun trackCheckoutAction() {
        analytics.forEach { it.trackCheckoutAction() }
    }

    override fun trackCheckoutField(fieldCode: String) {
        analytics.forEach { it.trackCheckoutField(fieldCode) }
    }

    override fun trackCheckoutScreenView() {
        analytics.forEach { it.trackCheckoutScreenView() }
    }

    override fun trackCheckoutStep(step: Int, isSuccess: Boolean) {
        analytics.forEach { it.trackCheckoutStep(step, isSuccess) }
    }

    override fun trackDeliveryClick() {
        analytics.forEach { it.trackDeliveryClick() }
    }

    override fun trackDeliveryType(deliveryId: String) {
        analytics.forEach { it.trackDeliveryType(deliveryId) }
    }

    override fun trackLiveActivityOrderPrice(orderId: String, finalPrice: Int) {
        analytics.forEach { it.trackLiveActivityOrderPrice(orderId, finalPrice) }
    }

    override fun trackLocation(location: String?) {
        analytics.forEach { it.trackLocation(location) }
    }

    override fun trackQuotaSelection() {
        analytics.forEach { it.trackQuotaSelection() }
    }

    override fun trackRepeatPayment(orderId: String, source: String, paymentType: String, articuls: List<String>, userType: String) {
        analytics.forEach { it.trackRepeatPayment(orderId, source, paymentType, articuls, userType) }
    }

    override fun trackSelectItem(itemId: String?, itemName: String?, categoryId: String?, categoryName: String?, sourcePage: PageType) {
        analytics.forEach { it.trackSelectItem(itemId, itemName, categoryId, categoryName, sourcePage) }
    }

    override fun logFavoritesSnackBarClick(itemId: String?, itemName: String?, categoryId: String?, categoryName: String?, sourcePage: PageType) {
        analytics.forEach { it.logFavoritesSnackBarClick(itemId, itemName, categoryId, categoryName, sourcePage) }
    }

    override fun trackDeliveryQuotas(quotasIsOn: Boolean, daysToDelivery: Int?) {
        analytics.forEach { it.trackDeliveryQuotas(quotasIsOn, daysToDelivery) }
    }

    override fun trackClickRecommendationBlock(
        blockName: String?,
        blockId: String?,
        currentScreen: String,
        blockType: String?,
    ) {
        // block_name becomes nd for a null or empty name, and block_id becomes an empty string for
        // null. Both keys are therefore present with a non-null value. The event is logged per
        // tracker with no matching tracker call.
        val params = mutableMapOf<String, Any?>(
            "block_name" to (blockName.takeIf { !it.isNullOrEmpty() } ?: "nd"),
            "block_id" to (blockId ?: ""),
            "current_screen" to currentScreen
        )
        // Catalog screens omit block_type. Any other currentScreen string adds it through
        // orNoData, including a catalog name spelled differently from PageType.Catalog.toName().
        // Example: currentScreen equal to that name gives a three-key map.
        if (currentScreen != PageType.Catalog.toName()) {
            params["block_type"] = blockType.orNoData()
        }
        analytics.forEach {
            it.logEvent("click_recommendation_block", params)
        }
    }

    /**
     * trackProfileOpened logs typed_word and forwards. trackProfileClosed below logs click_typing
     * but does not call the trackers' trackProfileClosed.
     */
    override fun trackProfileOpened() {
        analytics.forEach {
            it.logEvent("typed_word")
            it.trackProfileOpened()
        }
    }

    override fun trackProfileClosed() {
        analytics.forEach { it.logEvent("click_typing") }
    }

    override fun addToCart(model: AddToCart) {
        // An explicit lastScreen on the model wins. Otherwise the current page's name is used,
        // which is null before any page is known.
        val lastScreen = model.lastScreen ?: currentPage?.let { it.toName() }
        // One map built before the loop and shared. It uses the composite's formatParam and
        // goodsType, so tracker overrides of those helpers do not affect this event. category_id
        // and reviews_amount default to empty strings when null. type_goods is promo for promo
        // items; otherwise it is goodsType of isNormal passed through orFalse.
        val params = mutableMapOf(
            "block_name" to formatParam(model.blockName),
            "block_id" to formatParam(model.blockId),
            "block_type" to model.retailSource.orNoData(),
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
            "type_goods" to (if (model.isPromo) "promo" else goodsType(model.isNormal.orFalse())),
            "markup_id" to model.markupId,
            "sku_list" to model.cartItemArticuls,
            "cart_final_price" to model.cartFinalPrice,
            "cart_size" to model.cartSize
        )
        analytics.forEach {
            it.logEvent("add_to_cart", params)
            it.addToCart(model)
        }
    }

    override fun trackProfileBackClicked() {
        analytics.forEach {
            it.logEvent("profile_click_information")
            it.trackProfileBackClicked()
        }
    }

    override fun trackProfileErrorShown() {
        analytics.forEach {
            it.logEvent("click_bonus_card_learn_more", mapOf())
            it.trackProfileErrorShown()
        }
    }

    /**
     * Sent through the composite's logEvent, so lastEventName records access_to_location_custom.
     * type comes from EventValue.isFirstEntry. Unlike trackAnswerOnEntry and trackAnswer, this
     * method does not call trackLocationTracking.
     */
    override fun trackAnswerOnFirstEntry(answer: EventValue.Answer, isFirstEntry: Boolean) {
        logEvent(
            "access_to_location_custom",
            mutableMapOf(
                "last_screen" to getCurrentPageName(),
                "answer" to answer.value,
                "type" to EventValue.isFirstEntry(isFirstEntry)
            )
        )
    }

    override fun trackProfileRefreshed() {
        analytics.forEach {
            it.logEvent("close_ar_info")
            it.trackProfileRefreshed()
        }
    }

    override fun trackProductShown(product: Product) {
        // The map is rebuilt per tracker because item_discount and type_goods come from that
        // tracker's calculateDiscount and goodsType. The remaining fields are read straight from
        // the product, with productId as item_id.
        analytics.forEach {
            it.logEvent(
                "leave_feedback",
                mapOf(
                    "category_id" to product.categoryId,
                    "category_name" to product.categoryTitle,
                    "item_discount" to it.calculateDiscount(product.price),
                    "item_id" to product.productId,
                    "item_name" to product.name,
                    "item_price" to product.price.new,
                    "item_rating" to product.ratingBlock.rating,
                    "type_goods" to it.goodsType(product.set)
                )
            )
            it.trackProductShown(product)
        }
    }

    override fun trackFavoritesOpened() {
        analytics.forEach { it.trackFavoritesOpened() }
    }

    override fun trackProductViewed(product: Product) {
        analytics.forEach { it.trackProductViewed(product) }
    }

    override fun trackFilterScreenOpened(screenType: FilterScreenType) {
        // Kotlin's lowercase() with no argument is locale-independent, so an enum name such as
        // ABC_DEF becomes abc_def whatever the device language. The same conversion is used for
        // every screen_type value below.
        analytics.forEach {
            it.logEvent(
                "listing_filter_category_showmore",
                mapOf("screen_type" to screenType.name.lowercase())
            )
            it.trackFilterScreenOpened(screenType)
        }
    }

    override fun trackFavoritesClosed() {
        analytics.forEach {
            it.logEvent("click_upload_file_appeal")
            it.trackFavoritesClosed()
        }
    }

    /**
     * The promocode value travels as promo_name next to its segment. trackPromocodeEntered and
     * trackPromocodeRemoved reuse these two keys under other event names.
     */
    override fun trackPromocodeApplied(promocodeValue: String, promoSegment: String) {
        analytics.forEach {
            it.logEvent(
                "profile_promocode_copy",
                mapOf("promo_name" to promocodeValue, "promo_segment" to promoSegment)
            )
            it.trackPromocodeApplied(promocodeValue, promoSegment)
        }
    }

    override fun trackFavoritesBackClicked() {
        analytics.forEach {
            it.logEvent("order_details_info")
            it.trackFavoritesBackClicked()
        }
    }

    override fun trackClickPromoItemsCategory(model: ClickPromoItemsCategory) {
        // last_screen carries the PageType value itself rather than its toName() string, so what
        // trackers record depends on how they render that object. It is null before any page is
        // known.
        val params = mapOf(
            "last_screen" to currentPage,
            "category_name" to model.categoryName,
            "category_id" to model.categoryId,
            "promo_type" to model.promoType,
            "promo_id" to model.promoId,
            "promo_name" to model.promoName
        )
        analytics.forEach {
            it.logEvent("click_promo_items_category", params)
            it.trackClickPromoItemsCategory(model)
        }
    }

    override fun trackFavoritesErrorShown() {
        // Logs show_qrator_error only; the trackers' own trackFavoritesErrorShown is not called.
        analyticsList.forEach { analytics ->
            analytics.logEvent("show_qrator_error")
        }
    }

    override fun trackBedBase(model: BedBase) {
        val eventName = "close_without_basebed"
        // type and type_popup are the text of the model's enums. trackBedBaseSelected logs a
        // related map that also includes goods_amount.
        val baseParams = mapOf(
            "type" to model.type.text,
            "type_popup" to model.popupType.text,
        )
        analyticsList.forEach { analytics ->
            analytics.logEvent(eventName, baseParams)
            analytics.trackBedBase(model)
        }
    }

    override fun trackFavoritesRefreshed() {
        analyticsList.forEach { analytics ->
            analytics.trackFavoritesRefreshed()
        }
    }

    /** event click_checkout, укажите все доступные параметры */
    override fun trackClickCheckout(model: TrackClickCheckout) {
        val eventName = "click_checkout"
        // goods_services and delivery_services are replaced by fixed Russian placeholders when
        // empty. furniture and tdd come from containsCategory on categoryTypes. The revenue key
        // keeps a literal dollar sign, escaped so Kotlin does not treat it as a template.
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

        analyticsList.forEach { analytics ->
            analytics.logEvent(eventName, baseParams)
            analytics.trackClickCheckout(model)
        }
    }

    override fun trackSwipe(rightOrLeft: String) {
        analyticsList.forEach { analytics ->
            analytics.trackSwipe(rightOrLeft)
        }
    }

    override fun trackSearchOpened() {
        analyticsList.forEach { analytics ->
            analytics.logEvent("order_details_delivery_time")
            analytics.trackSearchOpened()
        }
    }

    override fun trackProductSelected(product: Product) {
        analyticsList.forEach { analytics ->
            analytics.trackProductSelected(product)
        }
    }

    override fun trackFilterQuantity(
        filterName: String,
        categoryCatalogName: String,
        screenType: FilterScreenType,
        filterQuantity: Int
    ) {
        // Logs catalog_clear_smart_filters only, with the count under smart_filters_quantity; no
        // tracker method is forwarded.
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = "catalog_clear_smart_filters",
                params = mapOf(
                    "smart_filter_name" to filterName,
                    "screen_name" to categoryCatalogName,
                    "screen_type" to screenType.name.lowercase(),
                    "smart_filters_quantity" to filterQuantity,
                )
            )
        }
    }

    override fun trackSearchClosed() {
        analyticsList.forEach { analytics ->
            analytics.logEvent("click_select_goods")
            analytics.trackSearchClosed()
        }
    }

    override fun trackSearchBackClicked() {
        analyticsList.forEach { analytics ->
            analytics.logEvent("profile_click_my_cards")
            analytics.trackSearchBackClicked()
        }
    }

    override fun trackOrderTotalSum(orderId: String, totalSumOfOrder: Double) {
        // orders_value is sent as the Double total unchanged. trackOrdersSummary sends the order
        // count and sum under other keys.
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = "click_select_order",
                params = mapOf(
                    "order_id" to orderId,
                    "orders_value" to totalSumOfOrder
                )
            )
            analytics.trackOrderTotalSum(orderId, totalSumOfOrder)
        }
    }

    override fun trackCategories(
        categoryNames: String,
        categoryIds: String,
    ) {
        // Both arguments are already-joined strings, passed through as category_name and
        // category_id. Trackers get only the event, with no matching method call.
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = "view_modal_screen_burger_category",
                params = mapOf(
                    "category_name" to categoryNames,
                    "category_id" to categoryIds
                )
            )
        }
    }

    override fun trackSessionType(sessionType: String) {
        analyticsList.forEach { analytics ->
            analytics.trackSessionType(sessionType)
        }
    }

    override fun trackShortcut(isShortcut: Boolean?) {
        analyticsList.forEach { analytics ->
            analytics.trackShortcut(isShortcut)
        }
    }

    override fun trackLoginEntered(login: String) {
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = "click_connect_us", params = mapOf(
                    "login_type" to login
                )
            )
            analytics.trackLoginEntered(login)
        }
    }

    override fun trackSearchErrorShown() {
        // last_screen is the current page's name or null. Nothing changes it during the loop, so
        // every tracker sees the same value within one call.
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = "active_orders_error",
                params = mapOf(
                    "last_screen" to currentPage?.let { it.toName() }
                )
            )
            analytics.trackSearchErrorShown()
        }
    }

    override fun trackSearchRefreshed() {
        analyticsList.forEach { analytics ->
            analytics.logEvent("profile_authreg_enter_button_clicked")
            analytics.trackSearchRefreshed()
        }
    }

    override fun trackCheckoutOpened() {
        analyticsList.forEach { analytics ->
            analytics.logEvent("delete_profile_popup_close")
            analytics.trackCheckoutOpened()
        }
    }

    override fun trackChannelKey(channelKey: String?) {
        analyticsList.forEach { analytics ->
            analytics.trackChannelKey(channelKey)
        }
    }

    override fun trackReviewRate(
        itemName: String,
        itemId: Int,
        rate: Int,
        photoQuantity: Int,
        comment: Boolean
    ) {
        analyticsList.forEach { analytics ->
            analytics.trackReviewRate(itemName, itemId, rate, photoQuantity, comment)
        }
    }

    override fun trackCheckboxChanged(isCheckboxEnabled: Boolean) {
        val eventName = "view_cart_click_checkbox"
        // screen_type is captured once before the loop. trackCheckboxToggled builds the same two
        // keys under view_cart_click_select_all.
        val params = mapOf(
            "screen_type" to currentPage?.let { it.toName() },
            "checkbox_status" to isCheckboxEnabled
        )
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = eventName,
                params = params
            )
            analytics.trackCheckboxChanged(isCheckboxEnabled)
        }
    }

    override fun trackCheckoutClosed() {
        analyticsList.forEach { analytics ->
            analytics.logEvent("open_ar_info")
            analytics.trackCheckoutClosed()
        }
    }

    override fun trackAppeal(
        statusAppeal: String,
        statusManager: Boolean,
        replacement: Boolean,
        exchange: Boolean,
        quantityProductsAppeal: Int
    ) {
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = "view_appeals_details",
                params = mapOf(
                    "status_appeal" to statusAppeal,
                    "status_manager" to statusManager,
                    "replacement" to replacement,
                    "exchange" to exchange,
                    "quantity_products_appeal" to quantityProductsAppeal
                )
            )
            analytics.trackAppeal(
                statusAppeal,
                statusManager,
                replacement,
                exchange,
                quantityProductsAppeal
            )
        }
    }

    override fun trackOrderStatus(
        cartSize: String,
        orderId: String,
        statusOrder: String,
        shipmentMethod: String,
        ordersAmount: Int
    ) {
        // cartSize arrives as a String while ordersAmount is an Int. Both are passed unchanged,
        // along with the current page name as last_screen.
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = "active_orders_show",
                params = mapOf(
                    "last_screen" to currentPage?.let { it.toName() },
                    "status_order" to statusOrder,
                    "shipment_method" to shipmentMethod,
                    "cart_size" to cartSize,
                    "order_id" to orderId,
                    "orders_amount" to ordersAmount
                )
            )
            analytics.trackOrderStatus(
                cartSize,
                orderId,
                statusOrder,
                shipmentMethod,
                ordersAmount
            )
        }
    }

    override fun trackCheckoutBackClicked() {
        // Uses the composite's logEvent, so lastEventName becomes view_city_list. The tracker
        // method trackCheckoutBackClicked is not forwarded.
        logEvent(
            eventType = "view_city_list",
            params = mutableMapOf(
                "last_screen" to getCurrentPageName()
            )
        )
    }

    override fun trackCampaign(campaign: String?) {
        analyticsList.forEach { analytics ->
            analytics.trackCampaign(campaign)
        }
    }

    override fun trackSource(source: String) {
        analyticsList.forEach { analytics ->
            analytics.trackSource(source)
        }
    }

    override fun trackNameClicked(name: String) {
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                "switch_reviews_tab",
                mapOf("name" to name)
            )
            analytics.trackNameClicked(name)
        }
    }

    override fun trackRecoBlockError(
        errorText: String,
        event: RecoBlock
    ) {
        // The event name is not fixed: it is the errorType of the RecoBlock constant passed in,
        // read on each iteration. The error text goes under text.
        analyticsList.forEach { analytics ->
            val eventName = event.errorType
            analytics.logEvent(
                eventName,
                mapOf("text" to errorText)
            )
            analytics.trackRecoBlockError(errorText, event)
        }
    }

    override fun trackChannel(channel: String) {
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                "click_order_not_paid_channel",
                mapOf("channel" to channel)
            )
            analytics.trackChannel(channel)
        }
    }

    override fun trackInspirationSeries(
        inspirationId: String?,
        nameSeries: String?,
        countOptions: String?,
        categoryId: String?,
        tag: String,
        screenCount: Int
    ) {
        // tag is sent as name_category_filter. The map is built once and only the event is logged,
        // without a tracker call.
        val params = mutableMapOf(
            "inspiration_id" to inspirationId,
            "name_series" to nameSeries,
            "count_options" to countOptions,
            "category_id" to categoryId,
            "name_category_filter" to tag,
            "screen_count" to screenCount
        )
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = "view_inspiration_detailed",
                params = params
            )
        }
    }

    override fun trackCheckoutErrorShown() {
        analyticsList.forEach { analytics ->
            analytics.logEvent("click_download_file")
            analytics.trackCheckoutErrorShown()
        }
    }

    override fun trackProperties(properties: HashMap<String, Any?>) {
        analyticsList.forEach { analytics ->
            analytics.trackProperties(properties)
        }
    }

    override fun trackNameShown(name: String) {
        analyticsList.forEach { analytics ->
            analytics.trackNameShown(name)
        }
    }

    override fun trackLoginFrom(
        whereFrom: String,
        phoneNumber: Boolean,
        login: String
    ) {
        // whereFrom fills last_screen verbatim, unlike the methods that derive last_screen from
        // currentPage.
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = "want_bonus_card_page",
                params = mapOf(
                    "last_screen" to whereFrom,
                    "phone_number" to phoneNumber,
                    "login" to login
                )
            )
            analytics.trackLoginFrom(whereFrom, phoneNumber, login)
        }
    }

    override fun trackRating(rating: Int) {
        // Logs success_submission_feedback with the rating; the trackers' trackRating is not
        // called.
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                "success_submission_feedback",
                mapOf("feedback_rating" to rating)
            )
        }
    }

    override fun trackCheckoutRefreshed() {
        analyticsList.forEach { analytics ->
            analytics.logEvent("show_appeal_created_popup")
            analytics.trackCheckoutRefreshed()
        }
    }

    override fun trackScreenShown(screen: PageType) {
        analyticsList.forEach { analytics ->
            analytics.trackScreenShown(screen)
        }
    }

    override fun trackOrdersOpened() {
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                "change_assembly_datetime_click",
                mapOf("type" to "change")
            )
            analytics.trackOrdersOpened()
        }
    }

    override fun trackQuizStarted(quizName: String) {
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                "quiz_click_results",
                mutableMapOf("quiz_name" to quizName)
            )
            analytics.trackQuizStarted(quizName)
        }
    }

    /**
     * Forwards the new profile only. The composite's constructor profile is not replaced, so
     * trackLoginSelector keeps reading customer_id from the profile given at construction.
     */
    override fun updateProfile(profile: ProfileGlobal?) {
        analyticsList.forEach { analytics ->
            analytics.updateProfile(profile)
        }
    }

    override fun trackPermission(permission: Boolean) {
        analyticsList.forEach { analytics ->
            analytics.trackPermission(permission)
        }
    }

    override fun trackOrdersClosed() {
        analyticsList.forEach { analytics ->
            analytics.trackOrdersClosed()
        }
    }

    override fun trackFilterCategory(
        categoryId: String,
        categoryName: String,
        screenType: FilterScreenType
    ) {
        // The event name is rebuilt inside the loop but never changes. The tracker call passes its
        // arguments by name to keep their order clear.
        analyticsList.forEach { analytics ->
            val eventName = "listing_filter_category_click"
            analytics.logEvent(
                eventName,
                mapOf("category_id" to categoryId,
                    "category_name" to categoryName,
                    "screen_type" to screenType.name.lowercase())
            )
            analytics.trackFilterCategory(
                categoryId = categoryId,
                categoryName = categoryName,
                screenType = screenType
            )
        }
    }

    override fun trackOrdersBackClicked() {
        analyticsList.forEach { analytics ->
            analytics.trackOrdersBackClicked()
        }
    }

    override fun trackScreenAmount(screen: PageType, amount: Int) {
        // Logs mini_cart_fit_products with the given page's name and amount, without forwarding.
        // trackScreenOpened, trackScreenClosed and trackScreenScrolled cover the other mini cart
        // events.
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                "mini_cart_fit_products",
                mutableMapOf(
                    "last_screen" to screen.toName(),
                    "goods_amount" to amount
                )
            )
        }
    }

    override fun trackTypeClicked(type: String) {
        analyticsList.forEach { analytics ->
            analytics.trackTypeClicked(type)
        }
    }

    /**
     * lastScreen and categoryName are caller strings sent verbatim. trackCategoryBackToScreen uses
     * the same two keys under request_measurement.
     */
    override fun trackCategoryFromScreen(lastScreen: String, categoryName: String) {
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = "make_appointment",
                params = mapOf(
                    "last_screen" to lastScreen,
                    "category_name" to categoryName,
                ),
            )
            analytics.trackCategoryFromScreen(lastScreen, categoryName)
        }
    }

    override fun trackOrdersErrorShown() {
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = "bonus_card_exist",
                params = emptyMap(),
            )
            analytics.trackOrdersErrorShown()
        }
    }

    override fun trackOrdersRefreshed() {
        analyticsList.forEach { analytics ->
            analytics.logEvent("click_bonus_card_exist")
            analytics.trackOrdersRefreshed()
        }
    }

    /**
     * Sends the order count and the Double sum. The key names differ from the orders_value key
     * used by trackOrderTotalSum.
     */
    override fun trackOrdersSummary(numberOfOrders: Int, totalSumOfOrders: Double) {
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = "show_select_order_bottomsheet",
                params = mapOf(
                    "order_amount" to numberOfOrders,
                    "orders_sum" to totalSumOfOrders,
                ),
            )
            analytics.trackOrdersSummary(numberOfOrders, totalSumOfOrders)
        }
    }

    /**
     * The only place lastEventName is written. Methods that call this override instead of looping
     * over trackers themselves leave a trace that trackThrowable can read. The name is stored
     * before sending, so even an empty tracker list updates it.
     */
    override fun logEvent(eventType: String, params: Map<String, Any?>?) {
        lastEventName = eventType
        analyticsList.forEach { analytics ->
            analytics.logEvent(eventType, params)
        }
    }

    override fun trackPromoApply(
        applyType: String,
        status: String,
        errorType: String?,
        promoName: String
    ) {
        analyticsList.forEach { analytics ->
            analytics.trackPromoApply(
                applyType,
                status,
                errorType,
                promoName
            )
        }
    }

    override fun trackCategoriesPlacement(
        categoryNames: String,
        categoryIds: String,
        placement: PlacementScreenType,
    ) {
        // placement is the lowercased placementValue of the enum. trackCategoryPlacement sends the
        // same three keys for a single category under click_burger_category.
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                "show_burger_category",
                mapOf(
                    "category_name" to categoryNames,
                    "category_id" to categoryIds,
                    "placement" to placement.placementValue.lowercase(),
                )
            )
        }
    }

    override fun trackQuestionSent(
        id: String,
        message: String,
        type: EventValue.QAFrom,
    ) {
        // type is the lowercased QAFrom name; the message text is passed verbatim.
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                "send_feedback_response",
                mapOf(
                    "id" to id,
                    "message" to message,
                    "type" to type.name.lowercase()
                )
            )
        }
    }

    override fun trackAuthOpened() {
        analyticsList.forEach { analytics ->
            analytics.trackAuthOpened()
        }
    }

    override fun trackCatalogBannerShown(bannerName: String?, catalogTab: String) {
        // The loop has no braces, so only the logEvent call belongs to it. Adding a tracker call
        // means adding braces first.
        for (analytics in analyticsList)
            analytics.logEvent(
                "catalog_view_banner",
                mapOf("catalog_banner_name" to bannerName, "catalog_tab" to catalogTab)
            )
    }

    override fun trackItemList(articulsList: List<String>, itemAmount: Int, itemList: List<String>) {
        // The two lists are passed as List values, not joined strings. item_amount is supplied by
        // the caller and is not checked against the list sizes.
        val params = mutableMapOf(
            "articuls_list" to articulsList,
            "item_amount" to itemAmount,
            "item_list" to itemList
        )
        for (analytics in analyticsList)
            analytics.logEvent("view_recommend_block_catalog", params)
    }

    override fun trackService(serviceName: String, categoryName: String) {
        for (analytics in analyticsList)
            analytics.trackService(serviceName, categoryName)
    }

    override fun trackProductReview(grade: Float, message: String, photo: Boolean, product: Product) {
        for (analytics in analyticsList)
            // Built per tracker so that item_discount and type_goods use that tracker's helpers.
            // photo is the flag passed in and grade is the Float rating.
            analytics.logEvent(
                "send_feedback",
                mapOf(
                    "category_id" to product.categoryId,
                    "category_name" to product.categoryTitle,
                    "item_discount" to analytics.calculateDiscount(product.price),
                    "item_id" to product.productId,
                    "item_name" to product.name,
                    "item_price" to product.price.new,
                    "item_rating" to product.ratingBlock.rating,
                    "type_goods" to analytics.goodsType(product.set),
                    "message" to message,
                    "photo" to photo,
                    "grade" to grade
                )
            )
    }

    override fun trackAuthBackClicked() {
        for (analytics in analyticsList) {
            // Logs change_assembly_datetime_click with type set. trackOrdersOpened logs the same
            // event with type change, so the type value separates the two.
            analytics.logEvent("change_assembly_datetime_click", mapOf("type" to "set"))
            analytics.trackAuthBackClicked()
        }
    }

    override fun trackAuthErrorShown() {
        for (analytics in analyticsList) {
            analytics.logEvent("order_details_call_to_courier")
            analytics.trackAuthErrorShown()
        }
    }

    override fun trackAuthRefreshed() {
        for (analytics in analyticsList)
            analytics.trackAuthRefreshed()
    }

    override fun trackUserProperties(properties: HashMap<String, Any?>) {
        for (analytics in analyticsList)
            analytics.trackUserProperties(properties)
    }

    override fun trackCatalogBannerClicked(bannerName: String?, catalogTab: String) {
        for (analytics in analyticsList)
            analytics.logEvent(
                "catalog_click_to_banner",
                mapOf("catalog_banner_name" to bannerName, "catalog_tab" to catalogTab)
            )
    }

    override fun trackRegistrationOpened() {
        for (analytics in analyticsList) {
            analytics.logEvent("start_auth_popup_showed")
            analytics.trackRegistrationOpened()
        }
    }

    override fun trackRegistrationClosed() {
        for (analytics in analyticsList) {
            analytics.logEvent("settings_click")
            analytics.trackRegistrationClosed()
        }
    }

    override fun trackProductAdded(product: Product) {
        // status_goods is the text of the product's status. The map is shared by all trackers.
        val params = mutableMapOf(
            "category_id" to product.categoryId,
            "category_name" to product.categoryTitle,
            "item_id" to product.productId,
            "item_name" to product.name,
            "item_rating" to product.ratingBlock.rating,
            "item_price" to product.price.new,
            "status_goods" to product.status.text
        )
        for (analytics in analyticsList) {
            analytics.logEvent("view_collect_set", params)
            analytics.trackProductAdded(product)
        }
    }

    override fun trackRegistrationBackClicked() {
        for (analytics in analyticsList)
            analytics.trackRegistrationBackClicked()
    }

    override fun trackNewStocks(model: NewStocksModel) {
        // block_id is fixed at tdd_slider and amount is the number of contents in the model, so an
        // empty model sends 0.
        val params = mapOf(
            "block_id" to "tdd_slider",
            "block_name" to model.title,
            "amount" to model.contents.size
        )
        for (analytics in analyticsList) {
            analytics.logEvent("show_all_products_category", params)
            analytics.trackNewStocks(model)
        }
    }

    override fun trackItemScreenType(itemId: String?, screenType: String) {
        for (analytics in analyticsList) {
            analytics.logEvent(
                "view_modal_eyezone",
                mutableMapOf("item_id" to itemId, "screen_type" to screenType)
            )
            analytics.trackItemScreenType(itemId, screenType)
        }
    }

    override fun trackRegistrationErrorShown() {
        for (analytics in analyticsList) {
            analytics.logEvent("click_vk", mapOf())
            analytics.trackRegistrationErrorShown()
        }
    }

    override fun trackFilterScreen(screenName: String, screenType: FilterScreenType) {
        // screen_name and screen_type identify the filter screen. trackFilterName and
        // trackFilterSelected extend this map with one more key each.
        val params = mapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase()
        )
        for (analytics in analyticsList) {
            analytics.logEvent("listing_filters_clear", params)
            analytics.trackFilterScreen(screenName, screenType)
        }
    }

    override fun trackRegistrationRefreshed() {
        for (analytics in analyticsList) {
            analytics.logEvent("start_upload_file_appeal")
            analytics.trackRegistrationRefreshed()
        }
    }

    override fun trackBonusCardOpened() {
        for (analytics in analyticsList) {
            analytics.logEvent("resend_sms_code_bonus_card", mapOf())
            analytics.trackBonusCardOpened()
        }
    }

    override fun trackBonusCardClosed() {
        for (analytics in analyticsList) {
            analytics.logEvent("close_promo_bottomsheet")
            analytics.trackBonusCardClosed()
        }
    }

    override fun trackBonusCardBackClicked() {
        for (analytics in analyticsList)
            analytics.trackBonusCardBackClicked()
    }

    override fun trackBonusCardErrorShown() {
        for (analytics in analyticsList) {
            analytics.logEvent("success_add_card")
            analytics.trackBonusCardErrorShown()
        }
    }

    override fun trackBonusCardRefreshed() {
        for (analytics in analyticsList) {
            analytics.logEvent("view_about_app")
            analytics.trackBonusCardRefreshed()
        }
    }

    override fun trackQuizFinished(quizName: String) {
        for (analytics in analyticsList) {
            analytics.logEvent("quiz_first_step", mutableMapOf("quiz_name" to quizName))
            analytics.trackQuizFinished(quizName)
        }
    }

    override fun trackPromocodeEntered(promocodeValue: String, promoSegment: String) {
        for (analytics in analyticsList) {
            analytics.logEvent(
                "profile_promocode_products",
                mapOf("promo_name" to promocodeValue, "promo_segment" to promoSegment)
            )
            analytics.trackPromocodeEntered(promocodeValue, promoSegment)
        }
    }

    override fun trackImageSwipe(
        itemId: String?,
        itemName: String?,
        categoryId: String?,
        categoryName: String?,
        imageTotal: Int?,
        swipeCount: Int?
    ) {
        // Every value, including the Int counts, is rendered once by the composite's formatParam,
        // so tracker overrides of formatParam do not change this event. The raw values are still
        // forwarded to trackImageSwipe.
        val params = mapOf(
            "item_id" to formatParam(itemId),
            "item_name" to formatParam(itemName),
            "category_id" to formatParam(categoryId),
            "category_name" to formatParam(categoryName),
            "image_total" to formatParam(imageTotal),
            "swipe_count" to formatParam(swipeCount)
        )
        for (analytics in analyticsList) {
            analytics.logEvent("swipe_image_slider", params)
            analytics.trackImageSwipe(
                itemId,
                itemName,
                categoryId,
                categoryName,
                imageTotal,
                swipeCount
            )
        }
    }

    override fun trackMapOpened() {
        for (analytics in analyticsList) {
            analytics.logEvent("type_bonus_card_info")
            analytics.trackMapOpened()
        }
    }

    override fun trackData(data: Map<String, Any?>) {
        for (analytics in analyticsList)
            analytics.trackData(data)
    }

    override fun trackBanner(bannerName: String?) {
        for (analytics in analyticsList) {
            // Each tracker's formatParam renders a null banner name. No tracker method is
            // forwarded.
            analytics.logEvent(
                "view_landing_banner",
                mapOf("banner_name" to analytics.formatParam(bannerName))
            )
        }
    }

    override fun trackFilterName(screenName: String, screenType: FilterScreenType, filtersName: String) {
        // filters_name is added to the two screen keys used by trackFilterScreen.
        val params = mapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase(),
            "filters_name" to filtersName
        )
        for (analytics in analyticsList) {
            analytics.logEvent("listing_filter_modal_clear", params)
            analytics.trackFilterName(screenName, screenType, filtersName)
        }
    }

    override fun trackLandingMedia(landingTitle: String?, mediaTitle: String?) {
        for (analytics in analyticsList) {
            // landingTitle is sent as promo_name and mediaTitle as media_name, each rendered by
            // the tracker's formatParam. No tracker method follows.
            analytics.logEvent(
                "view_video_on_media",
                mapOf(
                    "promo_name" to analytics.formatParam(landingTitle),
                    "media_name" to analytics.formatParam(mediaTitle)
                )
            )
        }
    }

    override fun trackFilterSelected(filter: String, screenName: String, screenType: FilterScreenType) {
        val params = mapOf(
            "filter" to filter,
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase()
        )
        for (analytics in analyticsList) {
            analytics.logEvent("listing_filter_remove", params)
            analytics.trackFilterSelected(filter, screenName, screenType)
        }
    }

    override fun trackMapClosed() {
        for (analytics in analyticsList) {
            analytics.logEvent("confirm_authreg_popup_showed")
            analytics.trackMapClosed()
        }
    }

    override fun trackSectionButton(sectionName: String, position: Int, buttonText: String) {
        for (analytics in analyticsList) {
            // position is the Int given by the caller. trackSectionPosition sends the same keys
            // without button_text under banner_menu_image_click.
            analytics.logEvent(
                "banner_menu_button_click",
                mapOf("section_name" to sectionName, "position" to position, "button_text" to buttonText)
            )
        }
    }

    override fun trackOpenScreen(openScreen: String) {
        val params = mutableMapOf("open_screen" to openScreen)
        for (analytics in analyticsList) {
            analytics.logEvent("add_quantity", params)
            analytics.trackOpenScreen(openScreen)
        }
    }

    override fun trackMapBackClicked() {
        for (analytics in analyticsList) {
            analytics.logEvent("show_select_goods_bottomsheet")
            analytics.trackMapBackClicked()
        }
    }

    override fun trackTitleFromScreen(name: String, title: String, fromScreen: String) {
        for (analytics in analyticsList)
            analytics.trackTitleFromScreen(
                name = name,
                title = title,
                fromScreen = fromScreen
            )
    }

    override fun trackMapErrorShown() {
        for (analytics in analyticsList) {
            analytics.logEvent("auth_change_phone_clicked")
            analytics.trackMapErrorShown()
        }
    }

    override fun trackMapRefreshed() {
        for (analytics in analyticsList) {
            analytics.logEvent("click_goods_selected")
            analytics.trackMapRefreshed()
        }
    }

    override fun trackShopsOpened() {
        for (analytics in analyticsList) {
            // Logs show_qrator_feedback only, without forwarding trackShopsOpened.
            analytics.logEvent("show_qrator_feedback")
        }
    }

    override fun trackShopsClosed() {
        for (analytics in analyticsList)
            analytics.trackShopsClosed()
    }

    override fun trackShopsBackClicked() {
        for (analytics in analyticsList) {
            analytics.logEvent("profile_click_recently_viewed")
            analytics.trackShopsBackClicked()
        }
    }

    override fun trackShopsErrorShown() {
        // Sent through the composite's logEvent, so this event updates lastEventName. last_screen
        // falls back to onboarding when no page is known.
        logEvent("location_button", mutableMapOf("last_screen" to getCurrentPageName()))
    }

    override fun trackFirstEntry(isFirstEntry: Boolean) {
        // view_system_popup carries the first-entry label from EventValue.isFirstEntry. trackEntry
        // sends the same pair under view_custom_popup.
        logEvent(
            "view_system_popup",
            mutableMapOf("last_screen" to getCurrentPageName(), "type" to EventValue.isFirstEntry(isFirstEntry))
        )
    }

    override fun trackSectionPosition(sectionName: String, position: Int) {
        for (analytics in analyticsList) {
            analytics.logEvent(
                "banner_menu_image_click",
                mapOf("section_name" to sectionName, "position" to position)
            )
        }
    }

    override fun trackScreenOpened(screen: PageType) {
        for (analytics in analyticsList) {
            // mini_cart_show uses the name of the page passed in, not currentPage.
            analytics.logEvent("mini_cart_show", mutableMapOf("last_screen" to screen.toName()))
            analytics.trackScreenOpened(screen)
        }
    }

    override fun trackTypeShown(type: String) {
        for (analytics in analyticsList) {
            analytics.logEvent("close_sber_payment", mapOf("type" to type))
            analytics.trackTypeShown(type)
        }
    }

    override fun trackConfirmDelete(confirmStatus: ConfirmDeleteStatus) {
        // screen_type is the current page's name or null. confirm_status is the lowercased
        // ConfirmDeleteStatus name.
        val lastScreen = currentPage?.let { it.toName() }
        val params = mapOf(
            "screen_type" to lastScreen,
            "confirm_status" to confirmStatus.name.lowercase()
        )
        for (analytics in analyticsList) {
            analytics.logEvent("confirm_delete_from_cart", params)
            analytics.trackConfirmDelete(confirmStatus)
        }
    }

    override fun trackSortType(screenName: String, screenType: FilterScreenType, sortTypeName: String) {
        val params = mapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase(),
            "sort_type_name" to sortTypeName
        )
        for (analytics in analyticsList) {
            analytics.logEvent("listing_sort_click", params)
            analytics.trackSortType(screenName, screenType, sortTypeName)
        }
    }

    override fun trackLastScreenClosed(lastScreen: PageType) {
        for (analytics in analyticsList) {
            analytics.logEvent("view_text_search", mapOf("last_screen" to lastScreen.toName()))
            analytics.trackLastScreenClosed(lastScreen)
        }
    }

    override fun trackAccess(isAccess: Boolean) {
        for (analytics in analyticsList) {
            // type carries the Boolean itself, not a string label.
            analytics.logEvent("start_authreg_policy_confirm_clicked", mapOf("type" to isAccess))
            analytics.trackAccess(isAccess)
        }
    }

    override fun trackField(field: String) {
        for (analytics in analyticsList) {
            analytics.logEvent("typed_in_field", mapOf("type" to field))
            analytics.trackField(field)
        }
    }

    override fun trackShopsRefreshed() {
        for (analytics in analyticsList) {
            analytics.logEvent("click_complain")
            analytics.trackShopsRefreshed()
        }
    }

    override fun trackLastScreenBack(lastScreen: PageType) {
        for (analytics in analyticsList) {
            analytics.trackLastScreenBack(lastScreen)
        }
    }

    override fun trackViewStories(
        depth: Int,
        storyName: String,
        slideNumber: Int,
        categoryName: String,
        openScreen: String
    ) {
        for (analytics in analyticsList) {
            // Story fields are sent as given. trackClickCloseStoriesEvent and
            // trackClickMoreInfoStoriesEvent log similar story maps under other names.
            analytics.logEvent(
                "view_stories",
                mapOf(
                    "category_name" to categoryName,
                    "depth" to depth,
                    "name_stories" to storyName,
                    "slide_number" to slideNumber,
                    "open_screen" to openScreen
                )
            )
        }
    }

    override fun trackReviewsOpened() {
        for (analytics in analyticsList) {
            analytics.logEvent("click_add_file", mapOf("type" to "chat"))
            analytics.trackReviewsOpened()
        }
    }

    override fun trackFilterClicked(
        filterName: String,
        categoryCatalogName: String,
        screenType: FilterScreenType
    ) {
        // Logs catalog_reset_smart_filters without forwarding a tracker method.
        analyticsList.forEach {
            it.logEvent(
                eventType = "catalog_reset_smart_filters",
                params = mapOf(
                    "smart_filter_name" to filterName, //Название фильтра
                    "screen_name" to categoryCatalogName, //Название категории/подкатегории/страницы каталога
                    "screen_type" to screenType.name.lowercase()
                )
            )
        }
    }

    override fun trackItemPosition(id: Int, name: String, position: Int) {
        analyticsList.forEach {
            it.trackItemPosition(id, name, position)
        }
    }

    override fun trackPurchaseVk(model: TrackPurchaseVkModel) {
        analyticsList.forEach {
            it.trackPurchaseVk(model)
        }
    }

    override fun trackClickPromoInfoButton(model: ClickPromoInfoButtonModel) {
        // The plural model fields for types, ids and names go under the singular keys promo_type,
        // promo_id and promo_name.
        val params = mapOf(
            "promo_goods_set" to model.promoGoodsSet,
            "promo_type" to model.promoTypes,
            "promo_id" to model.promoIds,
            "promo_name" to model.promoNames
        )
        analyticsList.forEach {
            it.logEvent("click_promo_info_button", params)
            it.trackClickPromoInfoButton(model)
        }
    }

    override fun trackLoginConfirmed(login: String) {
        analyticsList.forEach {
            it.logEvent("view_personal_data_filling_screen", mapOf("login" to login))
            it.trackLoginConfirmed(login)
        }
    }

    override fun trackScreenCategory(screen: String, categoryName: String) {
        val params = mapOf(
            "open_screen" to screen,
            "category_name" to categoryName,
        )
        analyticsList.forEach {
            it.logEvent("click_planning_button", params)
            it.trackScreenCategory(screen, categoryName)
        }
    }

    override fun trackAmountFromScreen(amount: Int, lastScreen: String) {
        val params = mapOf("amount_bonuses" to amount, "last_screen" to lastScreen)
        analyticsList.forEach {
            it.logEvent("view_bonus_card_page", params)
            it.trackAmountFromScreen(amount, lastScreen)
        }
    }

    override fun trackInspirationItem(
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
        // itemRating and reviewsAmount may be null and are then sent as null. The articul fills
        // item_id.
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
            it.logEvent("view_inspiration_bottomsheet", params)
        }
    }

    override fun trackReviewsClosed() {
        // Goes through the composite's logEvent, so lastEventName becomes
        // show_pop_up_enable_notifications. The trackers' trackReviewsClosed is not called.
        logEvent(
            "show_pop_up_enable_notifications",
            mutableMapOf(
                "last_screen" to getCurrentPageName(),
            )
        )
    }

    override fun trackErrorMessageReceived(errorMessage: String) {
        val params = mapOf("error_type" to errorMessage)
        analyticsList.forEach {
            it.logEvent("error_click_grade_order", params)
        }
    }

    override fun trackClickPromoItems(model: ClickPromoItems) {
        // last_screen holds the PageType object, as in trackClickPromoItemsCategory, not its name.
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
            it.logEvent("click_promo_items", params)
            it.trackClickPromoItems(model)
        }
    }

    override fun trackPromoId(promoId: String) {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                eventType = "error_view_landing",
                params = mapOf(
                    "promo_id" to promoId,
                )
            )
            analytic.trackPromoId(promoId)
        }
    }

    override fun trackInspirationMethod(
        lastScreen: String?,
        method: String?,
        tag: String,
        screenCount: Int
    ) {
        // method falls back to currentPageName, which is tabbar after a tab-bar click or null
        // before one. last_screen falls back to the previous page's name from entryScreen.
        // Example: after trackPageIncrement moves from Catalog to Main, with no tab-bar click and
        // both arguments null, method is null and last_screen is the Catalog name.
        val properties = mutableMapOf<String, Any?>(
            "method" to (method ?: currentPageName),
            "last_screen" to (lastScreen ?: entryScreen?.let { entryScreen?.toName() }),
            "name_category_filter" to tag,
            "screen_count" to screenCount,
        )
        analyticsList.forEach { analytic ->
            analytic.logEvent("view_inspiration_feed", properties)
        }
    }

    override fun trackReviewsBackClicked() {
        analyticsList.forEach {
            it.logEvent("click_confirm_bonus_amount")
            it.trackReviewsBackClicked()
        }
    }

    override fun trackReviewsErrorShown() {
        analyticsList.forEach {
            it.logEvent("click_auth_discount")
        }
    }

    override fun trackBlockName(blockName: String) {
        // trackUgcPhotos reaches here too, so its valueFrom is logged as block_name under
        // summary_click.
        val params = mutableMapOf<String, Any?>(
            "block_name" to blockName,
        )
        analyticsList.forEach {
            it.logEvent("summary_click", params)
            it.trackBlockName(blockName)
        }
    }

    override fun trackReviewsRefreshed() {
        analyticsList.forEach {
            it.logEvent("click_grade_order")
        }
    }

    override fun trackProductMessage(
        product: Product,
        message: String,
    ) {
        analyticsList.forEach {
            // photo is fixed at false. Item fields, discount and goods type are built per tracker.
            it.logEvent(
                "send_question",
                mapOf(
                    "category_id" to product.categoryId,
                    "category_name" to product.categoryTitle,
                    "item_id" to product.productId,
                    "item_name" to product.name,
                    "type_goods" to it.goodsType(product.set),
                    "item_discount" to it.calculateDiscount(product.price),
                    "item_price" to product.price.new,
                    "item_rating" to product.ratingBlock.rating,
                    "message" to message,
                    "photo" to false
                )
            )
        }
    }

    override fun trackNotificationsOpened() {
        analyticsList.forEach {
            it.logEvent("show_order_not_paid_bottomsheet")
            it.trackNotificationsOpened()
        }
    }

    override fun trackNotificationsClosed() {
        analyticsList.forEach {
            it.trackNotificationsClosed()
        }
    }

    override fun trackOrderFinalPrice(orderId: String, orderFinalPrice: Int) {
        analyticsList.forEach {
            // Logs live_activity_purchase only. trackOrderTimeStart and trackOrderTimeClick send
            // the same order keys plus a time field.
            it.logEvent(
                "live_activity_purchase",
                mapOf("order_id" to orderId, "order_final_price" to orderFinalPrice)
            )
        }
    }

    override fun trackScreenView(screen: String) {
        analyticsList.forEach {
            it.logEvent(
                "click_create_appeal",
                mapOf("appeal_creation_screen" to screen)
            )
            it.trackScreenView(screen)
        }
    }

    override fun trackNotificationsBackClicked() {
        analyticsList.forEach {
            it.logEvent("view_add_bonus_card")
            it.trackNotificationsBackClicked()
        }
    }

    /**
     * Returns the Analytics default, so unqualified calculateDiscount calls in this class use that
     * default even when individual trackers override it.
     */
    override fun calculateDiscount(price: Price?): Int {
        return super.calculateDiscount(price)
    }

    override fun changeCity(cityChange: String?) {
        val params = mutableMapOf<String, Any?>(
            "last_screen" to getCurrentPageName(),
        )
        // city_change is added only for a non-null value, so a null cityChange produces a map with
        // just last_screen.
        if (cityChange != null) params["city_change"] = cityChange
        logEvent("change_city", params)
    }

    override fun trackNotificationsErrorShown() {
        analyticsList.forEach {
            it.logEvent("close_connect_to_us_popup", emptyMap())
            it.trackNotificationsErrorShown()
        }
    }

    override fun trackQuestionOpened(
        id: Long,
        from: EventValue.QAFrom
    ) {
        analyticsList.forEach {
            it.logEvent(
                eventType = "feedback_response",
                params = mapOf(
                    "id" to id,
                    "type" to from.name.lowercase(),
                )
            )
            it.trackQuestionOpened(id, from)
        }
    }

    override fun trackNotificationsRefreshed() {
        analyticsList.forEach {
            it.logEvent("click_gray_button")
        }
    }

    override fun trackNameEntered(name: String) {
        analyticsList.forEach {
            it.trackNameEntered(name)
        }
    }

    override fun trackOnboardingOpened() {
        analyticsList.forEach {
            it.logEvent("click_select_order_stage")
            it.trackOnboardingOpened()
        }
    }

    override fun trackOnboardingClosed() {
        analyticsList.forEach {
            it.logEvent("click_show_more_in_appeals_details")
            it.trackOnboardingClosed()
        }
    }

    override fun trackCartState(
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
        // Built once. last_screen uses a safe call on currentPage and may be null. Every other
        // value is passed as received, and the trackers get only the view_favorites event, with no
        // matching method call.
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
            it.logEvent("view_favorites", properties)
        }
    }

    override fun trackOnboardingBackClicked() {
        analyticsList.forEach {
            it.trackOnboardingBackClicked()
        }
    }

    override fun trackNameClosed(name: String?) {
        analyticsList.forEach {
            it.trackNameClosed(name)
        }
    }

    override fun trackNameSaved(name: String) {
        // Goes through the composite's logEvent with the city name. The trackers' trackNameSaved
        // is not called.
        logEvent(
            "success_geosearch",
            mutableMapOf(
                "last_screen" to getCurrentPageName(),
                "name_city" to name
            )
        )
    }

    override fun trackTypeChanged(type: String) {
        analyticsList.forEach {
            it.trackTypeChanged(type)
        }
    }

    override fun trackCategoriesSource(categoryIds: String, categoryNames: String, source: String) {
        analyticsList.forEach {
            it.trackCategoriesSource(categoryIds, categoryNames, source)
        }
    }

    override fun trackTermsDoc(termsDoc: String, isRegistrationFlow: Boolean) {
        // The registration flow selects the authreg event name and any other flow the auth one;
        // terms_doc is the same in both.
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                eventType = when (isRegistrationFlow) {
                    true -> "profile_authreg_policy_click_link"
                    else -> "profile_auth_policy_click_link"
                },
                params = mapOf(
                    "terms_doc" to termsDoc,
                )
            )
            analytic.trackTermsDoc(termsDoc, isRegistrationFlow)
        }
    }

    override fun trackInspirationOptions(
        inspirationId: String?,
        nameSeries: String?,
        countOptions: String?,
        screenCountOptions: String?,
        categoryId: String?,
        tag: String
    ) {
        // Same base keys as trackInspirationSeries, with screen_count_options as a String.
        val properties = mutableMapOf(
            "inspiration_id" to inspirationId,
            "name_series" to nameSeries,
            "count_options" to countOptions,
            "screen_count_options" to screenCountOptions,
            "category_id" to categoryId,
            "name_category_filter" to tag,
        )
        analyticsList.forEach {
            it.logEvent("scroll_inspiration_options_detailed", properties)
        }
    }

    override fun trackOnboardingErrorShown() {
        analyticsList.forEach {
            it.logEvent("continue_with_basebed")
            it.trackOnboardingErrorShown()
        }
    }

    override fun trackOnboardingRefreshed() {
        analyticsList.forEach {
            it.logEvent("click_call_manager")
            it.trackOnboardingRefreshed()
        }
    }

    override fun trackScreenClosed(screen: PageType) {
        analyticsList.forEach {
            // placement is fixed at top. trackScreenScrolled sends the same event with bottom.
            it.logEvent(
                eventType = "mini_cart_close",
                params = mutableMapOf<String, Any>(
                    "last_screen" to screen.toName(),
                    "placement" to "top" // At this moment always on top
                )
            )
            it.trackScreenClosed(screen)
        }
    }

    override fun trackKeys(keys: ArrayList<String>, screen: PageType) {
        analyticsList.forEach {
            it.trackKeys(keys, screen)
        }
    }

    override fun trackOrderTimeStart(timeStart: String, orderId: String, orderFinalPrice: Int) {
        analyticsList.forEach {
            it.logEvent(
                "live_activity_start", mapOf(
                    "time_start" to timeStart,
                    "order_id" to orderId,
                    "order_final_price" to orderFinalPrice
                )
            )
        }
    }

    override fun trackUpdatePopupShown(type: UpdatePopupType, format: UpdatePopupFormat) {
        // The page name depends on format through getPopupPageName. trackUpdatePopupClicked builds
        // the same three keys for show_update_app, and trackUpdatePopupFormat builds two of them
        // for skip_update_app.
        val pageName = getPopupPageName(format)

        val properties = mapOf(
            "last_screen_update_app" to pageName,
            "type_update_app" to type.value,
            "format_update_app" to format.value,
        )
        analyticsList.forEach {
            it.logEvent("click_update_app", properties)
        }
    }

    override fun trackDeliveryOpened() {
        analyticsList.forEach {
            it.logEvent("start_authreg_receive_code_clicked")
            it.trackDeliveryOpened()
        }
    }

    override fun trackButtonClick(name: String?, item: UrlClickItem.Button) {
        analyticsList.forEach {
            // promo_name is the landing name rendered by the tracker's formatParam. Button text
            // and type come from the item.
            it.logEvent(
                "landing_button_clicked",
                mapOf(
                    "promo_name" to it.formatParam(name),
                    "text" to item.text,
                    "type_button" to item.type
                )
            )
            it.trackButtonClick(name, item)
        }
    }

    override fun trackUserResponse(lastScreen: PageType, userResponse: String) {
        analyticsList.forEach {
            it.trackUserResponse(lastScreen, userResponse)
        }
    }

    override fun trackErrorMessageLogged(errorMessage: String) {
        analyticsList.forEach {
            it.logEvent(
                "error_send_sms_cod_add_card",
                mapOf("error_message" to errorMessage)
            )
            it.trackErrorMessageLogged(errorMessage)
        }
    }

    override fun trackBackError(errorText: String, backErrorId: String) {
        analyticsList.forEach {
            it.logEvent(
                "delete_profile_code_error",
                mapOf(
                    "error_text" to errorText,
                    "back_error_id" to backErrorId
                )
            )

            it.trackBackError(errorText, backErrorId)
        }
    }

    override fun trackCategoryShow(
        screenName: String,
        screenType: FilterScreenType,
        categoryShow: Boolean
    ) {
        // category_show is the Boolean flag. trackCategoryShowList adds the joined ids and names
        // when it is true.
        val properties = mapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase(),
            "category_show" to categoryShow,
        )

        analyticsList.forEach {
            it.logEvent("listing_filter_close", properties)
            it.trackCategoryShow(screenName, screenType, categoryShow)
        }
    }

    override fun trackPromoCategory(promoCategory: String) {
        analyticsList.forEach {
            it.trackPromoCategory(promoCategory)
        }
    }

    override fun trackPage(page: String) {
        analyticsList.forEach { it.trackPage(page) }
    }

    override fun trackLoginSelector(login: String, whereFrom: SelectorMethods) {
        // The event name and parameters are rebuilt for every tracker, though they depend only on
        // the arguments and the constructor profile.
        analyticsList.forEach { analytics ->
            val userId = profile.id.toLongOrNull()

            // The phone, SMS and combined methods share the authorization event, while MAIL is
            // reported as registration. Every other SelectorMethods value leaves eventName null.
            val eventName: String? = when (whereFrom) {
                SelectorMethods.PHONE -> "profile_authorization_confirmed"
                SelectorMethods.SMS -> "profile_authorization_confirmed"
                SelectorMethods.MAIL -> "profile_registration_confirmed"
                SelectorMethods.MAIL_AND_PHONE -> "profile_authorization_confirmed"
                else -> null
            }

            // MAIL_AND_PHONE reports a fixed phone_and_email label instead of the login. The three
            // single methods send the login itself.
            val howLogin: String? = when (whereFrom) {
                SelectorMethods.PHONE -> login
                SelectorMethods.SMS -> login
                SelectorMethods.MAIL -> login
                SelectorMethods.MAIL_AND_PHONE -> "phone_and_email"
                else -> null
            }

            // Unknown login methods send an empty parameter map
            val params = hashMapOf<String, Any>().apply {
                // customer_id is added only alongside how_login, and only when the constructor
                // profile's id parses as a Long. An id such as abc, or an empty id, leaves it out.
                if (howLogin != null) {
                    put("how_login", howLogin)
                    if (userId != null) put("customer_id", userId)
                }
            }

            // With a null eventName nothing is logged, but the tracker still receives
            // trackLoginSelector, so unknown methods reach trackers only through that call.
            if (eventName != null) {
                analytics.logEvent(eventName, params)
            }
            analytics.trackLoginSelector(login, whereFrom)
        }
    }

    override fun trackFromLastScreen(lastScreen: String) {
        analyticsList.forEach {
            it.trackFromLastScreen(lastScreen)
        }
    }

    override fun trackProductRemoved(product: Product) {
        analyticsList.forEach { it.trackProductRemoved(product) }
    }

    override fun trackAccessChanged(access: Boolean) {
        analyticsList.forEach { it.trackAccessChanged(access) }
    }

    override fun trackViewCatalog(
        event: ViewCatalogAnalyticsEvent,
        source: PageType,
        isListing: Boolean
    ) {
        // For listings the previous page from entryScreen names the source; otherwise the current
        // page does. Either may be null before navigation starts. toAnalyticsMap on the event
        // turns this into the map.
        val pageName = if (isListing) {
            entryScreen?.let { it.toName() }
        } else {
            currentPage?.let { it.toName() }
        }

        val analyticsMap = event.toAnalyticsMap(isListing, pageName)

        analyticsList.forEach { analytics ->
            analytics.logEvent(
                eventType = "view_catalog",
                params = analyticsMap
            )
            analytics.trackViewCatalog(
                event,
                source,
                isListing
            )
        }
    }

    override fun trackRecommendationAddToCart(model: RecommendationAddToCart) {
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
        analyticsList.forEach { analytics ->
            analytics.logEvent("add_to_cart", paramsMap)
            // Trackers receive addToCart with the converted model, not the composite's addToCart,
            // so the composite's own add_to_cart map is not sent a second time. Only paramsMap
            // above is logged.
            analytics.addToCart(model.toAddToCart())
        }
    }

    override fun trackDeliveryClosed() {
        analyticsList.forEach { analytics ->
            val paramsMap = mapOf(
                "last_screen" to (currentPage?.let { it.toName() } ?: "nd")
            )
            analytics.logEvent("error_no_internet", paramsMap)
        }
    }

    override fun visitItem(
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
        // The articul, not productId, is what item_id carries here, rendered by the composite's
        // formatParam.
        val formattedArticul = formatParam(itemArticul)
        // One shared map. is_new is true when any tag has tagPromo novinka. view_3d and view_AR
        // test for non-blank and non-empty previews. block_name and product_page_source_pins fall
        // back to nd for null or empty values, and block_id falls back to the formatted retail
        // operation. category_id appears twice; mapOf keeps the later entry, which holds the same
        // value.
        val params = mapOf(
            "category_id" to product?.categoryId,
            "category_name" to product?.categoryTitle,
            "category_type" to normalizeCategoryType(product?.categoryType),
            "item_id" to formattedArticul,
            "item_name" to product?.name,
            "type_goods" to goodsType(product?.set),
            "item_discount" to calculateDiscount(product?.price),
            "item_price" to product?.price?.new,
            "item_rating" to product?.ratingBlock?.rating,
            "status_goods" to product?.status?.text,
            "is_new" to (product?.tags?.any { it.tagPromo == "novinka" } == true),
            "reviews_amount" to product?.feedback?.totalFeedbackCount,
            "view_3d" to !product?.preview360.isNullOrBlank(),
            "delivery_type" to availabilityTypes(product?.extendedStatus),
            "block_name" to (blockName?.ifEmpty { "nd" } ?: "nd"),
            "last_screen" to source.toName(),
            "block_id" to (blockId ?: formatParam(retailType?.operation)),
            "block_type" to recoSource.orNoData(),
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
        analyticsList.forEach { analytics ->
            analytics.logEvent("view_product_page", params)
            // Every argument is forwarded by name, including hasDontForgetProducts and promo,
            // which the map above does not use.
            analytics.visitItem(
                product = product,
                source = source,
                blockName = blockName,
                sourcePins = sourcePins,
                blockId = blockId,
                hasDontForgetProducts = hasDontForgetProducts,
                retailType = retailType,
                recoSource = recoSource,
                markupId = markupId,
                complexGoods = complexGoods,
                promo = promo,
                skuList = skuList,
                showEyezone = showEyezone
            )
        }
    }

    override fun trackErrorText(errorText: String) {
        val params = mapOf(
            "text" to errorText
        )
        analyticsList.forEach {
            // The event name is the errorType of the RECBLOCK_WE_RECOMMEND constant, not a
            // literal.
            it.logEvent(EventType.RecoBlock.RECBLOCK_WE_RECOMMEND.errorType, params)
        }
    }

    override fun trackItemRating(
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
        // Uses the composite's logEvent, so lastEventName becomes sign_up_for_planning. Missing
        // nullable fields are sent as null.
        logEvent("sign_up_for_planning", paramsMap)
    }

    override fun trackPromoName(promoName: String) {
        analyticsList.forEach {
            it.logEvent("delete_promocode", mapOf("promo_name" to promoName))
        }
    }

    /**
     * canClose becomes checkbox_close_inapp. trackPopupWithButton adds a button key under
     * show_inapp.
     */
    override fun trackPopup(title: String, canClose: Boolean) {
        analyticsList.forEach { analytics ->
            analytics.logEvent(
                "view_info_inapp",
                mapOf(
                    "name_inapp" to title,
                    "checkbox_close_inapp" to canClose,
                )
            )
        }
    }

    override fun trackCategorySource(categoryId: String, categoryName: String, source: String) {
        analyticsList.forEach { it.trackCategorySource(categoryId, categoryName, source) }
    }

    override fun trackCategoryShowList(
        screenName: String,
        screenType: FilterScreenType,
        categoryShow: Boolean,
        categoryIds: List<String>,
        categoryNames: List<String>
    ) {
        val paramsMap = mutableMapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase(),
            "category_show" to categoryShow,
        )

        // Ids and names are added only when categoryShow is true, each joined with a bare comma:
        // ids 10 and 20 become 10,20. When it is false the map keeps its three base keys.
        if (categoryShow) {
            paramsMap.put("category_id", categoryIds.joinToString(","))
            paramsMap.put("category_name", categoryNames.joinToString(","))
        }

        analyticsList.forEach { analytics ->
            analytics.logEvent("listing_filter_open_click", paramsMap)
            analytics.trackCategoryShowList(screenName, screenType, categoryShow, categoryIds, categoryNames)
        }
    }

    override fun trackScreenEnter(screen: String) {
        analyticsList.forEach { analytics ->
            analytics.logEvent("click_back_create_appeal", mapOf("back_create_appeal_level" to screen))
            analytics.trackScreenEnter(screen)
        }
    }

    override fun trackPromocodes(promocodes: String?) {
        analyticsList.forEach { analytics ->
            analytics.logEvent("view_profile_promocode", mapOf("promo_list" to promocodes))
            analytics.trackPromocodes(promocodes)
        }
    }

    override fun trackAddressSelected(address: AddressNewUi, pageType: PageType) {
        analyticsList.forEach {
            it.trackAddressSelected(address, pageType)
        }
    }

    override fun trackDeliveryBackClicked() {
        analyticsList.forEach {
            it.logEvent("confirm_auth_popup_showed")
            it.trackDeliveryBackClicked()
        }
    }

    override fun trackScreenLeave(screen: String) {
        analyticsList.forEach {
            it.logEvent(
                "click_to_cross", mapOf(
                    "screen" to screen
                )
            )
            it.trackScreenLeave(screen)
        }
    }

    override fun beginCheckout(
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
        // Forwards every argument in declared order without logging an event here.
        analyticsList.forEach {
            it.beginCheckout(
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

    override fun trackMessageShown(message: String) {
        analyticsList.forEach {
            it.logEvent("error_purchase", mapOf("error_type" to message))
            it.trackMessageShown(message)
        }
    }

    override fun trackTab(tabType: String) {
        analyticsList.forEach { analytics ->
            analytics.logEvent("profile_notification_tab_type", mapOf("tab_type" to tabType))
            analytics.trackTab(tabType)
        }
    }

    override fun trackDeliveryRefreshed() {
        analyticsList.forEach {
            it.logEvent("delete_history_query")
            it.trackDeliveryRefreshed()
        }
    }

    override fun trackAddressOpened() {
        analyticsList.forEach {
            it.logEvent("close_text_search")
            it.trackAddressOpened()
        }
    }

    override fun trackAddressClosed() {
        analyticsList.forEach {
            it.logEvent("close_webview_sbp")
            it.trackAddressClosed()
        }
    }

    override fun trackDeliveryErrorShown() {
        analyticsList.forEach {
            it.logEvent("click_cancel_upload_file_appeal")
            it.trackDeliveryErrorShown()
        }
    }

    override fun trackStatusType(statusType: String) {
        analyticsList.forEach {
            it.trackStatusType(statusType)
        }
    }

    override fun trackCitySelection(name: String, citySelectionType: String) {
        // The page name is read once, so the logged event and trackCitySelectionFromScreen carry
        // the same value.
        val method = getCurrentPageName()
        logEvent(
            "city_selection",
            mapOf(
                "last_screen" to method,
                "name_city" to name,
                "city_selection_type" to citySelectionType,
            )
        )
        // The event goes out once through the composite's logEvent. Each tracker then receives two
        // calls, the second with the captured page name.
        analyticsList.forEach {
            it.trackCitySelection(name, citySelectionType)
            it.trackCitySelectionFromScreen(name, citySelectionType, method)
        }
    }

    override fun trackNameId(name: String, id: String) {
        analyticsList.forEach {
            it.trackNameId(name, id)
        }
    }

    override fun trackCompletePurchase(model: ModelTrackCompletePurchase) {
        analyticsList.forEach {

            // The quota strings join date and time with a comma and a space only when both are
            // present. A missing date or time yields nd.
            val assemblyQuot = if (model.assemblyDate != null && model.assemblyTime != null)
                "${model.assemblyDate}, ${model.assemblyTime}" else "nd"
            val deliveryQuot = if (model.deliveryDate != null && model.deliveryTime != null)
                "${model.deliveryDate}, ${model.deliveryTime}" else "nd"

            // Built per tracker because nearly every value goes through that tracker's
            // formatParam. The total price is sent under three revenue keys. The service strings
            // get Russian placeholders when empty, while null stays null before formatting. Lists
            // such as sku_list are passed raw.
            val purchasedMap = mapOf(
                "order_id" to it.formatParam(model.orderId),
                "cart_size" to it.formatParam(model.cartSize),
                "\$revenue" to it.formatParam(model.totalPrice),
                "revenue" to it.formatParam(model.totalPrice),
                "revenue (AppMetrica) " to it.formatParam(model.totalPrice),
                "delivery_price" to it.formatParam(model.deliveryPrice),
                "cart_price_without_discount" to it.formatParam(model.cartPriceWithoutDiscount),
                "goods_services" to it.formatParam(model.goodServices?.ifEmpty { "Сервис к товару не выбран" }),
                "delivery_services" to it.formatParam(model.deliveryServices?.ifEmpty { "Сервис к доставке не выбран" }),
                "furniture" to containsCategory(model.categoryTypeList, "Мебель"),
                "tdd" to containsCategory(model.categoryTypeList, "ТДД"),
                "payment_method" to it.formatParam(model.paymentMethod),
                "shipment_method" to it.formatParam(model.deliveryType),
                "bonus_points_used" to it.formatParam(model.useBonus),
                "coupon_used" to it.formatParam(model.useCoupon),
                "bonus_points_added" to it.formatParam(model.addBonus),
                "best_price_products_type" to it.formatParam(model.haveProductWithBestPrice),
                "mixed_order" to it.formatParam(model.mixedOrder),
                "payment_status" to it.formatParam(model.paymentStatus),
                "delivery_date" to it.formatParam(model.deliveryDate),
                "delivery_day" to it.formatParam(model.deliveryDay),
                "delivery_time" to it.formatParam(model.deliveryTime),
                "assembly_date" to it.formatParam(model.assemblyDate),
                "assembly_day" to it.formatParam(model.assemblyDay),
                "assembly_time" to it.formatParam(model.assemblyTime),
                "delivery_quotas_on" to it.formatParam(model.deliveryQuotasOn),
                "assembly_quotas_on" to it.formatParam(model.assemblyQuotasOn),
                "sku_list" to model.skuList,
                "goods_list" to model.goodsList,
                "status_goods_list" to model.statusGoodsList,
                "category_list" to model.categoryList,
                "id_list" to model.idList,
                "test_order" to model.testOrder,
                "assembly_quot" to assemblyQuot,
                "bonus_points_burn_date" to it.formatParam(model.bonusPointsBurnDate),
                "delivery_quot" to deliveryQuot,
                "promo_goods_set" to model.promoGoodsSet,
                "promo_id" to model.promoId,
                "promo_type" to model.promoType,
                "promo_name" to model.promoName,
                "ab_newcart" to model.abNewCart
            )
            it.logEvent("complete_purchase", purchasedMap)
            it.trackCompletePurchase(model)
        }
    }

    override fun trackPurchaseComplete(model: ModelTrackCompletePurchase) {
        analyticsList.forEach { analytics ->
            val assemblyDate = model.assemblyDate
            val assemblyQuot = if (assemblyDate != null && model.assemblyTime != null) {
                "${model.assemblyDate}, ${model.assemblyTime}"
            } else {
                "nd"
            }

            val deliveryQuot = if (model.deliveryDate != null && model.deliveryTime != null) {
                "${model.deliveryDate}, ${model.deliveryTime}"
            } else {
                "nd"
            }

            // Same map as trackCompletePurchase without ab_newcart, logged as initial_purchase
            // before trackPurchaseComplete is forwarded.
            analytics.logEvent(
                eventType = "initial_purchase",
                params = mapOf(
                    "order_id" to analytics.formatParam(model.orderId),
                    "cart_size" to analytics.formatParam(model.cartSize),
                    "\$revenue" to analytics.formatParam(model.totalPrice),
                    "revenue" to analytics.formatParam(model.totalPrice),
                    "revenue (AppMetrica) " to analytics.formatParam(model.totalPrice),
                    "delivery_price" to analytics.formatParam(model.deliveryPrice),
                    "cart_price_without_discount" to analytics.formatParam(model.cartPriceWithoutDiscount),
                    "goods_services" to analytics.formatParam(
                        model.goodServices?.ifEmpty {
                            "Сервис к товару не выбран"
                        }
                    ),
                    "delivery_services" to analytics.formatParam(
                        model.deliveryServices?.ifEmpty {
                            "Сервис к доставке не выбран"
                        }
                    ),
                    "furniture" to containsCategory(model.categoryTypeList, "Мебель"),
                    "tdd" to containsCategory(model.categoryTypeList, "ТДД"),
                    "payment_method" to analytics.formatParam(model.paymentMethod),
                    "shipment_method" to analytics.formatParam(model.deliveryType),
                    "bonus_points_used" to analytics.formatParam(model.useBonus),
                    "coupon_used" to analytics.formatParam(model.useCoupon),
                    "bonus_points_added" to analytics.formatParam(model.addBonus),
                    "best_price_products_type" to analytics.formatParam(model.haveProductWithBestPrice),
                    "mixed_order" to analytics.formatParam(model.mixedOrder),
                    "payment_status" to analytics.formatParam(model.paymentStatus),
                    "delivery_date" to analytics.formatParam(model.deliveryDate),
                    "delivery_day" to analytics.formatParam(model.deliveryDay),
                    "delivery_time" to analytics.formatParam(model.deliveryTime),
                    "assembly_date" to analytics.formatParam(model.assemblyDate),
                    "assembly_day" to analytics.formatParam(model.assemblyDay),
                    "assembly_time" to analytics.formatParam(model.assemblyTime),
                    "delivery_quotas_on" to analytics.formatParam(model.deliveryQuotasOn),
                    "assembly_quotas_on" to analytics.formatParam(model.assemblyQuotasOn),
                    "sku_list" to model.skuList,
                    "goods_list" to model.goodsList,
                    "status_goods_list" to model.statusGoodsList,
                    "category_list" to model.categoryList,
                    "id_list" to model.idList,
                    "test_order" to model.testOrder,
                    "assembly_quot" to assemblyQuot,
                    "bonus_points_burn_date" to analytics.formatParam(model.bonusPointsBurnDate),
                    "delivery_quot" to deliveryQuot,
                    "promo_goods_set" to model.promoGoodsSet,
                    "promo_id" to model.promoId,
                    "promo_type" to model.promoType,
                    "promo_name" to model.promoName
                )
            )
            analytics.trackPurchaseComplete(model)
        }
    }

    override fun trackClaim(claim: String) {
        analyticsList.forEach {
            it.logEvent(
                "click_choose_appeal_category",
                mapOf(
                    "choose_appeal_category_level" to claim
                )
            )
            it.trackClaim(claim)
        }
    }

    override fun trackAddressBackClicked() {
        analyticsList.forEach {
            it.logEvent("delete_profile_click")
            it.trackAddressBackClicked()
        }
    }

    override fun trackAddressErrorShown() {
        analyticsList.forEach {
            it.logEvent("delete_profile_popup_click")
            it.trackAddressErrorShown()
        }
    }

    override fun trackAddressRefreshed() {
        analyticsList.forEach {
            it.logEvent("summary_show", mutableMapOf())
            it.trackAddressRefreshed()
        }
    }

    override fun trackVote(answer: EventValue.Vote, type: EventValue.QAFrom) {
        analyticsList.forEach {
            // Both enum names are lowercased per tracker and sent under utility_vote.
            val answerString = answer.name.lowercase()
            val typeString = type.name.lowercase()
            val eventParams = mapOf("answer" to answerString, "type" to typeString)
            it.logEvent("utility_vote", eventParams)
            it.trackVote(answer, type)
        }
    }

    override fun addToFavorites(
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
            // The event name is decided by each tracker's favoritesAction for isRemove, not fixed
            // here.
            val event = it.favoritesAction(isRemove)
            // Both prices pass through intOrZero before the Price is built, and the discount uses
            // the tracker's calculateDiscount.
            val discount = it.calculateDiscount(Price(price.intOrZero(), priceOld.intOrZero()))

            // item_id is the formatted articul, while itemId itself is only forwarded. last_screen
            // is null when no page is given, and block_id and block_type go through the tracker's
            // formatParam.
            it.logEvent(
                event,
                mapOf(
                    "item_id" to it.formatParam(itemArticul),
                    "item_name" to itemName,
                    "category_id" to categoryId,
                    "category_name" to categoryName,
                    "item_discount" to discount,
                    "type_goods" to typeGoods.let { string -> string },
                    "item_rating" to rating,
                    "reviews_amount" to feedbackCount,
                    "last_screen" to lastScreen?.let { lastScreen.toName() },
                    "block_name" to blockName,
                    "item_price" to price,
                    "category_type" to normalizeCategoryType(categoryType),
                    "unavailable_product" to if (unavailableProduct) true else false,
                    "block_id" to it.formatParam(blockId),
                    "block_type" to it.formatParam(retailSource)
                )
            )
            it.addToFavorites(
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

    override fun trackNameOpened(name: String) {
        analyticsList.forEach {
            it.trackNameOpened(name)
        }
    }

    override fun trackAction(actionName: String, actionId: Int) {
        // action_id and action_name are shared. trackActionShown and trackActionClicked send the
        // same two keys for the view and close events.
        val analyticsMap = mutableMapOf(
            "action_id" to actionId,
            "action_name" to actionName
        )
        analyticsList.forEach {
            it.logEvent("click_popup_action_bottomsheet", analyticsMap)
        }
    }

    override fun trackPromoOpened() {
        analyticsList.forEach {
            it.logEvent("click_qrator_update")
        }
    }

    override fun trackPromoClosed() {
        analyticsList.forEach {
            it.logEvent("delete_profile_popup_show")
            it.trackPromoClosed()
        }
    }

    override fun trackAddToCartClick(clickButton: Boolean) {
        analyticsList.forEach {
            it.logEvent("add_to_cart_click", mapOf("click_button" to clickButton))
            it.trackAddToCartClick(clickButton)
        }
    }

    override fun trackPromoBackClicked() {
        analyticsList.forEach {
            it.logEvent("back_to_view_cart")
            it.trackPromoBackClicked()
        }
    }

    override fun trackProductShared(product: Product) {
        analyticsList.forEach {
            // Built per tracker because of goodsType and calculateDiscount. trackAskQuestion
            // reaches the trackers through this method.
            val eventParams = mapOf(
                "category_id" to product.categoryId,
                "category_name" to product.categoryTitle,
                "item_id" to product.productId,
                "item_name" to product.name,
                "type_goods" to it.goodsType(product.set),
                "item_discount" to it.calculateDiscount(product.price),
                "item_price" to product.price.new,
                "item_rating" to product.ratingBlock.rating,
            )
            it.logEvent("leave_question", eventParams)
            it.trackProductShared(product)
        }
    }

    override fun trackPhoneLogin(isPhone: Boolean) {
        analyticsList.forEach {
            // type is phone or card_number, depending on the flag.
            it.logEvent(
                "send_sms_cod_add_card",
                mapOf("type" to if (isPhone) "phone" else "card_number")
            )
            it.trackPhoneLogin(isPhone)
        }
    }

    override fun trackPromoErrorShown() {
        analyticsList.forEach {
            it.logEvent("profile_confirm_auth_popup_closed")
            it.trackPromoErrorShown()
        }
    }

    override fun trackPromoById(promoId: Long, promoName: String?) {
        // last_screen is fixed to the Main page name whatever currentPage holds.
        val eventProperties = mapOf(
            "last_screen" to PageType.Main.toName(),
            "promo_id" to promoId,
            "promo_name" to promoName
        )
        analyticsList.forEach {
            it.logEvent("click_promo_banner", eventProperties)
            it.trackPromoById(promoId, promoName)
        }
    }

    override fun trackErrorSource(errorSource: String?) {
        // error_source may be null and is sent as null.
        val properties = mutableMapOf(
            "error_source" to errorSource
        )
        analyticsList.forEach {
            it.logEvent(
                "view_inspiration_bottomsheet_error", properties
            )
        }
    }

    override fun trackPopupWithButton(title: String, canClose: Boolean, withButton: Boolean) {
        analyticsList.forEach {
            it.logEvent(
                "show_inapp",
                mapOf(
                    "name_inapp" to title,
                    "checkbox_close_inapp" to canClose,
                    "button" to withButton
                )
            )
        }
    }

    override fun trackPromoType(promoType: String?, promoId: Int?, promoName: String?) {
        // promoId here is an Int? and is sent as given, unlike the String ids in the other promo
        // events.
        val analyticsMap = mapOf(
            "promo_type" to promoType,
            "promo_id" to promoId,
            "promo_name" to promoName
        )

        analyticsList.forEach {
            it.logEvent("view_promo_recommend", analyticsMap)
            it.trackPromoType(promoType, promoId, promoName)
        }
    }

    override fun trackIdNameShown(id: String?, name: String) {
        analyticsList.forEach {
            it.trackIdNameShown(id, name)
        }
    }

    override fun trackPromoRefreshed() {
        analyticsList.forEach {
            it.logEvent("click_send_message", mapOf("type" to "Кнопка на поп-апе"))
            it.trackPromoRefreshed()
        }
    }

    override fun trackMethod(method: String) {
        analyticsList.forEach {
            it.trackMethod(method)
        }
    }

    override fun trackNotificationButton(button: String?, notificationQuantity: Int) {
        analyticsList.forEach {
            // button is added only when non-null; notification_quantity is present on every call.
            val eventParams = mutableMapOf<String, Any?>(
                "notification_quantity" to notificationQuantity
            )
            button?.let { eventParams["button"] = button }
            it.logEvent("profile_click_notifications", eventParams)
            it.trackNotificationButton(button, notificationQuantity)
        }
    }

    override fun trackOrderDetails(
        lastScreen: PageType,
        statusOrder: String,
        active: Boolean,
        deliveryQuotasOn: Boolean,
        assemblyQuotasOn: Boolean,
        cartSize: Int,
        revenue: Int?,
        deliveryPrice: Int?,
        orderId: String?,
        goodsServices: List<String>?,
        deliveryServices: List<String>?,
        paymentMethod: String?,
        shipmentMethod: String?
    ) {
        analyticsList.forEach {
            // The service lists have their double quotes turned into single quotes by quoteItems,
            // while the original lists are still forwarded to trackOrderDetails. revenue and
            // delivery_price may be null.
            it.logEvent(
                "view_details_order",
                mapOf(
                    "last_screen" to lastScreen.toName(),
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
            it.trackOrderDetails(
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

    override fun trackAddressSaved(address: AddressNewUi, pageType: PageType) {
        analyticsList.forEach {
            it.trackAddressSaved(address, pageType)
        }
    }

    override fun trackFiltersOpened() {
        analyticsList.forEach {
            it.logEvent("sms_screen_add_card")
            it.trackFiltersOpened()
        }
    }

    override fun trackRecoBlockSeen(model: RecoBlockSeen) {
        val analyticsMap = mapOf(
            "articuls_list" to model.articuls,
            "item_amount" to model.itemAmount,
            "item_list" to model.itemsNames
        )
        analyticsList.forEach {
            // The event name is the type of YOU_LIKE_IT. trackRecoBlockShown uses
            // RECBLOCK_WE_RECOMMEND, and trackRecoBlockEvent uses the passed constant, with the
            // same three keys.
            it.logEvent(EventType.RecoBlock.YOU_LIKE_IT.type, analyticsMap)
        }
    }

    override fun trackFiltersClosed() {
        analyticsList.forEach {
            it.trackFiltersClosed()
        }
    }

    override fun trackIdNamePosition(id: String, name: String, position: Int) {
        analyticsList.forEach {
            it.trackIdNamePosition(id, name, position)
        }
    }

    override fun trackCategoryPlacement(categoryName: String, categoryId: String, placement: PlacementScreenType) {
        analyticsList.forEach {
            // The map is rebuilt per tracker even though it depends only on the arguments.
            val properties = mapOf(
                "category_name" to categoryName,
                "category_id" to categoryId,
                "placement" to placement.placementValue.lowercase()
            )
            it.logEvent("click_burger_category", properties)
        }
    }

    override fun trackArticulScreen(articul: String, screenType: String) {
        analyticsList.forEach {
            it.logEvent(
                "click_eyezone", mutableMapOf(
                    "item_id" to articul,
                    "screen_type" to screenType
                )
            )
            it.trackArticulScreen(articul, screenType)
        }
    }

    override fun trackTypeClosed(type: String?) {
        analyticsList.forEach {
            it.trackTypeClosed(type)
        }
    }

    override fun trackBannerShown(numberOfBanner: Int, idOfBanner: String) {
        analyticsList.forEach {
            it.trackBannerShown(numberOfBanner, idOfBanner)
        }
    }

    override fun trackTimeToAuthreg(timeToAuthreg: Long) {
        analyticsList.forEach {
            // The elapsed time is sent as a Long under time_to_authreg.
            it.logEvent(
                "authreg_sms_code_started_filling",
                mapOf("time_to_authreg" to timeToAuthreg)
            )
            it.trackTimeToAuthreg(timeToAuthreg)
        }
    }

    override fun trackIdName(id: String, name: String) {
        analyticsList.forEach {
            it.trackIdName(id, name)
        }
    }

    override fun trackFiltersBackClicked() {
        analyticsList.forEach {
            it.logEvent("start_auth_continue_clicked")
            it.trackFiltersBackClicked()
        }
    }

    override fun trackStartAuthVkClicked(isRegistrationFlow: Boolean) {
        analyticsList.forEach {
            // Registration flows log start_authreg_vk_clicked and other flows
            // start_auth_vk_clicked, with no parameters.
            val event = if (isRegistrationFlow) "start_authreg_vk_clicked"
            else "start_auth_vk_clicked"
            it.logEvent(event)
            it.trackStartAuthVkClicked(isRegistrationFlow)
        }
    }

    override fun trackNumberName(number: Int, name: String) {
        analyticsList.forEach {
            it.trackNumberName(number, name)
        }
    }

    /**
     * Returns the Analytics default, which every unqualified formatParam call in this class uses.
     * Per-tracker calls such as it.formatParam may render values differently.
     */
    override fun formatParam(value: Any?): String {
        return super.formatParam(value)
    }

    override fun trackQuizSkipped(quizName: String) {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "quiz_view_results",
                mutableMapOf("quiz_name" to quizName)
            )
            analytic.trackQuizSkipped(quizName)
        }
    }

    override fun trackTitle(title: String) {
        analyticsList.forEach { analytic ->
            analytic.trackTitle(title)
        }
    }

    override fun trackFiltersErrorShown() {
        analyticsList.forEach { analytic ->
            analytic.logEvent("click_finish_appeal_creation")
            analytic.trackFiltersErrorShown()
        }
    }

    override fun sendData(data: Map<String, Any?>) {
        analyticsList.forEach { analytic ->
            analytic.sendData(data)
        }
    }

    override fun trackScreenReturn(screen: String) {
        analyticsList.forEach { analytic ->
            analytic.trackScreenReturn(screen)
        }
    }

    override fun trackErrorMessageDisplayed(errorMessage: String) {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "error_click_get_bonus_card",
                mapOf("error_message" to errorMessage)
            )
            analytic.trackErrorMessageDisplayed(errorMessage)
        }
    }

    override fun trackFiltersRefreshed() {
        analyticsList.forEach { analytic ->
            analytic.trackFiltersRefreshed()
        }
    }

    override fun trackFeedbackOpened() {
        analyticsList.forEach { it.trackFeedbackOpened() }
    }

    override fun trackSettingsEvent(type: SettingsEventType) {
        analyticsList.forEach { it.trackSettingsEvent(type) }
    }

    override fun trackProductParamChanged(product: Product, lastItemId: String?, changedParam: String) {
        // item_id here is the articul, the discount is computed per tracker, and last_item_id may
        // be null.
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
            analytic.logEvent("click_change_param", properties)
        }
    }

    override fun trackThrowable(throwable: Throwable) {
        // The map is built before logEvent runs, so previous_event holds the prior composite-level
        // event, and only then does lastEventName become error_location. A throwable without a
        // message sends null as error_type.
        logEvent(
            "error_location", mutableMapOf(
                "last_screen" to getCurrentPageName(),
                "previous_event" to lastEventName,
                "error_type" to throwable.message
            )
        )
    }

    override fun trackItemScreen(
        itemId: String?,
        itemName: String?,
        categoryId: String?,
        categoryName: String?,
        screen: PageType
    ) {

        // Null fields become empty strings and placement is the given page's name; the event is
        // snackbar_favorite.
        val properties = mapOf(
            "item_id" to (itemId ?: ""),
            "item_name" to (itemName ?: ""),
            "category_id" to (categoryId ?: ""),
            "category_name" to (categoryName ?: ""),
            "placement" to screen.toName()
        )
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "snackbar_favorite",
                properties
            )
        }
    }

    override fun trackReviewsFilter(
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
            analytic.logEvent("filters_feedback", params)
            analytic.trackReviewsFilter(withImagesOnly, commentsSort, rating)
        }
    }

    override fun trackFeedbackClosed() {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "success_upload_file_appeal"
            )
            analytic.trackFeedbackClosed()
        }
    }

    override fun trackAuthorized(isAuthorized: Boolean) {
        // The label is computed once; last_screen is read from currentPage per tracker.
        val loginType = if (isAuthorized) "authorized" else "not_authorized"

        analyticsList.forEach { analytic ->
            val properties = mapOf(
                "last_screen" to currentPage?.let { it.toName() },
                "login_type" to loginType
            )
            analytic.logEvent("view_profile", properties)
        }
    }

    override fun trackScreenScrolled(screen: PageType) {
        analyticsList.forEach { analytic ->
            val params = mutableMapOf(
                "last_screen" to screen.toName(),
                "placement" to "bottom"
            )
            analytic.logEvent("mini_cart_close", params)
            analytic.trackScreenScrolled(screen)
        }
    }

    override fun trackFeedbackBackClicked() {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "error_no_internet_phone_call"
            )
        }
    }

    override fun trackUnavailableProduct(
        blockName: String,
        blockId: String,
        currentScreen: String,
        productIdList: List<String>,
        unavailableProductId: String
    ) {
        // Typed Map<String, Any>, so every value must be non-null, which the non-null parameters
        // ensure.
        val properties = mutableMapOf<String, Any>(
            "block_name" to blockName,
            "block_id" to blockId,
            "current_screen" to currentScreen,
            "product_id_list" to productIdList,
            "unavailable_product_id" to unavailableProductId
        )
        analyticsList.forEach { it.logEvent("listing_products_show", properties) }
    }

    override fun trackProductSaved(product: Product) {
        analyticsList.forEach { analytic ->
            analytic.trackProductSaved(product)
        }
    }

    override fun trackTextButton(textButton: String) {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "click_text_button_in_appeals",
                mapOf("text_button" to textButton)
            )
            analytic.trackTextButton(textButton)
        }
    }

    override fun trackSeeRecommendationBlock(
        blockName: String?,
        blockId: String?,
        currentScreen: String,
        blockType: String?
    ) {
        // nd replaces a null or empty block name, and block_id becomes empty for null.
        val finalBlock = if (blockName.isNullOrEmpty()) "nd" else blockName
        val params = mutableMapOf(
            "block_name" to finalBlock,
            "block_id" to (blockId ?: ""),
            "current_screen" to currentScreen
        )

        // As in trackClickRecommendationBlock, block_type is skipped on the catalog screen, but
        // here the value goes through the composite's formatParam.
        if (currentScreen != PageType.Catalog.toName()) {
            params["block_type"] = formatParam(blockType)
        }

        analyticsList.forEach { analytic ->
            analytic.logEvent("see_recommendation_block", params)
        }
    }

    override fun trackFeedbackErrorShown() {
        logEvent(
            "start_geosearch",
            mutableMapOf("last_screen" to getCurrentPageName())
        )
    }

    override fun trackProductChanged(product: Product) {
        analyticsList.forEach { analytic ->
            analytic.trackProductChanged(product)
        }
    }

    override fun trackTimerBanner(link: LinkItem, item: UrlClickItem.TimerBanner) {
        // header is the item's title through the tracker's formatParam, and way is the link kind
        // from getLinkTypeName.
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "header" to analytic.formatParam(item.title),
                "way" to getLinkTypeName(link)
            )
            analytic.logEvent("landing_timer_banner_clicked", params)
            analytic.trackTimerBanner(link, item)
        }
    }

    override fun trackFeedbackRefreshed() {
        analyticsList.forEach { analytic ->
            analytic.trackFeedbackRefreshed()
        }
    }

    override fun trackBonusBalance(bonusAuth: Boolean, balance: Int?) {
        analyticsList.forEach { analytic ->
            val properties = mutableMapOf<String, Any>(
                "bonus_authorization" to bonusAuth
            )
            // bonus_balance is added only for a non-null balance, so a null balance sends just
            // bonus_authorization.
            balance?.let {
                properties["bonus_balance"] = it
            }
            analytic.logEvent("click_bonus_main", properties)
        }
    }

    override fun trackQuizOpened() {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "auth_sms_code_started_filling"
            )
            analytic.trackQuizOpened()
        }
    }

    override fun trackQuizClosed() {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "click_bonus_card_barcode",
                mapOf()
            )
            analytic.trackQuizClosed()
        }
    }

    override fun trackQuizBackClicked() {
        analyticsList.forEach { analytic ->
            analytic.trackQuizBackClicked()
        }
    }

    override fun trackBlockLink(link: String, blockName: String, blockId: String) {
        // Sends click_tag with heroes_link. trackBlockFromScreen sends the same event name with
        // formatted block fields and a caller-given last_screen.
        analyticsList.forEach { analytic ->
            val properties = mapOf(
                "last_screen" to currentPage?.let { it.toName() },
                "block_id" to blockId,
                "block_name" to blockName,
                "heroes_link" to link
            )
            analytic.logEvent("click_tag", properties)
            analytic.trackBlockLink(link, blockName, blockId)
        }
    }

    override fun trackQuizErrorShown() {
        analyticsList.forEach { analytic ->
            analytic.logEvent("show_connect_us_popup", mapOf())
            analytic.trackQuizErrorShown()
        }
    }

    override fun trackCheckboxToggled(isCheckboxEnabled: Boolean) {
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "screen_type" to currentPage?.let { it.toName() },
                "checkbox_status" to isCheckboxEnabled
            )
            analytic.logEvent("view_cart_click_select_all", params)
            analytic.trackCheckboxToggled(isCheckboxEnabled)
        }
    }

    override fun trackQuizRefreshed() {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "bonus_amount_confirmed"
            )
            analytic.trackQuizRefreshed()
        }
    }

    override fun trackLandingOpened() {
        analyticsList.forEach { analytic ->
            analytic.logEvent("scroll_hero_products")
        }
    }

    override fun trackComplaint(complaint: Complaint) {
        // text is rendered by the tracker's formatParam; topic is passed as is.
        analyticsList.forEach { analytic ->
            val properties = mapOf(
                "topic" to complaint.topic,
                "text" to analytic.formatParam(complaint.text)
            )
            analytic.logEvent("click_send_complaint", properties)
            analytic.trackComplaint(complaint)
        }
    }

    override fun trackOrderServices(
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
            analytic.logEvent("order_details_click", details)
            analytic.trackOrderServices(orderId, currentScreen, deliveryServices, goodServices, userType)
        }
    }

    override fun trackLandingClosed() {
        analyticsList.forEach { analytic ->
            analytic.logEvent("delete_profile_code_success")
            analytic.trackLandingClosed()
        }
    }

    override fun trackErrorReceived(error: String) {
        analyticsList.forEach { analytic ->
            val properties = mapOf(
                "error" to error
            )
            analytic.logEvent("listing_filter_error", properties)
            analytic.trackErrorReceived(error)
        }
    }

    override fun trackCardNumber(cardNumber: String) {
        analyticsList.forEach { analytic ->
            analytic.trackCardNumber(cardNumber)
        }
    }

    override fun trackFilterNumber(
        filterName: String,
        categoryCatalogName: String,
        screenType: FilterScreenType,
        filterNumber: Int
    ) {
        // Logs catalog_click_smart_filters with the filter's number, without forwarding a tracker
        // method.
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "smart_filter_name" to filterName,
                "screen_name" to categoryCatalogName,
                "screen_type" to screenType.name.lowercase(),
                "smart_filter_number" to filterNumber
            )
            analytic.logEvent("catalog_click_smart_filters", params)
        }
    }

    override fun trackScreenSwitch(screen: String) {
        analyticsList.forEach { analytic ->
            val params = mapOf("appeal_category_bottomsheet_level" to screen)
            analytic.logEvent("show_appeal_category_bottomsheet", params)
            analytic.trackScreenSwitch(screen)
        }
    }

    override fun trackErrorMessageClosed(errorMessage: String) {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "error_using_bonus_points",
                mapOf("error_message" to errorMessage)
            )
            analytic.trackErrorMessageClosed(errorMessage)
        }
    }

    override fun sendProperties(properties: HashMap<String, Any?>) {
        analyticsList.forEach { analytic ->
            analytic.sendProperties(properties)
        }
    }

    override fun trackLandingBackClicked() {
        analyticsList.forEach { analytic ->
            analytic.logEvent("close_ar")
            analytic.trackLandingBackClicked()
        }
    }

    /**
     * page_views is read per tracker, and the counter is reset only after the loop. Every tracker
     * therefore reports the same count, and the next count starts from zero.
     */
    override fun trackLandingErrorShown() {
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "last_screen" to currentPage?.let { it.toName() },
                "page_views" to requestCounter.get()
            )
            analytic.logEvent("close_app", params)
            analytic.trackLandingErrorShown()
        }
        // Сброс счетчика после закрытия приложения
        requestCounter.set(0)
    }

    override fun trackLandingRefreshed() {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "show_appeal_already_created_bottomsheet"
            )
            analytic.trackLandingRefreshed()
        }
    }

    override fun trackRequestError(errorCode: Int, requestUrl: String?) {
        // last_screen holds the PageType object, and requestUrl may be null.
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "last_screen" to currentPage,
                "error_type" to errorCode,
                "requestUrl" to requestUrl
            )
            analytic.logEvent("blocking_qrator", params)
            analytic.trackRequestError(errorCode, requestUrl)
        }
    }

    override fun trackLoginType(phoneNumber: Boolean, login: String) {
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "phone_number" to phoneNumber,
                "login" to login
            )
            analytic.logEvent("click_get_bonus_card", params)
            analytic.trackLoginType(phoneNumber, login)
        }
    }

    override fun trackSupportOpened() {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "add_file_error"
            )
        }
    }

    override fun trackProductRated(product: Product) {
        analyticsList.forEach { analytic ->
            val properties = mapOf<String, Any?>(
                "category_id" to product.categoryId,
                "category_name" to product.categoryTitle,
                "item_id" to product.productId,
                "item_name" to product.name,
                "type_goods" to analytic.goodsType(product.set),
                "item_discount" to analytic.calculateDiscount(product.price),
                "item_price" to product.price.new,
                "item_rating" to product.ratingBlock.rating
            )
            analytic.logEvent("all_questions", properties)
            analytic.trackProductRated(product)
        }
    }

    override fun trackNameAnswer(name: String, answer: EventValue.Answer) {
        // Goes through the composite's logEvent with the city name and answer value. No location
        // tracking is triggered here.
        logEvent(
            "city_confirmation", mutableMapOf(
                "last_screen" to getCurrentPageName(),
                "name_city" to name,
                "type" to answer.value
            )
        )
    }

    override fun trackFeedback(userTime: Long, vpn: String, feedbackText: String) {
        // userTime and vpn are sent as given. trackQratorFeedbackSent is a separate forward and
        // does not log this event.
        analyticsList.forEach { analytic ->
            val params = mapOf(
                "user_time" to userTime,
                "vpn" to vpn,
                "feedback_text" to feedbackText
            )
            analytic.logEvent("send_qrator_feedback", params)
        }
    }

    override fun trackPickupType(isPickupType: Boolean) {
        // Sends pickup for true and delivery for false.
        analyticsList.forEach { analytic ->
            val params = mutableMapOf(
                "type" to if (isPickupType) "pickup" else "delivery"
            )
            analytic.logEvent("change_delivery_method", params)
            analytic.trackPickupType(isPickupType)
        }
    }

    override fun trackStockItem(item: StockContentModel, position: Int) {
        analyticsList.forEach { analytic ->
            analytic.trackStockItem(item, position)
        }
    }

    override fun trackSupportClosed() {
        analyticsList.forEach { analytic ->
            analytic.logEvent("click_qrator_details")
        }
    }

    override fun trackSupportBackClicked() {
        analyticsList.forEach { analytic ->
            analytic.trackSupportBackClicked()
        }
    }

    override fun trackSupportErrorShown() {
        analyticsList.forEach { analytic ->
            analytic.trackSupportErrorShown()
        }
    }

    override fun trackSection(sectionName: String) {
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "banner_menu_show",
                mapOf("section_name" to sectionName)
            )
        }
    }

    override fun trackActionShown(actionName: String, actionId: Int) {
        val params = mutableMapOf(
            "action_id" to actionId,
            "action_name" to actionName
        )
        analyticsList.forEach { analytic ->
            analytic.logEvent(
                "view_popup_action_bottomsheet",
                params
            )
        }
    }

    /**
     * A copy of the constructor list, taken at construction. Methods above this point iterate
     * analytics directly and those below use this copy, so the two can differ only if the caller
     * later changes the list it passed in.
     */
    private val analyticsList: List<Analytics> = analytics.toList()

    // Last method chosen in the inspiration feed
    private var inspirationFeedMethod: String? = null

    override fun trackSupportRefreshed() {
        for (sub in analyticsList) {
            sub.trackSupportRefreshed()
        }
    }

    override fun trackFiltersList(
        screenName: String,
        screenType: FilterScreenType,
        filtersList: String,
        value: Boolean
    ) {
        // value true sends all and false sends info.
        val params = mapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase(),
            "filters_list" to filtersList,
            "value" to if (value) "all" else "info"
        )

        for (sub in analyticsList) {
            sub.logEvent("listing_filter_show_info", params)
            sub.trackFiltersList(screenName, screenType, filtersList, value)
        }
    }

    override fun trackCompareOpened() {
        for (sub in analyticsList) {
            sub.logEvent("click_roll_up_in_appeals_details")
            sub.trackCompareOpened()
        }
    }

    override fun trackInspirationArticul(inspirationId: String?, articul: String?, categoryId: String?) {
        val params = mapOf(
            "inspiration_id" to inspirationId,
            "item_id" to articul,
            "category_id" to categoryId
        )

        for (sub in analyticsList) {
            sub.logEvent("click_inspiration_bottomsheet", params)
        }
    }

    override fun trackCompareClosed() {
        for (sub in analyticsList) {
            sub.trackCompareClosed()
        }
    }

    override fun trackCategoryBannerClicked(
        placement: String?,
        nameCategoryFilter: String,
        bannerUrl: String?,
        bannerName: String?
    ) {
        // Nullable placement, URL and name are sent as null when absent. trackCategoryBannerShown
        // uses the same keys for the view event.
        val params = mapOf(
            "placement" to placement,
            "name_category_filter" to nameCategoryFilter,
            "banner_url" to bannerUrl,
            "banner_name" to bannerName
        )

        for (sub in analyticsList) {
            sub.logEvent("click_inspiration_banner_services", params)
        }
    }

    override fun trackFilterValues(
        filterName: String,
        categoryCatalogName: String,
        screenType: FilterScreenType,
        filterQuantity: Int,
        filterValues: String
    ) {
        for (sub in analyticsList) {
            sub.logEvent(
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

    override fun trackCategoryBannerShown(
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
            sub.logEvent("view_inspiration_banner_services", params)
        }
    }

    override fun trackScreenMethod(currentScreen: String, method: String) {
        inspirationFeedMethod = method
        // Logs click_inspiration_feed with the method and the screen. trackTabBarClicked sends the
        // same event name with method tabbar.
        val params = mapOf(
            "method" to method,
            "current_screen" to currentScreen
        )

        for (sub in analyticsList) {
            sub.logEvent("click_inspiration_feed", params)
        }
    }

    override fun trackCompareBackClicked() {
        for (sub in analyticsList) {
            sub.trackCompareBackClicked()
        }
    }

    override fun trackAbTests(abTestMap: Map<String, Any?>) {
        // The whole A/B map is nested under the single key exp_config rather than flattened.
        val params = mapOf("exp_config" to abTestMap)

        for (sub in analyticsList) {
            sub.logEvent("ab_test_bitrix", params)
            sub.trackAbTests(abTestMap)
        }
    }

    override fun trackCompareErrorShown() {
        for (sub in analyticsList) {
            sub.logEvent("profile_click_services")
            sub.trackCompareErrorShown()
        }
    }

    override fun trackCategoryBackToScreen(lastScreen: String, categoryName: String) {
        for (sub in analyticsList) {
            sub.logEvent(
                "request_measurement",
                mapOf(
                    "last_screen" to lastScreen,
                    "category_name" to categoryName
                )
            )
            sub.trackCategoryBackToScreen(lastScreen, categoryName)
        }
    }

    override fun trackPaymentErrorShown() {
        // Sends the location system prompt event through the composite's logEvent with only
        // last_screen. The event name is one of the constants below the class.
        val params = mapOf("last_screen" to getCurrentPageName())

        logEvent(
            eventType = EVENT_ACCESS_TO_LOCATION_SYSTEM_SHOW,
            params = params
        )
    }

    override fun trackAnswerOnEntry(
        answer: EventValue.Answer,
        isFirstEntry: Boolean
    ) {
        val params = mapOf(
            "last_screen" to getCurrentPageName(),
            "answer" to answer.value,
            "type" to EventValue.isFirstEntry(isFirstEntry)
        )

        logEvent(
            eventType = EVENT_ACCESS_TO_LOCATION_SYSTEM,
            params = params
        )

        // Yes and no answers also switch location tracking on or off for every tracker through
        // trackLocationTracking; any other answer only logs the event.
        when (answer) {
            EventValue.Answer.NO -> trackLocationTracking(needLocationTracking = false)
            EventValue.Answer.YES -> trackLocationTracking(needLocationTracking = true)
            else -> {}
        }
    }

    override fun trackPromoFromScreen(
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
            sub.logEvent("view_promo_bottomsheet", params)
            sub.trackPromoFromScreen(promoType, promoId, promoName, lastScreen)
        }
    }

    override fun trackBonusesInfo(bonusesInfo: String) {
        // The bonus info string goes under hoff_bonus before trackBonusesInfo is forwarded.
        val params = mapOf("hoff_bonus" to bonusesInfo)

        for (sub in analyticsList) {
            sub.logEvent("product_page_click_price_with_bonus_info", params)
            sub.trackBonusesInfo(bonusesInfo)
        }
    }

    override fun trackItemPrice(
        id: String,
        name: String,
        price: Int,
        oldPrice: Int
    ) {
        for (sub in analyticsList) {
            sub.trackItemPrice(id, name, price, oldPrice)
        }
    }

    override fun trackOpenAr(model: TrackOpenAr?) {
        // type_ar_model and weight are fixed values. type_goods treats a missing complexAsOne as
        // true, and the string fields go through the composite's formatParam.
        val params = mapOf(
            "category_name" to formatParam(model?.categoryName),
            "item_id" to formatParam(model?.itemId),
            "item_name" to formatParam(model?.itemName),
            "type_ar_model" to "true_color",
            "type_goods" to goodsType((model?.complexAsOne == null) || model.complexAsOne.isTrue()),
            "weight" to 0.0f
        )

        for (sub in analyticsList) {
            sub.logEvent("show_ar", params)
            sub.trackOpenAr(model)
        }
    }

    override fun trackCompareRefreshed() {
        for (sub in analyticsList) {
            sub.logEvent("profile_click_my_information")
            sub.trackCompareRefreshed()
        }
    }

    override fun trackPaymentRefreshed() {
        for (sub in analyticsList) {
            sub.trackPaymentRefreshed()
        }
    }

    override fun trackAnswerType(type: AnswerType) {
        for (sub in analyticsList) {
            sub.logEvent("question_response", mapOf("type" to type.name.lowercase()))
            sub.trackAnswerType(type)
        }
    }

    override fun viewCategory(id: String?, name: String?, products: String) {
        for (sub in analyticsList) {
            sub.viewCategory(id, name, products)
        }
    }

    override fun trackCardNumberEntered(cardNumber: String?) {
        for (sub in analyticsList) {
            sub.logEvent("success_created_cart_page", emptyMap())
            sub.trackCardNumberEntered(cardNumber)
        }
    }

    override fun trackSettingsRefreshed() {
        for (sub in analyticsList) {
            sub.trackSettingsRefreshed()
        }
    }

    override fun trackAnswerMessage(
        message: String,
        type: AnswerType
    ) {
        for (sub in analyticsList) {
            // photo is fixed at false and type is the lowercased AnswerType name.
            val typeName = type.name.lowercase()

            sub.logEvent(
                "send_question_response",
                mapOf(
                    "message" to message,
                    "type" to typeName,
                    "photo" to false
                )
            )
            sub.trackAnswerMessage(message, type)
        }
    }

    override fun trackStocksErrorShown() {
        for (sub in analyticsList) {
            sub.logEvent("authreg_change_phone_clicked")
            sub.trackStocksErrorShown()
        }
    }

    override fun trackStartAuthYandexClicked(isRegistrationFlow: Boolean) {
        for (sub in analyticsList) {
            // Registration selects the authreg Yandex event. The event has no parameters.
            val event = if (isRegistrationFlow) {
                "start_authreg_yandex_clicked"
            } else {
                "start_auth_yandex_clicked"
            }

            sub.logEvent(event)
            sub.trackStartAuthYandexClicked(isRegistrationFlow)
        }
    }

    override fun trackChecked(checked: Boolean) {
        for (sub in analyticsList) {
            sub.trackChecked(checked)
        }
    }

    override fun trackTextErrorShown(textError: String?) {
        for (sub in analyticsList) {
            sub.logEvent("error_ar", mapOf("text" to sub.formatParam(textError)))
            sub.trackTextErrorShown(textError)
        }
    }

    override fun trackRecommendationFavorite(model: RecommendationFavorite) {
        // One map for all trackers, built with the key constants below. The event name still
        // varies per tracker through favoritesAction.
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
            PARAM_UNAVAILABLE_PRODUCT to model.unavailableProduct
        )

        for (sub in analyticsList) {
            val recommendationEventName = sub.favoritesAction(model.isRemove)

            sub.logEvent(
                recommendationEventName,
                params
            )
            // Arguments are passed by name. The item id fills itemArticul, lastScreen is fixed to
            // Cart, and reviewsAmount becomes null unless it is a whole number: 12 gives 12 and
            // 12a gives null. priceOld and categoryType are left to their defaults.
            sub.addToFavorites(
                itemId = model.itemId,
                itemName = model.itemName,
                categoryId = model.categoryId,
                categoryName = model.categoryName,
                itemArticul = model.itemId,
                price = model.itemPrice,
                typeGoods = model.typeGoods,
                isRemove = model.isRemove,
                rating = model.itemRating,
                feedbackCount = model.reviewsAmount?.toIntOrNull(),
                lastScreen = PageType.Cart,
                blockName = model.blockName,
                blockId = model.blockId,
                unavailableProduct = model.unavailableProduct,
                retailSource = model.blockType
            )
        }
    }

    override fun trackAlert(alert: String?) {
        for (sub in analyticsList) {
            sub.logEvent("change_assembly_datetime_confirm", mapOf("alert" to alert))
            sub.trackAlert(alert)
        }
    }

    override fun trackPaymentStep(
        orderId: String,
        orderFinalPrice: Int,
        paymentMethod: String,
        currentScreen: String,
        step: Int
    ) {
        for (sub in analyticsList) {
            sub.logEvent(
                "pay_order_click",
                mapOf(
                    "order_id" to orderId,
                    "order_final_price" to orderFinalPrice,
                    "payment_method" to paymentMethod,
                    "current_screen" to currentScreen,
                    "step" to step
                )
            )

            sub.trackPaymentStep(
                orderId,
                orderFinalPrice,
                paymentMethod,
                currentScreen,
                step
            )
        }
    }

    override fun trackStocksRefreshed() {
        for (sub in analyticsList) {
            sub.logEvent("change_delivery_datetime_click", mapOf("type" to "set"))
            sub.trackStocksRefreshed()
        }
    }

    override fun trackCameraClosed() {
        for (sub in analyticsList) {
            sub.logEvent("resend_sms_cod_add_card")
            sub.trackCameraClosed()
        }
    }

    override fun trackBlockFromScreen(
        blockName: String?,
        blockId: String?,
        lastScreen: String?
    ) {
        for (sub in analyticsList) {
            // Each of the three values is rendered by the tracker's formatParam, so nulls are
            // handled per tracker.
            val params = mapOf(
                "block_name" to sub.formatParam(blockName),
                "block_id" to sub.formatParam(blockId),
                "last_screen" to sub.formatParam(lastScreen)
            )

            sub.logEvent("click_tag", params)
            sub.trackBlockFromScreen(blockName, blockId, lastScreen)
        }
    }

    override fun trackErrorMessageRetried(errorMessage: String) {
        for (sub in analyticsList) {
            sub.logEvent(
                "error_send_personal_data",
                mapOf(
                    "error_message" to errorMessage
                )
            )

            sub.trackErrorMessageRetried(errorMessage)
        }
    }

    override fun deleteFromCart(model: DeleteFromCart) {
        // Any non-null promoType marks the item as promo; otherwise goodsType of isNormal decides.
        val typeGoods = if (model.promoType != null) {
            "promo"
        } else {
            goodsType(model.isNormal)
        }

        // screen_type and last_screen both carry the current page name. sku repeats the raw
        // articul, while item_id holds its formatted form.
        val params: Map<String, Any?> = mapOf(
            "screen_type" to currentPage?.let { page -> page.toName() },
            "category_id" to (model.categoryId ?: ""),
            "category_name" to formatParam(model.categoryName),
            "category_type" to normalizeCategoryType(model.categoryType),
            "goods_amount" to model.goodsAmount,
            "item_discount" to model.discount,
            "item_id" to formatParam(model.itemArticul),
            "item_name" to formatParam(model.itemName),
            "item_price" to model.itemPriceNew,
            "last_screen" to currentPage?.let { last -> last.toName() },
            "status_goods" to formatParam(model.statusGoods),
            "type_goods" to typeGoods,
            "sku" to model.itemArticul,
            "unavailable_product" to model.unavailableProduct,
            "promo_type" to model.promoType,
            "promo_id" to model.promoId,
            "promo_name" to model.promoName
        )

        for (sub in analyticsList) {
            sub.logEvent(
                "delete_from_cart",
                params
            )
            sub.deleteFromCart(model)
        }
    }

    override fun trackErrorLogged(error: String) {
        for (sub in analyticsList) {
            sub.logEvent(
                "listing_sort_error",
                mapOf(
                    "error" to error
                )
            )

            sub.trackErrorLogged(error)
        }
    }

    override fun trackUpdatePopupFormat(format: UpdatePopupFormat) {
        // Only the page name and format are sent, without the update type.
        val params = mapOf(
            "last_screen_update_app" to getPopupPageName(format),
            "format_update_app" to format.value
        )

        for (sub in analyticsList) {
            sub.logEvent("skip_update_app", params)
        }
    }

    override fun trackCameraBackClicked() {
        for (sub in analyticsList) {
            sub.logEvent("error_no_internet_refresh")
        }
    }

    override fun trackViewCheckout(viewCheckout: TrackViewCheckout) {
        // currentPage switches to Checkout before the map is built, though no value in this map
        // reads it. Later events report checkout as their page until the next page change.
        currentPage = PageType.Checkout
        val params = mapOf(
            "assembly_add" to viewCheckout.assemblyAdd,
            "assembly_quotas_on" to viewCheckout.assemblyQuotasOn,
            "authorized_user" to viewCheckout.authorizedUser,
            "bonus_card" to viewCheckout.bonusCardAdded,
            "bonus_points_used" to viewCheckout.bonusPointsUsed.boolToCapitalizedString(),
            "cart_discount_price" to viewCheckout.cartDiscountPrice,
            "cart_final_price" to viewCheckout.cartFinalPrice,
            "cart_price_without_discount" to viewCheckout.cartPriceWithoutDiscount,
            "cart_size" to viewCheckout.cartSize,
            "category_list" to viewCheckout.categoryList,
            "category_id" to viewCheckout.categoryIds,
            "choose_payment_method" to viewCheckout.choosePaymentMethod,
            "city" to viewCheckout.city,
            "coupon_used" to viewCheckout.couponUsed,
            "delivery_price" to viewCheckout.deliveryPrice,
            "delivery_quotas_on" to formatParam(viewCheckout.deliveryQuotasOn),
            "furniture" to containsCategory(viewCheckout.categoryTypes, ANALYTIC_CATEGORY_FURNITURE),
            "tdd" to containsCategory(viewCheckout.categoryTypes, ANALYTIC_CATEGORY_TDD),
            "goods_list" to viewCheckout.goods,
            "id_list" to viewCheckout.ids,
            "payment_method" to viewCheckout.paymentMethod,
            "personal_data_filled" to viewCheckout.personalDataFilled,
            "shipment_method" to viewCheckout.shipmentMethod,
            "sku_list" to viewCheckout.articuls,
            "status_goods_list" to viewCheckout.goodsStatus,
            "ab_newcart" to viewCheckout.abNewCart,
            "delivery_type" to viewCheckout.deliveryAvailabilityStatus
        )

        for (sub in analyticsList) {
            sub.logEvent("view_checkout", params)
            sub.trackViewCheckout(viewCheckout)
        }
    }

    override fun trackProductOpened() {
        for (sub in analyticsList) {
            sub.trackProductOpened()
        }
    }

    override fun trackAddressId(addressId: String?) {
        for (sub in analyticsList) {
            sub.trackAddressId(addressId)
        }
    }

    override fun trackPaymentOpened() {
        for (sub in analyticsList) {
            sub.trackPaymentOpened()
        }
    }

    override fun trackPaymentClosed() {
        for (sub in analyticsList) {
            sub.logEvent("click_telegram", emptyMap())
            sub.trackPaymentClosed()
        }
    }

    override fun trackSelectorError(error: String, whereFrom: SelectorMethods) {
        // Only four selector methods have an error event; for the others only trackSelectorError
        // is forwarded.
        val eventName = when (whereFrom) {
            SelectorMethods.AUTH -> "confirm_auth_sms_code_error"
            SelectorMethods.AUTH_REG -> "confirm_authreg_sms_code_error"
            SelectorMethods.NEW_AUTH -> "confirm_new_auth_by_phone_sms_error"
            SelectorMethods.AUTH_EMAIL -> "confirm_password_recovery_email_error"
            else -> null
        }
        for (tracker in analyticsList) {
            eventName?.let {
                tracker.logEvent(
                    it, mapOf("error_type" to error)
                )
            }
            tracker.trackSelectorError(error, whereFrom)
        }
    }

    override fun trackSelectorErrorShown(error: String, whereFrom: SelectorMethods) {
        // Three selector methods have a start error event. AUTH_EMAIL and all others only forward
        // trackSelectorErrorShown.
        val eventName = when (whereFrom) {
            SelectorMethods.AUTH -> "start_auth_error"
            SelectorMethods.AUTH_REG -> "start_authreg_error"
            SelectorMethods.NEW_AUTH -> "start_auth_by_email_form_error"
            else -> null
        }
        for (tracker in analyticsList) {
            eventName?.let {
                tracker.logEvent(
                    it, mapOf("error_type" to error)
                )
            }
            tracker.trackSelectorErrorShown(error, whereFrom)
        }
    }

    override fun trackPaymentBackClicked() {
        for (tracker in analyticsList) {
            tracker.trackPaymentBackClicked()
        }
    }

    override fun trackChoosePromoItems(model: ChoosePromoItems) {
        // last_screen is the PageType object, as in the other promo item events.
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
            tracker.logEvent("choose_promo_items", mappedEvent)
            tracker.trackChoosePromoItems(model)
        }
    }

    override fun trackProductSource(product: Product, source: String) {
        for (tracker in analyticsList) {
            tracker.logEvent(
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
                    "type_goods" to tracker.goodsType(product.set)
                )
            )
            tracker.trackProductSource(product, source)
        }
    }

    override fun trackLandingOpenBlock(promoId: String, promoName: String?, openBlock: LandingOpenBlock) {
        for (tracker in analyticsList) {
            // last_screen is the current page name or null. promo_name goes through the tracker's
            // formatParam, and block_name is the open block's value.
            tracker.logEvent(
                "view_landing",
                mapOf(
                    "promo_id" to promoId,
                    "promo_name" to tracker.formatParam(promoName),
                    "last_screen" to currentPage?.let { it.toName() },
                    "block_name" to openBlock.value
                )
            )
            tracker.trackLandingOpenBlock(promoId, promoName, openBlock)
        }
    }

    override fun trackLandingMediaPage(landingTitle: String?, mediaTitle: String?, page: Int) {
        // Goes through the composite's logEvent with the page number as media_number. No tracker
        // method is called.
        logEvent(
            "show_landing_media",
            mapOf(
                "promo_name" to formatParam(landingTitle),
                "media_name" to formatParam(mediaTitle),
                "media_number" to page
            )
        )
    }

    override fun trackLandingProduct(
        landingTitle: String?,
        blockName: String?,
        event: LandingProductEvent
    ) {
        val mappedEvent = mutableMapOf<String, Any?>(
            "promo_name" to formatParam(landingTitle),
            "block_name" to formatParam(blockName)
        )

        val eventName: String
        // The when is exhaustive over the landing product events, and each branch assigns
        // eventName exactly once, as the val requires. ApplySort sends the old value as text and
        // the new one as sort_name, ClickSort sends the current value, and ClickMore sends only
        // the two base keys.
        when (event) {
            is LandingProductEvent.ApplySort -> {
                mappedEvent += "text" to event.old
                mappedEvent += "sort_name" to event.new
                eventName = "apply_sort_landing"
            }

            is LandingProductEvent.ClickSort -> {
                mappedEvent += "text" to event.current
                eventName = "click_sort_landing"
            }

            is LandingProductEvent.ClickTag -> {
                // An empty tag name is turned into null before formatting, so the composite's
                // formatParam decides how a missing tag looks.
                mappedEvent += "text" to formatParam(event.name.takeIf { it.isNotEmpty() })
                mappedEvent += "quantity_products" to event.itemsCount
                eventName = "click_tag_landing"
            }

            is LandingProductEvent.ClickMore -> {
                eventName = "show_more_landing"
            }
        }

        for (tracker in analyticsList) {
            tracker.logEvent(eventName, mappedEvent)
        }
    }

    override fun trackOrderTimeClick(timeClick: String, orderId: String, orderFinalPrice: Int) {
        for (tracker in analyticsList) {
            tracker.logEvent(
                "live_activity_click",
                mapOf(
                    "time_click" to timeClick,
                    "order_id" to orderId,
                    "order_final_price" to orderFinalPrice
                )
            )
        }
    }

    override fun trackClickCloseStoriesEvent(
        depth: Int,
        nameStories: String,
        slideNumber: Int,
        categoryName: String,
        openScreen: String
    ) {
        for (tracker in analyticsList) {
            tracker.logEvent(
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

    override fun trackShowNewStories(
        nextStoryName: String,
        prevStoryName: String,
        categoryName: String,
        openScreen: String,
    ) {
        for (tracker in analyticsList) {
            tracker.logEvent(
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

    override fun trackScreenMethodSelected(currentScreen: String, method: String) {
        // Logs view_block_inspiration_feed with the same keys as trackScreenMethod but does not
        // store the method.
        val data = mutableMapOf<String, Any>(
            "method" to method,
            "current_screen" to currentScreen
        )
        for (tracker in analyticsList) {
            tracker.logEvent("view_block_inspiration_feed", data)

        }
    }

    override fun trackPayMethod(payMethod: String) {
        for (tracker in analyticsList) {
            // The chosen method goes under payment_method before trackPayMethod is forwarded.
            tracker.logEvent("choose_payment_method", mapOf("payment_method" to payMethod))
            tracker.trackPayMethod(payMethod)
        }
    }

    override fun trackSettingsClosed() {
        for (tracker in analyticsList) {
            tracker.logEvent("show_select_order_stage_bottomsheet")
            tracker.trackSettingsClosed()
        }
    }

    override fun trackSettingsBackClicked() {
        for (tracker in analyticsList) {
            tracker.logEvent("click_email_manager")
            tracker.trackSettingsBackClicked()
        }
    }

    override fun trackWant(isWant: Boolean) {
        for (tracker in analyticsList) {
            // The flag goes under bonus_card_checkbox.
            tracker.logEvent("click_want_bonus_card", mapOf("bonus_card_checkbox" to isWant))
            tracker.trackWant(isWant)
        }
    }

    override fun trackSettingsErrorShown() {
        for (tracker in analyticsList) {
            tracker.logEvent("click_bonus_history", emptyMap())
            tracker.trackSettingsErrorShown()
        }
    }

    override fun trackCartSize(cartSize: Int, needSkipNextTrack: Boolean) {
        for (tracker in analyticsList) {
            tracker.trackCartSize(cartSize, needSkipNextTrack)
        }
    }

    override fun trackStockBlockShown(
        blockName: String,
        blockNumber: Int,
        item: StockContentModel
    ) {
        // block_id is fixed at tdd_slider. The link path goes through the composite's formatParam,
        // and promo_type is the value of the item's promo type. trackStockBlockClicked builds the
        // same map with block_number instead of banner_number.
        val eventProperties = mapOf(
            "block_id" to "tdd_slider",
            "block_name" to blockName,
            "banner_number" to blockNumber,
            "category_name" to item.title,
            "link_name" to formatParam(item.linkPath),
            "promo_type" to item.getPromoType().value,
        )
        for (tracker in analyticsList) {
            tracker.logEvent("scroll_tab_category", eventProperties)
            tracker.trackStockBlockShown(blockName, blockNumber, item)
        }
    }

    override fun trackApiError(errorType: String, errorCode: Int, message: String) {
        analyticsList.forEach {
            // last_screen is the PageType object. The error type, code and message are sent as
            // given, and no tracker method follows.
            it.logEvent(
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

    override fun trackFilterValuesList(
        screenName: String,
        screenType: FilterScreenType,
        filtersName: String,
        filtersValue: List<String>
    ) {
        // screen_type uses an explicit Locale.ROOT lowercase, which gives the same result as the
        // no-argument form used elsewhere. filters_value stays a list.
        val mappedEvent = mapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase(Locale.ROOT),
            "filters_name" to filtersName,
            "filters_value" to filtersValue
        )
        for (tracker in analyticsList) {
            tracker.logEvent("listing_filter_modal_apply", mappedEvent)
            tracker.trackFilterValuesList(screenName, screenType, filtersName, filtersValue)
        }
    }

    override fun trackStocksOpened() {
        for (tracker in analyticsList) {
            tracker.logEvent("change_delivery_datetime_click", mapOf("type" to "change"))
            tracker.trackStocksOpened()
        }
    }

    override fun trackStocksClosed() {
        for (tracker in analyticsList) {
            tracker.logEvent("complete_grade_order")
        }
    }

    override fun trackGenderYear(gender: Gender?, year: String) {
        for (tracker in analyticsList) {
            // A null gender sends null; otherwise the enum name is lowercased with Locale.ROOT.
            tracker.logEvent(
                "send_personal_data",
                mapOf(
                    "gender" to gender?.name?.lowercase(Locale.ROOT),
                    "year" to year
                )
            )
            tracker.trackGenderYear(gender, year)
        }
    }

    override fun trackStocksBackClicked() {
        for (tracker in analyticsList) {
            tracker.logEvent("clear_search_bar")
            tracker.trackStocksBackClicked()
        }
    }

    override fun trackArticul(articul: String) {
        for (tracker in analyticsList) {
            tracker.logEvent("view_eyezone", mutableMapOf("item_id" to articul))
            tracker.trackArticul(articul)
        }
    }

    override fun trackShopAction(action: ShopAction) {
        for (tracker in analyticsList) {
            tracker.trackShopAction(action)
        }
    }

    override fun logThrowable(throwable: Throwable) {
        // Goes through the composite's logEvent, so lastEventName becomes error_geosearch. Unlike
        // trackThrowable, it does not include previous_event.
        logEvent(
            "error_geosearch",
            mutableMapOf(
                "last_screen" to getCurrentPageName(),
                "error_type" to throwable.message
            )
        )
    }

    override fun trackNameIdClicked(name: String, id: String) {
        for (tracker in analyticsList) {
            tracker.trackNameIdClicked(name, id)
        }
    }

    override fun trackAnswer(answer: EventValue.Answer) {
        logEvent(
            "click_pop_up_enable_notifications",
            mutableMapOf(
                "last_screen" to getCurrentPageName(),
                "user_response" to answer.value
            )
        )
        // Yes and no answers update location tracking just as in trackAnswerOnEntry; other answers
        // only log.
        when (answer) {
            EventValue.Answer.YES -> trackLocationTracking(true)
            EventValue.Answer.NO -> trackLocationTracking(false)
            else -> Unit
        }
    }

    override fun trackCameraOpened() {
        for (tracker in analyticsList) {
            tracker.trackCameraOpened()
        }
    }

    override fun trackAddress(address: AddressNewUi) {
        for (tracker in analyticsList) {
            tracker.trackAddress(address)
        }
    }

    override fun trackTypeOpened(type: String) {
        for (tracker in analyticsList) {
            tracker.trackTypeOpened(type)
        }
    }

    override fun searchEvent(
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
            // The locale is looked up from the Android context on every iteration, and again for
            // searchText.
            val locale = context.getLocaleOrDefault()
            // An empty search text is reported as "nd"
            val text = if (searchText == "") {
                "nd"
            } else {
                // Only an exactly empty text becomes nd; a text made of spaces is lowercased and
                // sent as is.
                searchText.lowercase(context.getLocaleOrDefault())
            }
            // method, search_request and search_text are lowercased with the context locale, so
            // results can differ between locales such as Turkish. The raw strings are still
            // forwarded to searchEvent.
            tracker.logEvent(
                "search_for_item",
                mapOf(
                    "last_screen" to lastScreen.toName(),
                    "method" to method.name.lowercase(locale),
                    "error" to error,
                    "redirect" to redirect,
                    "search_request" to searchRequest.lowercase(locale),
                    "search_text" to text,
                    "type_result" to typeResult,
                    "used_advices" to usedAdvices
                )
            )
            tracker.searchEvent(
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

    override fun trackBonusCardScreen(type: BonusCardScreenType) {
        for (tracker in analyticsList) {
            // type is the enum name lowercased with Locale.ROOT.
            tracker.logEvent("click_begin_purchases", mapOf("type" to type.name.lowercase(Locale.ROOT)))
            tracker.trackBonusCardScreen(type)
        }
    }

    override fun trackOpenArFromInfo(model: TrackOpenAr?, isClickFromInfo: Boolean) {
        // Every model field passes through the composite's formatParam, so a null model yields
        // formatted nulls. source is info or page, depending on the flag.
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
            "type_goods" to goodsType(model?.complexAsOne == null || model.complexAsOne.isTrue()),
            "ugc_quantity" to formatParam(model?.ugcQuantity)
        )
        for (tracker in analyticsList) {
            tracker.logEvent("open_ar", mappedEvent)
            tracker.trackOpenArFromInfo(model, isClickFromInfo)
        }
    }

    override fun trackEntry(isFirstEntry: Boolean) {
        // Goes through the composite's logEvent. trackFirstEntry sends the same pair under
        // view_system_popup.
        logEvent(
            "view_custom_popup",
            mutableMapOf(
                "last_screen" to getCurrentPageName(),
                "type" to EventValue.isFirstEntry(isFirstEntry)
            )
        )
    }

    override fun trackActionClicked(actionName: String, actionId: Int) {
        val mappedEvent = mutableMapOf(
            "action_id" to actionId,
            "action_name" to actionName
        )
        for (tracker in analyticsList) {
            tracker.logEvent("close_popup_action_bottomsheet", mappedEvent)
        }
    }

    override fun trackCategory(categoryName: String, categoryId: String) {
        for (tracker in analyticsList) {
            tracker.logEvent(
                "apply_modal_screen_burger_category",
                mapOf(
                    "category_name" to categoryName,
                    "category_id" to categoryId
                )
            )
        }
    }

    override fun trackHasPermission(hasPermission: Boolean) {
        for (tracker in analyticsList) {
            tracker.trackHasPermission(hasPermission)
        }
    }

    override fun trackTabBarItem(item: TabBarItems) {
        analyticsList.forEach { it.trackTabBarItem(item) }
    }

    override fun trackStockBlockClicked(
        blockName: String,
        blockNumber: Int,
        item: StockContentModel
    ) {
        // Same shape as trackStockBlockShown but with block_number, logged as
        // view_all_products_category.
        val params =
            mapOf(
                "block_id" to "tdd_slider",
                "block_name" to blockName,
                "block_number" to blockNumber,
                "category_name" to item.title,
                "link_name" to formatParam(item.linkPath),
                "promo_type" to item.getPromoType().value,
            )
        analyticsList.forEach {
            it.logEvent(
                "view_all_products_category",
                params,
            )
            it.trackStockBlockClicked(
                blockName = blockName,
                blockNumber = blockNumber,
                item = item,
            )
        }
    }

    override fun trackAppealsQuantity(quantityAppeals: Int) {
        analyticsList.forEach {
            // The appeal count goes under quantity_appeals before trackAppealsQuantity is
            // forwarded.
            it.logEvent(
                "view_appeals_history",
                mapOf("quantity_appeals" to quantityAppeals)
            )
            it.trackAppealsQuantity(quantityAppeals)
        }
    }

    override fun trackPromoNumber(
        number: Int,
        promoName: String,
        promoType: String
    ) {
        val params =
            mapOf("banner_number" to number, "promo_name" to promoName, "promo_type" to promoType)
        analyticsList.forEach {
            it.logEvent("view_promoaction_header", params)
            it.trackPromoNumber(
                number = number,
                promoName = promoName,
                promoType = promoType
            )
        }
    }

    override fun trackBonusCardPolicy(type: BonusCardPolicy) {
        analyticsList.forEach {
            // type is the policy enum name lowercased.
            it.logEvent(
                "click_policy_bonus_card",
                mapOf("type" to type.name.lowercase())
            )
            it.trackBonusCardPolicy(type)
        }
    }

    override fun trackMessageReceived(message: String) {
        // The message goes under text as error_recommend_block_catalog, with no tracker call.
        val params = mutableMapOf("text" to message)

        analyticsList.forEach {
            it.logEvent(
                eventType = "error_recommend_block_catalog",
                params = params,
            )
        }
    }

    override fun trackErrorTextShown(errorText: String) {
        val params = mapOf("text" to errorText)

        analyticsList.forEach {
            // The event name is the errorType of YOU_LIKE_IT. trackErrorText uses the
            // RECBLOCK_WE_RECOMMEND variant.
            it.logEvent(
                eventType = EventType.RecoBlock.YOU_LIKE_IT.errorType,
                params = params,
            )
        }
    }

    override fun trackCameraErrorShown() {
        analyticsList.forEach { it.trackCameraErrorShown() }
    }

    override fun trackScreenNameCategory(
        screenName: String,
        categoryName: String
    ) {
        val params = mapOf(
            "open_screen" to screenName,
            "category_name" to categoryName
        )

        analyticsList.forEach {
            it.logEvent(
                "help_with_planning",
                params
            )
        }

    }

    override fun trackCameraRefreshed() {
        analyticsList.forEach {
            it.logEvent("click_basebed_info")
            it.trackCameraRefreshed()
        }
    }

    override fun trackChatOpened() {
        analyticsList.forEach {
            it.logEvent("change_bonus_amount")
            it.trackChatOpened()
        }
    }

    override fun trackViewMainPage(isScreenOpen: Boolean, isTabBarClicked: Boolean) {
        // Opening the screen reports Loading as the source. Otherwise the previous page, then the
        // current page, then Loading are tried in that order. Example: after trackPageIncrement
        // for Catalog and then Main, with isScreenOpen false, last_screen is the Catalog name.
        val pageType = if (isScreenOpen)
            PageType.Loading
        else
            entryScreen ?: currentPage ?: PageType.Loading
        // The elvis operator sends an empty string if toName yields null.
        val lastScreen = pageType.toName() ?: ""

        val params = mapOf(
            "last_screen" to lastScreen,
            "bottom_tabbar_interaction" to isTabBarClicked
        )

        analyticsList.forEach {
            it.logEvent(
                "view_main_page",
                params
            )
        }
    }

    override fun trackScreenName(screen: ScreenName) {
        analyticsList.forEach { it.trackScreenName(screen) }
    }

    override fun trackPageIncrement(pageType: PageType, pageIncrement: Boolean) {
        // Меняем счетчик запросов только когда получаем реально новую страницу
        if (pageIncrement) requestCounter.incrementAndGet()
        // Order matters: the old page is saved as entryScreen before currentPage is replaced.
        // Calling this twice with the same page therefore makes both fields equal.
        entryScreen = currentPage
        currentPage = pageType

        // AnalyticsProperties gets the new page before the trackers are notified.
        AnalyticsProperties.setPageType(pageType)

        analyticsList.forEach { it.trackPageIncrement(pageType, pageIncrement) }
    }

    override fun trackErrorDisplayed(error: String) {
        analyticsList.forEach {
            it.logEvent(
                eventType = "error_upload_file_appeal",
                params = mapOf("type" to error)
            )
            it.trackErrorDisplayed(error)
        }
    }

    override fun trackPromocodeRemoved(promocodeValue: String, promoSegment: String) {
        analyticsList.forEach {
            it.logEvent(
                eventType = "profile_promocode_show",
                params = mapOf("promo_name" to promocodeValue, "promo_segment" to promoSegment)
            )
            it.trackPromocodeRemoved(promocodeValue, promoSegment)
        }
    }

    override fun trackIdNameClicked(id: String?, name: String) {
        analyticsList.forEach {
            it.logEvent("go_to_basket_popup")
            it.trackIdNameClicked(id, name)
        }
    }

    override fun trackRatingComment(rating: String, comment: String) {
        analyticsList.forEach { it.trackRatingComment(rating, comment) }
    }

    override fun trackChatClosed() {
        analyticsList.forEach {
            it.logEvent("order_details_update")
            it.trackChatClosed()
        }
    }

    override fun trackInspirationPlacement(
        inspirationId: String?,
        placement: String?,
        nameSeries: String?,
        countItems: String?,
        percentItems: String?,
        categoryId: String?,
        tag: String,
    ) {
        // percentItems goes under percent_count_items, and tag under name_category_filter as in
        // the other inspiration events.
        val params = mutableMapOf(
            "inspiration_id" to inspirationId,
            "placement" to placement,
            "name_series" to nameSeries,
            "count_items" to countItems,
            "percent_count_items" to percentItems,
            "category_id" to categoryId,
            "name_category_filter" to tag
        )

        analyticsList.forEach {
            it.logEvent(
                eventType = "scroll_inspiration_items_detailed",
                params = params
            )
        }
    }

    override fun trackAppOpen(loggedStatus: Boolean, coldOpen: Boolean, customerId: String) {
        analyticsList.forEach {
            // customer_id is added only when customerId parses as a Long, so an empty or
            // non-numeric id sends just login and cold_open.
            val params = HashMap<String, Any>().apply {
                put("login", loggedStatus)
                put("cold_open", coldOpen)

                customerId
                    .toLongOrNull()
                    ?.let { put("customer_id", it) }
            }

            it.logEvent("open_app", params)
            it.trackAppOpen(loggedStatus, coldOpen, customerId)
        }
    }

    override fun trackUpdatePopupClicked(type: UpdatePopupType, format: UpdatePopupFormat) {
        // Builds the same three keys as trackUpdatePopupShown, but under show_update_app.
        val params = mapOf(
            "last_screen_update_app" to getPopupPageName(format),
            "type_update_app" to type.value,
            "format_update_app" to format.value
        )

        analyticsList.forEach {
            it.logEvent(
                eventType = "show_update_app",
                params = params
            )
        }
    }

    override fun trackNavigationBanner(link: LinkItem, item: UrlClickItem.NavigationBanner) {
        // Exhaustive mapping of the banner type to button or space; a new type constant needs a
        // branch here.
        val type = when (item.type) {
            UrlClickItem.NavigationBanner.Type.BUTTON -> "button"
            UrlClickItem.NavigationBanner.Type.SPACE -> "space"
        }
        val params = mapOf(
            "header" to formatParam(item.title),
            "text" to item.withText,
            "button_text" to formatParam(item.buttonText),
            "type" to type,
            "way" to getLinkTypeName(link)
        )

        analyticsList.forEach {
            it.logEvent(
                eventType = "click_gallery_landing",
                params = params
            )
            it.trackNavigationBanner(link, item)
        }
    }

    override fun trackTabBarClicked(isTabBarClicked: Boolean) {
        // False does nothing at all. True records tabbar in currentPageName, which
        // trackInspirationMethod later falls back to, and logs click_inspiration_feed with the
        // current page name.
        if (isTabBarClicked) {
            currentPageName = "tabbar"

            val params = mapOf(
                "last_screen" to currentPage?.let { it.toName() },
                "bottom_tabbar_interaction" to isTabBarClicked,
                "method" to "tabbar"
            )

            analyticsList.forEach {
                it.logEvent(
                    eventType = "click_inspiration_feed",
                    params = params
                )
            }
        }
    }

    override fun trackClickStories(
        storyName: String,
        storyNumber: Int,
        categoryName: String,
        openScreen: String
    ) {
        // story_number is sent here, while the view and close story events send slide_number and
        // depth instead.
        analyticsList.forEach {
            it.logEvent(
                eventType = "click_stories",
                params = mapOf(
                    "category_name" to categoryName,
                    "name_stories" to storyName,
                    "story_number" to storyNumber,
                    "open_screen" to openScreen
                )
            )
        }
    }

    override fun trackChatBackClicked() {
        analyticsList.forEach { it.trackChatBackClicked() }
    }

    override fun trackChatErrorShown() {
        analyticsList.forEach {
            it.logEvent("click_delete_message")
            it.trackChatErrorShown()
        }
    }

    override fun trackChatRefreshed() {
        analyticsList.forEach {
            it.logEvent("start_authreg_popup_showed")
            it.trackChatRefreshed()
        }
    }

    override fun trackAlertShown(alert: String?) {
        analyticsList.forEach {
            // The alert may be null. trackAlert sends the same key under
            // change_assembly_datetime_confirm.
            it.logEvent(
                eventType = "change_delivery_datetime_confirm",
                params = mapOf("alert" to alert)
            )
            it.trackAlertShown(alert)
        }
    }

    override fun trackPersonalDataOpened() {
        analyticsList.forEach {
            // type is a fixed Russian label. trackPromoRefreshed sends the same event with a
            // different fixed label.
            it.logEvent(
                eventType = "click_send_message",
                params = mapOf("type" to "Кнопка в чате")
            )
            it.trackPersonalDataOpened()
        }
    }

    override fun trackProductCopied(product: Product) {
        analyticsList.forEach { it.trackProductCopied(product) }
    }

    override fun trackRecoBlockShown(
        model: RecoBlockSeen
    ) {
        // Uses RECBLOCK_WE_RECOMMEND's type; no tracker call follows.
        val params = mapOf(
            "articuls_list" to model.articuls,
            "item_amount" to model.itemAmount,
            "item_list" to model.itemsNames
        )

        analyticsList.forEach {
            it.logEvent(
                eventType = EventType.RecoBlock.RECBLOCK_WE_RECOMMEND.type,
                params = params
            )
        }
    }

    override fun trackPersonalDataClosed() {
        analyticsList.forEach { it.trackPersonalDataClosed() }
    }

    override fun trackBannerClicked(numberOfBanner: Int, idOfBanner: String) {
        analyticsList.forEach { it.trackBannerClicked(numberOfBanner, idOfBanner) }
    }

    override fun trackScreenType(screen: String, type: String) {
        analyticsList.forEach {
            // screen goes under close_create_appeal_level alongside type.
            it.logEvent(
                eventType = "close_create_appeal_bottomsheet",
                params = mapOf("close_create_appeal_level" to screen, "type" to type)
            )
            it.trackScreenType(screen, type)
        }
    }

    override fun setUserProperties(
        context: Context,
        profile: ProfileGlobal?,
        userLoggedStatus: String?,
        isNotificationPermissionGranted: Boolean,
        totalFavorites: Int,
        buttonsShelf: String,
        checkoutAuthPopup: String,
        cartAbChangePopup: String,
        prePayment: String,
        yandexPay: String,
        ypay: String,
        sberBnpl: String,
        deliveryNotification: String,
        addService: String,
        pdpSearchVariation: String,
        bonusAfterSignAB: String,
        recoApiCategories: String,
        mainBottomSheet: String,
        mainRecoListingDUD: String,
        mainBento: String,
        firstOffer: String,
        atmosphereBannerHeaderAndroid: String,
        newCart: Boolean,
        replaceProduct: String,
        changePayment: String,
        abAtmosphereSort1Android: String,
        marketingRecommendationsScreen: String,
        abCartRedesignRecoBlocksAndroid: String
    ) {
        // Forwards every user property argument by name. The context here is the parameter, not
        // the constructor field.
        analyticsList.forEach {
            it.setUserProperties(
                context = context,
                profile = profile,
                userLoggedStatus = userLoggedStatus,
                isNotificationPermissionGranted = isNotificationPermissionGranted,
                totalFavorites = totalFavorites,
                buttonsShelf = buttonsShelf,
                checkoutAuthPopup = checkoutAuthPopup,
                cartAbChangePopup = cartAbChangePopup,
                prePayment = prePayment,
                yandexPay = yandexPay,
                ypay = ypay,
                sberBnpl = sberBnpl,
                deliveryNotification = deliveryNotification,
                addService = addService,
                pdpSearchVariation = pdpSearchVariation,
                bonusAfterSignAB = bonusAfterSignAB,
                recoApiCategories = recoApiCategories,
                mainBottomSheet = mainBottomSheet,
                mainRecoListingDUD = mainRecoListingDUD,
                mainBento = mainBento,
                firstOffer = firstOffer,
                atmosphereBannerHeaderAndroid = atmosphereBannerHeaderAndroid,
                newCart = newCart,
                replaceProduct = replaceProduct,
                changePayment = changePayment,
                abAtmosphereSort1Android = abAtmosphereSort1Android,
                marketingRecommendationsScreen = marketingRecommendationsScreen,
                abCartRedesignRecoBlocksAndroid = abCartRedesignRecoBlocksAndroid
            )
        }
    }

    override fun trackPersonalDataBackClicked() {
        analyticsList.forEach {
            it.logEvent("profile_confirm_authreg_popup_closed")
            it.trackPersonalDataBackClicked()
        }
    }

    override fun trackBonusPersonalDataField(type: BonusPersonalDataFieldType) {
        analyticsList.forEach {
            // type is the field type's value lowercased.
            it.logEvent(
                eventType = "fill_personal_data",
                params = mapOf("type" to type.value.lowercase())
            )
            it.trackBonusPersonalDataField(type)
        }
    }

    override fun trackTextError(textError: String) {
        analyticsList.forEach { it.trackTextError(textError) }
    }

    override fun trackOpenView360(model: TrackOpenView360) {
        analyticsList.forEach { it.trackOpenView360(model) }
    }

    override fun trackErrorMessageReported(errorMessage: String) {
        analyticsList.forEach {
            it.logEvent(
                eventType = "error_sms_code_bonus_card",
                params = mapOf("error_message" to errorMessage)
            )
            it.trackErrorMessageReported(errorMessage)
        }
    }

    override fun trackSelector(whereFrom: SelectorMethods) {
        analyticsList.forEach {
            // Only the three SMS selectors have a resend event, but every selector is still
            // forwarded through trackSelector.
            when (whereFrom) {
                SelectorMethods.AUTH -> {
                    it.logEvent("confirm_auth_sms_code_button_resend")
                }

                SelectorMethods.AUTH_REG -> {
                    it.logEvent("confirm_authreg_sms_code_button_resend")
                }

                SelectorMethods.NEW_AUTH -> {
                    it.logEvent("confirm_new_auth_by_phone_sms_resend")
                }

                else -> {}
            }

            it.trackSelector(whereFrom)
        }
    }

    override fun trackPreviewPhotoStretch(model: PreviewPhotoStretch) {
        // A null or empty category id or name becomes nd.
        val catID = model.categoryId?.ifEmpty { "nd" } ?: "nd"
        val catName = model.categoryName?.ifEmpty { "nd" } ?: "nd"
        // An empty type is turned into null so that it becomes nd. A non-empty type goes through
        // normalizeCategoryType, which maps unknown types to nd as well. Example: Мебель gives
        // Furniture, Sofa gives nd.
        val catType = model.categoryType?.ifEmpty { null }?.let { normalizeCategoryType(it) } ?: "nd"

        val params = mapOf(
            "category_id" to catID,
            "category_name" to catName,
            "category_type" to catType,
            "item_id" to model.itemId,
            "item_name" to model.itemName,
            "open_screen_preview" to model.openScreenPreview,
            "photo_number" to model.photoNumber
        )

        analyticsList.forEach {
            it.logEvent(
                "preview_photo_stretch", params
            )
        }
    }

    override fun trackId(id: String) {
        analyticsList.forEach { it.trackId(id) }
    }

    override fun trackProfile(profile: ProfileGlobal?) {
        analyticsList.forEach { it.trackProfile(profile) }
    }

    override fun trackPersonalDataErrorShown() {
        analyticsList.forEach {
            it.logEvent("authreg_popup_closed")
            it.trackPersonalDataErrorShown()
        }
    }

    override fun trackInspirations(inspirationIds: String, inspirationNames: String) {
        // Both values are already-joined strings, sent under inspiration_id and name_series.
        val params = mapOf(
            "inspiration_id" to inspirationIds,
            "name_series" to inspirationNames
        )
        analyticsList.forEach { it.logEvent("total_view_inspiration_id", params) }
    }

    override fun trackRecoBlockEvent(model: RecoBlockSeen, event: RecoBlock) {
        val params = mapOf(
            "articuls_list" to model.articuls,
            "item_amount" to model.itemAmount,
            "item_list" to model.itemsNames
        )
        analyticsList.forEach {
            // The event name is the type of the passed constant; the map matches the one in
            // trackRecoBlockSeen.
            it.logEvent(event.type, params)
            it.trackRecoBlockEvent(model, event)
        }
    }

    override fun trackPersonalDataRefreshed() {
        analyticsList.forEach {
            it.logEvent("show_popup_item_properties")
            it.trackPersonalDataRefreshed()
        }
    }

    @Suppress("LongParameterList")
    override fun trackFiltersResult(
        filtersList: String,
        result: Int,
        screenName: String,
        screenType: FilterScreenType
    ) {
        // result is the Int count after applying filters, shared by all trackers.
        val params = mapOf(
            "filters_list" to filtersList,
            "result" to result,
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase()
        )
        analyticsList.forEach {
            it.logEvent("listing_filter_apply_click", params)
            it.trackFiltersResult(filtersList, result, screenName, screenType)
        }
    }

    override fun trackBedBaseSelected(model: BedBase) {
        // Adds goods_amount to the keys used by trackBedBase.
        val params = mapOf(
            "type" to model.type.text,
            "goods_amount" to model.goodsAmount,
            "type_popup" to model.popupType.text
        )
        analyticsList.forEach {
            it.logEvent("show_popup_basebed", params)
            it.trackBedBaseSelected(model)
        }
    }

    override fun trackStoriesOpened() {
        analyticsList.forEach {
            it.logEvent("click_remove_file_appeal")
            it.trackStoriesOpened()
        }
    }

    override fun trackArticulCopied(articul: String) {
        analyticsList.forEach {
            it.logEvent(
                eventType = "click_informer_eyezone",
                params = mutableMapOf(
                    "item_id" to articul
                )
            )
            it.trackArticulCopied(articul)
        }
    }

    override fun trackQuery(query: String) {
        // Goes through the composite's logEvent with the typed query as search_name.
        logEvent(
            eventType = "search_city",
            params = mutableMapOf(
                "last_screen" to getCurrentPageName(),
                "search_name" to query
            )
        )
    }

    override fun trackOrdersQuantity(
        quantityOrders: Int,
        completedOrders: Int
    ) {
        analyticsList.forEach {
            // Both counts are forwarded by name after the event.
            it.logEvent(
                "view_order_history",
                params = mapOf(
                    "quantity_orders" to quantityOrders,
                    "completed_orders" to completedOrders
                )
            )
            it.trackOrdersQuantity(
                quantityOrders = quantityOrders,
                completedOrders = completedOrders
            )
        }
    }

    override fun trackStoriesClosed() {
        analyticsList.forEach {
            it.trackStoriesClosed()
        }
    }

    override fun trackItemStatusGoods(
        categoryId: String?,
        categoryName: String?,
        itemId: String?,
        itemName: String?,
        itemRating: Float?,
        itemPrice: Int?,
        statusGoods: String?
    ) {
        // Goes through the composite's logEvent. Nullable product fields are sent as null.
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

    override fun trackStoriesBackClicked() {
        analyticsList.forEach {
            it.logEvent("sms_screen_bonus_card", emptyMap())
            it.trackStoriesBackClicked()
        }
    }

    override fun trackStoriesErrorShown() {
        analyticsList.forEach {
            it.logEvent("show_detailed_appeal_bottomsheet")
            it.trackStoriesErrorShown()
        }
    }

    override fun trackCloseMethod(closeMethod: String) {
        analyticsList.forEach { it.trackCloseMethod(closeMethod) }
    }

    @Suppress("LongParameterList")
    override fun trackClickMoreInfoStoriesEvent(
        nameStories: String,
        textButton: String,
        slideNumber: Int,
        depth: Int,
        categoryName: String,
        openScreen: String
    ) {
        // Sends the story fields plus the button text under click_more_info_stories, without a
        // tracker call.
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

    override fun trackStoriesRefreshed() {
        analyticsList.forEach {
            it.logEvent("open_webview_sbp")
            it.trackStoriesRefreshed()
        }
    }

    override fun trackNotificationQuantity(notificationQuantity: Int) {
        analyticsList.forEach {
            // The count goes under notification_quantity before the named-argument forward.
            it.logEvent(
                "profile_notification_mark_as_read",
                params = mapOf(
                    "notification_quantity" to notificationQuantity
                )
            )
            it.trackNotificationQuantity(notificationQuantity = notificationQuantity)
        }
    }

    /**
     * Forwards only; called by trackAnswerOnEntry and trackAnswer as well as from outside.
     */
    override fun trackLocationTracking(needLocationTracking: Boolean) {
        analyticsList.forEach {
            it.trackLocationTracking(needLocationTracking = needLocationTracking)
        }
    }

    override fun trackQueryArticuls(query: String, articulsList: List<String>) {
        // joinToString() with its default separator joins ids with a comma and a space, so A1 and
        // B2 become A1, B2, unlike the bare comma in trackCategoryShowList.
        val params = mutableMapOf(
            "query" to query,
            "item_id" to articulsList.joinToString()
        )
        analyticsList.forEach {
            it.logEvent("view_item_search", params)
        }
    }

    override fun trackFilterScreenClosed(screenType: FilterScreenType) {
        analyticsList.forEach {
            // Uses the lowercased screen type. trackFilterScreenOpened logs the matching showmore
            // event.
            it.logEvent(
                "listing_filter_category_showless",
                params = mapOf(
                    "screen_type" to screenType.name.lowercase()
                )
            )
            it.trackFilterScreenClosed(screenType)
        }
    }

    override fun trackProductClosed() {
        analyticsList.forEach {
            it.logEvent("close_inapp")
        }
    }

    override fun trackProductBackClicked() {
        analyticsList.forEach {
            it.logEvent("auth_popup_closed")
            it.trackProductBackClicked()
        }
    }

    override fun trackProductErrorShown() {
        analyticsList.forEach {
            it.trackProductErrorShown()
        }
    }

    @Suppress("LongMethod", "CognitiveComplexMethod")
    override fun trackViewCart(model: TrackViewCart) {
        // Built before currentPage is switched, so last_screen reports the page the user came
        // from. unavailable_sku_list is null when the list is empty.
        val params = mapOf(
            "last_screen" to currentPage?.let { it.toName() },
            "authorized_user" to model.authorizedUser,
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
                it.isNotEmpty()
            },
            "promo_type" to model.promoType,
            "promo_id" to model.promoId,
            "promo_name" to model.promoName,
            "ab_newcart" to model.abNewCart
        )
        // From here on events report Cart as the current page until the next page change;
        // entryScreen is not touched.
        currentPage = PageType.Cart
        analyticsList.forEach {
            it.logEvent("view_cart", params)
            it.trackViewCart(model)
        }
    }

    override fun trackPromoNameClicked(promoName: String) {
        analyticsList.forEach {
            it.logEvent("view_promocode", mapOf("promo_name" to promoName))
        }
    }

    override fun trackProductRefreshed() {
        analyticsList.forEach {
            it.trackProductRefreshed()
        }
    }

    override fun trackMainOpened() {
        analyticsList.forEach {
            it.logEvent("close_bonus_card_barcode", emptyMap())
            it.trackMainOpened()
        }
    }

    override fun trackMainClosed() {
        analyticsList.forEach {
            it.logEvent("delete_all_history")
            it.trackMainClosed()
        }
    }

    override fun changeBonusCard(bonusAmount: Long?) {
        analyticsList.forEach {
            // With a null amount the params argument itself is null rather than an empty map.
            it.logEvent(
                "change_bonus_card",
                bonusAmount?.let { amount ->
                    mapOf("bonus_card_points" to amount)
                }
            )
            it.changeBonusCard(bonusAmount)
        }
    }

    override fun trackScreenVisit(screen: String) {
        analyticsList.forEach {
            it.logEvent("click_write_chatbot", mapOf("screen" to screen))
            it.trackScreenVisit(screen)
        }
    }

    override fun trackMainBackClicked() {
        analyticsList.forEach {
            it.logEvent("send_sms_code_bonus_card", emptyMap())
            it.trackMainBackClicked()
        }
    }

    override fun trackMainErrorShown() {
        analyticsList.forEach {
            it.trackMainErrorShown()
        }
    }

    override fun trackMainRefreshed() {
        analyticsList.forEach {
            it.logEvent("go_to_basket")
            it.trackMainRefreshed()
        }
    }
}

/*
 * Константы для ключей аналитики, тобиш нейминг
 */
private const val EVENT_ACCESS_TO_LOCATION_SYSTEM_SHOW = "access_to_location_system_show"
/**
 * Event names and category labels are kept as constants. The Russian category labels match the
 * literals that other methods pass to containsCategory.
 */
private const val EVENT_ACCESS_TO_LOCATION_SYSTEM = "access_to_location_system"
private const val ANALYTIC_CATEGORY_FURNITURE = "Мебель"
private const val ANALYTIC_CATEGORY_TDD = "ТДД"
/**
 * Parameter keys used by trackRecommendationFavorite for its shared map.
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
