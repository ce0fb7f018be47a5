/*
 * Declares the app's key-value settings contract. Typed properties cover session, location, user,
 * onboarding, experiment and checkout state. Functions cover values keyed by phone, email, order
 * id or an arbitrary string key. Nullable properties can be unset. Boolean, Int, Long and Double
 * properties always yield a value, so implementations must supply defaults for absent entries.
 */
package ru.telbevia.localstorage_api

import android.content.SharedPreferences
import ru.telbevia.domain.models.data.ServiceQuotasModel
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.TurnNotificationsState
import ru.telbevia.domain.models.presentation.CashlessFileModel
import ru.telbevia.domain.models.presentation.IxreNiaState

interface PreferenceStorage {
    var shouldShowPermissionsPopupForEyezone: Boolean
    var isFirstSession: Boolean
    var isFirstLaunch: Boolean
    /**
     * Session start and end times are Doubles, while lastPushTime and
     * unpaidOrderNotificationEndAtMs are Longs, so values cannot move between them without
     * conversion.
     */
    var timeSessionStart: Double
    var timeSessionEnd: Double
    /**
     * Latitude and longitude are separate non-null Doubles, so a location that was never saved
     * still reads as whatever default the implementation returns.
     */
    var lastLatitude: Double
    var lastLongitude: Double
    var token: String?
    var isLogged: Boolean
    var userPhone: String?
    var isArAdvertisingOnboardingShowed: Boolean
    var isArInstructionsOnboardingShowed: Boolean
    var isScaleAnimationOnboardingShown: Boolean
    /**
     * Stored as text rather than a number, so any time comparison needs parsing by the caller.
     */
    var lastScaleAnimationOnboardingCheckTime: String?
    var userLoggedStatus: String?
    var regionName: String?
    var cityName: String?
    var cityId: String?
    var cityPosition: Int
    var cityOrder: String?
    var cityKladrId: String?
    var cityIdSearchShops: String?
    var locationSearchShop: String?
    var contactPhone: String?
    var locationParam: String?
    var pushToken: String?
    var permissionNotification: Boolean
    var cardNumberForXhoff: String?
    var mainVisitedCategories: HashMap<String, Any>
    /**
     * Unlike the other collections here, this map is read-only, so changing a vote means assigning
     * a new map.
     */
    var reviewsVoting: Map<Long, Boolean>
    var lastViewedList: MutableList<Int>
    var searchHistoryList: MutableList<String>
    var versionCode: Int
    var favoritesList: MutableList<String>
    var ixreNiaState: IxreNiaState
    var modelTrackCompletePurchase: ModelTrackCompletePurchase?
    var completePurchaseSentList: MutableList<ProductPurchaseContent>
    var isFirstTrackCameraPermission: Boolean
    var countSessions: Int
    var lastSessionInAppMessages: Int
    var notificationRateAppVersion: Int
    var lastPushTime: Long
    var unpaidOrderNotificationEndAtMs: Long
    var unpaidOrderNotificationOrderId: String?
    var notificationStates: HashMap<PageType, TurnNotificationsState>
    var testingHost: String?
    var isRateUsShownOnFavorites: Boolean
    var isPromoEnabled: Boolean
    var isXPlusServiceActive: Boolean
    var checkoutAuthPopup: String?
    var customerName: String?
    var cartAbChangePopup: String?
    var isNavFromAuth: Boolean
    var abYandex: String?
    var abSberBnpl: String?
    var addService: String?
    var splitDiscount: Boolean
    var abNewCart: Boolean
    var abChangePaymentAndroid: String?
    var onboardingGeoDenied: Boolean
    var abSearchByPhoto: String?
    var prevyuDetails: String?
    var abSuggestDudApp: String?
    var abRefreshFavorites: String?
    var isBonusAfterSignShowed: Boolean
    var abMainBottomSheet: String?
    var isAtmosphereHomeSnackShowed: Boolean
    var isAtmosphereHomeIconClicked: Boolean
    var lastTitleInspirations: String?
    var couponRestrictedByRegistrationCached: String?
    var authorizedAfterPromoSuccessfully: Boolean
    var marketingRecommendationsScreen: String?
    var abKtReviewSummary: String?
    var newProductDetails: Boolean
    var bonusHistoryRedesign: String?
    var abKtBnplBlock: String?
    var abKtRecBlocksComponents: String?
    var abKtSuitableProducts: String?
    var abKtCompatibleProductsDud: String?
    var abCartRedesignRecoBlocksAndroid: String?
    var isArSupportedDevice: String?
    var sessionId: String?
    var savedTabPosition: Int
    var showUpdateBlock: Boolean
    var isInspirationsHorizontalOnboardingShown: Boolean
    var isInspirationsVerticalOnboardingShown: Boolean
    /**
     * A Set of String and Int pairs, so adding a pair that is already present leaves it unchanged.
     */
    var seenFeedViewAtmosphere: Set<Pair<String, Int>>
    /**
     * Keyed by String, so storing a second quota under the same key replaces the first.
     */
    var orderDates: HashMap<String, ServiceQuotasModel.ServiceQuota>
    var checkoutComment: String?
    var cashlessFileModel: CashlessFileModel?
    var isContactUsShowing: Boolean
    var selectedPromo: Product.Promo?
    var selectedItemForGroup: MutableMap<Int, String>
    var isPromoProductsFirstLaunch: Boolean
    var promoGoodsSetValueForCheckout: String?
    var checkoutPromoIds: MutableList<String>
    /**
     * The ids, types and names are three independent lists, and nothing in this contract keeps
     * their sizes or order aligned.
     */
    var checkoutPromoTypes: MutableList<String>
    var checkoutPromoNames: MutableList<String>
    var showBasketSuccessMessage: Boolean
    var allowedTokenUnregister: Boolean
    var isSentryEnabled: Boolean
    var showCameraInstruction: Boolean
    var shouldChooseServer: Boolean
    var skipChooseServerNextTime: Boolean
    var showPriceInBasket: Boolean
    var isPaymentWidgetAvailable: Boolean
    var runAbTestForNewUsers: Boolean
    var prePayment: String?
    var abYPay: String?
    var deliveryNotification: String?
    var abReplaceProduct: String?
    var isPromoBsheetAfterSignEnabled: String?
    var abRecoApiCategories: String?
    var abAtmosphereSort1Android: String?
    var abMainRecoListingDUD: String?
    var abFirstOffer: String?
    var abMainBento: String?
    var abAtmosphereBannerHeaderAndroid: String?
    var abPromocode: String?
    var showSplashPopupInfo: Boolean
    var buttonsShelf: String?
    var isJustFromOnboarding: Boolean
    var isLocationGranted: Boolean
    var needChooseCity: Boolean
    var isInAppStoriesOnBoardingShown: Boolean
    var cartRedesignGroup: String?
    var paymentTestGroup: String?
    var isCartUpdateEnabled: Boolean
    var biometricEnabled: Boolean
    var analyticsEnabled: Boolean
    var orderCount: Int
    /**
     * A list rather than a set, so the type itself does not stop the same id from appearing twice.
     */
    var purchaseSentOrderIds: MutableList<String>

    /**
     * The return type is non-null, so for an order id that was never saved the implementation must
     * either build a default or throw.
     */
    fun getPassOrderData(orderUID: String): PassStorageLocalData
    /**
     * The written value and the read key are both nullable, yet getLongValue always returns a
     * Long, so each implementation decides what a null key or a missing entry reads as.
     */
    fun putLongValue(key: String, value: Long?)
    fun getLongValue(key: String?): Long
    /**
     * Callbacks follow the Android SharedPreferences change listener contract, which reports the
     * changed key.
     */
    fun registerPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    /**
     * Agreement is stored per phone string, so isPrivacyPolicyAgreed must be asked with the same
     * phone that was set.
     */
    fun setPrivacyPolicyAgreed(phone: String, isAgreed: Boolean)
    fun isPrivacyPolicyAgreed(phone: String): Boolean
    fun setPassOrderData(orderUID: String, passStorageLocalData: PassStorageLocalData)
    /**
     * Articles are plain strings while inspirations are String pairs, and each list is replaced as
     * a whole by its setter.
     */
    fun getViewedArticles(): MutableList<String>
    fun setViewedArticles(list: MutableList<String>)
    fun getViewedInspirations(): MutableList<Pair<String, String>>
    fun setViewedInspirations(list: MutableList<Pair<String, String>>)
    /**
     * These setters have no matching getter declared in this interface.
     */
    fun setNeedOpenCart(needOpenCart: Boolean)
    fun setCartScreenOpened(isOpened: Boolean)
    fun isEdoEnabled(): Boolean
    fun setEdoEnabled(enabled: Boolean)
    fun getUserTypeCode(): String?
    fun setPromocodeDeeplinkClicked(clicked: Boolean)
    /**
     * The time is kept per email, and getPasswordRequestTime returns a non-null Long, so an email
     * that was never saved still reads as a number chosen by the implementation.
     */
    fun savePasswordRequestTime(email: String, timeMillis: Long)
    fun getPasswordRequestTime(email: String): Long
    fun setLastPhone(phone: String)
    fun setCartCount(count: Int)
    /**
     * Both accept null, unlike setLastPhone and setCartCount, so a caller can pass an absent list
     * or quota.
     */
    fun setIntCreditGoodsList(goods: List<String>?)
    fun setIntCartQuota(quota: String?)
    fun getFeedbackState(): Int
    fun isReturnTabSet(): Boolean
    fun getAddressId(): String?
    fun getSettings(): HashMap<String, String>
    fun setSettings(settings: HashMap<String, String>)
    fun getRecoBlocksAbTest(): String?
    fun getRelatedProductsAbTest(): String?
    fun getBonusCardAbTestType(): String?
    fun setSelectedAddressId(id: String)
}
