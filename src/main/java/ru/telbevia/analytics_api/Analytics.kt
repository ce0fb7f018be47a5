/*
 * Declares the analytics contract the app's screens call. Nearly every member has an empty default
 * body, so an implementation overrides only the events it reports, and any call it does not
 * override has no effect. A few members hold real logic that implementations share. These are
 * placeholder formatters that turn missing values into fixed strings, mappers from flags or
 * product data to event strings, and calculateDiscount, which passes a Price to MathUtils.
 * trackSettingsOpened is the only tracking method whose default does anything: it routes through
 * logEvent. The companion's eventTag is the one piece of shared state, with a single value for the
 * process.
 */
package ru.telbevia.analytics_api

import android.content.Context
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.isTrue
import ru.telbevia.domain.models.analytic.AddToCart
import ru.telbevia.domain.models.analytic.BedBase
import ru.telbevia.domain.models.analytic.ChoosePromoItems
import ru.telbevia.domain.models.analytic.ClickPromoItems
import ru.telbevia.domain.models.analytic.ClickPromoItemsCategory
import ru.telbevia.domain.models.analytic.DeleteFromCart
import ru.telbevia.domain.models.analytic.PreviewPhotoStretch
import ru.telbevia.domain.models.analytic.RecoBlockSeen
import ru.telbevia.domain.models.analytic.RecommendationAddToCart
import ru.telbevia.domain.models.analytic.RecommendationFavorite
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.analytic.TrackOpenAr
import ru.telbevia.domain.models.analytic.TrackOpenView360
import ru.telbevia.domain.models.analytic.ViewCatalogAnalyticsEvent
import ru.telbevia.domain.models.analytic.cart.ClickPromoInfoButtonModel
import ru.telbevia.domain.models.analytic.cart.ConfirmDeleteStatus
import ru.telbevia.domain.models.analytic.cart.TrackCheckoutCart
import ru.telbevia.domain.models.analytic.cart.TrackViewCart
import ru.telbevia.domain.models.analytic.checkout.TrackClickCheckout
import ru.telbevia.domain.models.analytic.checkout.TrackViewCheckout
import ru.telbevia.domain.models.analytic.properties.EventType
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.analytic.update.UpdatePopupFormat
import ru.telbevia.domain.models.analytic.update.UpdatePopupType
import ru.telbevia.domain.models.domain.BonusCardPolicy
import ru.telbevia.domain.models.domain.BonusCardScreenType
import ru.telbevia.domain.models.domain.BonusPersonalDataFieldType
import ru.telbevia.domain.models.domain.Complaint
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.NewStocksModel
import ru.telbevia.domain.models.domain.OnBoardingAction
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Price
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.ScreenName
import ru.telbevia.domain.models.domain.SearchMethod
import ru.telbevia.domain.models.domain.SettingsEventType
import ru.telbevia.domain.models.domain.ShopAction
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.domain.models.domain.TabBarItems
import ru.telbevia.domain.models.domain.TrackPurchaseVkModel
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.AnswerType
import ru.telbevia.domain.models.presentation.FilterScreenType
import ru.telbevia.domain.models.presentation.Gender
import ru.telbevia.domain.models.presentation.PlacementScreenType
import ru.telbevia.landing.model.LandingEvent
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.UrlClickItem
import ru.telbevia.utils.MathUtils

/**
 * Because the bodies are empty, a class can implement this interface with no overrides at all and
 * still compile; it then reports only what it overrides. The default parameter values declared
 * here are the ones every caller gets. Kotlin forbids an override from restating defaults, so a
 * default is changed only here, and the change applies to every implementation at once.
 */
interface Analytics {

    /**
     * The companion belongs to the interface rather than to any implementation, so eventTag holds
     * one value for the whole process and every implementation reads the same string.
     */
    companion object {
        // Tag used for user click events, can be replaced at runtime
        var eventTag: String = "USER_CLICK"
            set(tag) {
                // The setter only stores the new value, with no check or notification, so it acts
                // like a default setter; a write made anywhere is seen by every later read.
                field = tag
            }
    }

    /**
     * An empty body returns at once and records nothing. The same holds for every member below
     * that ends in {}, so callers may invoke them freely, and the effect depends entirely on the
     * overrides of the active implementation.
     */
    fun trackNameSelected(name: String) {}

    /**
     * Both arguments are nullable, so an override has to decide what to report when the city or
     * delivery type is unknown; orNoData and formatParam below give a fixed placeholder for that
     * case.
     */
    fun trackCityDeliveryType(city: String?, deliveryType: String?) {}

    fun trackCartOpened() {}

    fun trackMessageSent(message: String) {}

    /**
     * Takes one model object instead of separate fields, so adding a field to TrackCheckoutCart
     * changes what overrides can report without touching this signature or its callers.
     */
    fun trackCheckoutCart(model: TrackCheckoutCart) {}

    fun trackLastScreenOpened(lastScreen: PageType) {}

    fun trackTypeSelected(type: String) {}

    fun trackPositionClicked(position: Int) {}

    /**
     * The three lists are nullable and independent. Nothing here ties their sizes together, so an
     * override cannot assume that promoType, promoId and promoName line up index by index.
     */
    fun trackPromoList(promoType: List<String>?, promoId: List<String>?, promoName: List<String>?, lastScreen: String) {}

    fun trackRequestCount(countOfRequest: Int) {}

    fun trackCartClosed() {}

    /**
     * trackProductClicked, like trackProductShown, trackProductViewed and trackProductSelected,
     * takes a non-null Product, so callers must already hold the product before reporting it.
     */
    fun trackProductClicked(product: Product) {}

    fun trackOnBoardingAction(number: Int, action: OnBoardingAction) {}

    fun trackCategoryOpenScreen(categoryName: String?, openScreen: String?) {}

    fun trackErrorMessageShown(errorMessage: String) {}

    fun trackCartBackClicked() {}

    fun trackCartErrorShown() {}

    fun trackCartRefreshed() {}

    fun trackCatalogOpened() {}

    fun trackCatalogClosed() {}

    fun trackCatalogBackClicked() {}

    fun trackNotificationCard(notificationCardCategory: String, notificationStatus: String, notificationCardStatus: String) {}

    fun trackItemOpened(id: String, name: String, lastScreen: String) {}

    fun trackCatalogErrorShown() {}

    fun trackCityChangeAnswer(answer: EventValue.Answer, cityChange: String?) {}

    fun trackErrorOccurred(error: String) {}

    fun trackCatalogRefreshed() {}

    fun trackPid(pid: String?) {}

    /**
     * logProductCardClick and addToCart both take an AddToCart model but are separate members;
     * overriding one leaves the other a no-op.
     */
    fun logProductCardClick(model: AddToCart) {}

    fun trackOpenSberPayment(buttonType: String) {}

    fun trackCloseSberPayment(buttonType: String) {}

    fun trackOpenWebViewSbp() {}

    fun trackCloseWebViewSbp() {}

    /**
     * Both parameters have defaults, so trackPageView() with no arguments is legal and passes a
     * null page type and false; an override must handle the null page type.
     */
    fun trackPageView(pageType: PageType? = null, pageIncrement: Boolean = false) {}

    fun finish() {}

    fun trackBonusCards(cards: String) {}

    fun trackResendCode() {}

    fun trackBonusPinError() {}

    fun trackBonusPinAction() {}

    fun trackBonusPinResent() {}

    fun trackBonusPinScreenClosed() {}

    fun sendBonusCardInputType(isPhone: Boolean) {}

    fun trackAppealExchangeShown() {}

    fun trackAppealExchangeHidden() {}

    fun trackCourierInfoShown() {}

    fun trackCourierCheckTimeClick() {}

    fun trackContactUsClick() {}

    fun trackAskQuestion(product: Product) {}

    /**
     * The category fields are nullable, but rating and price are required primitives, so callers
     * must supply some number even when the product has no rating.
     */
    fun trackKitchenPlanning(categoryId: String?, categoryName: String?, itemId: String, itemName: String, rating: Float, price: Int) {}

    /**
     * pageType is the only non-null argument here, so the screen is always known while the product
     * and its categories may be missing.
     */
    fun trackToFavoritesFromSnack(productId: String?, categoryTitle: String?, categoryId: String?, parentCategory: String?, pageType: PageType) {}

    fun trackAllQuestionsClick(product: Product) {}

    fun trackAllReviewsClick(product: Product, source: String) {}

    fun trackSearchClick(pageType: PageType) {}

    /**
     * reviewId is a Long here, and trackQuestionOpened also takes a Long, but trackQuestionSent
     * takes a String id. An override must not assume one id type across the question and review
     * events.
     */
    fun trackReviewReplyClick(reviewId: Long, from: EventValue.QAFrom) {}

    fun trackFeedbackTabSwitch(tab: String) {}

    fun trackSummaryShow() {}

    fun trackEyezoneConnect(productArticulOrId: String, screenName: String) {}

    fun trackEyezoneButtonClick(productArticulOrId: String, screenName: String) {}

    fun trackAddReview(product: Product) {}

    fun trackArError(error: String?) {}

    fun trackUgcPhotos(valueFrom: String) {}

    fun trackArClosed() {}

    fun trackCreateAppealOpened() {}

    fun onDeactivateAccountConfirmed() {}

    fun trackAppealCreated() {}

    fun trackCancel() {}

    fun trackPromoPopupCancelled() {}

    fun trackFavoritesLinkClick() {}

    fun trackContinueInShop() {}

    fun trackContinueOnline() {}

    fun sendBonusCardSubmit() {}

    fun sendBonusCardCancel() {}

    fun sendBonusCardError(errorMessage: String) {}

    fun trackChangeAddressClick() {}

    /**
     * trackAddressEdited, trackAddressAdded, trackAddressSelected and trackAddressSaved share this
     * parameter list and differ only in name, so an implementation that reports all four must
     * override each one.
     */
    fun trackAddressEdited(address: AddressNewUi, pageType: PageType) {}

    fun trackAddressAdded(address: AddressNewUi, pageType: PageType) {}

    /**
     * The three in-app message events share a title and an Int id, so an override can match a
     * shown event with its later close or widget action by id.
     */
    fun trackInAppMessageShown(title: String, id: Int) {}

    fun trackInAppMessageClosed(title: String, id: Int) {}

    fun trackInAppMessageWidgetAction(title: String, id: Int) {}

    fun trackOrderId(orderId: String) {}

    fun trackBasketCount(counter: Int, privileged: Boolean) {}

    fun trackMainPageView(onBackRequested: Boolean) {}

    fun trackProfileView(isLogged: Boolean) {}

    fun trackAtmospherePageView(onBackRequested: Boolean) {}

    fun connectionErrorCallClicked() {}

    fun connectionErrorRefreshClicked() {}

    fun connectionErrorScreenShown() {}

    fun trackQratorRefreshClicked() {}

    fun trackQratorMoreInfoClicked() {}

    /**
     * Has the same parameter list as trackFeedback further down, but the two are separate members,
     * so an override of one does not report calls made to the other.
     */
    fun trackQratorFeedbackSent(userTime: Long, vpn: String, feedbackText: String) {}

    fun trackQratorScreenShown() {}

    fun trackQratorDialogShown() {}

    fun sendMessageEvent(message: String) {}

    fun sendOrderRegistrationEvent(step: Int, isSuccess: Boolean) {}

    /**
     * articuls is a non-null list, so callers pass an empty list rather than null when a block has
     * no items, while currentScreen and productId may be null.
     */
    fun trackBlockView(blockName: String, blockType: String, currentScreen: String?, articuls: List<String>, productId: String?) {}

    fun trackChangeLocationShown(locationName: String?) {}

    fun trackCheckoutAction() {}

    fun trackCheckoutField(fieldCode: String) {}

    fun trackCheckoutScreenView() {}

    /**
     * Has the same signature as sendOrderRegistrationEvent above; a call to either compiles with
     * the same arguments, and only the member name separates the two events.
     */
    fun trackCheckoutStep(step: Int, isSuccess: Boolean) {}

    fun trackDeliveryClick() {}

    fun trackDeliveryType(deliveryId: String) {}

    fun trackLiveActivityOrderPrice(orderId: String, finalPrice: Int) {}

    fun trackLocation(location: String?) {}

    fun trackQuotaSelection() {}

    fun trackRepeatPayment(orderId: String, source: String, paymentType: String, articuls: List<String>, userType: String) {}

    /**
     * trackSelectItem and logFavoritesSnackBarClick take identical parameters, so a call to the
     * wrong one still compiles; only the member name distinguishes the two events.
     */
    fun trackSelectItem(itemId: String?, itemName: String?, categoryId: String?, categoryName: String?, sourcePage: PageType) {}

    fun logFavoritesSnackBarClick(itemId: String?, itemName: String?, categoryId: String?, categoryName: String?, sourcePage: PageType) {}

    fun trackDeliveryQuotas(quotasIsOn: Boolean, daysToDelivery: Int?) {}

    /**
     * Every parameter has a default, so the call can be made with no arguments. currentScreen then
     * arrives as an empty string, while the other three arrive as null.
     */
    fun trackClickRecommendationBlock(
        blockName: String? = null,
        blockId: String? = null,
        currentScreen: String = "",
        blockType: String? = null
    ) {}

    fun trackProfileOpened() {}

    fun trackProfileClosed() {}

    fun addToCart(model: AddToCart) {}

    fun trackAddToCartClick(clickButton: Boolean) {}

    fun trackProfileBackClicked() {}

    fun trackProfileErrorShown() {}

    /**
     * trackAnswerOnFirstEntry and trackAnswerOnEntry take the same two arguments; they are
     * independent members, and overriding one has no effect on calls to the other.
     */
    fun trackAnswerOnFirstEntry(answer: EventValue.Answer, isFirstEntry: Boolean) {}

    fun trackProfileRefreshed() {}

    fun trackProductShown(product: Product) {}

    fun trackFavoritesOpened() {}

    fun trackProductViewed(product: Product) {}

    fun trackFilterScreenOpened(screenType: FilterScreenType) {}

    fun trackFavoritesClosed() {}

    fun trackPromocodeApplied(promocodeValue: String, promoSegment: String) {}

    fun trackFavoritesBackClicked() {}

    fun trackClickPromoItemsCategory(model: ClickPromoItemsCategory) {}

    fun trackFavoritesErrorShown() {}

    fun trackBedBase(model: BedBase) {}

    fun trackFavoritesRefreshed() {}

    fun trackClickCheckout(model: TrackClickCheckout) {}

    fun trackSwipe(rightOrLeft: String) {}

    fun trackSearchOpened() {}

    fun trackProductSelected(product: Product) {}

    fun trackFilterQuantity(filterName: String, categoryCatalogName: String, screenType: FilterScreenType, filterQuantity: Int) {}

    fun trackSearchClosed() {}

    fun trackSearchBackClicked() {}

    /**
     * The total is a Double here, while trackOrderFinalPrice and trackLiveActivityOrderPrice take
     * an Int, so an override that combines these events must convert between the two.
     */
    fun trackOrderTotalSum(orderId: String, totalSumOfOrder: Double) {}

    fun trackCategories(categoryNames: String, categoryIds: String) {}

    fun trackSessionType(sessionType: String) {}

    /**
     * isShortcut is a nullable Boolean, so an override receives three states: true, false and
     * null.
     */
    fun trackShortcut(isShortcut: Boolean?) {}

    fun trackLoginEntered(login: String) {}

    fun trackSearchErrorShown() {}

    fun trackSearchRefreshed() {}

    fun trackCheckoutOpened() {}

    fun trackChannelKey(channelKey: String?) {}

    fun trackReviewRate(itemName: String, itemId: Int, rate: Int, photoQuantity: Int, comment: Boolean) {}

    fun trackCheckboxChanged(isCheckboxEnabled: Boolean) {}

    fun trackCheckoutClosed() {}

    fun trackAppeal(statusAppeal: String, statusManager: Boolean, replacement: Boolean, exchange: Boolean,
                    quantityProductsAppeal: Int) {}

    /**
     * Overloaded with the single-String trackOrderStatus below. Kotlin picks the overload by
     * argument count and types, so a call with one String always reaches the other one, and each
     * overload must be overridden separately.
     */
    fun trackOrderStatus(cartSize: String, orderId: String, statusOrder: String, shipmentMethod: String, ordersAmount: Int) {}

    fun trackCheckoutBackClicked() {}

    fun trackCampaign(campaign: String?) {}

    fun trackSource(source: String) {}

    fun trackNameClicked(name: String) {}

    fun trackRecoBlockError(errorText: String, event: EventType.RecoBlock) {}

    fun trackChannel(channel: String) {}

    fun trackInspirationSeries(inspirationId: String?, nameSeries: String?, countOptions: String?, categoryId: String?,
                               tag: String, screenCount: Int) {}

    fun trackCheckoutErrorShown() {}

    /**
     * Typed as HashMap rather than Map, so a caller holding a read-only Map must copy it into a
     * HashMap first. trackUserProperties and sendProperties use the same type, while trackData and
     * sendData accept any Map.
     */
    fun trackProperties(properties: HashMap<String, Any?>) {}

    fun trackNameShown(name: String) {}

    fun trackLoginFrom(whereFrom: String, phoneNumber: Boolean, login: String) {}

    fun trackRating(rating: Int) {}

    fun trackCheckoutRefreshed() {}

    fun trackScreenShown(screen: PageType) {}

    fun trackOrdersOpened() {}

    fun trackQuizStarted(quizName: String) {}

    fun updateProfile(profile: ProfileGlobal?) {}

    fun trackPermission(permission: Boolean) {}

    fun trackOrdersClosed() {}

    fun trackFilterCategory(categoryId: String, categoryName: String, screenType: FilterScreenType) {}

    fun trackOrdersBackClicked() {}

    fun trackScreenAmount(screen: PageType, amount: Int) {}

    fun trackTypeClicked(type: String) {}

    fun trackCategoryFromScreen(lastScreen: String, categoryName: String) {}

    fun trackOrdersErrorShown() {}

    fun trackOrdersRefreshed() {}

    fun trackOrdersSummary(numberOfOrders: Int, totalSumOfOrders: Double) {}

    /**
     * params defaults to null, which is how trackSettingsOpened calls it. An override of logEvent
     * must therefore accept both a missing map and maps whose values are null.
     */
    fun logEvent(eventType: String, params: Map<String, Any?>? = null) {}

    fun trackPromoApply(applyType: String, status: String, errorType: String?, promoName: String) {}

    fun trackCategoriesPlacement(categoryNames: String, categoryIds: String, placement: PlacementScreenType) {}

    fun trackQuestionSent(id: String, message: String, type: EventValue.QAFrom) {}

    fun trackAuthOpened() {}

    fun trackCatalogBannerShown(bannerName: String?, catalogTab: String) {}

    fun trackItemList(articulsList: List<String>, itemAmount: Int, itemList: List<String>) {}

    fun trackAuthClosed() {}

    fun trackService(serviceName: String, categoryName: String) {}

    fun trackProductReview(grade: Float, message: String, photo: Boolean, product: Product) {}

    fun trackAuthBackClicked() {}

    fun trackAuthErrorShown() {}

    fun trackAuthRefreshed() {}

    /**
     * Declared inside the interface, this is a member extension. It can be called only where an
     * Analytics receiver is in scope, such as inside an implementation. An implementation may also
     * override it, which changes what formatParam returns too.
     */
    fun Any?.toStringOrNoData(): String {
        // Only null becomes the placeholder; anything else goes through its own toString. So an
        // empty string stays empty and the number 5 becomes "5", whereas orNoData also maps an
        // empty string to "nd".
        return this?.toString() ?: "nd"
    }

    /**
     * Offers toStringOrNoData as an ordinary call without extension syntax: formatParam(null)
     * gives "nd" and formatParam(12) gives "12".
     */
    fun formatParam(value: Any?): String = value.toStringOrNoData()

    fun trackUserProperties(properties: HashMap<String, Any?>) {}

    fun trackCatalogBannerClicked(bannerName: String?, catalogTab: String) {}

    fun trackRegistrationOpened() {}

    fun trackRegistrationClosed() {}

    fun trackProductAdded(product: Product) {}

    fun trackRegistrationBackClicked() {}

    fun trackNewStocks(model: NewStocksModel) {}

    fun trackItemScreenType(itemId: String?, screenType: String) {}

    fun trackRegistrationErrorShown() {}

    fun trackFilterScreen(screenName: String, screenType: FilterScreenType) {}

    fun trackRegistrationRefreshed() {}

    fun trackBonusCardOpened() {}

    /**
     * Maps the removal flag to a favorites event name; addToFavorites takes the same flag as
     * isRemove, so an override can pass it straight through.
     */
    fun favoritesAction(isRemove: Boolean): String {
        // true gives "delete_favorites" and false gives "add_to_favorites"; there is no third
        // case, so the flag alone decides the name.
        return if (isRemove) {
            "delete_favorites"
        } else {
            "add_to_favorites"
        }
    }

    fun trackBonusCardClosed() {}

    fun trackBonusCardBackClicked() {}

    fun trackBonusCardErrorShown() {}

    fun trackBonusCardRefreshed() {}

    fun trackQuizFinished(quizName: String) {}

    fun trackPromocodeEntered(promocodeValue: String, promoSegment: String) {}

    /**
     * imageTotal and swipeCount are both nullable, so an override that derives anything from them
     * has to handle either one being missing.
     */
    fun trackImageSwipe(itemId: String?, itemName: String?, categoryId: String?, categoryName: String?, imageTotal: Int?,
                        swipeCount: Int?) {}

    fun trackMapOpened() {}

    /**
     * Accepts any Map, including a read-only one, unlike trackProperties; sendData has the same
     * signature but is a separate member.
     */
    fun trackData(data: Map<String, Any?>) {}

    fun trackBanner(bannerName: String?) {}

    fun trackFilterName(screenName: String, screenType: FilterScreenType, filtersName: String) {}

    fun trackLandingMedia(landingTitle: String?, mediaTitle: String?) {}

    fun trackFilterSelected(filter: String, screenName: String, screenType: FilterScreenType) {}

    fun trackFirstEntry(isFirstEntry: Boolean) {}

    fun trackMapClosed() {}

    fun trackSectionButton(sectionName: String, position: Int, buttonText: String) {}

    fun trackOpenScreen(openScreen: String) {}

    fun trackMapBackClicked() {}

    fun trackTitleFromScreen(name: String, title: String, fromScreen: String) {}

    fun trackMapErrorShown() {}

    fun trackMapRefreshed() {}

    fun trackShopsOpened() {}

    fun trackShopsClosed() {}

    fun trackShopsBackClicked() {}

    fun trackShopsErrorShown() {}

    fun trackSectionPosition(sectionName: String, position: Int) {}

    fun trackScreenOpened(screen: PageType) {}

    fun trackTypeShown(type: String) {}

    fun trackConfirmDelete(confirmStatus: ConfirmDeleteStatus) {}

    fun trackSortType(screenName: String, screenType: FilterScreenType, sortTypeName: String) {}

    fun trackLastScreenClosed(lastScreen: PageType) {}

    fun trackAccess(isAccess: Boolean) {}

    fun trackField(field: String) {}

    fun trackShopsRefreshed() {}

    fun trackLastScreenBack(lastScreen: PageType) {}

    /**
     * categoryName has a default but openScreen after it does not, so a caller that omits
     * categoryName must pass openScreen by name. The other stories methods below follow the same
     * pattern.
     */
    fun trackViewStories(depth: Int, storyName: String, slideNumber: Int, categoryName: String = "Главная",
                         openScreen: String) {}

    fun trackReviewsOpened() {}

    fun trackFilterClicked(filterName: String, categoryCatalogName: String, screenType: FilterScreenType) {}

    fun trackItemPosition(id: Int, name: String, position: Int) {}

    fun trackPurchaseVk(model: TrackPurchaseVkModel) {}

    fun trackClickPromoInfoButton(model: ClickPromoInfoButtonModel) {}

    fun trackLoginConfirmed(login: String) {}

    fun trackScreenCategory(screen: String, categoryName: String) {}

    fun trackAmountFromScreen(amount: Int, lastScreen: String) {}

    /**
     * Takes ten values in a fixed positional order, with several nullable Strings next to each
     * other. A positional call can therefore swap articul, categoryId or the names without a
     * compile error; named arguments at the call site prevent that.
     */
    fun trackInspirationItem(inspirationId: String?, articul: String?, categoryId: String?, quantityGoods: Int,
                             itemName: String?, categoryName: String?, itemPrice: Int, itemDiscount: Int,
                             itemRating: Float?, reviewsAmount: Int?) {}

    fun trackReviewsClosed() {}

    fun trackErrorMessageReceived(errorMessage: String) {}

    fun trackClickPromoItems(model: ClickPromoItems) {}

    fun trackPromoId(promoId: String) {}

    fun trackInspirationMethod(lastScreen: String?, method: String?, tag: String, screenCount: Int) {}

    fun trackReviewsBackClicked() {}

    fun trackReviewsErrorShown() {}

    fun trackBlockName(blockName: String) {}

    fun trackReviewsRefreshed() {}

    fun trackProductMessage(product: Product, message: String) {}

    fun trackNotificationsOpened() {}

    fun trackNotificationsClosed() {}

    fun trackOrderFinalPrice(orderId: String, orderFinalPrice: Int) {}

    fun trackScreenView(screen: String) {}

    fun trackNotificationsBackClicked() {}

    /**
     * Reads the new and old amounts from the Price and passes them, in that order, to
     * MathUtils.discount, returning its Int result. The formula, and the result for a zero old
     * amount, are decided there.
     */
    fun calculateDiscount(price: Price?): Int {
        // The ?. calls make a null Price legal: both amounts then come from intOrZero applied to
        // null, so callers can pass a product's price without checking it first.
        return MathUtils.discount(price?.new.intOrZero(), price?.old.intOrZero())
    }

    /**
     * The city defaults to null, so changeCity() is a valid call that carries no city.
     */
    fun changeCity(cityChange: String? = null) {}

    fun trackNotificationsErrorShown() {}

    fun trackQuestionOpened(id: Long, from: EventValue.QAFrom) {}

    fun trackNotificationsRefreshed() {}

    fun trackNameEntered(name: String) {}

    fun trackOnboardingOpened() {}

    fun trackOnboardingClosed() {}

    /**
     * Takes seventeen positional parameters with no defaults, many of them nullable Ints side by
     * side. Every caller must supply all of them, and if two same-typed parameters were reordered
     * here, existing call sites would still compile.
     */
    fun trackCartState(isTabBarClicked: Boolean, itemsCount: Int?, itemIdList: String?, categoriesList: String?,
                       totalValue: Int?, furnitureItemsCount: Int?, tddItemsCount: Int?, hasRecBlock: Boolean,
                       isLogged: Boolean, discountedItemsCount: Int?, discountedItemsTotalPrice: Int?,
                       fullPriceItemsTotalPrice: Int?, discountShareValue: Float?, isEmpty: Boolean,
                       itemsAvailability: String?, inStockCount: Int?, outOfStockCount: Int?) {}

    fun trackOnboardingBackClicked() {}

    fun trackNameChanged(name: String) {}

    fun trackNameSaved(name: String) {}

    fun trackTypeChanged(type: String) {}

    fun trackCategoriesSource(categoryIds: String, categoryNames: String, source: String) {}

    fun trackTermsDoc(termsDoc: String, isRegistrationFlow: Boolean) {}

    fun trackInspirationOptions(inspirationId: String?, nameSeries: String?, countOptions: String?,
                                screenCountOptions: String?, categoryId: String?, tag: String) {}

    fun trackOnboardingErrorShown() {}

    fun trackOnboardingRefreshed() {}

    fun trackScreenClosed(screen: PageType) {}

    /**
     * Requires a mutable ArrayList rather than a List, so a caller holding a plain List must copy
     * it first.
     */
    fun trackKeys(keys: ArrayList<String>, screen: PageType) {}

    fun trackOrderTimeStart(timeStart: String, orderId: String, orderFinalPrice: Int) {}

    fun trackUpdatePopupShown(type: UpdatePopupType, format: UpdatePopupFormat) {}

    fun trackDeliveryOpened() {}

    fun trackButtonClick(name: String?, item: UrlClickItem.Button) {}

    fun trackUserResponse(lastScreen: PageType, userResponse: String) {}

    fun trackErrorMessageLogged(errorMessage: String) {}

    fun trackBackError(errorText: String, backErrorId: String) {}

    fun trackCategoryShow(screenName: String, screenType: FilterScreenType, categoryShow: Boolean) {}

    fun trackPromoCategory(promoCategory: String) {}

    fun trackAddressSelected(address: AddressNewUi, pageType: PageType) {}

    fun trackScreenLeave(screen: String) {}

    fun trackMessageShown(message: String) {}

    fun trackDeliveryClosed() {}

    fun trackPromocodes(promocodes: String?) {}

    fun trackDeliveryBackClicked() {}

    /**
     * Only quantity is required. Every other omitted value arrives as null, except typeGoods,
     * which arrives as "normal". goodsType produces the same strings, so passing goodsType(set)
     * keeps explicit and default values consistent.
     */
    fun beginCheckout(
        quantity: Int,
        totalSum: Int? = null,
        deliveryPrice: Int? = null,
        itemIds: String? = null,
        itemNames: String? = null,
        categoriesIds: String? = null,
        categoriesNames: String? = null,
        typeGoods: String = "normal",
        itemPrices: String? = null,
        itemQuantities: String? = null
    ) {}

    fun trackTab(tabType: String) {}

    /**
     * source, promo, skuList and the final Boolean have no defaults and are mixed in with
     * defaulted parameters. A caller that omits product or any defaulted value must pass the later
     * required ones by name. promo is nullable but must still be given explicitly, even as null.
     */
    fun visitItem(
        product: Product? = null,
        source: PageType,
        blockName: String? = null,
        sourcePins: String? = null,
        blockId: String? = null,
        hasDontForgetProducts: Boolean = false,
        retailType: RetailRocketType? = null,
        recoSource: String? = null,
        markupId: String? = null,
        complexGoods: Int? = null,
        promo: Product.Promo?,
        skuList: List<String>,
        showEyezone: Boolean
    ) {}

    fun trackScreenEnter(screen: String) {}

    fun trackCitySelection(name: String, citySelectionType: String) {}

    fun trackAccessChanged(access: Boolean) {}

    fun trackDeliveryErrorShown() {}

    fun trackErrorText(errorText: String) {}

    /**
     * categoryIds and categoryNames are separate lists, and nothing here checks that their sizes
     * match, so an override that pairs them by index has to handle lists of different lengths.
     */
    fun trackCategoryShowList(screenName: String, screenType: FilterScreenType, categoryShow: Boolean,
                              categoryIds: List<String>, categoryNames: List<String>) {}

    fun trackRecommendationAddToCart(model: RecommendationAddToCart) {}

    fun trackStatusType(statusType: String) {}

    fun trackPromoName(promoName: String) {}

    fun trackCategorySource(categoryId: String, categoryName: String, source: String) {}

    fun trackLoginSelector(login: String, whereFrom: SelectorMethods) {}

    fun trackViewCatalog(event: ViewCatalogAnalyticsEvent, source: PageType, isListing: Boolean) {}

    fun trackDeliveryRefreshed() {}

    fun trackAddressOpened() {}

    fun trackFromLastScreen(lastScreen: String) {}

    /**
     * trackAbTests and setAbTests take the same map but are separate members, so an implementation
     * that treats them alike must override both.
     */
    fun trackAbTests(abTestMap: Map<String, Any?>) {}

    fun trackItemRating(categoryId: String?, categoryName: String?, itemId: String?, itemName: String?,
                        itemRating: Float?, itemPrice: Int?) {}

    fun trackPage(page: String) {}

    fun trackAddressClosed() {}

    fun trackProductRemoved(product: Product) {}

    fun trackPopup(title: String, canClose: Boolean) {}

    fun trackCompletePurchase(model: ModelTrackCompletePurchase) {}

    fun trackThanksPageClose() {}

    fun trackOrderEditingOpened() {}

    fun trackOrderCompletionShown(paymentType: String) {}

    fun trackOrderCancelled(paymentType: String) {}

    fun trackOrderStatus(status: String) {}

    fun trackPaymentType(paymentType: String) {}

    fun trackOrderCompletion() {}

    fun trackOrderPaid() {}

    fun trackOrderView() {}

    fun trackOrderRetry() {}

    fun trackCashPaymentSelected() {}

    fun trackPaymentChanged(paymentType: String) {}

    fun trackNameId(name: String, id: String) {}

    fun trackClaim(claim: String) {}

    fun trackAddressBackClicked() {}

    fun trackBackToLastScreen(lastScreen: String) {}

    fun trackAddressErrorShown() {}

    fun trackAddressRefreshed() {}

    fun trackVote(answer: EventValue.Vote, type: EventValue.QAFrom) {}

    /**
     * Every parameter has a default, so callers name only the fields they know. A bare
     * addToFavorites() reports an add, because isRemove defaults to false, with typeGoods "normal"
     * and unavailableProduct false. favoritesAction(isRemove) turns the flag into the event name
     * for an override.
     */
    fun addToFavorites(
        itemId: String? = null,
        itemName: String? = null,
        categoryId: String? = null,
        categoryName: String? = null,
        itemArticul: String? = null,
        price: Int? = null,
        priceOld: Int? = null,
        typeGoods: String = "normal",
        isRemove: Boolean = false,
        rating: Float? = null,
        feedbackCount: Int? = null,
        lastScreen: PageType? = null,
        blockName: String? = null,
        blockId: String? = null,
        categoryType: String? = null,
        unavailableProduct: Boolean = false,
        retailSource: String? = null
    ) {}

    fun trackNameOpened(name: String) {}

    fun trackAction(actionName: String, actionId: Int) {}

    fun trackPromoOpened() {}

    fun trackPromoClosed() {}

    fun trackPromoBackClicked() {}

    fun trackProductShared(product: Product) {}

    fun trackPhoneLogin(isPhone: Boolean) {}

    fun trackPromoErrorShown() {}

    fun trackPromoById(promoId: Long, promoName: String?) {}

    fun trackErrorSource(errorSource: String?) {}

    fun trackPopupWithButton(title: String, canClose: Boolean, withButton: Boolean) {}

    fun trackPromoType(promoType: String?, promoId: Int?, promoName: String?) {}

    fun trackIdName(id: String, name: String) {}

    fun trackPromoRefreshed() {}

    /**
     * Unlike toStringOrNoData, this works only on String? and treats an empty string like null:
     * null and "" both give "nd", while "abc" is returned unchanged.
     */
    fun String?.orNoData(): String {
        return if (isNullOrEmpty()) {
            "nd"
        } else {
            // This branch is reached only when the value is neither null nor empty, so the String?
            // receiver is smart-cast and returned as a non-null String.
            this
        }
    }

    fun trackMethod(method: String) {}

    fun trackNotificationButton(button: String?, notificationQuantity: Int) {}

    /**
     * Mixes required flags and counts with nullable ids, amounts and lists. revenue and
     * deliveryPrice are Int?, so an override must tell an unknown amount apart from zero.
     */
    fun trackOrderDetails(lastScreen: PageType, statusOrder: String, active: Boolean, deliveryQuotasOn: Boolean,
                          assemblyQuotasOn: Boolean, cartSize: Int, revenue: Int?, deliveryPrice: Int?,
                          orderId: String?, goodsServices: List<String>?, deliveryServices: List<String>?,
                          paymentMethod: String?, shipmentMethod: String?) {}

    fun trackAddressSaved(address: AddressNewUi, pageType: PageType) {}

    fun trackFiltersOpened() {}

    fun trackProductsCount(productsCount: Int) {}

    fun trackSelectedFilters(keys: List<String>, type: PageType) {}

    /**
     * Takes the prices as plain Ints in old-then-new order, the reverse of the order
     * calculateDiscount passes to MathUtils, so a call passing them positionally must follow this
     * order.
     */
    fun trackProductDetails(id: String, itemTitle: String, brandId: String?, brandTitle: String?, articul: String,
        oldPrice: Int, newPrice: Int, favorite: Boolean, liked: Float, series: String?, type: PageType) {}

    fun trackItemView(id: String, name: String, type: String) {}

    fun trackRecoBlockSeen(model: RecoBlockSeen) {}

    fun trackFiltersClosed() {}

    fun trackIdNamePosition(id: String, name: String, position: Int) {}

    fun trackCategoryPlacement(categoryName: String, categoryId: String, placement: PlacementScreenType) {}

    fun trackArticulScreen(articul: String, screenType: String) {}

    fun trackTypeOpened(type: String) {}

    fun trackBannerShown(numberOfBanner: Int, idOfBanner: String) {}

    fun trackTimeToAuthreg(timeToAuthreg: Long) {}

    fun trackAssemblyQuotesError(error: String) {}

    fun trackDeliveryQuotesError(error: String) {}

    fun trackDateSelected(date: String, error: String?, isProduct: Boolean) {}

    fun trackTimeSelected(time: String, error: String?, isProduct: Boolean) {}

    fun trackIdNameShown(id: String?, name: String) {}

    fun trackFiltersBackClicked() {}

    fun trackStartAuthVkClicked(isRegistrationFlow: Boolean = false) {}

    fun trackNumberName(number: Int, name: String) {}

    fun trackQuizSkipped(quizName: String) {}

    fun trackTitle(title: String) {}

    fun trackFiltersErrorShown() {}

    fun sendData(data: Map<String, Any?>) {}

    fun trackScreenReturn(screen: String) {}

    fun trackErrorMessageDisplayed(errorMessage: String) {}

    fun trackFiltersRefreshed() {}

    fun trackFeedbackOpened() {}

    fun trackSettingsEvent(type: SettingsEventType) {}

    fun trackProductParamChanged(product: Product, lastItemId: String?, changedParam: String) {}

    /**
     * trackThrowable and logThrowable share a signature, and neither does anything by default. An
     * error reported through only one of them is recorded only if that one is overridden.
     */
    fun trackThrowable(throwable: Throwable) {}

    fun trackItemScreen(itemId: String?, itemName: String?, categoryId: String?, categoryName: String?, screen: PageType) {}

    fun trackReviewsFilter(withImagesOnly: String?, commentsSort: String?, rating: String?) {}

    fun trackFeedbackClosed() {}

    fun trackAuthorized(isAuthorized: Boolean) {}

    fun trackScreenScrolled(screen: PageType) {}

    fun trackFeedbackBackClicked() {}

    fun trackUnavailableProduct(blockName: String, blockId: String, currentScreen: String, productIdList: List<String>,
                                unavailableProductId: String) {}

    fun trackProductSaved(product: Product) {}

    fun trackTextButton(textButton: String) {}

    /**
     * Has the same shape and defaults as trackClickRecommendationBlock, including an empty-string
     * currentScreen. The two differ only in name, so calling the wrong one still compiles.
     */
    fun trackSeeRecommendationBlock(
        blockName: String? = null,
        blockId: String? = null,
        currentScreen: String = "",
        blockType: String? = null
    ) {}

    fun trackFeedbackErrorShown() {}

    fun trackProductChanged(product: Product) {}

    fun trackTimerBanner(link: LinkItem, item: UrlClickItem.TimerBanner) {}

    fun trackFeedbackRefreshed() {}

    fun trackBonusBalance(bonusAuth: Boolean, balance: Int?) {}

    fun trackQuizOpened() {}

    fun trackQuizClosed() {}

    fun trackQuizBackClicked() {}

    fun trackBlockLink(link: String, blockName: String, blockId: String) {}

    fun trackQuizErrorShown() {}

    fun trackCheckboxToggled(isCheckboxEnabled: Boolean) {}

    fun trackQuizRefreshed() {}

    fun trackLandingOpened() {}

    fun trackComplaint(complaint: Complaint) {}

    fun trackOrderServices(orderId: String, currentScreen: String, deliveryServices: String, goodServices: List<String>,
                           userType: String) {}

    fun trackLandingClosed() {}

    fun trackErrorReceived(error: String) {}

    fun trackCardNumber(cardNumber: String) {}

    fun trackFilterNumber(filterName: String, categoryCatalogName: String, screenType: FilterScreenType, filterNumber: Int) {}

    fun trackScreenSwitch(screen: String) {}

    fun trackErrorMessageClosed(errorMessage: String) {}

    fun sendProperties(properties: HashMap<String, Any?>) {}

    fun trackLandingBackClicked() {}

    fun trackLandingErrorShown() {}

    fun trackLandingRefreshed() {}

    /**
     * errorCode is a required Int while requestUrl may be null, so an override receives a code
     * even when the failing URL is unknown.
     */
    fun trackRequestError(errorCode: Int, requestUrl: String?) {}

    fun trackLoginType(phoneNumber: Boolean, login: String) {}

    fun trackSupportOpened() {}

    fun trackProductRated(product: Product) {}

    fun trackNameAnswer(name: String, answer: EventValue.Answer) {}

    fun trackFeedback(userTime: Long, vpn: String, feedbackText: String) {}

    fun trackPickupType(isPickupType: Boolean) {}

    fun trackStockItem(item: StockContentModel, position: Int) {}

    fun trackSupportClosed() {}

    fun trackSupportBackClicked() {}

    fun trackSupportErrorShown() {}

    fun trackSection(sectionName: String) {}

    fun trackActionShown(actionName: String, actionId: Int) {}

    fun trackSupportRefreshed() {}

    fun trackPromoFromScreen(promoType: String?, promoId: String?, promoName: String?, lastScreen: String) {}

    fun trackRecommendationFavorite(model: RecommendationFavorite) {}

    fun trackBonusesInfo(bonusesInfo: String) {}

    fun trackFiltersList(screenName: String, screenType: FilterScreenType, filtersList: String, value: Boolean) {}

    fun trackItemPrice(id: String, name: String, price: Int, oldPrice: Int) {}

    fun trackCompareOpened() {}

    fun trackCompareClosed() {}

    /**
     * All parameters have defaults: id and name default to null and products to an empty string.
     * So viewCategory() is legal and carries no category identity.
     */
    fun viewCategory(id: String? = null, name: String? = null, products: String = "") {}

    fun trackErrorLogged(error: String) {}

    fun trackAnswerType(type: AnswerType) {}

    fun trackErrorMessageRetried(errorMessage: String) {}

    fun trackCategoryBannerShown(placement: String?, nameCategoryFilter: String, bannerUrl: String?, bannerName: String?) {}

    fun trackScreenMethod(currentScreen: String, method: String) {}

    fun trackCompareBackClicked() {}

    fun trackCompareErrorShown() {}

    /**
     * The model is nullable, so callers may invoke this even when the model could not be built.
     * trackOpenArFromInfo accepts the same nullable model plus a click flag.
     */
    fun trackOpenAr(model: TrackOpenAr?) {}

    fun trackCategoryBannerClicked(placement: String?, nameCategoryFilter: String, bannerUrl: String?, bannerName: String?) {}

    fun trackCompareRefreshed() {}

    fun trackInspirationArticul(inspirationId: String?, articul: String?, categoryId: String?) {}

    fun trackAddressId(addressId: String?) {}

    fun trackPaymentOpened() {}

    fun trackPaymentClosed() {}

    fun trackChecked(checked: Boolean) {}

    fun trackPaymentBackClicked() {}

    fun setAbTests(abTestMap: Map<String, Any?>) {}

    fun trackPaymentErrorShown() {}

    fun trackAnswerMessage(message: String, type: AnswerType) {}

    fun trackPaymentRefreshed() {}

    fun trackAlert(alert: String?) {}

    /**
     * This is the only tracking method whose default body does something. It forwards to logEvent
     * with a fixed event name, so an implementation that overrides logEvent reports this event
     * without overriding this method. An implementation that overrides neither reports nothing.
     */
    fun trackSettingsOpened() {
        // Uses logEvent's default of null for params, so no extra fields go with the event.
        logEvent("settings")
    }

    fun trackStartAuthYandexClicked(isRegistrationFlow: Boolean = false) {}

    fun trackCardNumberEntered(cardNumber: String?) {}

    fun trackCategoryBackToScreen(lastScreen: String, categoryName: String) {}

    fun trackSettingsClosed() {}

    fun trackSettingsBackClicked() {}

    fun trackSettingsErrorShown() {}

    fun trackFilterValues(filterName: String, categoryCatalogName: String, screenType: FilterScreenType,
                          filterQuantity: Int, filterValues: String) {}

    fun trackViewCheckout(viewCheckout: TrackViewCheckout) {}

    fun trackUpdatePopupFormat(format: UpdatePopupFormat) {}

    fun trackBlockFromScreen(blockName: String?, blockId: String?, lastScreen: String?) {}

    fun trackPaymentStep(orderId: String, orderFinalPrice: Int, paymentMethod: String, currentScreen: String, step: Int) {}

    fun trackTextError(textError: String) {}

    fun deleteFromCart(model: DeleteFromCart) {}

    fun trackSettingsRefreshed() {}

    fun trackAnswerOnEntry(answer: EventValue.Answer, isFirstEntry: Boolean) {}

    fun trackFilterValuesList(screenName: String, screenType: FilterScreenType, filtersName: String,
                              filtersValue: List<String>) {}

    fun trackStocksOpened() {}

    fun trackApiError(errorType: String, errorCode: Int, message: String) {}

    fun trackPayMethod(payMethod: String) {}

    fun trackClickCloseStoriesEvent(depth: Int, nameStories: String, slideNumber: Int, categoryName: String = "Главная",
                                    openScreen: String) {}

    fun trackStocksClosed() {}

    fun trackWant(isWant: Boolean) {}

    fun trackGenderYear(gender: Gender?, year: String) {}

    /**
     * nextStoryName comes before prevStoryName, and both are required Strings of the same type, so
     * a positional call that swaps them compiles unnoticed.
     */
    fun trackShowNewStories(nextStoryName: String, prevStoryName: String, categoryName: String = "Главная",
                            openScreen: String) {}

    fun trackStocksBackClicked() {}

    fun trackArticul(articul: String) {}

    fun trackLandingProduct(landingTitle: String?, blockName: String?, event: LandingEvent.Product) {}

    fun trackShopAction(action: ShopAction) {}

    fun logThrowable(throwable: Throwable) {}

    fun trackStocksErrorShown() {}

    fun trackStocksRefreshed() {}

    fun trackNameIdClicked(name: String, id: String) {}

    fun trackAnswer(answer: EventValue.Answer) {}

    fun trackCameraOpened() {}

    fun trackSelectorError(error: String, whereFrom: SelectorMethods) {}

    fun trackActionError(action: String, error: String) {}

    fun trackProductSource(product: Product, source: String) {}

    fun trackAddress(address: AddressNewUi) {}

    fun trackTypeClosed(type: String?) {}

    /**
     * error has an empty-string default but sits between required parameters, so a caller that
     * skips it must pass redirect and everything after it by name.
     */
    fun searchEvent(
        lastScreen: PageType,
        method: SearchMethod,
        error: String = "",
        redirect: Boolean,
        searchRequest: String,
        searchText: String,
        typeResult: String,
        usedAdvices: Boolean
    ) {}

    fun trackBonusCardScreen(type: BonusCardScreenType) {}

    fun trackCartSize(cartSize: Int, needSkipNextTrack: Boolean) {}

    fun trackOpenArFromInfo(model: TrackOpenAr?, isClickFromInfo: Boolean) {}

    fun trackEntry(isFirstEntry: Boolean) {}

    fun trackActionClicked(actionName: String, actionId: Int) {}

    fun trackCameraClosed() {}

    fun trackCategory(categoryName: String, categoryId: String) {}

    fun trackSelectorErrorShown(error: String, whereFrom: SelectorMethods) {}

    fun trackNameClosed(name: String?) {}

    fun trackChoosePromoItems(model: ChoosePromoItems) {}

    fun trackLandingMediaPage(landingTitle: String?, mediaTitle: String?, page: Int) {}

    fun trackHasPermission(hasPermission: Boolean) {}

    fun trackProductCompared(product: Product) {}

    fun trackCameraBackClicked() {}

    /**
     * Has the same shape as trackOrderTimeStart: a time string, an order id and an Int final price
     * in that order. Only the member name separates the click from the start.
     */
    fun trackOrderTimeClick(timeClick: String, orderId: String, orderFinalPrice: Int) {}

    fun trackScreenMethodSelected(currentScreen: String, method: String) {}

    fun trackLandingOpenBlock(promoId: String, promoName: String?, openBlock: LandingOpenBlock) {}

    fun trackStockBlockShown(blockName: String, blockNumber: Int, item: StockContentModel) {}

    fun trackTabBarItem(item: TabBarItems) {}

    fun trackStockBlockClicked(blockName: String, blockNumber: Int, item: StockContentModel) {}

    fun trackAppealsQuantity(quantityAppeals: Int) {}

    /**
     * Only set == null is checked: a null set means normal goods, and any non-null set, whatever
     * it contains, means complex goods.
     */
    fun goodsType(set: Product.Set?): String {
        // Delegates to the Boolean overload: a null set gives goodsType(true), which is "normal",
        // and a non-null set gives goodsType(false), which is "complex".
        return goodsType(set == null)
    }

    fun trackPromoNumber(number: Int, promoName: String, promoType: String) {}

    fun trackBonusCardPolicy(type: BonusCardPolicy) {}

    fun trackMessageReceived(message: String) {}

    fun trackErrorTextShown(errorText: String) {}

    fun trackCameraErrorShown() {}

    fun trackScreenNameCategory(screenName: String, categoryName: String) {}

    fun trackCameraRefreshed() {}

    fun trackChatOpened() {}

    /**
     * Both flags default to false, so a bare call reports neither a screen open nor a tab bar
     * click.
     */
    fun trackViewMainPage(isScreenOpen: Boolean = false, isTabBarClicked: Boolean = false) {}

    fun trackScreenName(screen: ScreenName) {}

    fun trackPageIncrement(pageType: PageType, pageIncrement: Boolean) {}

    fun trackErrorDisplayed(error: String) {}

    fun trackPromocodeRemoved(promocodeValue: String, promoSegment: String) {}

    fun trackIdNameClicked(id: String?, name: String) {}

    fun trackRatingComment(rating: String, comment: String) {}

    fun trackChatClosed() {}

    fun trackInspirationPlacement(inspirationId: String?, placement: String?, nameSeries: String?, countItems: String?,
                                  percentItems: String?, categoryId: String?, tag: String) {}

    /**
     * customerId is a non-null String even though loggedStatus may be false, so callers must pass
     * some value for a logged-out user.
     */
    fun trackAppOpen(loggedStatus: Boolean, coldOpen: Boolean, customerId: String) {}

    /**
     * Takes the same type and format pair as trackUpdatePopupShown; the two are separate members
     * and must be overridden separately.
     */
    fun trackUpdatePopupClicked(type: UpdatePopupType, format: UpdatePopupFormat) {}

    fun trackNavigationBanner(link: LinkItem, item: UrlClickItem.NavigationBanner) {}

    fun trackTabBarClicked(isTabBarClicked: Boolean) {}

    fun trackClickStories(storyName: String, storyNumber: Int, categoryName: String = "Главная", openScreen: String) {}

    fun trackChatBackClicked() {}

    fun trackChatErrorShown() {}

    fun trackChatRefreshed() {}

    fun trackAlertShown(alert: String?) {}

    fun trackPersonalDataOpened() {}

    fun trackProductCopied(product: Product) {}

    fun trackRecoBlockShown(model: RecoBlockSeen) {}

    fun trackPersonalDataClosed() {}

    fun trackBannerClicked(numberOfBanner: Int, idOfBanner: String) {}

    fun trackScreenType(screen: String, type: String) {}

    /**
     * Takes 28 arguments with no defaults. Apart from context, profile,
     * isNotificationPermissionGranted, totalFavorites and newCart, all of them are Strings, and
     * only profile and userLoggedStatus may be null. A positional call can therefore put a value
     * in the wrong String slot without a compile error.
     */
    fun setUserProperties(context: Context, profile: ProfileGlobal?, userLoggedStatus: String?,
                          isNotificationPermissionGranted: Boolean, totalFavorites: Int, buttonsShelf: String,
                          checkoutAuthPopup: String, cartAbChangePopup: String, prePayment: String, yandexPay: String,
                          ypay: String, sberBnpl: String, deliveryNotification: String, addService: String,
                          pdpSearchVariation: String, bonusAfterSignAB: String, recoApiCategories: String,
                          mainBottomSheet: String, mainRecoListingDUD: String, mainBento: String, firstOffer: String,
                          atmosphereBannerHeaderAndroid: String, newCart: Boolean, replaceProduct: String,
                          changePayment: String, abAtmosphereSort1Android: String,
                          marketingRecommendationsScreen: String, abCartRedesignRecoBlocksAndroid: String) {}

    fun trackCitySelectionFromScreen(name: String, citySelectionType: String, lastScreen: String) {}

    fun trackPersonalDataBackClicked() {}

    fun trackBonusPersonalDataField(type: BonusPersonalDataFieldType) {}

    fun trackTextErrorShown(textError: String?) {}

    fun trackOpenView360(model: TrackOpenView360) {}

    fun trackErrorMessageReported(errorMessage: String) {}

    fun trackSelector(whereFrom: SelectorMethods) {}

    fun trackPreviewPhotoStretch(model: PreviewPhotoStretch) {}

    fun trackId(id: String) {}

    /**
     * trackProfile and updateProfile both take a nullable ProfileGlobal, so an override must
     * handle a null profile, and overriding one does not cover the other.
     */
    fun trackProfile(profile: ProfileGlobal?) {}

    fun trackPurchaseComplete(model: ModelTrackCompletePurchase) {}

    fun trackPersonalDataErrorShown() {}

    fun trackInspirations(inspirationIds: String, inspirationNames: String) {}

    fun trackRecoBlockEvent(model: RecoBlockSeen, event: EventType.RecoBlock) {}

    fun trackPersonalDataRefreshed() {}

    fun trackFiltersResult(filtersList: String, result: Int, screenName: String, screenType: FilterScreenType) {}

    fun trackBedBaseSelected(model: BedBase) {}

    fun trackStoriesOpened() {}

    fun trackArticulCopied(articul: String) {}

    fun trackQuery(query: String) {}

    fun trackOrdersQuantity(quantityOrders: Int, completedOrders: Int) {}

    fun trackStoriesClosed() {}

    fun trackItemStatusGoods(categoryId: String?, categoryName: String?, itemId: String?, itemName: String?,
                             itemRating: Float?, itemPrice: Int?, statusGoods: String?) {}

    fun trackStoriesBackClicked() {}

    fun trackStoriesErrorShown() {}

    /**
     * The Boolean overload holds the mapping itself; goodsType(set) above feeds it, and the
     * typeGoods defaults in beginCheckout and addToFavorites use the same "normal" string.
     */
    fun goodsType(isNormalGoods: Boolean): String {
        // true gives "normal" and false gives "complex"; no other value can come back.
        return if (isNormalGoods) {
            "normal"
        } else {
            "complex"
        }
    }

    fun trackCloseMethod(closeMethod: String) {}

    fun trackClickMoreInfoStoriesEvent(nameStories: String, textButton: String, slideNumber: Int, depth: Int,
                                       categoryName: String = "Главная", openScreen: String) {}

    fun trackStoriesRefreshed() {}

    fun trackProductOpened() {}

    fun trackProductSubscribed(product: Product) {}

    fun trackNotificationQuantity(notificationQuantity: Int) {}

    fun trackLocationTracking(needLocationTracking: Boolean) {}

    fun trackQueryArticuls(query: String, articulsList: List<String>) {}

    fun trackFilterScreenClosed(screenType: FilterScreenType) {}

    fun trackProductClosed() {}

    fun trackProductBackClicked() {}

    fun trackProductErrorShown() {}

    fun trackViewCart(model: TrackViewCart) {}

    fun trackPromoNameClicked(promoName: String) {}

    fun trackProductRefreshed() {}

    fun trackMainOpened() {}

    fun trackMainClosed() {}

    /**
     * bonusAmount is a Long that defaults to null, so a call with no argument means the amount is
     * unknown rather than zero.
     */
    fun changeBonusCard(bonusAmount: Long? = null) {}

    fun trackScreenVisit(screen: String) {}

    fun trackMainBackClicked() {}

    fun trackMainErrorShown() {}

    fun trackMainRefreshed() {}

    /**
     * Has the same shape as toStringOrNoData but uses the "Not_selected" placeholder. Only null is
     * replaced, so 3 becomes "3" and an empty string stays empty.
     */
    fun Any?.toStringOrNotSelected(): String {
        return this?.toString() ?: "Not_selected"
    }

    // Lists the availability kinds present in the status, comma separated
    fun availabilityTypes(status: Product.ExtendedStatus?): String {
        // Each check that passes appends one label, so the order is fixed (delivery, remain,
        // pickup, showroom) whichever combination applies.
        val list = ArrayList<String>()
        // A null status skips every check and leaves the list empty, so the result is an empty
        // string rather than a placeholder.
        if (status != null) {
            // Only the presence of a price is tested, not its amounts, so any non-null price adds
            // "delivery".
            if (status.price != null) {
                list.add("delivery")
            }
            // A null or empty remain adds nothing; one entry is enough to add "remain".
            if (!status.remain.isNullOrEmpty()) {
                list.add("remain")
            }
            // Relies on isTrue for the nullable flag, so "pickup" appears only when that helper
            // reports true.
            if (status.pickupItemsAllow.isTrue()) {
                list.add("pickup")
            }
            // The ?. call makes a missing showroom and a showroom with no items equivalent: both
            // count as null-or-empty and skip the label.
            if (!status.showroom?.items.isNullOrEmpty()) {
                list.add("showroom")
            }
        }
        // For example, a status with a price, an empty remain, pickup allowed and no showroom
        // gives "delivery, pickup"; a status with only showroom items gives "showroom".
        return list.joinToString(", ")
    }

    // Events the screens send that no tracker reports yet: CompositeAnalytics forwards each to its
    // trackers, and a tracker that reports one overrides it.

    fun backClick() {}

    fun bonusCardCloseClick() {}

    fun bonusCardProfileClick() {}

    fun bonusCardTransactionsClick() {}

    fun errorShown() {}

    /**
     * kitchenMeasureClick and kitchenServiceClick take the same two nullable Strings, so a call to
     * the wrong one compiles; only the name separates the events.
     */
    fun kitchenMeasureClick(screenName: String?, categoryName: String?) {}

    fun kitchenServiceClick(screenName: String?, categoryName: String?) {}

    fun logActionError(action: String?, error: String?) {}

    fun logAddressSelected(address: AddressNewUi?) {}

    fun logAuthScreenShown(method: String?) {}

    fun logBackClicked(method: String?) {}

    fun logBonusAfterSignPrimaryAction() {}

    fun logBonusAfterSignSecondaryAction() {}

    fun logBonusCardCreated(cardNumber: String?) {}

    fun logBonusScreenShown() {}

    fun logCardRegistrationOpened() {}

    fun logCodeConfirmClicked() {}

    fun logConfirmationCodeSent(method: String?) {}

    fun logContactUsClose() {}

    fun logFavoritesShown() {}

    fun logLoginMethod(method: String?) {}

    fun logNextClicked(method: String?) {}

    fun logRegistrationClicked() {}

    fun logTurnNotificationsHidden(pageType: PageType, isHidden: Boolean) {}

    fun logVkAuthEvent() {}

    fun onAppealAttachmentSendFailed() {}

    fun onAppealAttachmentSent() {}

    fun onAppealMessageSendFailed() {}

    fun onAppealMessageSent() {}

    fun onShopsOpened() {}

    fun passwordSaved() {}

    fun savePasswordClicked() {}

    fun sendAppealOpened(treatmentUid: String?, treatmentId: String?) {}

    fun sendCheckoutViewEvent() {}

    fun sendPageClosed(pageName: String?) {}

    fun sendPageOpened(pageName: String?) {}

    fun sendScreenExit() {}

    fun setAppealsTotal(total: Int) {}

    fun setFeedbackParentId(parentId: String?) {}

    fun setLoginMethod(method: String?) {}

    fun setNewPasswordScreenShown() {}

    /**
     * userId is nullable, so null is valid input here, and an override must decide how to treat a
     * missing id.
     */
    fun setUserId(userId: String?) {}

    fun setUserLoggedProperty(loggedType: String?) {}

    fun setUserLoggedState(state: String?) {}

    fun setUserLoggedType(type: String?) {}

    fun shareProductClick(product: Product) {}

    fun splashInfoButtonClick(title: String?, canClose: Boolean) {}

    fun splashInfoClose() {}

    fun trackAboutAppExit() {}

    fun trackAboutAppOpened() {}

    fun trackAccrualFilter() {}

    fun trackActionsBannerClick() {}

    fun trackAddCard() {}

    fun trackAddCardButtonClick() {}

    fun trackAddLoyaltyCardClick(loginType: String?) {}

    fun trackAllAttributesClick(product: Product?) {}

    fun trackAppealContinue() {}

    fun trackAppealInfoClick() {}

    fun trackAppealMessagesShown() {}

    fun trackAppealPlaceSelected() {}

    fun trackAppealProductSelected() {}

    fun trackAppealProductsCommitted() {}

    fun trackAttachmentClick() {}


    fun trackAuthAttempt(method: String?) {}

    fun trackAuthCancelled() {}

    fun trackAuthMethod(method: String?) {}

    fun trackAuthMethodClick(method: String?) {}

    fun trackGoogleAuth() {}

    fun trackAuthMethodShown(method: String?) {}

    fun trackAuthScreenShown() {}

    fun trackAuthStatus(status: String?) {}

    fun trackBackClick() {}

    fun trackBackPressed() {}

    fun trackBannerClick(link: String?) {}

    fun trackBannerPromoClick(number: Int, promoName: String?, promoType: String?) {}

    fun trackBannerTab(message: String?) {}

    fun trackBarcodeShown() {}

    fun trackBestPriceBannerClick(link: String?) {}

    fun trackBlockClick() {}

    fun trackBonusCardPinSet() {}

    fun trackBonusCardRegistration(gender: Gender?, birthYear: String?) {}

    fun trackBonusRegistrationError(errorMessage: String?) {}

    fun trackBonusUserInfoScreenShown() {}

    fun trackBrandClick(product: Product?) {}

    fun trackCallManagerClick() {}

    fun trackCardClick() {}

    fun trackCardScanned(screen: ScreenName) {}

    fun trackCartClick() {}

    fun trackCartQuantityIncrease(screenName: String?) {}

    fun trackCatalogBannerClick() {}

    fun trackCategoriesClick(pageType: PageType) {}

    fun trackCategoryChoice(id: String?, title: String?) {}

    fun trackCategoryOpen(id: String?, categoryName: String?) {}

    fun trackCharacteristicsClick() {}

    fun trackCharacteristicsFileClick() {}

    fun trackCityNotSelected(isNotSelected: Boolean) {}

    fun trackCitySelected(name: String?, id: String?) {}

    fun trackClaimsEmpty() {}

    fun trackClaimsNotEmpty() {}

    fun trackClearAllClicked() {}

    fun trackClickFirst() {}

    fun trackClickSecond() {}

    fun trackCloseArInfoClick() {}

    fun trackCloseClick() {}

    fun trackCodeRequested() {}

    /**
     * method defaults to null, so trackCodeSent() with no argument is a valid call.
     */
    fun trackCodeSent(method: String? = null) {}

    fun trackCollectionClick(product: Product?) {}

    fun trackCombustionFilter() {}

    fun trackCommentInputSelected() {}

    fun trackContactChannel(method: String?) {}

    /**
     * Takes seven positional values in the same category-then-product order and types as
     * trackItemStatusGoods, so both can be called from the same data.
     */
    fun trackCopyArticulClick(categoryId: String?, categoryName: String?, productId: String?, productName: String?, productRating: Float?, productPrice: Int?, productStatus: String?) {}

    fun trackDeleteMessageClick() {}

    fun trackDeliveryHelp() {}

    fun trackDeliveryOptionsClick(product: Product?) {}

    fun trackDescriptionClick(product: Product?) {}

    fun trackDetailsClick() {}

    fun trackDiscountCategory(categoryId: String?, name: String?) {}

    fun trackDiscountClick(name: String?) {}

    fun trackDiscountView(id: String?, name: String?) {}

    fun trackEmptyState() {}

    fun trackErrorMessage(message: String?) {}

    fun trackExternalLink(landingTitle: String?, mediaTitle: String?) {}

    fun trackFavoritesClick() {}

    fun trackFeedbackSent() {}

    fun trackFieldFocused() {}

    fun trackFilledState() {}

    fun trackFiltersCancelled(screenType: FilterScreenType) {}

    fun trackFiltersReset(screenType: FilterScreenType) {}

    fun trackFormShown() {}

    fun trackGetPasswordClick() {}

    fun trackGetPasswordClicked() {}

    fun trackGoodsInSetClick() {}

    fun trackHitsScroll() {}

    fun trackImagesOpen(product: Product?) {}

    fun trackLeaveFeedback() {}

    fun trackLinkClicked(method: String?, linkName: String?) {}

    fun trackLinkPhoneShown() {}

    fun trackLoadMoreHistory() {}

    fun trackLocationSelectOpened() {}

    fun trackLoginClick() {}

    fun trackLoginError(loginType: String?, error: String?) {}

    fun trackLoginStatus(status: String?) {}

    fun trackLoginSuccess(method: String?) {}

    fun trackLogout() {}

    fun trackMailingsClick() {}

    fun trackMenuClick(item: String?) {}

    fun trackMessageSubjectSelected(subject: String?) {}

    fun trackMessagesClosed() {}

    fun trackMessagesExit() {}

    fun trackNotificationPermissionRequest() {}

    fun trackOnlyPhotoFilter(value: String?) {}

    fun trackOrderHistoryClick() {}

    fun trackOrderProductRated(rating: Int) {}

    fun trackOrderRated() {}

    fun trackOrderTap() {}

    fun trackOrdersClick() {}

    fun trackOrdersOpen(pageType: PageType) {}

    fun trackOrientationClick(pageType: PageType) {}

    /**
     * Overloaded with the String? version below. A call with a PageType and a Boolean resolves
     * here, and a call with one nullable String resolves there; each must be overridden
     * separately.
     */
    fun trackPageLeave(pageType: PageType, isTabBar: Boolean) {}

    fun trackPageLeave(pageName: String?) {}

    fun trackPersonalPriceLoginClick() {}

    fun trackPhoneChecked(pageType: PageType) {}

    fun trackPickupAppointmentSuccess() {}

    fun trackPlusServiceClose() {}

    fun trackPreviewVideoClick(product: Product?) {}

    fun trackProduct(product: Product?) {}

    fun trackProductEvent(landingTitle: String?, blockName: String?, event: LandingEvent.Product) {}

    fun trackProductId(productId: String?) {}

    fun trackProductView(productId: String?) {}

    fun trackProductsOpen() {}

    fun trackProfileMenuShown() {}

    /**
     * Has the same signature as trackBannerPromoClick, an Int number followed by nullable name and
     * type. A call to either compiles with the same arguments, so only the member name separates
     * them.
     */
    fun trackPromoClick(number: Int, promoName: String?, promoType: String?) {}

    fun trackPromoProductsOpen() {}

    fun trackPromoView(promoName: String?) {}

    fun trackPromocodesClick() {}

    fun trackQrCodeClick() {}

    fun trackQuantityChange(screenName: String?) {}

    fun trackQuizClick() {}

    fun trackRateAppType(type: String?) {}

    fun trackRateOrderClick() {}

    fun trackRecBlockShow(blockName: String?, blockId: String?, pageType: String?) {}

    fun trackRecoBlockView(title: String?, recId: String?, originalPage: String?, retailType: String?) {}

    fun trackRecommendationsView(title: String?, blockType: String?, screenName: String?, source: String?) {}

    fun trackRegistrationClick(method: String?) {}

    fun trackRelatedProductView(articul: String?, name: String?) {}

    fun trackReviewPhotoUploadFailed() {}

    fun trackReviewPhotoUploaded() {}

    fun trackScreenOpen(openScreen: String?) {}

    fun trackScrollToFeedback(block: String?) {}

    fun trackSearchCleared() {}

    fun trackSearchInput() {}

    fun trackSearchTypeSelected(source: PageType, isSuccess: Boolean) {}

    fun trackServiceClick(title: String?, serviceType: String?) {}

    fun trackServicesInfoClick(screenName: String?, categoryName: String?) {}

    fun trackSetNewPasswordOpen() {}

    fun trackSettingsClick() {}

    fun trackShopSelected(name: String?, id: String?) {}

    fun trackShopView(name: String?) {}

    fun trackShopsMapOpened() {}

    fun trackShowAdditionalItemsClick(product: Product?) {}

    fun trackSignInClicked() {}

    fun trackSignUpClick(method: String?) {}

    fun trackSkipLinkPhoneClicked() {}

    fun trackSocialAuthClick(isRegistration: Boolean) {}

    fun trackSocialAuthShown(isRegistration: Boolean) {}

    fun trackSpecialPropertyClick() {}

    /**
     * categoryId is an Int here, while other events in this interface, such as
     * trackFilterCategory, take String category ids, so callers may need to convert.
     */
    fun trackStockCategoryView(categoryId: Int, title: String?, position: Int) {}

    fun trackStockClick(item: StockContentModel, position: Int) {}

    /**
     * price and oldPrice are required Ints in new-then-old order, the same order trackItemPrice
     * uses.
     */
    fun trackStockProductClick(id: String?, name: String?, price: Int, oldPrice: Int) {}

    fun trackSubmit() {}

    fun trackSubscriptionsClick() {}

    fun trackSubscriptionsOpen() {}

    fun trackSuitableInformerClick() {}

    fun trackSuitablePopupShow() {}

    fun trackSupportClick() {}

    fun trackSupportInfoClick() {}

    fun trackTurnNotificationsView(pageType: PageType) {}

    fun trackUserImages(product: Product?) {}

    fun trackUserLoggedStatus(status: String?) {}

    fun trackWriteOffFilter() {}

    fun trackWriteUsClose() {}

    fun trackWriteUsOpened() {}

    /**
     * status is a raw Int with no enum behind it, so what each value means depends on the callers.
     */
    fun updateUserStatus(status: Int, isLogged: Boolean) {}
}
