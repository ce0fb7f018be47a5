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
 * Every member has a body, so an implementation overrides only the events it sends, and any call
 * it does not override does nothing. The default argument values declared here are the only ones,
 * because Kotlin forbids overriding functions from redeclaring them. Changing a default here
 * therefore changes it for every implementation and caller.
 */
interface Analytics {

    /**
     * An interface has a single companion, so this value is shared by every implementation and
     * caller. A new tag applies to all later reads, not only to one instance.
     */
    companion object {
        // Tag used for user click events, can be replaced at runtime
        var eventTag: String = "USER_CLICK"
            set(tag) {
                field = tag
            }
    }

    fun trackNameSelected(name: String) {}

    fun trackCityDeliveryType(city: String?, deliveryType: String?) {}

    fun trackCartOpened() {}

    fun trackMessageSent(message: String) {}

    fun trackCheckoutCart(model: TrackCheckoutCart) {}

    fun trackLastScreenOpened(lastScreen: PageType) {}

    fun trackTypeSelected(type: String) {}

    fun trackPositionClicked(position: Int) {}

    fun trackPromoList(promoType: List<String>?, promoId: List<String>?, promoName: List<String>?, lastScreen: String) {}

    fun trackRequestCount(countOfRequest: Int) {}

    fun trackCartClosed() {}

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

    fun logProductCardClick(model: AddToCart) {}

    fun trackOpenSberPayment(buttonType: String) {}

    fun trackCloseSberPayment(buttonType: String) {}

    fun trackOpenWebViewSbp() {}

    fun trackCloseWebViewSbp() {}

    fun trackPageView(pageType: PageType? = null, pageIncrement: Boolean = false) {}

    fun finish() {}

    fun trackBonusCards(cards: String) {}

    fun trackResendCode() {}

    fun trackBonusPinError() {}

    fun trackBonusPinAction() {}

    fun sendBonusCardInputType(isPhone: Boolean) {}

    fun trackAppealExchangeShown() {}

    fun trackAppealExchangeHidden() {}

    fun trackCourierInfoShown() {}

    fun trackFavoritesLinkClick() {}

    fun trackContinueInShop() {}

    fun trackContinueOnline() {}

    fun sendBonusCardSubmit() {}

    fun sendBonusCardCancel() {}

    fun sendBonusCardError(errorMessage: String) {}

    fun trackChangeAddressClick() {}

    fun trackAddressEdited(address: AddressNewUi, pageType: PageType) {}

    fun trackAddressAdded(address: AddressNewUi, pageType: PageType) {}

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

    fun trackQratorFeedbackSent(userTime: Long, vpn: String, feedbackText: String) {}

    fun trackQratorScreenShown() {}

    fun trackQratorDialogShown() {}

    fun sendMessageEvent(message: String) {}

    fun sendOrderRegistrationEvent(step: Int, isSuccess: Boolean) {}

    fun trackBlockView(blockName: String, blockType: String, currentScreen: String?, articuls: List<String>, productId: String?) {}

    fun trackChangeLocationShown(locationName: String?) {}

    fun trackCheckoutAction() {}

    fun trackCheckoutField(fieldCode: String) {}

    fun trackCheckoutScreenView() {}

    fun trackCheckoutStep(step: Int, isSuccess: Boolean) {}

    fun trackDeliveryClick() {}

    fun trackDeliveryType(deliveryId: String) {}

    fun trackLiveActivityOrderPrice(orderId: String, finalPrice: Int) {}

    fun trackLocation(location: String?) {}

    fun trackQuotaSelection() {}

    fun trackRepeatPayment(orderId: String, source: String, paymentType: String, articuls: List<String>, userType: String) {}

    fun trackSelectItem(itemId: String?, itemName: String?, categoryId: String?, categoryName: String?, sourcePage: PageType) {}

    fun logFavoritesSnackBarClick(itemId: String?, itemName: String?, categoryId: String?, categoryName: String?, sourcePage: PageType) {}

    fun trackDeliveryQuotas(quotasIsOn: Boolean, daysToDelivery: Int?) {}

    fun trackClickRecommendationBlock(
        blockName: String? = null,
        blockId: String? = null,
        currentScreen: String = "",
        blockType: String? = null
    ) {}

    fun trackProfileOpened() {}

    fun trackProfileClosed() {}

    fun addToCart(model: AddToCart) {}

    fun trackProfileBackClicked() {}

    fun trackProfileErrorShown() {}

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

    fun trackOrderTotalSum(orderId: String, totalSumOfOrder: Double) {}

    fun trackCategories(categoryNames: String, categoryIds: String) {}

    fun trackSessionType(sessionType: String) {}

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
     * params defaults to null, not to an empty map, so an override must handle null.
     * trackSettingsOpened depends on this default.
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

    fun Any?.toStringOrNoData(): String {
        // Only null becomes "nd"; an empty or blank string is returned as it is, unlike orNoData.
        // As a member extension it can be called only where an Analytics instance is the receiver,
        // for example inside an implementation.
        return this?.toString() ?: "nd"
    }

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

    fun favoritesAction(isRemove: Boolean): String {
        // Maps the flag to an event name: true gives "delete_favorites" and false gives
        // "add_to_favorites". addToFavorites defaults isRemove to false, which is the add case.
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

    fun trackImageSwipe(itemId: String?, itemName: String?, categoryId: String?, categoryName: String?, imageTotal: Int?,
                        swipeCount: Int?) {}

    fun trackMapOpened() {}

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
     * openScreen comes after the defaulted categoryName, so it must be passed by name whenever
     * categoryName is left at its default.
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

    fun calculateDiscount(price: Price?): Int {
        // A null price does not throw here, because the safe calls hand null to intOrZero for both
        // values. The new price is passed before the old one, so keep that order when editing this
        // call.
        return MathUtils.discount(price?.new.intOrZero(), price?.old.intOrZero())
    }

    fun changeCity(cityChange: String? = null) {}

    fun trackNotificationsErrorShown() {}

    fun trackQuestionOpened(id: Long, from: EventValue.QAFrom) {}

    fun trackNotificationsRefreshed() {}

    fun trackNameEntered(name: String) {}

    fun trackOnboardingOpened() {}

    fun trackOnboardingClosed() {}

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
     * Only quantity is required. typeGoods defaults to "normal", the same value goodsType(true)
     * returns.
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
     * source follows a parameter that has a default, so a caller that omits product must pass
     * source by name. promo, skuList and showEyezone have no defaults and must always be given.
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

    fun trackAbTests(abTestMap: Map<String, Any?>) {}

    fun trackItemRating(categoryId: String?, categoryName: String?, itemId: String?, itemName: String?,
                        itemRating: Float?, itemPrice: Int?) {}

    fun trackPage(page: String) {}

    fun trackAddressClosed() {}

    fun trackProductRemoved(product: Product) {}

    fun trackPopup(title: String, canClose: Boolean) {}

    fun trackCompletePurchase(model: ModelTrackCompletePurchase) {}

    fun trackNameId(name: String, id: String) {}

    fun trackClaim(claim: String) {}

    fun trackAddressBackClicked() {}

    fun trackBackToLastScreen(lastScreen: String) {}

    fun trackAddressErrorShown() {}

    fun trackAddressRefreshed() {}

    fun trackVote(answer: EventValue.Vote, type: EventValue.QAFrom) {}

    /**
     * Every argument is optional, and a call with none describes an add of ordinary goods:
     * isRemove is false and typeGoods is "normal".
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

    fun String?.orNoData(): String {
        // Null and empty both become "nd". A string of spaces is not empty, so it is returned
        // unchanged. This is a member extension, so it has the same receiver scope as
        // toStringOrNoData.
        return if (isNullOrEmpty()) {
            "nd"
        } else {
            this
        }
    }

    fun trackMethod(method: String) {}

    fun trackNotificationButton(button: String?, notificationQuantity: Int) {}

    fun trackOrderDetails(lastScreen: PageType, statusOrder: String, active: Boolean, deliveryQuotasOn: Boolean,
                          assemblyQuotasOn: Boolean, cartSize: Int, revenue: Int?, deliveryPrice: Int?,
                          orderId: String?, goodsServices: List<String>?, deliveryServices: List<String>?,
                          paymentMethod: String?, shipmentMethod: String?) {}

    fun trackAddressSaved(address: AddressNewUi, pageType: PageType) {}

    fun trackFiltersOpened() {}

    fun trackRecoBlockSeen(model: RecoBlockSeen) {}

    fun trackFiltersClosed() {}

    fun trackIdNamePosition(id: String, name: String, position: Int) {}

    fun trackCategoryPlacement(categoryName: String, categoryId: String, placement: PlacementScreenType) {}

    fun trackArticulScreen(articul: String, screenType: String) {}

    fun trackTypeOpened(type: String) {}

    fun trackBannerShown(numberOfBanner: Int, idOfBanner: String) {}

    fun trackTimeToAuthreg(timeToAuthreg: Long) {}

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

    fun viewCategory(id: String? = null, name: String? = null, products: String = "") {}

    fun trackErrorLogged(error: String) {}

    fun trackAnswerType(type: AnswerType) {}

    fun trackErrorMessageRetried(errorMessage: String) {}

    fun trackCategoryBannerShown(placement: String?, nameCategoryFilter: String, bannerUrl: String?, bannerName: String?) {}

    fun trackScreenMethod(currentScreen: String, method: String) {}

    fun trackCompareBackClicked() {}

    fun trackCompareErrorShown() {}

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

    fun trackSettingsOpened() {
        // This is the only track method whose default body does something. It forwards to logEvent
        // with the key "settings" and no params. The default logEvent is empty, so nothing is sent
        // unless an implementation overrides logEvent. An implementation that overrides
        // trackSettingsOpened replaces this forwarding.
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

    /**
     * openScreen must be named when categoryName is left at its default, the same rule as in
     * trackViewStories.
     */
    fun trackClickCloseStoriesEvent(depth: Int, nameStories: String, slideNumber: Int, categoryName: String = "Главная",
                                    openScreen: String) {}

    fun trackStocksClosed() {}

    fun trackWant(isWant: Boolean) {}

    fun trackGenderYear(gender: Gender?, year: String) {}

    /**
     * openScreen must be named when categoryName is left at its default, the same rule as in
     * trackViewStories.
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

    fun trackProductSource(product: Product, source: String) {}

    fun trackAddress(address: AddressNewUi) {}

    fun trackTypeClosed(type: String?) {}

    /**
     * error is the only parameter with a default. redirect and the parameters after it must be
     * passed by name whenever error is omitted.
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

    fun trackOrderTimeClick(timeClick: String, orderId: String, orderFinalPrice: Int) {}

    fun trackScreenMethodSelected(currentScreen: String, method: String) {}

    fun trackLandingOpenBlock(promoId: String, promoName: String?, openBlock: LandingOpenBlock) {}

    fun trackStockBlockShown(blockName: String, blockNumber: Int, item: StockContentModel) {}

    fun trackTabBarItem(item: TabBarItems) {}

    fun trackStockBlockClicked(blockName: String, blockNumber: Int, item: StockContentModel) {}

    fun trackAppealsQuantity(quantityAppeals: Int) {}

    fun goodsType(set: Product.Set?): String {
        // A missing set means ordinary goods: null gives "normal", and any non-null set gives
        // "complex".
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

    fun trackAppOpen(loggedStatus: Boolean, coldOpen: Boolean, customerId: String) {}

    fun trackUpdatePopupClicked(type: UpdatePopupType, format: UpdatePopupFormat) {}

    fun trackNavigationBanner(link: LinkItem, item: UrlClickItem.NavigationBanner) {}

    fun trackTabBarClicked(isTabBarClicked: Boolean) {}

    /**
     * openScreen must be named when categoryName is left at its default, the same rule as in
     * trackViewStories.
     */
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
     * Returns the same "normal" literal that beginCheckout and addToFavorites use as their
     * typeGoods default, so both paths report one value for ordinary goods.
     */
    fun goodsType(isNormalGoods: Boolean): String {
        return if (isNormalGoods) {
            "normal"
        } else {
            "complex"
        }
    }

    fun trackCloseMethod(closeMethod: String) {}

    /**
     * openScreen must be named when categoryName is left at its default, the same rule as in
     * trackViewStories.
     */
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

    fun changeBonusCard(bonusAmount: Long? = null) {}

    fun trackScreenVisit(screen: String) {}

    fun trackMainBackClicked() {}

    fun trackMainErrorShown() {}

    fun trackMainRefreshed() {}

    fun Any?.toStringOrNotSelected(): String {
        // Uses the same null-only rule as toStringOrNoData, but returns "Not_selected" as the
        // placeholder. Choose the helper whose placeholder matches what the receiving event
        // expects.
        return this?.toString() ?: "Not_selected"
    }

    // Lists the availability kinds present in the status, comma separated
    fun availabilityTypes(status: Product.ExtendedStatus?): String {
        // The result keeps a fixed order, delivery, remain, pickup, showroom, whatever the order
        // of fields in the status. For example, a status with a price and pickup allowed, but no
        // remains or showroom items, gives "delivery, pickup".
        val list = ArrayList<String>()
        // A null status adds no entries, so the method returns an empty string here rather than a
        // placeholder such as "nd".
        if (status != null) {
            // Delivery is reported from the presence of a price alone; the price value itself is
            // never read.
            if (status.price != null) {
                list.add("delivery")
            }
            // A null remain and an empty remain both leave "remain" out.
            if (!status.remain.isNullOrEmpty()) {
                list.add("remain")
            }
            if (status.pickupItemsAllow.isTrue()) {
                list.add("pickup")
            }
            // The safe call covers a null showroom as well as null or empty items, and any of
            // these leaves "showroom" out.
            if (!status.showroom?.items.isNullOrEmpty()) {
                list.add("showroom")
            }
        }
        // Entries are joined with a comma and a space, so splitting the result on "," alone leaves
        // a leading space on every entry after the first.
        return list.joinToString(", ")
    }

    // Events the screens send that no backend reports on its own: each stays a no-op here, and a
    // backend that reports one overrides it.

    fun addAttach() {}

    fun appealRepeatMessageDeleteClick() {}

    fun appealRepeatMessageSendClick() {}

    fun backClick() {}

    fun barCodeDialogDismissed() {}

    fun bonusCardCloseClick() {}

    fun bonusCardDetailsClick() {}

    fun bonusCardHistoryClick() {}

    fun bonusCardNumberClick() {}

    fun bonusCardProfileClick() {}

    fun bonusCardTransactionsClick() {}

    fun errorShown() {}

    fun kitchenMeasureClick(arg0: Any? = null, arg1: Any? = null) {}

    fun kitchenServiceClick(arg0: Any? = null, arg1: Any? = null) {}

    fun logActionError(arg0: Any? = null, arg1: Any? = null) {}

    fun logAddToCart(arg0: Any? = null) {}

    fun logAddressSelected(arg0: Any? = null) {}

    fun logAuthScreenShown(arg0: Any? = null) {}

    fun logBackClicked(arg0: Any? = null) {}

    fun logBeginCheckout(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, arg6: Any? = null, itemPrices: Any? = null, itemQuantities: Any? = null, arg9: Any? = null) {}

    fun logBlockClick(blockName: Any? = null, blockId: Any? = null, pageName: Any? = null, blockType: Any? = null) {}

    fun logBonusAfterSignPrimaryAction() {}

    fun logBonusAfterSignSecondaryAction() {}

    fun logBonusCardCreated(arg0: Any? = null) {}

    fun logBonusCardOpened(arg0: Any? = null) {}

    fun logBonusCardPolicy(arg0: Any? = null) {}

    fun logBonusCardShown(arg0: Any? = null, arg1: Any? = null) {}

    fun logBonusRegistrationOpened(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun logBonusRegistrationStarted(arg0: Any? = null, arg1: Any? = null) {}

    fun logBonusScreenShown() {}

    fun logCardRegistrationOpened() {}

    fun logCodeConfirmClicked() {}

    fun logCodeResent() {}

    fun logConfirmationCodeSent(arg0: Any? = null) {}

    fun logContactUsClose() {}

    fun logContactUsPhoneClick() {}

    fun logContactUsTelegramClick() {}

    fun logDeleteFromCart(arg0: Any? = null) {}

    fun logDeliveryChosen(arg0: Any? = null, arg1: Any? = null) {}

    fun logError(arg0: Any? = null, arg1: Any? = null) {}

    fun logFavoriteChange(productId: Any? = null, name: Any? = null, categoryId: Any? = null, categoryTitle: Any? = null, sku: Any? = null, priceFinal: Any? = null, priceRecommended: Any? = null, state: Any? = null, rating: Any? = null, internalSearchId: Any? = null, source: Any? = null) {}

    fun logFavoritesShown() {}

    fun logFilterCategories(screenName: Any? = null, screenType: Any? = null, fromCatalog: Any? = null, relatedCategoriesIdList: Any? = null, relatedCategoriesNameList: Any? = null) {}

    fun logHelpLinkClick(arg0: Any? = null) {}

    fun logLocationAccess(arg0: Any? = null) {}

    fun logLoginMethod(arg0: Any? = null) {}

    fun logNextClicked(arg0: Any? = null) {}

    fun logPageOpened(pageType: Any? = null, externalSource: Any? = null) {}

    fun logPageView(arg0: Any? = null, isBonus: Any? = null) {}

    fun logRegistrationClicked() {}

    fun logSearch(screen: Any? = null, methodOpen: Any? = null, errorType: Any? = null, isRedirect: Any? = null, searchQuery: Any? = null, transitionType: Any? = null, searchType: Any? = null, archiveOn: Any? = null) {}

    fun logSortChange(screenName: Any? = null, screenType: Any? = null, sortTypeName: Any? = null) {}

    fun logTurnNotificationsHidden(arg0: Any? = null, arg1: Any? = null) {}

    fun logTurnNotificationsResponse(arg0: Any? = null, arg1: Any? = null) {}

    fun logTurnNotificationsShown(arg0: Any? = null) {}

    fun logViewFavoritesPage(isRefresh: Any? = null, countRecommendedGoodsItem: Any? = null, recommendedGoodsCategoryId: Any? = null, recommendedGoodsCategoryTitle: Any? = null, productCountFurnitureItem: Any? = null, productCountItemFurniture: Any? = null, productCountItemTdd: Any? = null, isLoadFromPersistentCache: Any? = null, isInitiatedFromLocalBasket: Any? = null, countPromoItem: Any? = null, priceProductsPromoItem: Any? = null, priceSpecialProjectPromoItem: Any? = null, elasticityOfDemand: Any? = null, isEmptyBasket: Any? = null, providerType: Any? = null, countAvailableItem: Any? = null, countOutOfStockItem: Any? = null) {}

    fun logVkAuthEvent() {}

    fun onAppealAttachmentSendFailed() {}

    fun onAppealAttachmentSent() {}

    fun onAppealMessageSendFailed() {}

    fun onAppealMessageSent() {}

    fun onBeginCheckout(productsCount: Any? = null, value: Any? = null, shipping: Any? = null, itemIds: Any? = null, itemNames: Any? = null, categoryIds: Any? = null, categoryNames: Any? = null, itemPrices: Any? = null, quantities: Any? = null) {}

    fun onDeactivateAccountCanceled() {}

    fun onDeactivateAccountConfirmed() {}

    fun onDeactivateConfirmationShown() {}

    fun onPickupPointSelected(arg0: Any? = null, arg1: Any? = null) {}

    fun onScannerOpened(type: Any? = null) {}

    fun onSearchOpened(arg0: Any? = null) {}

    fun onSelectProductsStepShown() {}

    fun onShopsOpened() {}

    fun passwordSaved() {}

    fun productImageSwipe(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null) {}

    fun savePasswordClicked() {}

    fun sendAddToCart(event: Any? = null) {}

    fun sendAnswerEvent(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun sendAppealOpened(arg0: Any? = null, arg1: Any? = null) {}

    fun sendAuthEvent(typeAuth: Any? = null, selectorMethods: Any? = null) {}

    fun sendCheckoutViewEvent() {}

    fun sendComplaint(arg0: Any? = null) {}

    fun sendMessage() {}

    fun sendOpenScreen(arg0: Any? = null) {}

    fun sendPageClosed(arg0: Any? = null) {}

    fun sendPageOpened(arg0: Any? = null) {}

    fun sendPageView(arg0: Any? = null, arg1: Any? = null) {}

    fun sendScreenExit() {}

    fun sendScreenOpened(arg0: Any? = null, arg1: Any? = null) {}

    fun setAppealsCount(arg0: Any? = null) {}

    fun setAppealsTotal(arg0: Any? = null) {}

    fun setFeedbackParentId(arg0: Any? = null) {}

    fun setLoginMethod(arg0: Any? = null) {}

    fun setNewPasswordScreenShown() {}

    fun setPushEnabled(arg0: Any? = null) {}

    fun setUserId(arg0: Any? = null) {}

    fun setUserLoggedProperty(arg0: Any? = null) {}

    fun setUserLoggedState(arg0: Any? = null) {}

    fun setUserLoggedType(arg0: Any? = null) {}

    fun shareProductClick(arg0: Any? = null) {}

    fun splashInfoButtonClick(arg0: Any? = null, arg1: Any? = null) {}

    fun splashInfoClose() {}

    fun splashInfoShow(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackAboutAppExit() {}

    fun trackAboutAppOpened() {}

    fun trackAccrualFilter() {}

    fun trackActionsBannerClick() {}

    fun trackActiveOrdersShow(arg0: Any? = null) {}

    fun trackAddCard() {}

    fun trackAddCardButtonClick() {}

    fun trackAddFile() {}

    fun trackAddLoyaltyCardClick(arg0: Any? = null) {}

    fun trackAddQuestionClick(product: Any? = null) {}

    fun trackAddReview(arg0: Any? = null) {}

    fun trackAddReviewClick(arg0: Any? = null) {}

    fun trackAddSet(arg0: Any? = null) {}

    fun trackAddToCart(event: Any? = null) {}

    fun trackAddressChanged(arg0: Any? = null) {}

    fun trackAddressCheckedChanged(arg0: Any? = null) {}

    fun trackAddressEditorOpened() {}

    fun trackAgreementOpened(arg0: Any? = null, arg1: Any? = null) {}

    fun trackAllAttributesClick(arg0: Any? = null) {}

    fun trackAllNotificationsRead(arg0: Any? = null) {}

    fun trackAllPopularCategoriesClick(arg0: Any? = null) {}

    fun trackAllQuestionsClick(arg0: Any? = null) {}

    fun trackAllReviewsClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackAnswerReplyClick(arg0: Any? = null) {}

    fun trackAnswerResult(arg0: Any? = null, arg1: Any? = null) {}

    fun trackAnswerSent(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackAppealContinue() {}

    fun trackAppealCreateSubmit() {}

    fun trackAppealCreated() {}

    fun trackAppealCreationError(arg0: Any? = null) {}

    fun trackAppealCreationStep(arg0: Any? = null) {}

    fun trackAppealDetails(appeal: Any? = null, isContactAvailable: Any? = null, hasSpareParts: Any? = null, hasReplacementItems: Any? = null, expertizaCount: Any? = null) {}

    fun trackAppealInfoClick() {}

    fun trackAppealMessagesShown() {}

    fun trackAppealOrderSelected(arg0: Any? = null, arg1: Any? = null) {}

    fun trackAppealPlaceSelected() {}

    fun trackAppealProductSelected() {}

    fun trackAppealProductsCommitted() {}

    fun trackArClosed() {}

    fun trackArError(arg0: Any? = null) {}

    fun trackArInfoClick() {}

    fun trackArOpened(arg0: Any? = null) {}

    fun trackAskQuestion(arg0: Any? = null) {}

    fun trackAssemblyQuotesError(arg0: Any? = null) {}

    fun trackAtmosphereBlockClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackAtmosphereBlockSeen(arg0: Any? = null, arg1: Any? = null) {}

    fun trackAttachmentClick() {}

    fun trackAttachmentRemovalStarted() {}

    fun trackAttachmentRemoved() {}

    fun trackAuth(arg0: Any? = null, arg1: Any? = null) {}

    fun trackAuthAttempt(arg0: Any? = null) {}

    fun trackAuthCancelled() {}

    fun trackAuthCodeInputStarted() {}

    fun trackAuthCodeScreenClosed() {}

    fun trackAuthCodeScreenShown() {}

    fun trackAuthError(arg0: Any? = null, arg1: Any? = null) {}

    fun trackAuthMethod(arg0: Any? = null) {}

    fun trackAuthMethodClick(arg0: Any? = null) {}

    fun trackAuthMethodShown(arg0: Any? = null) {}

    fun trackAuthPhoneChange() {}

    fun trackAuthScreenShown() {}

    fun trackAuthStatus(arg0: Any? = null) {}

    fun trackAuthSuccess(arg0: Any? = null, arg1: Any? = null) {}

    fun trackBackClick() {}

    fun trackBackPressed() {}

    fun trackBannerClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackBannerPromoClick(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackBannerScroll(arg0: Any? = null, arg1: Any? = null) {}

    fun trackBannerTab(arg0: Any? = null) {}

    fun trackBannerView(arg0: Any? = null, arg1: Any? = null) {}

    fun trackBannerWithPinsChangePage(arg0: Any? = null, arg1: Any? = null) {}

    fun trackBannerWithPinsClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackBannerWithPinsClickOnPin(arg0: Any? = null, arg1: Any? = null) {}

    fun trackBannerWithPinsShow(arg0: Any? = null, arg1: Any? = null) {}

    fun trackBarcodeClicked() {}

    fun trackBarcodeShown() {}

    fun trackBasketChange(arg0: Any? = null) {}

    fun trackBasketSummary(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackBedBasePopup(arg0: Any? = null) {}

    fun trackBeginCheckout(size: Any? = null, totalCost: Any? = null, cost: Any? = null, productIds: Any? = null, products: Any? = null, productCategoryIds: Any? = null, productCategoryNames: Any? = null, productPrices: Any? = null, productQuantities: Any? = null, itemsInCart: Any? = null, totalPrice: Any? = null, shipping: Any? = null, ids: Any? = null, names: Any? = null, categoryIds: Any? = null, categoryNames: Any? = null, prices: Any? = null, quantities: Any? = null, cartIdsSize: Any? = null, total: Any? = null, selectedDeliveryPrice: Any? = null, productNames: Any? = null, itemIds: Any? = null, itemNames: Any? = null, categoriesIds: Any? = null, categoriesNames: Any? = null, itemPrices: Any? = null, itemQuantities: Any? = null) {}

    fun trackBestPriceBannerClick(arg0: Any? = null) {}

    fun trackBlockClick() {}

    fun trackBlockTap(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackBonusCardClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackBonusCardError(arg0: Any? = null) {}

    fun trackBonusCardHistoryClick() {}

    fun trackBonusCardInputEnd() {}

    fun trackBonusCardInputStart() {}

    fun trackBonusCardInputType(arg0: Any? = null) {}

    fun trackBonusCardNumbers(arg0: Any? = null) {}

    fun trackBonusCardPinResent() {}

    fun trackBonusCardPinSet() {}

    fun trackBonusCardRegistration(arg0: Any? = null, arg1: Any? = null) {}

    fun trackBonusPinConfirmed() {}

    fun trackBonusPinResent() {}

    fun trackBonusPinScreenClosed() {}

    fun trackBonusRegistrationError(arg0: Any? = null) {}

    fun trackBonusUserInfoScreenShown() {}

    fun trackBrandClick(arg0: Any? = null) {}

    fun trackCallManagerClick() {}

    fun trackCardClick() {}

    fun trackCardScanned(arg0: Any? = null) {}

    fun trackCarouselClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackCartChange(arg0: Any? = null) {}

    fun trackCartClick() {}

    fun trackCartQuantityIncrease(arg0: Any? = null) {}

    fun trackCashPaymentSelected() {}

    fun trackCatalogBannerClick() {}

    fun trackCatalogOpen(arg0: Any? = null, arg1: Any? = null) {}

    fun trackCatalogView(arg0: Any? = null, arg1: Any? = null, abGroup: Any? = null) {}

    fun trackCategoriesClick(arg0: Any? = null) {}

    fun trackCategoriesToggled(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackCategoryChoice(arg0: Any? = null, arg1: Any? = null) {}

    fun trackCategoryClick(categoryId: Any? = null, categoryName: Any? = null, arg2: Any? = null) {}

    fun trackCategoryOpen(arg0: Any? = null, arg1: Any? = null) {}

    fun trackCategorySelected(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackCategoryTap(arg0: Any? = null, arg1: Any? = null) {}

    fun trackChangeCity() {}

    fun trackCharacteristicsClick() {}

    fun trackCharacteristicsFileClick() {}

    fun trackCheckItemDontForgetRecommend(arg0: Any? = null) {}

    fun trackChooseAppealCategory(arg0: Any? = null) {}

    fun trackCityConfirmation(arg0: Any? = null, arg1: Any? = null) {}

    fun trackCityNotSelected(arg0: Any? = null) {}

    fun trackCitySearch(arg0: Any? = null) {}

    fun trackCitySelected(arg0: Any? = null, arg1: Any? = null) {}

    fun trackClaimsEmpty() {}

    fun trackClaimsNotEmpty() {}

    fun trackClearAllClicked() {}

    fun trackClick(arg0: Any? = null) {}

    fun trackClickCreateAppeal(arg0: Any? = null) {}

    fun trackClickFirst() {}

    fun trackClickOrderNotPaidChannel(arg0: Any? = null) {}

    fun trackClickSecond() {}

    fun trackCloseArInfoClick() {}

    fun trackCloseClick() {}

    fun trackCodeError(arg0: Any? = null, arg1: Any? = null) {}

    fun trackCodeRequested() {}

    fun trackCodeSent(arg0: Any? = null) {}

    fun trackCollectionClick(arg0: Any? = null) {}

    fun trackCombustionFilter() {}

    fun trackCommentInputSelected() {}

    fun trackCommentSent(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackConsentGranted() {}

    fun trackConsentScreenClosed() {}

    fun trackConsentScreenShown() {}

    fun trackContactChannel(arg0: Any? = null) {}

    fun trackCopyArticulClick(categoryId: Any? = null, categoryName: Any? = null, productId: Any? = null, productName: Any? = null, productRating: Any? = null, productPrice: Any? = null, productStatus: Any? = null) {}

    fun trackCreateAppealOpened() {}

    fun trackCreateAppealStepOpened(arg0: Any? = null) {}

    fun trackCreateBonusCardClick() {}

    fun trackDateSelected(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackDeactivateError(arg0: Any? = null, arg1: Any? = null) {}

    fun trackDeactivateSuccess() {}

    fun trackDeleteMessageClick() {}

    fun trackDeliveryAddressSelected(arg0: Any? = null) {}

    fun trackDeliveryAlert(arg0: Any? = null) {}

    fun trackDeliveryHelp() {}

    fun trackDeliveryOptionsClick(arg0: Any? = null) {}

    fun trackDeliveryQuotesError(arg0: Any? = null) {}

    fun trackDeliverySelected(cityName: Any? = null, deliveryTypeName: Any? = null) {}

    fun trackDeliveryTypeSelected(arg0: Any? = null, arg1: Any? = null) {}

    fun trackDescriptionClick(arg0: Any? = null) {}

    fun trackDetailsClick() {}

    fun trackDiscountCategory(categoryId: Any? = null, name: Any? = null) {}

    fun trackDiscountClick(arg0: Any? = null) {}

    fun trackDiscountView(arg0: Any? = null, arg1: Any? = null) {}

    fun trackDismissOnce(arg0: Any? = null) {}

    fun trackEditProfileClick() {}

    fun trackEmptyState() {}

    fun trackError(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackErrorMessage(arg0: Any? = null) {}

    fun trackExternalLink(arg0: Any? = null, arg1: Any? = null) {}

    fun trackEyezoneButtonClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackEyezoneConnect(productArticulOrId: Any? = null, screenName: Any? = null) {}

    fun trackEyezoneInfoClick(arg0: Any? = null) {}

    fun trackFavorite(id: Any? = null, name: Any? = null, categoryId: Any? = null, categoryName: Any? = null, articul: Any? = null, priceNew: Any? = null, priceOld: Any? = null, isRemoved: Any? = null, rating: Any? = null, reviews: Any? = null, pageType: Any? = null, title: Any? = null, sku: Any? = null, price: Any? = null, totalPrice: Any? = null, deleteFromFavorite: Any? = null, type: Any? = null, productId: Any? = null, productName: Any? = null, oldPrice: Any? = null, isFavorite: Any? = null, page: Any? = null, blockName: Any? = null, lineName: Any? = null, position: Any? = null) {}

    fun trackFavorites(productId: Any? = null, productName: Any? = null, categoryId: Any? = null, categoryName: Any? = null, articul: Any? = null, price: Any? = null, oldPrice: Any? = null, isRemove: Any? = null, rating: Any? = null, position: Any? = null, sourcePage: Any? = null, blockName: Any? = null) {}

    fun trackFavoritesClick() {}

    fun trackFavoritesSnackBarClick(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null) {}

    fun trackFeedbackItem(arg0: Any? = null, arg1: Any? = null) {}

    fun trackFeedbackSent() {}

    fun trackFeedbackSource(arg0: Any? = null, arg1: Any? = null) {}

    fun trackFeedbackTabSwitch(arg0: Any? = null) {}

    fun trackFieldFocused() {}

    fun trackFilledState() {}

    fun trackFilterInfoClicked(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackFilterRemoved(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackFilterValuesSelected(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackFilters(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackFiltersApplied(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackFiltersCancelled(arg0: Any? = null) {}

    fun trackFiltersCleared(arg0: Any? = null, arg1: Any? = null) {}

    fun trackFiltersReset(arg0: Any? = null) {}

    fun trackFiltersScreenOpened() {}

    fun trackFirstEntryAnswer(arg0: Any? = null, arg1: Any? = null) {}

    fun trackFirstEntryPending(arg0: Any? = null) {}

    fun trackFirstEntryReported(arg0: Any? = null) {}

    fun trackFirstMiniBannerClick() {}

    fun trackFormShown() {}

    fun trackGeoLocationCity(arg0: Any? = null) {}

    fun trackGeoLocationError(arg0: Any? = null) {}

    fun trackGeoPermission(arg0: Any? = null) {}

    fun trackGeoPermissionAnswer(arg0: Any? = null, arg1: Any? = null) {}

    fun trackGeoPermissionGranted(arg0: Any? = null, arg1: Any? = null) {}

    fun trackGeoPermissionRequest() {}

    fun trackGeoSearchStart() {}

    fun trackGetPasswordClick() {}

    fun trackGetPasswordClicked() {}

    fun trackGoodsInSetClick() {}

    fun trackGoogleAuth() {}

    fun trackHeaderPromoClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackHelpInfoClick() {}

    fun trackHelpPhoneClick() {}

    fun trackHelpTelegramClick() {}

    fun trackHelpVkClick() {}

    fun trackHistoryClear() {}

    fun trackHistoryItemRemove() {}

    fun trackHitsLinkClick(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackHitsScroll() {}

    fun trackHitsShow() {}

    fun trackHoffBonusMoreInfoClicked() {}

    fun trackImagesOpen(arg0: Any? = null) {}

    fun trackInfoClick() {}

    fun trackItemClick(itemId: Any? = null, itemName: Any? = null, categoryId: Any? = null, categoryName: Any? = null, pageType: Any? = null) {}

    fun trackItemReviewed(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null) {}

    fun trackItemView(id: Any? = null, name: Any? = null, type: Any? = null) {}

    fun trackKitchenPlanning(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null) {}

    fun trackLanding(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackLandingError(arg0: Any? = null) {}

    fun trackLastMiniBannerClick(arg0: Any? = null) {}

    fun trackLastViewedClick() {}

    fun trackLeaveFeedback() {}

    fun trackLinkClicked(arg0: Any? = null, arg1: Any? = null) {}

    fun trackLinkPhoneShown() {}

    fun trackLoadMoreHistory() {}

    fun trackLocationError(arg0: Any? = null) {}

    fun trackLocationSelectOpened() {}

    fun trackLocationSelected(cityName: Any? = null, deliveryType: Any? = null) {}

    fun trackLogin(arg0: Any? = null, arg1: Any? = null) {}

    fun trackLoginClick() {}

    fun trackLoginError(loginType: Any? = null, error: Any? = null) {}

    fun trackLoginStatus(arg0: Any? = null) {}

    fun trackLoginSuccess(arg0: Any? = null) {}

    fun trackLogout() {}

    fun trackMailingsClick() {}

    fun trackMainListPage(arg0: Any? = null) {}

    fun trackMediaView(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackMenuClick(arg0: Any? = null) {}

    fun trackMessage(arg0: Any? = null) {}

    fun trackMessageSubjectSelected(arg0: Any? = null) {}

    fun trackMessagesClosed() {}

    fun trackMessagesExit() {}

    fun trackMiniCartClick(arg0: Any? = null) {}

    fun trackMyCardsClick() {}

    fun trackNamedAnswer(arg0: Any? = null, arg1: Any? = null) {}

    fun trackNavigationBannerClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackNewCodeRequested(arg0: Any? = null) {}

    fun trackNewStorySeen(arg0: Any? = null, arg1: Any? = null, pageType: Any? = null) {}

    fun trackNotificationFilterSelected(arg0: Any? = null) {}

    fun trackNotificationOpened(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackNotificationPermissionAnswer(arg0: Any? = null) {}

    fun trackNotificationPermissionRequest() {}

    fun trackNotificationStateChange(arg0: Any? = null, arg1: Any? = null) {}

    fun trackNotificationsClick(arg0: Any? = null, notificationCount: Any? = null) {}

    fun trackOnlyPhotoFilter(arg0: Any? = null) {}

    fun trackOrderCancelled(arg0: Any? = null) {}

    fun trackOrderCompletion() {}

    fun trackOrderCompletionShown(arg0: Any? = null) {}

    fun trackOrderDetailsView(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, arg6: Any? = null, arg7: Any? = null, arg8: Any? = null, arg9: Any? = null, arg10: Any? = null, arg11: Any? = null, arg12: Any? = null) {}

    fun trackOrderEditingOpened() {}

    fun trackOrderHistoryClick() {}

    fun trackOrderNotPaidShown() {}

    fun trackOrderPaid() {}

    fun trackOrderProductRated(arg0: Any? = null) {}

    fun trackOrderRated() {}

    fun trackOrderRetry() {}

    fun trackOrderTap() {}

    fun trackOrderView() {}

    fun trackOrdersClick() {}

    fun trackOrdersLoaded(activeCount: Any? = null, completedCount: Any? = null) {}

    fun trackOrdersOpen(arg0: Any? = null) {}

    fun trackOrientationClick(arg0: Any? = null) {}

    fun trackOrientationOpen(arg0: Any? = null) {}

    fun trackPageHidden(arg0: Any? = null) {}

    fun trackPageLeave(arg0: Any? = null, isTabBar: Any? = null) {}

    fun trackPageOpen(arg0: Any? = null) {}

    fun trackPageOpened(arg0: Any? = null, arg1: Any? = null) {}

    fun trackPageShown(arg0: Any? = null, arg1: Any? = null) {}

    fun trackPageType(arg0: Any? = null) {}

    fun trackPageVisit(arg0: Any? = null, arg1: Any? = null) {}

    fun trackPaymentChanged(arg0: Any? = null) {}

    fun trackPaymentEvent(arg0: Any? = null) {}

    fun trackPaymentFinish() {}

    fun trackPaymentStart() {}

    fun trackPaymentType(arg0: Any? = null) {}

    fun trackPermissions(arg0: Any? = null) {}

    fun trackPermissionsChanged(arg0: Any? = null) {}

    fun trackPersonalDataClick() {}

    fun trackPersonalInfoClick() {}

    fun trackPersonalPriceLoginClick() {}

    fun trackPhoneChecked(arg0: Any? = null) {}

    fun trackPhoneClick() {}

    fun trackPhoneError(arg0: Any? = null, arg1: Any? = null) {}

    fun trackPhoneScreenClosed() {}

    fun trackPhoneScreenShown() {}

    fun trackPhotoPreview(arg0: Any? = null) {}

    fun trackPickupAppointmentSuccess() {}

    fun trackPickupPointSelected(arg0: Any? = null, arg1: Any? = null) {}

    fun trackPickupSelected(arg0: Any? = null, arg1: Any? = null) {}

    fun trackPlusServiceClose() {}

    fun trackPopularCategoriesSeen(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackPopularCategoryClick(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackPreviewAr(product: Any? = null, fromComment: Any? = null) {}

    fun trackPreviewVideoClick(arg0: Any? = null) {}

    fun trackPrivacyPolicyAgreed(arg0: Any? = null) {}

    fun trackPrivacyPolicyChecked(arg0: Any? = null) {}

    fun trackPrivateHouseChecked(arg0: Any? = null) {}

    fun trackProduct(productId: Any? = null, productName: Any? = null, categoryId: Any? = null, categoryTitle: Any? = null, productArticul: Any? = null, priceNew: Any? = null, priceOld: Any? = null, favorites: Any? = null, rating: Any? = null, sposob: Any? = null, page: Any? = null) {}

    fun trackProductClick(productId: Any? = null, productName: Any? = null, categoryId: Any? = null, categoryName: Any? = null, vendorCode: Any? = null, newPrice: Any? = null, oldPrice: Any? = null, favoriteStatus: Any? = null, rating: Any? = null, variant: Any? = null, pageType: Any? = null, title: Any? = null, blockId: Any? = null, analyticsSource: Any? = null, categoryTitle: Any? = null, productArticul: Any? = null, priceNew: Any? = null, priceOld: Any? = null, isFavor: Any? = null, blockName: Any? = null) {}

    fun trackProductDetails(id: Any? = null, itemTitle: Any? = null, brandId: Any? = null, brandTitle: Any? = null, articul: Any? = null, oldPrice: Any? = null, newPrice: Any? = null, favorite: Any? = null, liked: Any? = null, series: Any? = null, type: Any? = null) {}

    fun trackProductEvent(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackProductId(arg0: Any? = null) {}

    fun trackProductView(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackProductsCount(arg0: Any? = null) {}

    fun trackProductsOpen() {}

    fun trackProfileMenuShown() {}

    fun trackPromoClick(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackPromoInfoShown(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackPromoPosition(arg0: Any? = null) {}

    fun trackPromoProductsOpen() {}

    fun trackPromoShown(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackPromoView(arg0: Any? = null) {}

    fun trackPromocodeCopyClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackPromocodeRelatedCategoryClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackPromocodeShowClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackPromocodesClick() {}

    fun trackPromocodesLoaded(arg0: Any? = null) {}

    fun trackQrCodeClick() {}

    fun trackQuantityChange(arg0: Any? = null) {}

    fun trackQuestionAnswerSent(arg0: Any? = null, arg1: Any? = null) {}

    fun trackQuizClick() {}

    fun trackQuizFinish(quizName: Any? = null) {}

    fun trackQuizResultOpen(arg0: Any? = null) {}

    fun trackQuizStart(quizName: Any? = null) {}

    fun trackRateApp(arg0: Any? = null, arg1: Any? = null) {}

    fun trackRateAppPage(arg0: Any? = null) {}

    fun trackRateAppType(arg0: Any? = null) {}

    fun trackRateOrderClick() {}

    fun trackRateOrderError(arg0: Any? = null) {}

    fun trackRecBlockShow(blockName: Any? = null, blockId: Any? = null, pageType: Any? = null) {}

    fun trackRecentlyViewedClick() {}

    fun trackRecoBlockView(title: Any? = null, recId: Any? = null, originalPage: Any? = null, retailType: Any? = null) {}

    fun trackRecommendationsView(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackRecordFormConsultationClick(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null) {}

    fun trackRegistrationClick(arg0: Any? = null) {}

    fun trackRegistrationCodeInputStarted(arg0: Any? = null) {}

    fun trackRegistrationCodeScreenClosed() {}

    fun trackRegistrationCodeScreenShown() {}

    fun trackRegistrationPhoneChange() {}

    fun trackRelatedProductClick(blockName: Any? = null, statKey: Any? = null, pageType: Any? = null) {}

    fun trackRelatedProductView(articul: Any? = null, name: Any? = null) {}

    fun trackRelatedProductsAmount(screenType: Any? = null, amount: Any? = null) {}

    fun trackRelatedProductsClosed(screenType: Any? = null) {}

    fun trackRelatedProductsPageView(screenType: Any? = null) {}

    fun trackRelatedProductsShown(screenType: Any? = null) {}

    fun trackResendMessageClick() {}

    fun trackRetailRocketShow() {}

    fun trackReviewPhotoUploadFailed() {}

    fun trackReviewPhotoUploaded() {}

    fun trackReviewReplyClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackReviewSent(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackScannerOpened(arg0: Any? = null) {}

    fun trackScreen(arg0: Any? = null, arg1: Any? = null) {}

    fun trackScreenOpen(arg0: Any? = null) {}

    fun trackScreenRefresh() {}

    fun trackScrollToFeedback(arg0: Any? = null) {}

    fun trackSearch(lastScreen: Any? = null, searchMethod: Any? = null, isCategoryPage: Any? = null, searchRequest: Any? = null, searchText: Any? = null, ifklScreenName: Any? = null, isUseTip: Any? = null) {}

    fun trackSearchClear() {}

    fun trackSearchCleared() {}

    fun trackSearchClick(arg0: Any? = null) {}

    fun trackSearchError(lastScreen: Any? = null, searchMethod: Any? = null, errorMessage: Any? = null, isDisplay: Any? = null, searchRequest: Any? = null, searchText: Any? = null, ifklScreenName: Any? = null, isUseTip: Any? = null) {}

    fun trackSearchInput() {}

    fun trackSearchItemClick(itemId: Any? = null, itemName: Any? = null, categoryId: Any? = null, categoryName: Any? = null, source: Any? = null) {}

    fun trackSearchOpen(arg0: Any? = null) {}

    fun trackSearchQuery(arg0: Any? = null) {}

    fun trackSearchResultItems(text: Any? = null, itemIdsList: Any? = null) {}

    fun trackSearchScreen() {}

    fun trackSearchTypeSelected(source: Any? = null, isSuccess: Any? = null) {}

    fun trackSectionButtonClick(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackSectionClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackSectionViewed(arg0: Any? = null) {}

    fun trackSelectPlaceOpened() {}

    fun trackSelectedFilters(arg0: Any? = null, arg1: Any? = null) {}

    fun trackSendClick() {}

    fun trackSendMessageClick() {}

    fun trackSendRepeatClicked() {}

    fun trackServiceAlert(arg0: Any? = null) {}

    fun trackServiceClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackServicesInfoClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackSetNewPasswordOpen() {}

    fun trackSettingsClick() {}

    fun trackShopSelected(arg0: Any? = null, arg1: Any? = null) {}

    fun trackShopView(arg0: Any? = null) {}

    fun trackShopsMapOpened() {}

    fun trackShowAdditionalItemsClick(arg0: Any? = null) {}

    fun trackShowMoreClicked(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackShowSelectOrderBottomsheet(arg0: Any? = null, arg1: Any? = null) {}

    fun trackSignInClicked() {}

    fun trackSignUpClick(arg0: Any? = null) {}

    fun trackSimilarProductsBannerClick(blockName: Any? = null, statKey: Any? = null, pageType: Any? = null) {}

    fun trackSimilarProductsOpened() {}

    fun trackSkipLinkPhoneClicked() {}

    fun trackSocialAuthClick(arg0: Any? = null) {}

    fun trackSocialAuthShown(arg0: Any? = null) {}

    fun trackSpecialPropertyClick() {}

    fun trackStockBlockClick(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackStockCategoryClick(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackStockCategoryView(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackStockChangePage(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackStockClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackStockLinkClick(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackStockProductClick(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackStockShow(arg0: Any? = null, arg1: Any? = null) {}

    fun trackStoriesShow() {}

    fun trackStoriesSlide(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackStoryButtonClick(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null) {}

    fun trackStoryClick(arg0: Any? = null, arg1: Any? = null, pageType: Any? = null) {}

    fun trackStoryClose(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, pageType: Any? = null) {}

    fun trackStoryClosed(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackStoryMoreInfo(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, pageType: Any? = null) {}

    fun trackStoryNavigation(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackStoryOpen(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackStoryOpened(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null) {}

    fun trackStoryProgress(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null) {}

    fun trackStorySeen(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, pageType: Any? = null) {}

    fun trackStorySlideLeave(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null, arg3: Any? = null) {}

    fun trackStorySwipe(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackSubmit() {}

    fun trackSubscriptionsClick() {}

    fun trackSubscriptionsOpen() {}

    fun trackSuitableInformerClick() {}

    fun trackSuitablePopupShow() {}

    fun trackSummaryShow() {}

    fun trackSupportClick() {}

    fun trackSupportInfoClick() {}

    fun trackSwitchVariant(product: Any? = null, lastItemId: Any? = null, changedParam: Any? = null) {}

    fun trackTelegramClick() {}

    fun trackThanksPageClose() {}

    fun trackTimeSelected(arg0: Any? = null, arg1: Any? = null, arg2: Any? = null) {}

    fun trackTimerBannerClick(arg0: Any? = null, arg1: Any? = null) {}

    fun trackToFavoritesFromSnack(productId: Any? = null, categoryTitle: Any? = null, categoryId: Any? = null, parentCategory: Any? = null, pageType: Any? = null) {}

    fun trackTurnNotificationsShow() {}

    fun trackTurnNotificationsView(arg0: Any? = null) {}

    fun trackUgcPhotos(valueFrom: Any? = null) {}

    fun trackUncheckItemDontForgetRecommend(arg0: Any? = null) {}

    fun trackUpdateReminderClose() {}

    fun trackUpdateReminderSkip() {}

    fun trackUploadError(arg0: Any? = null) {}

    fun trackUploadStarted() {}

    fun trackUploadSuccess() {}

    fun trackUserImages(arg0: Any? = null) {}

    fun trackUserLoggedStatus(arg0: Any? = null) {}

    fun trackViewModalScreenBurgerCategory(arg0: Any? = null, arg1: Any? = null) {}

    fun trackVkClick() {}

    fun trackWeRecommendBlockError(errorText: Any? = null) {}

    fun trackWeRecommendBlockSeen(arg0: Any? = null) {}

    fun trackWriteOffFilter() {}

    fun trackWriteUsClose() {}

    fun trackWriteUsOpened() {}

    fun trackYouLikeItBlockError(errorText: Any? = null) {}

    fun trackYouLikeItBlockSeen(arg0: Any? = null) {}

    fun updateUserStatus(arg0: Any? = null, arg1: Any? = null) {}
}
