/*
 * Declares one factory method per destination, and each returns a Cicerone screen object that a
 * Router can navigate to. Most return FragmentScreen, several return ActivityScreen, and
 * toUrlWebOrPdfScreen returns only the base Screen type. Callers pass in the values a destination
 * needs, so these parameter lists are the contract between a caller and whatever implementation
 * builds the screen. Kotlin forbids an override from declaring its own default values, so every
 * implementing class inherits the defaults declared here, and changing one changes it for all
 * callers that omit that argument.
 */
package ru.telbevia.navigation_api

import android.content.Intent
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import java.io.File
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.analytic.TrackOpenView360
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.data.WriteUsNetModel
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Pickup
import ru.telbevia.domain.models.domain.PopupNotification
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.RetailSource
import ru.telbevia.domain.models.domain.Shop
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.AnswerType
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import ru.telbevia.domain.models.presentation.FeedbackType
import ru.telbevia.domain.models.presentation.NavigateFrom
import ru.telbevia.domain.models.presentation.ServiceType

/**
 * Any class implementing this interface must supply every method, so adding a method here requires
 * a matching override in each implementation.
 */
interface Screens {

    fun toMainScreen(): FragmentScreen

    fun toEmailScreen (email: String): FragmentScreen

    fun toPhoneScreen(phone: String): FragmentScreen

    fun toCartScreen(): FragmentScreen

    /**
     * openCards defaults to false, so toNewProfileScreen() is the same call as
     * toNewProfileScreen(false).
     */
    fun toNewProfileScreen(openCards: Boolean = false): FragmentScreen

    fun toCatalogScreen(): FragmentScreen

    fun toWriteUsScreen(messageSubject: String, writeUsModel: WriteUsNetModel): FragmentScreen

    fun toSettingsScreen(): FragmentScreen

    /**
     * All three parameters are optional: query defaults to an empty string, and lastScreen and
     * whereFrom default to null, so an implementation must accept a call with no arguments.
     */
    fun toSearchProductScreen(
        query: String = "",
        lastScreen: PageType? = null,
        whereFrom: SelectorMethods? = null
    ): FragmentScreen

    /**
     * Unlike toSearchProductScreen, here whereFrom is required and non-null.
     */
    fun toSearchScreen(whereFrom: SelectorMethods): FragmentScreen

    /**
     * subcategoryLevel has a default but catalogCategory after it does not, so a caller keeping
     * the default level must name the last argument, as in toSubcategoriesScreen(5L, name,
     * catalogCategory = c). This overload takes a Long id and the later one takes a String id, so
     * the id's type decides which overload is called.
     */
    fun toSubcategoriesScreen(
        categoryId: Long,
        categoryName: String,
        subcategoryLevel: Int = 2,
        catalogCategory: CatalogCategories
    ): FragmentScreen

    /**
     * The default of null means that no shop id is passed.
     */
    fun toShopsMapScreen(selectedShopId: String? = null): FragmentScreen

    fun toBuyerScreen(): FragmentScreen

    /**
     * orderUID and type are required, while the other three are nullable and default to null, so
     * an implementation must cope with any of them being absent.
     */
    fun toPickupDetailsScreen(
        orderUID: String,
        type: String,
        pickup: Pickup? = null,
        shopId: String? = null,
        deliveryInfoText: String? = null
    ): FragmentScreen

    /**
     * Takes a ready Intent and returns an ActivityScreen rather than a FragmentScreen.
     */
    fun toSystemIntentScreen(intent: Intent): ActivityScreen

    fun toContainerScreen(
        containerName: String,
        orderUID: String,
        type: String,
        maxDeliveryDays: Int
    ): FragmentScreen

    fun toWishlistScreen(): FragmentScreen

    fun toNotificationsScreen(): FragmentScreen

    fun toBonusHistoryScreen(): FragmentScreen

    fun toHistoryScreen(): FragmentScreen

    fun toBonusScreen(): FragmentScreen

    fun toBonusMoreInfoScreen(): FragmentScreen

    fun toFavoritesScreen(showNavigationButton: Boolean = false): FragmentScreen

    /**
     * If these are omitted, fromProductDetails is false and orderUID is null.
     */
    fun toPvzMapScreen(fromProductDetails: Boolean = false, orderUID: String? = null): FragmentScreen

    /**
     * pickupItems is a star-projected ArrayList, so the signature does not fix its element type.
     * No parameter has a default, so every argument must be supplied, including explicit nulls.
     */
    fun toPickupListScreen(
        pickupItems: ArrayList<*>?,
        address: AddressNewUi?,
        fromAddress: Boolean,
        choosePvz: Boolean,
        orderUID: String?
    ): FragmentScreen

    /**
     * The three flags default to false and nothing in the signature stops a caller from setting
     * more than one of them.
     */
    fun toShopLocationScreen(
        isFirstEntry: Boolean = false,
        fromSplash: Boolean = false,
        fromSettings: Boolean = false
    ): FragmentScreen

    /**
     * phone is required but comes after the defaulted clickModel and modelTrackCompletePurchase,
     * so a caller that omits those must pass phone by name. showIxreNia is the only flag here that
     * defaults to true.
     */
    fun toThanksForOrderScreen(
        clickModel: ByOneClickUiModel? = null,
        modelTrackCompletePurchase: ModelTrackCompletePurchase? = null,
        phone: String,
        selectedPvz: SelectedPvz? = null,
        showIxreNia: Boolean = true,
        showSelectPaymentDialog: Boolean = false
    ): FragmentScreen

    fun toProductSizeScreen(articul: String, productId: String): FragmentScreen

    fun toProductScreen(productId: String, articul: String, isSet: Boolean): FragmentScreen

    /**
     * Every parameter has a default, so toProductDetailsScreen() compiles with no arguments, and
     * the implementation must tolerate articul and productId both being null. The default for
     * retailSource, RetailSource.RR.value, is evaluated at each call that omits it.
     */
    fun toProductDetailsScreen(
        articul: String? = null,
        productId: String? = null,
        discountId: String? = null,
        source: PageType? = null,
        retailType: RetailRocketType? = null,
        retailSource: String = RetailSource.RR.value,
        pinSource: String? = null,
        blockName: String? = null,
        markupId: String? = null,
        blockId: String? = null,
        navigateFrom: NavigateFrom? = null,
        searchQuery: String? = null,
        action: String? = null,
        actionId: String? = null,
        bannerBlockId: String? = null,
        bannerBlockName: String? = null
    ): FragmentScreen

    /**
     * All parameters are optional. Kotlin evaluates default expressions per call, so each call
     * that omits categoryProductsArticuls gets a new empty ArrayList rather than a shared one.
     * sortBy defaults to SortParams.POPULAR, categoryLevel to 1 and catalogCategory to
     * CatalogCategories.CATEGORIES.
     */
    fun toProductsScreen(
        id: String? = null,
        complexStyleProductId: String? = null,
        title: String = "",
        filterMap: HashMap<String, Any>? = null,
        sortBy: SortParams = SortParams.POPULAR,
        url: String? = null,
        allArticulsOrIds: ArrayList<String>? = null,
        baseArticulsOrIds: ArrayList<String>? = null,
        file: File? = null,
        hideFiltersAndSorting: Boolean = false,
        fromDiscount: Boolean = false,
        categoryProductsArticuls: ArrayList<String> = ArrayList(),
        categoryLevel: Int = 1,
        catalogCategory: CatalogCategories = CatalogCategories.CATEGORIES,
        query: String = "",
        collectionStyleName: String? = null,
        type: String? = null,
        articul: String? = null,
        categoryIdForSimilar: String? = null,
        action: String? = null,
        actionId: String? = null,
        bannerBlockId: String? = null,
        bannerBlockName: String? = null
    ): FragmentScreen

    /**
     * articul and isSet are required and come after the defaulted shortedList, so callers that
     * skip shortedList must name them. imgAll is a star-projected Pair, so its component types are
     * not checked at compile time.
     */
    fun toReviewsScreen(
        productId: String,
        shortedList: Boolean = false,
        articul: String,
        isSet: Boolean,
        hasColors: Boolean = false,
        imgCurrent: String? = null,
        imgAll: Pair<*, *>? = null
    ): FragmentScreen

    /**
     * productId and isSet have no default while the parameters around them do, so any call that
     * skips an optional argument before them must use named arguments.
     */
    fun toFeedbackScreen(
        from: FeedbackType,
        answerType: AnswerType? = null,
        productName: String? = null,
        productImage: String? = null,
        productRating: Int? = null,
        productId: String,
        articul: String? = null,
        review: Product.Feedback.FeedbackItem? = null,
        parentId: String? = null,
        isSet: Boolean
    ): FragmentScreen

    fun toFeedbackMessageScreen(feedBackMessage: String): FragmentScreen

    /**
     * All four parameters are required here, while toMyAddressEditFragmentScreen takes the same
     * four as optional and nullable.
     */
    fun toDeliveryEditScreen(
        deliveryId: String,
        address: AddressNewUi,
        fromProfile: Boolean,
        orderUID: String
    ): FragmentScreen

    /**
     * orientation is a plain Int, and the signature enforces no range on it.
     */
    fun toLockedOrientationScreen(orientation: Int, lastScreen: PageType): ActivityScreen

    /**
     * item is nullable but has no default, so callers with no item must pass null explicitly.
     */
    fun toReviewFormScreen(
        item: Product.Feedback.FeedbackItem?,
        isQuestion: Boolean,
        articul: String,
        productId: String,
        isSet: Boolean
    ): FragmentScreen

    fun toCompareScreen(): FragmentScreen

    fun toLandingScreen(id: String, openBlock: LandingOpenBlock): FragmentScreen

    fun toPhoneVerifyScreen(phone: String): FragmentScreen

    /**
     * Takes miniKt before loyalty, which is the same order as toProductLoyaltyScreen.
     */
    fun toProductPriceScreen(product: Product, miniKt: MiniKt, loyalty: Loyalty): FragmentScreen

    fun toPromoScreen(promoId: String): FragmentScreen

    /**
     * Here promoId and groupId are Ints, whereas toPromoScreen takes promoId as a String.
     */
    fun toPromoListScreen(promoId: Int, promoName: String, promoType: String, groupId: Int): FragmentScreen

    fun toSupportScreen(): FragmentScreen

    fun toDeliveryScreen(orderUID: String, type: String, maxDeliveryDays: Int): FragmentScreen

    fun toMyAddressEditFragmentScreen(
        deliveryId: String? = null,
        address: AddressNewUi? = null,
        fromProfile: Boolean = false,
        orderUID: String? = null
    ): FragmentScreen

    /**
     * orderUID is required but follows three defaulted parameters, so callers relying on those
     * defaults pass orderUID by name. writeOffQuantity defaults to 0, and totalTimerInSeconds
     * defaults to null rather than a number.
     */
    fun toBonusCardPinFrag(
        phoneOrCard: String,
        isPhone: Boolean,
        writeOffQuantity: Int = 0,
        bonusCardRegistration: Boolean = false,
        isBonusConfirmation: Boolean = false,
        orderUID: String,
        totalTimerInSeconds: Int? = null
    ): FragmentScreen

    fun toRegisterScreen(): FragmentScreen

    fun toLoginScreen(): FragmentScreen

    /**
     * articul and orderNumber are nullable with no default, so callers must pass null explicitly.
     */
    fun toOrderSupportScreen(
        cityId: String,
        shop: String,
        articul: String?,
        orderNumber: String?,
        messageSubject: String
    ): FragmentScreen

    fun toDeliveryProductScreen(product: Product, deliveryByCourier: Boolean): FragmentScreen

    /**
     * bonusesForBuy is an Int while maxSumForBonusPay is a Double, so the two amounts have
     * different types.
     */
    fun toBonusPayScreen(
        haveCoupon: Boolean,
        bonusesForBuy: Int,
        maxSumForBonusPay: Double
    ): FragmentScreen

    fun toAboutScreen(): FragmentScreen

    fun toServiceScreen(type: ServiceType): FragmentScreen

    fun toPhoneConfirmationScreen(phone: String? = null): FragmentScreen

    fun toProfileScreen(): FragmentScreen

    fun toPopupNotificationScreen(model: PopupNotification.PopupNotificationBlock): FragmentScreen

    /**
     * Has the same parameters and defaults as toUrlWebOrPdfScreen, and when every argument is
     * omitted, url is an empty string.
     */
    fun toUrlWebScreen(
        title: String = "",
        url: String = "",
        showBar: Boolean = false,
        needShowBarAfterReturn: Boolean = true,
        hideRightContainer: Boolean = false
    ): FragmentScreen

    /**
     * Returns the base Screen type instead of FragmentScreen, so the caller is not told which
     * concrete screen kind comes back and can only hand the result to a Router as a Screen.
     */
    fun toUrlWebOrPdfScreen(
        title: String = "",
        url: String = "",
        showBar: Boolean = false,
        needShowBarAfterReturn: Boolean = true,
        hideRightContainer: Boolean = false
    ): Screen

    /**
     * All three parameters default to empty strings.
     */
    fun toPaymentScreen(title: String = "", url: String = "", orderId: String = ""): FragmentScreen

    /**
     * Like toInternalWebUrlScreen, this takes only a url and returns an ActivityScreen.
     */
    fun toExternalUrlScreen(url: String): ActivityScreen

    fun toInternalWebUrlScreen(url: String): ActivityScreen

    /**
     * link, modelOrderInfo and phone are required and come after the defaulted title, so a caller
     * omitting title must name them.
     */
    fun toPaymentWebScreen(
        title: String = "",
        link: String,
        modelOrderInfo: ByOneClickUiModel,
        phone: String,
        selectedPvz: SelectedPvz? = null
    ): FragmentScreen

    /**
     * Takes loyalty before miniKt, the reverse of toProductLoyaltyScreen and toProductPriceScreen.
     * Loyalty and MiniKt are distinct types, so a positional call with the two swapped fails to
     * compile instead of passing the wrong values.
     */
    fun toProductDetailsLoyaltyScreen(product: Product, loyalty: Loyalty, miniKt: MiniKt, retailRocketType: RetailRocketType?): FragmentScreen

    fun toProductLoyaltyScreen(product: Product, miniKt: MiniKt, loyalty: Loyalty, retailRocketType: RetailRocketType?): FragmentScreen

    fun toPromoDetailsScreen(openedProduct: Product, promo: Product.Promo): FragmentScreen

    /**
     * categoryLevel is the only defaulted parameter and comes last, so a positional call can
     * simply stop before it.
     */
    fun toPromoProductsScreen(
        openedProduct: Product,
        promoId: Int,
        promoName: String,
        promoType: String,
        groupId: Int,
        itemId: String,
        categoryId: String,
        categoryLevel: Int = 1
    ): FragmentScreen

    fun toAppealScreen(appeal: AppealModel): FragmentScreen

    fun toCouponsScreen(): FragmentScreen

    fun toAddressScreen(address: AddressNewUi?): FragmentScreen

    fun toShopDetailsScreen(param: Shop): FragmentScreen

    /**
     * Both lists are star-projected and default to null.
     */
    fun toWriteUsSelectDetails(
        shops: ArrayList<*>? = null,
        cities: ArrayList<*>? = null
    ): FragmentScreen

    /**
     * Takes the same address, fromAddress, choosePvz and orderUID as toPickupListScreen, but all
     * four are optional here, and it returns an ActivityScreen.
     */
    fun toPickAddressOnMapScreen(
        address: AddressNewUi? = null,
        fromAddress: Boolean = false,
        choosePvz: Boolean = false,
        orderUID: String? = null
    ): ActivityScreen

    /**
     * This is the String-id overload of the earlier toSubcategoriesScreen, and with named
     * arguments a caller writes categoryLevel here but subcategoryLevel there.
     */
    fun toSubcategoriesScreen(
        id: String,
        categoryName: String,
        categoryLevel: Int = 2,
        catalogCategory: CatalogCategories
    ): FragmentScreen

    /**
     * categoryLevel defaults to 2 and fromPopular to false.
     */
    fun toRoomSubcategoriesScreen(
        id: String,
        categoryName: String,
        categoryLevel: Int = 2,
        fromPopular: Boolean = false
    ): FragmentScreen

    fun toCategoryScreen(name: String): FragmentScreen

    fun toAccountScreen(): FragmentScreen

    fun toShopScreen(param: Shop): FragmentScreen

    fun toAppealChatScreen(
        appealId: String,
        customerId: String,
        readOnly: Boolean
    ): FragmentScreen

    fun toTrackViewScreen(trackModel: TrackOpenView360): FragmentScreen

    fun toAddGiftCardScreen(orderUID: String, isFromGiftCards: Boolean = false): FragmentScreen

    fun toMyCardsScreenNew(bonusHistoryNewPref: String, fromAddCard: Boolean = false): FragmentScreen

    fun toQuizScreen(quizId: Int, quizName: String): FragmentScreen

    fun toGiftScreen(): FragmentScreen

    fun toRetailProductScreen(product: Product, retailRocketType: RetailRocketType?): FragmentScreen

    fun toRetailRocketProductScreen(productId: String, articul: String, retailRocketType: RetailRocketType?): FragmentScreen

    fun toRecommendationsScreen(abMarketingRecommendationsScreen: String): FragmentScreen

    /**
     * All five values are Strings, so the compiler cannot catch a positional call that swaps
     * orderId with orderUID or date with time.
     */
    fun toDeliveryDateScreen(orderId: String, orderUID: String, dateId: String, date: String, time: String): FragmentScreen

    fun toPhoneEditScreen(phone: String): FragmentScreen

    fun toCatalogRootScreen(): FragmentScreen

    /**
     * additionalParams is an optional mutable map of untyped values, and it is null by default.
     */
    fun toQuestionSuccess(from: FeedbackType, additionalParams: HashMap<String, Any>? = null): FragmentScreen

    fun toCardDetailsScreen(
        title: String,
        description: String,
        cardNumber: String
    ): FragmentScreen

    /**
     * remains is star-projected, so a list with any element type compiles.
     */
    fun toRemainsScreen(
        remains: List<*>,
        title: String,
        showToolbar: Boolean
    ): FragmentScreen

    /**
     * Has the same signature as toSystemIntentScreen: both take an Intent and return an
     * ActivityScreen.
     */
    fun toExternalAppScreen(intent: Intent): ActivityScreen

    fun toInfoScreen(title: String): FragmentScreen

    fun toHomeScreen(): FragmentScreen

    fun toWelcomeScreen(): FragmentScreen

    /**
     * All six parameters are Strings with no defaults, so positional calls get no type check
     * against swapped values. Kotlin allows the trailing comma after pickUpDate, and it has no
     * effect.
     */
    fun toStoragePassScreen(
        orderId: String,
        orderUID: String,
        orderType: String,
        pickUpTimeId: String,
        pickUpTime: String,
        pickUpDate: String,
    ): FragmentScreen

    /**
     * orderId and preOrderId are nullable while orderUID and preOrderUID are not, and
     * statusTitleFromMain is the only defaulted parameter.
     */
    fun toOrderDetailScreen(
        orderId: String?,
        preOrderId: String?,
        orderUID: String,
        preOrderUID: String,
        isActive: Boolean,
        lastScreen: PageType,
        statusTitleFromMain: String? = null
    ): FragmentScreen

    fun toOrderTypeScreen(
        orderUID: String,
        type: String
    ): FragmentScreen

    /**
     * Takes the same three arguments as toDeliveryScreen but returns an ActivityScreen instead of
     * a FragmentScreen.
     */
    fun toDeliveryActivityScreen(
        orderUID: String,
        type: String,
        maxDeliveryDays: Int
    ): ActivityScreen

    fun toOrderPairScreen(
        orderUID: String,
        preOrderUID: String
    ): FragmentScreen

    fun toOrdersScreen(): FragmentScreen

    fun toAppSettingsScreen(): FragmentScreen

    fun toAttendToPhoneScreen(attendToPhone: Boolean): FragmentScreen

    fun toCheckoutScreen(): FragmentScreen

    fun toOrderPaymentScreen(byOneClickUiModel: ByOneClickUiModel, phone: String, isFromProfile: Boolean): FragmentScreen

    fun toBasketScreen(): FragmentScreen
}
