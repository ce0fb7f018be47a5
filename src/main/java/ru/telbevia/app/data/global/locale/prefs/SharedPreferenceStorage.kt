/*
 * Persists the app's settings, session data, A/B test groups and small cached lists in one private
 * SharedPreferences file, behind the PreferenceStorage interface. Most values are delegated
 * properties. Each delegate gets the shared SharedPreferences instance, a key, and either a
 * default value or the shared Gson instance for JSON-encoded lists, maps and models. Explicit
 * methods handle keys built at call time, such as per-order pass data and per-email or per-phone
 * entries, which append an identifier to a fixed prefix. The gson and sharedPreferences fields
 * must come before every delegate, because Kotlin runs property initializers in declaration order.
 */
package ru.telbevia.app.data.global.locale.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.core.content.edit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.R
import ru.telbevia.app.domain.global.enums.ArSupportedDeviceType
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.CashlessFileModel
import ru.telbevia.domain.models.presentation.IxreNiaState
import ru.telbevia.localstorage_api.PassStorageLocalData
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.localstorage_api.ProductPurchaseContent

/**
 * Реализация локального хранилища, используя SharedPreferences
 */
class SharedPreferenceStorage(
    context: Context,
    analytics: Analytics
) : PreferenceStorage {
    /**
     * One Gson instance serves every JSON-backed delegate and the explicit JSON get/set methods
     * below, so all serialized values here use Gson's default configuration. A value must be read
     * back with the same type it was written as.
     */
    private val gson = Gson()
    /**
     * Opened in MODE_PRIVATE under one fixed file name, and built before any delegate because each
     * delegate below receives this instance at construction. The constructor's context is used
     * only here and for the city-name default; it is not kept as a field.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREF_SHARED_PREFERENCES_FILE_COMMON, Context.MODE_PRIVATE)

//    ======= General Settings =======
    override var shouldShowPermissionsPopupForEyezone by BooleanPreference(
        sharedPreferences, PREF_SHOULD_SHOW_PERMISSIONS_POPUP_EYEZONE, false
    )

    /**
     * Both the first-session flag and the first-launch flag below pass true as the delegate
     * default, unlike most Boolean flags in this class, which pass false.
     */
    override var isFirstSession by BooleanPreference(
        sharedPreferences, PREF_FIRST_SESSION, true
    )
    override var isFirstLaunch by BooleanPreference(
        sharedPreferences, PREF_FIRST_LAUNCH, true
    )

    /**
     * The session start and end times use DoublePreference with no default argument, unlike the
     * Boolean, Int, Long and String delegates here. Their stored key strings end in _DOUBLE, which
     * the constant names leave out.
     */
    override var timeSessionStart by DoublePreference(
        sharedPreferences, SESSION_START_TIME
    )
    override var timeSessionEnd by DoublePreference(
        sharedPreferences, SESSION_END_TIME
    )

    /**
     * Latitude and longitude are separate keys set by separate assignments. Code that updates a
     * position should set both so they stay a matching pair.
     */
    override var lastLatitude by DoublePreference(
        sharedPreferences, PREF_LAST_LATITUDE
    )

    override var lastLongitude by DoublePreference(
        sharedPreferences, PREF_LAST_LONGITUDE
    )

    /**
     * The token and, two lines below, the user phone pass null as their default rather than a
     * string, whereas regionName and cityId further down pass an empty string.
     */
    override var token by StringPreference(sharedPreferences, USER_TOKEN, null)
    override var isLogged by BooleanPreference(sharedPreferences, PREF_IS_LOGGED, false)
    override var userPhone by StringPreference(sharedPreferences, PREF_USER_PHONE, null)
    override var isArAdvertisingOnboardingShowed by BooleanPreference(
        sharedPreferences,
        PREF_AR_ADVERTISING_ONBOARDING_SHOWED,
        false
    )
    override var isArInstructionsOnboardingShowed by BooleanPreference(
        sharedPreferences,
        PREF_AR_INSTRUCTIONS_ONBOARDING_SHOWED,
        false
    )
    override var isScaleAnimationOnboardingShown by BooleanPreference(
        sharedPreferences,
        PREF_IS_SCALE_ANIMATION_ONBOARDING_SHOWN,
        false
    )
    /**
     * The last check time is kept as a String with an empty default. Turning it into a time value
     * is left to the code that reads it.
     */
    override var lastScaleAnimationOnboardingCheckTime by StringPreference(
        sharedPreferences,
        PREF_LAST_SCALE_ONBOARDING_CHECK_TIME,
        ""
    )

    /**
     * Пользователь авторизован / не авторизован
     */
    override var userLoggedStatus by StringPreference(
        sharedPreferences,
        PREF_USER_LOGGED_STATUS,
        UserLoggedEnum.NOT_LOGIN.value
    )

    override var regionName by StringPreference(sharedPreferences, PREF_REGION_NAME, "")

    /**
     * The default city name is looked up from resources once, while the constructor runs, so a
     * later change of app language does not change this default. This is the only delegate here
     * that also receives the analytics instance.
     */
    override var cityName by StringPreference(
        sharedPreferences,
        CITY_NAME,
        context.getString(R.string.def_city),
        analytics
    )

    override var cityId by StringPreference(sharedPreferences, CITY_ID, "")
    override var cityPosition by IntPreference(sharedPreferences, CITY_POSITION, 0)
    override var cityOrder by StringPreference(sharedPreferences, PREF_CITY_ORDER, "")
    /**
     * Unlike the other city fields around it, this one passes a non-empty literal as its default.
     */
    override var cityKladrId by StringPreference(sharedPreferences, PREF_CITY_KLADRID, "7700000000000")
    override var cityIdSearchShops by StringPreference(sharedPreferences, PREF_CITY_ID_SEARCH_SHOPS, null)
    override var locationSearchShop by StringPreference(sharedPreferences, PREF_LOCATION_SEARCH_SHOPS, "")
    override var contactPhone by StringPreference(sharedPreferences, PREF_CONTACT_PHONE, "+7 (000) 000-00-00")
    override var locationParam by StringPreference(sharedPreferences, PARAM_LOCATION, null)
    /**
     * citiesHoff is a plain member rather than an interface override, so callers reach it only
     * through this concrete class. The same applies to favorites, basket, isSearchVisibleInPDP,
     * accountType, httpLogin, httpPassword and showUpdatePopup.
     */
    var citiesHoff: MutableList<CitiesHoff> by ListPreference(
        sharedPreferences, CITIES_HOFF, gson
    )

    override var pushToken by StringPreference(
        sharedPreferences, FCM_PUSH_TOKEN, ""
    )
    override var permissionNotification by BooleanPreference(
        sharedPreferences, PREF_NOTIFICATION_PERMISSION, true
    )
    override var cardNumberForXhoff by StringPreference(
        sharedPreferences,
        CARD_NUMBER_FOR_XHOFF,
        null
    )
    /**
     * favorites and basket are plain Strings with empty defaults, separate from the JSON-backed
     * favoritesList. The basket's stored key string ends in _OFF, which its constant name does not
     * show.
     */
    var favorites by StringPreference(
        sharedPreferences, PRODUCT_FAVORITE_PROFILE, ""
    )
    var basket by StringPreference(
        sharedPreferences, PRODUCT_IN_BASKET_PROFILE, ""
    )
    /**
     * Both visited-category maps use MapPreference with the shared gson. The catalog one is
     * private, so only this class can read or assign it.
     */
    override var mainVisitedCategories by MapPreference(
        sharedPreferences, PREF_MAIN_VISIT_CATEGORIES, gson
    )
    private var catalogVisitedCategories by MapPreference(
        sharedPreferences, PREF_CATALOG_VISIT_CATEGORIES, gson
    )

    /**
     * No key argument is passed here, so the key under which review votes are stored is decided by
     * ReviewsVotingPreference itself and does not appear in the companion object.
     */
    override var reviewsVoting by ReviewsVotingPreference(
        sharedPreferences, gson
    )

    /**
     * The declared element type is the only type information this line gives the delegate, so keep
     * it matched to the JSON already stored under the key. Changing MutableList<Int> to another
     * element type would reinterpret existing data.
     */
    override var lastViewedList: MutableList<Int> by ListPreference(
        sharedPreferences, PREF_LAST_VIEWED_PRODUCTS, gson
    )

    override var searchHistoryList: MutableList<String> by ListPreference(
        sharedPreferences, PREF_SEARCH_HISTORY, gson
    )
    /**
     * versionCode is also read, through lambdas, by the two BooleanPopupPreference delegates
     * further down, so writing it can change what those flags report.
     */
    override var versionCode by IntPreference(
        sharedPreferences, PREF_VERSION_CODE, 0
    )

    override var favoritesList: MutableList<String> by ListPreference(
        sharedPreferences, PREF_FAVORITES, gson)


    /**
     * Unlike most JSON-backed delegates here, IxreNiaStateReference takes gson before the key
     * rather than after it.
     */
    override var ixreNiaState: IxreNiaState by IxreNiaStateReference(
        sharedPreferences, gson, PREF_UX_FEEDBACK
    )

    /**
     * A nullable model property. Its delegate takes the key first and gson second, like
     * ListPreference.
     */
    override var modelTrackCompletePurchase: ModelTrackCompletePurchase? by ModelTrackCompletePurchasePreferences(
        sharedPreferences, PREF_MODEL_PURCHASE_COMPLETED, gson
    )

    override var completePurchaseSentList: MutableList<ProductPurchaseContent> by ListPreference(
        sharedPreferences,
        PREF_COMPLETE_PURCHASE_SENT_LIST,
        gson
    )

    /**
     * The defaults for the camera-instruction flag and the camera-permission tracking flag come
     * from companion constants rather than inline literals.
     */
    override var showCameraInstruction by BooleanPreference(
        sharedPreferences, PREF_SHOW_CAMERA_INSTRUCTION, DEFAULT_SHOW_CAMERA_INSTRUCTION
    )

    override var isFirstTrackCameraPermission by BooleanPreference(
        sharedPreferences, FIRST_TRACK_CAMERA_PERMISSION, DEFALT_FIRST_TRACK_CAMERA_PERMISSION
    )

    /**
     * Two session counters with 0 defaults. Nothing in this class increments or compares them;
     * this class only stores whatever callers assign.
     */
    override var countSessions by IntPreference(
        sharedPreferences,
        PREF_COUNT_SESSIONS,
        0
    )
    override var lastSessionInAppMessages by IntPreference(
        sharedPreferences,
        PREF_LAST_SESSION_IN_APP_MESSAGES,
        0
    )
    override var notificationRateAppVersion by IntPreference(
        sharedPreferences,
        PREF_NOTIFICATION_RATE_APP_VERSION,
        0
    )
    /**
     * The default comes from DEF_LAST_PUSH_TIME, which equals the 0L literal used by the
     * unpaid-order end time below.
     */
    override var lastPushTime by LongPreference(
        sharedPreferences,
        PREF_LAST_PUSH_TIME,
        DEF_LAST_PUSH_TIME
    )

    /**
     * The unpaid-order end time and order id are two independent entries under lowercase key
     * strings. Clearing or changing one does not touch the other.
     */
    override var unpaidOrderNotificationEndAtMs by LongPreference(
        sharedPreferences,
        PREF_UNPAID_ORDER_NOTIFICATION_END_AT_MS,
        0L
    )
    override var unpaidOrderNotificationOrderId by StringPreference(
        sharedPreferences,
        PREF_UNPAID_ORDER_NOTIFICATION_ORDER_ID,
        null
    )

    /**
     * TurnNotificationsPreference receives the key and then gson, the same argument order as the
     * map and list delegates.
     */
    override var notificationStates by TurnNotificationsPreference(
        sharedPreferences, PREF_TURN_NOTIFICATIONS_STATES, gson
    )


//    ======= Debug Settings =======

    override var testingHost by StringPreference(sharedPreferences, PREF_TESTING_HOST, "store.example")
    /**
     * The server-choice flag passes true as its default, while the skip-next-time flag below
     * passes false.
     */
    override var shouldChooseServer by BooleanPreference(
        sharedPreferences, PREF_SHOULD_CHOOSE_SERVER, true
    )

    override var skipChooseServerNextTime by BooleanPreference(
        sharedPreferences, PREF_SHOULD_SKIP_SERVER, false
    )

    override var showPriceInBasket by BooleanPreference(
        sharedPreferences, PREF_SHOW_PRICE_IN_BASKET, false
    )

    /**
     * The constant name lacks the PREF_ prefix that its stored string carries.
     */
    override var isPaymentWidgetAvailable by BooleanPreference(
        sharedPreferences, IS_PAYMENT_WIDGET_AVAILABLE, false
    )

    override var isRateUsShownOnFavorites by BooleanPreference(
        sharedPreferences, PREF_IS_RATE_US_SHOWN_ON_FAVORITES, false
    )

    override var runAbTestForNewUsers by BooleanPreference(
        sharedPreferences, PREF_RUN_AB_TEST_FOR_NEW_USERS, false
    )

    override var isPromoEnabled by BooleanPreference(
        sharedPreferences, PREF_IS_PROMO_ENABLED, false
    )

    override var isXPlusServiceActive by BooleanPreference(
        sharedPreferences, PREF_IS_X_PLUS_SERVICE_ACTIVE, false
    )

    override var checkoutAuthPopup by StringPreference(sharedPreferences, PREF_CHECKOUT_AUTH_POPUP, null)

    override var customerName by StringPreference(sharedPreferences, PREF_CUSTOMER_NAME, null)

    /**
     * String A/B groups in this block pass "default" as their default, while several properties
     * further down pass "A". Code that compares group names must expect whichever default that
     * property uses.
     */
    override var cartAbChangePopup by StringPreference(sharedPreferences, PREF_CART_CHANGE_POPUP, "default")

    override var isNavFromAuth by BooleanPreference(sharedPreferences, PREF_IS_NAV_FROM_AUTH, false)

    override var prePayment by StringPreference(sharedPreferences, PREF_PREPAYMENT, "default")

    override var abYandex by StringPreference(sharedPreferences, PREF_AB_YANDEX, "default")

    override var abYPay by StringPreference(sharedPreferences, PREF_AB_YPAY, "default")

    override var abSberBnpl by StringPreference(sharedPreferences, PREF_AB_SBER_BNPL, "default")

    override var deliveryNotification by StringPreference(
        sharedPreferences,
        PREF_AB_DELIVERY_NOTIFICATION,
        "default"
    )

    override var addService by StringPreference(sharedPreferences, PREF_ADD_SERVICE, "default")
    /**
     * splitDiscount and abNewCart are Boolean test flags, unlike the String group properties
     * around them.
     */
    override var splitDiscount by BooleanPreference(sharedPreferences, PREF_AB_SPLIT_DISCOUNT, false)

    override var abNewCart by BooleanPreference(sharedPreferences, PREF_AB_NEW_CART_BOOL, false)

    override var abReplaceProduct by StringPreference(
        sharedPreferences,
        PREF_AB_REPLACE_PRODUCT,
        "default"
    )

    override var abChangePaymentAndroid by StringPreference(
        sharedPreferences,
        PREF_AB_CHANGE_PAYMENT_ANDROID,
        "default"
    )
    var isSearchVisibleInPDP by BooleanPreference(
        sharedPreferences,
        PREF_IS_PDP_SEARCH_ENABLED,
        false
    )

    override var onboardingGeoDenied by BooleanPreference(
        sharedPreferences,
        PREF_ONBOARDING_GEO_DENIED,
        false
    )
    override var abSearchByPhoto by StringPreference(
        sharedPreferences,
        PREF_AB_SEARCH_BY_PHOTO,
        null
    )
    /**
     * Despite its is-prefix, this property holds a String with default "A", not a Boolean.
     */
    override var isPromoBsheetAfterSignEnabled by StringPreference(
        sharedPreferences,
        PREF_IS_PROMO_DIALOG_AFTER_SIGN_ENABLED,
        "A"
    )
    override var prevyuDetails by StringPreference(
        sharedPreferences,
        PREF_PREVYU_DETAILS,
        "A"
    )
    override var abSuggestDudApp by StringPreference(
        sharedPreferences,
        PREF_AB_SUGGEST_DUD_APP,
        "A"
    )
    override var abRefreshFavorites by StringPreference(
        sharedPreferences,
        PREF_AB_REFRESH_FAVORITES,
        "A"
    )

    override var isBonusAfterSignShowed by BooleanPreference(
        sharedPreferences,
        PREF_IS_PROMO_DIALOG_AFTER_SIGN_SHOWED,
        false
    )

    override var abRecoApiCategories by StringPreference(
        sharedPreferences,
        PREF_AB_RECO_API_CATEGORIES,
        "A"
    )
    /**
     * This key is an inline literal rather than a companion constant, so it is absent from the key
     * list below. The same holds for the atmosphere banner, snack, icon and inspirations-title
     * keys, and for the selected-promo key.
     */
    override var abAtmosphereSort1Android by StringPreference(
        sharedPreferences, "ab_atmosphere_sort1_android", "default")

    override var abMainBottomSheet by StringPreference(
        sharedPreferences, PREF_AB_MAIN_BOTTOM_SHEET, "default")

    override var abMainRecoListingDUD by StringPreference(
        sharedPreferences, PREF_AB_MAIN_RECO_LISTING_DUD, "default")

    override var abFirstOffer by StringPreference(
        sharedPreferences, PREF_AB_FIRST_OFFER, "default")

    override var abMainBento by StringPreference(
        sharedPreferences, PREF_AB_MAIN_BENTO, "default")

    override var abAtmosphereBannerHeaderAndroid by StringPreference(
        sharedPreferences, "ATMOSPHERE_BANNER_HEADER_ANDROID", "default")

    override var isAtmosphereHomeSnackShowed by BooleanPreference(
        sharedPreferences, "PREF_ATMOSPHERE_HOME_SNACK_SHOWED", false)

    override var isAtmosphereHomeIconClicked by BooleanPreference(
        sharedPreferences, "PREF_ATMOSPHERE_HOME_ICON_CLICKED", false)

    override var lastTitleInspirations by StringPreference(
        sharedPreferences, "PREF_TITLE_INSPIRATIONS", "")

    /**
     * Кеш купона для товаров с ограниченной доступностью (REG_RESTRICTED)
     */
    override var couponRestrictedByRegistrationCached: String? by StringPreference(
        sharedPreferences,
        PREF_REG_RESTRICTED_COUPON_CACHED,
        null
    )
    /**
     * флаг для получения инфы, залогинился пользователь после приминения промика или нет
     */
    override var authorizedAfterPromoSuccessfully:Boolean by BooleanPreference(
        sharedPreferences, PREF_IS_AUTHORIZED_AFTER_PROMO, false)

    override var marketingRecommendationsScreen by StringPreference(
        sharedPreferences, PREF_MARKETING_RECOMMENDATIONS_SCREEN, "default")

    override var abKtReviewSummary by StringPreference(
        sharedPreferences, PREF_AB_KT_REVIEW_SUMMARY,"default")

    override var newProductDetails by BooleanPreference(
        sharedPreferences, PREF_NEW_PRODUCT_DETAILS, false)

    override var bonusHistoryRedesign by StringPreference(
        sharedPreferences, PREF_BONUS_HISTORY_REDESIGN, "default")

    override var abPromocode by StringPreference(
        sharedPreferences, PREF_PROMOCODE, "default")

    /**
     * accountType is a plain member with a null default, outside the interface.
     */
    var accountType by StringPreference(sharedPreferences, PREF_ACCOUNT_TYPE, null)

    override var abKtBnplBlock by StringPreference(
        sharedPreferences, PREF_AB_KT_BNPL_BLOCK, "default")

    override var abKtRecBlocksComponents by StringPreference(
        sharedPreferences, PREF_AB_KT_REC_BLOCK_COMPONENTS, "default")

    override var abKtSuitableProducts by StringPreference(
        sharedPreferences, PREF_AB_KT_SUITABLE_PRODUCTS, "default")

    override var abKtCompatibleProductsDud by StringPreference(
        sharedPreferences, PREF_AB_KT_COMPATIBLE_PRODUCTS_DUD, "default")

    override var abCartRedesignRecoBlocksAndroid by StringPreference(
        sharedPreferences, PREF_AB_CART_REDESIGN_RECOBLOCKS_ANDROID, "default")

    /**
     * AR support is stored as the String value of an ArSupportedDeviceType entry, starting at
     * NOT_CHECKED, so readers compare against those enum values.
     */
    override var isArSupportedDevice by StringPreference(
        sharedPreferences, PREF_AR_SUPPORTED_DEVICE, ArSupportedDeviceType.NOT_CHECKED.value)

    /**
     * The HTTP login and password are plain members with null defaults, outside the interface.
     */
    var httpLogin by StringPreference(sharedPreferences, PREF_HTTP_LOGIN, null)

    var httpPassword by StringPreference(sharedPreferences, PREF_HTTP_PASSWORD, null)

    override var sessionId by StringPreference(sharedPreferences, PREF_SESSION_ID, null)

    /**
     * The stored key string is "SAVED_TAB_POSITION", without the PREF_ prefix that the constant
     * name has.
     */
    override var savedTabPosition by IntPreference(sharedPreferences, PREF_SAVED_TAB_POSITION, 0)

    override var showSplashPopupInfo by BooleanPreference(
        sharedPreferences, PREF_SHOW_SPLASH_POPUP_INFO, true)

    /**
     * The lambda reads the versionCode property each time it is invoked instead of capturing a
     * value at construction, so the delegate always sees the currently stored version code.
     * showUpdatePopup below gets an equivalent lambda.
     */
    override var showUpdateBlock by BooleanPopupPreference(
        sharedPreferences, { versionCode }, PREF_SHOW_UPDATE_BLOCK)

    var showUpdatePopup by BooleanPopupPreference(
        sharedPreferences, { versionCode }, PREF_SHOW_UPDATE_POPUP)

    override var isInspirationsHorizontalOnboardingShown by BooleanPreference(
        sharedPreferences, PREFS_INSPIRATIONS_H_ONBOARDING_SHOWN, false)

    override var isInspirationsVerticalOnboardingShown by BooleanPreference(
        sharedPreferences, PREFS_INSPIRATIONS_V_ONBOARDING_SHOWN, false)

    override var seenFeedViewAtmosphere: Set<Pair<String, Int>> by SetPairPreference(
        sharedPreferences, PREFS_ATMOSPHERE_SEEN_FEED_VIEW_ATMOSPHERE, gson, object : TypeToken<@JvmSuppressWildcards Set<Pair<String, Int>>>() {}.type)

    /**
     * Order dates use MapPreferecenceInhenced, a different map delegate from the MapPreference
     * used for the visited-category maps.
     */
    override var orderDates by MapPreferecenceInhenced(
        sharedPreferences, PREF_ORDER_DATES, gson
    )

    override var checkoutComment by StringPreference(sharedPreferences, PREF_CHECKOUT_COMMENT, null)

    /**
     * A nullable model property backed by CashlessFileModelPreferences, with the key first and
     * gson second.
     */
    override var cashlessFileModel: CashlessFileModel? by CashlessFileModelPreferences(
        sharedPreferences, PREF_CASHLESS_FILE_MODEL, gson
    )

    override var isContactUsShowing by BooleanPreference(
        sharedPreferences,
        PREF_CONTACT_US_SHOWING,
        true
    )

    /**
     * The default here is the text "true" held as a String, so readers must compare strings, not
     * Booleans.
     */
    override var buttonsShelf by StringPreference(
        sharedPreferences,
        PREF_BUTTONS_SHELF,
        "true"
    )

    /**
     * The key is passed inline as "PREF_SELECTED_PROMO", and gson comes before it, as with
     * IxreNiaStateReference.
     */
    override var selectedPromo: Product.Promo? by SelectedPromoPreference(
        sharedPreferences,
        gson,
        "PREF_SELECTED_PROMO"
    )

    /**
     * PromoGroupKeyMapRefrence receives the key and then gson.
     */
    override var selectedItemForGroup by PromoGroupKeyMapRefrence(
        sharedPreferences,
        PREF_PROMO_GROUP_SELECTED_ITEMS,
        gson
    )

    override var isPromoProductsFirstLaunch by BooleanPreference(
        sharedPreferences,
        PREF_PROMO_PRODUCTS_FIRST_LAUNCH,
        true
    )

    /**
     * The default is a fixed Russian text literal, so any code that checks for the default must
     * compare against that exact text.
     */
    override var promoGoodsSetValueForCheckout by StringPreference(
        sharedPreferences,
        PREF_PROMO_GOODS_FOR_CHECKOUT,
        "не содержит акционные товары"
    )

    /**
     * The checkout promo ids, types and names are three separate keys. Nothing in this class keeps
     * them the same length, so callers that pair entries by index must assign all three together.
     */
    override var checkoutPromoIds: MutableList<String> by ListPreference(
        sharedPreferences, PREF_PROMO_ID_FOR_CHECKOUT, gson
    )

    override var checkoutPromoTypes: MutableList<String> by ListPreference(
        sharedPreferences, PREF_PROMO_TYPE_FOR_CHECKOUT, gson
    )

    override var checkoutPromoNames: MutableList<String> by ListPreference(
        sharedPreferences, PREF_PROMO_NAME_FOR_CHECKOUT, gson
    )

    override var showBasketSuccessMessage by BooleanPreference(
        sharedPreferences,
        PREF_SHOW_BASKET_SUCCESS_MESSAGE,
        false
    )

    /**
     * This flag passes true as its default, like isPromoProductsFirstLaunch above.
     */
    override var isJustFromOnboarding by BooleanPreference(
        sharedPreferences,
        PREF_IS_JUST_FROM_ONBOARDING,
        true
    )

    override var isLocationGranted by BooleanPreference(
        sharedPreferences,
        PREF_IS_LOCATION_GRANTED,
        false
    )

    override var cartRedesignGroup by StringPreference(sharedPreferences, PREF_CART_REDESIGN_GROUP, null)

    override var paymentTestGroup by StringPreference(sharedPreferences, PREF_PAYMENT_TEST_GROUP, null)

    override var isCartUpdateEnabled by BooleanPreference(sharedPreferences, PREF_IS_CART_UPDATE_ENABLED, false)

    /**
     * needChooseCity passes true as its default, unlike the flags next to it.
     */
    override var needChooseCity by BooleanPreference(sharedPreferences, PREF_NEED_CHOOSE_CITY, true)

    override var isInAppStoriesOnBoardingShown by BooleanPreference(sharedPreferences, PREF_IN_APP_STORIES_ONBOARDING_SHOWN, false)

    override var biometricEnabled by BooleanPreference(sharedPreferences, PREF_BIOMETRIC_ENABLED, false)

    override var analyticsEnabled by BooleanPreference(sharedPreferences, PREF_ANALYTICS_ENABLED, false)

    override var orderCount by IntPreference(sharedPreferences, PREF_ORDER_COUNT, 0)

    override var purchaseSentOrderIds: MutableList<String> by ListPreference(
        sharedPreferences, PREF_PURCHASE_SENT_ORDER_IDS, gson
    )

    /**
     * The explicit setters below use core-ktx edit with its default commit = false, so each call
     * ends in apply(). The in-memory value changes at once and the disk write happens in the
     * background.
     */
    override fun setNeedOpenCart(needOpenCart: Boolean) {
        sharedPreferences.edit { putBoolean(PREF_NEED_OPEN_CART, needOpenCart) }
    }

    override fun setCartScreenOpened(isOpened: Boolean) {
        sharedPreferences.edit { putBoolean(PREF_CART_SCREEN_OPENED, isOpened) }
    }

    /**
     * Reads with a false default, which is what callers get if setEdoEnabled has never run.
     */
    override fun isEdoEnabled(): Boolean = sharedPreferences.getBoolean(PREF_EDO_ENABLED, false)

    override fun setEdoEnabled(enabled: Boolean) {
        sharedPreferences.edit { putBoolean(PREF_EDO_ENABLED, enabled) }
    }

    /**
     * Returns null when no user type code is stored under the key.
     */
    override fun getUserTypeCode(): String? = sharedPreferences.getString(PREF_USER_TYPE_CODE, null)

    override fun setPromocodeDeeplinkClicked(clicked: Boolean) {
        sharedPreferences.edit { putBoolean(PREF_PROMOCODE_DEEPLINK_CLICKED, clicked) }
    }

    /**
     * The key is the prefix, which already ends in an underscore, followed by the raw email,
     * giving one entry per email. For email "X" the key is "PREF_PASSWORD_REQUEST_TIME_X".
     * getPasswordRequestTime builds the same string and returns 0L for an email with no stored
     * time.
     */
    override fun savePasswordRequestTime(email: String, timeMillis: Long) {
        sharedPreferences.edit { putLong(PREF_PASSWORD_REQUEST_TIME + email, timeMillis) }
    }

    override fun getPasswordRequestTime(email: String): Long =
        sharedPreferences.getLong(PREF_PASSWORD_REQUEST_TIME + email, 0L)

    override fun setLastPhone(phone: String) {
        sharedPreferences.edit { putString(PREF_LAST_PHONE, phone) }
    }

    /**
     * Stores the count as given; no bounds are checked here.
     */
    override fun setCartCount(count: Int) {
        sharedPreferences.edit { putInt(PREF_CART_COUNT, count) }
    }

    /**
     * The older order registration's credit goods and cart quota, cleared (null) once its order is made.
     */
    override fun setIntCreditGoodsList(goods: List<String>?) {
        // toSet drops duplicate entries and the list's order. A null list passes null to
        // putStringSet, which the Android editor treats as removing the key.
        sharedPreferences.edit { putStringSet(PREF_INT_CREDIT_GOODS_LIST, goods?.toSet()) }
    }

    override fun setIntCartQuota(quota: String?) {
        // A null quota goes to putString as null, which removes the key, matching how a null goods
        // list is handled above.
        sharedPreferences.edit { putString(PREF_INT_CART_QUOTA, quota) }
    }

    /**
     * Returns 0 when no feedback state is stored.
     */
    override fun getFeedbackState(): Int = sharedPreferences.getInt(PREF_FEEDBACK_STATE, 0)

    override fun isReturnTabSet(): Boolean = sharedPreferences.getBoolean(PREF_RETURN_TAB_SET, false)

    override fun getAddressId(): String? = sharedPreferences.getString(PREF_ADDRESS_ID, null)

    override fun getSettings(): HashMap<String, String> {
        // When nothing is stored, this returns a new empty HashMap without calling Gson. Otherwise
        // it parses the stored JSON into a new map, so changes to the result persist only if
        // passed back to setSettings.
        val json = sharedPreferences.getString(PREF_SETTINGS, null) ?: return HashMap()
        return gson.fromJson(json, object : TypeToken<HashMap<String, String>>() {}.type)
    }

    override fun setSettings(settings: HashMap<String, String>) {
        // Replaces the whole stored map with the JSON of the given one. Entries absent from
        // settings are dropped, not merged.
        sharedPreferences.edit { putString(PREF_SETTINGS, gson.toJson(settings)) }
    }

    override fun getRecoBlocksAbTest(): String? = sharedPreferences.getString(PREF_RECO_BLOCKS_AB_TEST, null)

    override fun getRelatedProductsAbTest(): String? = sharedPreferences.getString(PREF_RELATED_PRODUCTS_AB_TEST, null)

    override fun getBonusCardAbTestType(): String? = sharedPreferences.getString(PREF_BONUS_CARD_AB_TEST_TYPE, null)

    override fun setSelectedAddressId(id: String) {
        // Writes under PREF_ADDRESS_ID, the same key getAddressId reads.
        sharedPreferences.edit { putString(PREF_ADDRESS_ID, id) }
    }

    override var allowedTokenUnregister by BooleanPreference(
        sharedPreferences,
        PREF_ALLOWED_TOKEN_UNREGISTER,
        false
    )

    override var isSentryEnabled by BooleanPreference(
        sharedPreferences,
        PREF_IS_SENTRY_ENABLED,
        false
    )

    /**
     * Reads the per-order pass fields written by setPassOrderData. For an order that was never
     * saved, every string comes back null and both flags false. There is no separate "not saved"
     * marker.
     */
    override fun getPassOrderData(orderUID: String): PassStorageLocalData =
        PassStorageLocalData(
            responsiblePersonName = sharedPreferences.getString("${PREF_PASS_ORDER_RESPONSIBLE_PERSON_NAME}_$orderUID", null),
            isForeignOrSpecificVehicleNumber = sharedPreferences.getBoolean("${PREF_PASS_ORDER_IS_FOREIGN_NUMBER}_$orderUID", false),
            vehicleNumber = sharedPreferences.getString("${PREF_PASS_ORDER_VEHICLE_NUMBER}_$orderUID", null),
            vehicleRegion = sharedPreferences.getString("${PREF_PASS_ORDER_VEHICLE_REGION}_$orderUID", null),
            vehicleBrand = sharedPreferences.getString("${PREF_PASS_ORDER_VEHICLE_BRAND}_$orderUID", null),
            vehicleModel = sharedPreferences.getString("${PREF_PASS_ORDER_VEHICLE_MODEL}_$orderUID", null),
            trailerAvailable = sharedPreferences.getBoolean("${PREF_PASS_ORDER_TRAILER_AVAILABLE}_$orderUID", false)
        )

    /**
     * A null value removes the key instead of storing it, so getLongValue then returns its 0L
     * default, and a stored 0 reads the same as a removed key. Keys are free-form and share this
     * file with every other key here, so a key string equal to one of the constants below would
     * overwrite that setting.
     */
    override fun putLongValue(key: String, value: Long?) {
        if (value == null) {
            sharedPreferences.edit {
                remove(key)
            }
        } else {
            sharedPreferences.edit {
                putLong(key, value)
            }
        }
    }

    /**
     * Returns 0L when the key holds no value.
     */
    override fun getLongValue(key: String?): Long = sharedPreferences.getLong(key, 0L)

    /**
     * Android keeps only a weak reference to registered listeners, so the caller must hold its own
     * reference or callbacks can stop after garbage collection. The listener is notified for
     * changes to any key in this file.
     */
    override fun registerPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * The prefix already ends in an underscore, so phone "123" gives the key
     * "PREF_AGREED_PRIVACY_POLICY_123". isPrivacyPolicyAgreed builds the same key and returns
     * false for a phone that was never stored.
     */
    override fun setPrivacyPolicyAgreed(phone: String, isAgreed: Boolean) {
        sharedPreferences.edit {
            putBoolean(PREF_AGREED_PRIVACY_POLICY + phone, isAgreed)
        }
    }

    override fun isPrivacyPolicyAgreed(phone: String): Boolean =
        sharedPreferences.getBoolean(PREF_AGREED_PRIVACY_POLICY + phone, false)

    /**
     * With the key absent, getString returns its empty default and Gson parses empty input as
     * null, so the elvis supplies a new empty list. Edits to the returned list persist only
     * through setViewedArticles.
     */
    override fun getViewedArticles(): MutableList<String> =
        gson.fromJson(sharedPreferences.getString(PREF_VIEWED_ARTICLES, ""), object : TypeToken<MutableList<String>>() {}.type)
            ?: mutableListOf()

    override fun setViewedArticles(list: MutableList<String>) {
        sharedPreferences.edit { putString(PREF_VIEWED_ARTICLES, gson.toJson(list)) }
    }

    /**
     * Follows the same pattern as getViewedArticles. The TypeToken must match the list type that
     * setViewedInspirations serializes, or stored pairs will not read back.
     */
    override fun getViewedInspirations(): MutableList<Pair<String, String>> =
        gson.fromJson(sharedPreferences.getString(PREF_VIEWED_INSPIRATIONS, ""), object : TypeToken<MutableList<Pair<String, String>>>() {}.type)
            ?: mutableListOf()

    override fun setViewedInspirations(list: MutableList<Pair<String, String>>) {
        sharedPreferences.edit { putString(PREF_VIEWED_INSPIRATIONS, gson.toJson(list)) }
    }

    override fun setPassOrderData(orderUID: String, passStorageLocalData: PassStorageLocalData) {
        // Keys are "<prefKey>_<orderId>"; for example, order "42" stores its vehicle number under
        // "PREF_PASS_ORDER_VEHICLE_NUMBER_42". getPassOrderData builds the same strings inline, so
        // the format must change in both places together.
        fun key(prefKey: String) = "${prefKey}_$orderUID"
        // All seven fields go into one edit block, so they are applied together. A null string
        // field passed to putString removes that key, so getPassOrderData reads null for it again.
        sharedPreferences.edit {
            putString(key(PREF_PASS_ORDER_RESPONSIBLE_PERSON_NAME ), passStorageLocalData.responsiblePersonName)
            putBoolean(key(PREF_PASS_ORDER_IS_FOREIGN_NUMBER), passStorageLocalData.isForeignOrSpecificVehicleNumber)
            putString(key(PREF_PASS_ORDER_VEHICLE_NUMBER), passStorageLocalData.vehicleNumber)
            putString(key(PREF_PASS_ORDER_VEHICLE_REGION), passStorageLocalData.vehicleRegion)
            putString(key(PREF_PASS_ORDER_VEHICLE_BRAND), passStorageLocalData.vehicleBrand)
            putString(key(PREF_PASS_ORDER_VEHICLE_MODEL), passStorageLocalData.vehicleModel)
            putBoolean(key(PREF_PASS_ORDER_TRAILER_AVAILABLE), passStorageLocalData.trailerAvailable)
        }
    }

    /**
     * Each string below is the stored key name. Renaming a constant is harmless, but changing its
     * string value leaves existing stored data under the old key, where this class no longer reads
     * it.
     */
    companion object {
        /**
         * The file name given to getSharedPreferences; every key in this class lives in this one
         * file.
         */
        private const val PREF_SHARED_PREFERENCES_FILE_COMMON = "SHARED_PREFERENCES_FILE_COMMON"

        private const val PREF_SHOULD_SHOW_PERMISSIONS_POPUP_EYEZONE = "SHOULD_SHOW_PERMISSIONS_POPUP_EYEZONE"
        private const val PREF_FIRST_SESSION = "PREF_FIRST_SESSION"
        private const val PREF_FIRST_LAUNCH = "PREF_FIRST_LAUNCH"
        /**
         * The stored strings end in _DOUBLE, which the constant names leave out.
         */
        private const val SESSION_START_TIME = "SESSION_START_TIME_DOUBLE"
        private const val SESSION_END_TIME = "SESSION_END_TIME_DOUBLE"
        private const val PREF_LAST_LATITUDE = "PREF_LAST_LATITUDE"
        private const val PREF_LAST_LONGITUDE = "PREF_LAST_LONGITUDE"
        private const val USER_TOKEN = "USER_TOKEN"
        private const val PREF_IS_LOGGED = "PREF_IS_LOGGED"
        private const val PREF_USER_PHONE = "PREF_USER_PHONE"
        private const val PREF_AR_ADVERTISING_ONBOARDING_SHOWED = "PREF_AR_ADVERTISING_ONBOARDING_SHOWED"
        private const val PREF_AR_INSTRUCTIONS_ONBOARDING_SHOWED = "PREF_AR_INSTRUCTIONS_ONBOARDING_SHOWED"
        private const val PREF_IS_SCALE_ANIMATION_ONBOARDING_SHOWN = "PREF_IS_SCALE_ANIMATION_ONBOARDING_SHOWN"
        private const val PREF_LAST_SCALE_ONBOARDING_CHECK_TIME = "PREF_LAST_SCALE_ONBOARDING_CHECK_TIME"
        private const val PREF_USER_LOGGED_STATUS = "PREF_USER_LOGGED_STATUS"
        private const val PREF_REGION_NAME = "PREF_REGION_NAME"
        private const val CITY_NAME = "CITY_NAME"
        private const val CITY_ID = "CITY_ID"
        private const val CITY_POSITION = "CITY_POSITION"
        private const val PREF_CITY_ORDER = "PREF_CITY_ORDER"
        private const val PREF_CITY_KLADRID = "PREF_CITY_KLADRID"
        private const val PREF_CITY_ID_SEARCH_SHOPS = "PREF_CITY_ID_SEARCH_SHOPS"
        private const val PREF_LOCATION_SEARCH_SHOPS = "PREF_LOCATION_SEARCH_SHOPS"
        private const val PREF_CONTACT_PHONE = "PREF_CONTACT_PHONE"
        private const val PARAM_LOCATION = "PARAM_LOCATION"
        private const val CITIES_HOFF = "CITIES_HOFF"
        private const val FCM_PUSH_TOKEN = "FCM_PUSH_TOKEN"
        private const val PREF_NOTIFICATION_PERMISSION = "PREF_NOTIFICATION_PERMISSION"
        private const val CARD_NUMBER_FOR_XHOFF = "CARD_NUMBER_FOR_XHOFF"
        private const val PRODUCT_FAVORITE_PROFILE = "PRODUCT_FAVORITE_PROFILE"
        /**
         * The stored string ends in _OFF even though the constant name does not.
         */
        private const val PRODUCT_IN_BASKET_PROFILE = "PRODUCT_IN_BASKET_PROFILE_OFF"
        private const val PREF_MAIN_VISIT_CATEGORIES = "PREF_MAIN_VISIT_CATEGORIES"
        private const val PREF_CATALOG_VISIT_CATEGORIES = "PREF_CATALOG_VISIT_CATEGORIES"
        private const val PREF_LAST_VIEWED_PRODUCTS = "PREF_LAST_VIEWED_PRODUCTS"
        private const val PREF_SEARCH_HISTORY = "PREF_SEARCH_HISTORY"
        private const val PREF_VERSION_CODE = "PREF_VERSION_CODE"
        private const val PREF_FAVORITES = "PREF_FAVORITES"
        private const val PREF_UX_FEEDBACK = "PREF_UX_FEEDBACK"
        private const val PREF_MODEL_PURCHASE_COMPLETED = "PREF_MODEL_PURCHASE_COMPLETED"
        private const val PREF_COMPLETE_PURCHASE_SENT_LIST = "PREF_COMPLETE_PURCHASE_SENT_LIST"
        private const val PREF_SHOW_CAMERA_INSTRUCTION = "PREF_SHOW_CAMERA_INSTRUCTION"
        /**
         * This constant and the other two DEF/DEFAULT constants in this object are default values
         * for delegates, not key names.
         */
        private const val DEFAULT_SHOW_CAMERA_INSTRUCTION = true
        private const val FIRST_TRACK_CAMERA_PERMISSION = "FIRST_TRACK_CAMERA_PERMISSION"
        private const val DEFALT_FIRST_TRACK_CAMERA_PERMISSION = false
        private const val PREF_COUNT_SESSIONS = "PREF_COUNT_SESSIONS"
        private const val PREF_LAST_SESSION_IN_APP_MESSAGES = "PREF_LAST_SESSION_IN_APP_MESSAGES"
        private const val PREF_NOTIFICATION_RATE_APP_VERSION = "PREF_NOTIFICATION_RATE_APP_VERSION"
        private const val PREF_LAST_PUSH_TIME = "PREF_LAST_PUSH_TIME"
        private const val DEF_LAST_PUSH_TIME = 0L
        /**
         * These two keys are lowercase strings, unlike most keys in this object.
         */
        private const val PREF_UNPAID_ORDER_NOTIFICATION_END_AT_MS = "unpaid_order_notification_end_at_ms"
        private const val PREF_UNPAID_ORDER_NOTIFICATION_ORDER_ID = "unpaid_order_notification_order_id"
        private const val PREF_TURN_NOTIFICATIONS_STATES = "PREF_TURN_NOTIFICATIONS_STATES"

        private const val PREF_TESTING_HOST = "PREF_TESTING_HOST"
        private const val PREF_SHOULD_CHOOSE_SERVER = "PREF_SHOULD_CHOOSE_SERVER"
        private const val PREF_SHOULD_SKIP_SERVER = "PREF_SHOULD_SKIP_SERVER"
        private const val PREF_SHOW_PRICE_IN_BASKET = "PREF_SHOW_PRICE_IN_BASKET"
        private const val IS_PAYMENT_WIDGET_AVAILABLE = "PREF_IS_PAYMENT_WIDGET_AVAILABLE"
        private const val PREF_IS_RATE_US_SHOWN_ON_FAVORITES = "PREF_IS_RATE_US_SHOWN_ON_FAVORITES"
        private const val PREF_RUN_AB_TEST_FOR_NEW_USERS = "PREF_RUN_AB_TEST_FOR_NEW_USERS"
        private const val PREF_IS_PROMO_ENABLED = "PREF_IS_PROMO_ENABLED"
        private const val PREF_IS_X_PLUS_SERVICE_ACTIVE = "PREF_IS_X_PLUS_SERVICE_ACTIVE"
        private const val PREF_CHECKOUT_AUTH_POPUP = "PREF_CHECKOUT_AUTH_POPUP"
        private const val PREF_CART_CHANGE_POPUP = "PREF_CART_CHANGE_POPUP"
        private const val PREF_IS_NAV_FROM_AUTH = "PREF_IS_NAV_FROM_AUTH"
        private const val PREF_PREPAYMENT = "PREF_PREPAYMENT"
        private const val PREF_AB_YANDEX = "PREF_AB_YANDEX"
        private const val PREF_AB_YPAY = "PREF_AB_YPAY"
        private const val PREF_AB_SBER_BNPL = "PREF_AB_SBER_BNPL"
        private const val PREF_AB_DELIVERY_NOTIFICATION = "PREF_AB_DELIVERY_NOTIFICATION"
        private const val PREF_ADD_SERVICE = "PREF_ADD_SERVICE"
        private const val PREF_AB_SPLIT_DISCOUNT = "PREF_AB_SPLIT_DISCOUNT"
        private const val PREF_AB_NEW_CART_BOOL = "PREF_AB_NEW_CART_BOOL"
        private const val PREF_AB_REPLACE_PRODUCT = "PREF_AB_REPLACE_PRODUCT"
        private const val PREF_AB_CHANGE_PAYMENT_ANDROID = "PREF_AB_CHANGE_PAYMENT_ANDROID"
        private const val PREF_IS_PDP_SEARCH_ENABLED = "PREF_IS_PDP_SEARCH_ENABLED"
        private const val PREF_ONBOARDING_GEO_DENIED = "PREF_ONBOARDING_GEO_DENIED"
        private const val PREF_AB_SEARCH_BY_PHOTO = "PREF_AB_SEARCH_BY_PHOTO"
        private const val PREF_IS_PROMO_DIALOG_AFTER_SIGN_ENABLED = "PREF_IS_PROMO_DIALOG_AFTER_SIGN_ENABLED"
        private const val PREF_PREVYU_DETAILS = "PREF_PREVYU_DETAILS"
        private const val PREF_AB_SUGGEST_DUD_APP = "PREF_AB_SUGGEST_DUD_APP"
        private const val PREF_AB_REFRESH_FAVORITES = "PREF_AB_REFRESH_FAVORITES"
        private const val PREF_IS_PROMO_DIALOG_AFTER_SIGN_SHOWED = "PREF_IS_PROMO_DIALOG_AFTER_SIGN_SHOWED"
        private const val PREF_AB_RECO_API_CATEGORIES = "PREF_AB_RECO_API_CATEGORIES"
        private const val PREF_AB_MAIN_BOTTOM_SHEET = "PREF_AB_MAIN_BOTTOM_SHEET"
        private const val PREF_AB_MAIN_RECO_LISTING_DUD = "PREF_AB_MAIN_RECO_LISTING_DUD"
        private const val PREF_AB_FIRST_OFFER = "PREF_AB_FIRST_OFFER"
        private const val PREF_AB_MAIN_BENTO = "PREF_AB_MAIN_BENTO"
        private const val PREF_REG_RESTRICTED_COUPON_CACHED = "PREF_REG_RESTRICTED_COUPON_CACHED"
        private const val PREF_IS_AUTHORIZED_AFTER_PROMO = "PREF_IS_AUTHORIZED_AFTER_PROMO"
        private const val PREF_MARKETING_RECOMMENDATIONS_SCREEN = "PREF_MARKETING_RECOMMENDATIONS_SCREEN"
        private const val PREF_AB_KT_REVIEW_SUMMARY = "PREF_AB_KT_REVIEW_SUMMARY"
        private const val PREF_NEW_PRODUCT_DETAILS = "PREF_NEW_PRODUCT_DETAILS"
        private const val PREF_BONUS_HISTORY_REDESIGN = "PREF_BONUS_HISTORY_REDESIGN"
        private const val PREF_PROMOCODE = "PREF_PROMOCODE"
        private const val PREF_ACCOUNT_TYPE = "PREF_ACCOUNT_TYPE"
        private const val PREF_AB_KT_BNPL_BLOCK = "PREF_AB_KT_BNPL_BLOCK"
        private const val PREF_AB_KT_REC_BLOCK_COMPONENTS = "PREF_AB_KT_REC_BLOCK_COMPONENTS"
        private const val PREF_AB_KT_SUITABLE_PRODUCTS = "PREF_AB_KT_SUITABLE_PRODUCTS"
        private const val PREF_AB_KT_COMPATIBLE_PRODUCTS_DUD = "PREF_AB_KT_COMPATIBLE_PRODUCTS_DUD"
        private const val PREF_AB_CART_REDESIGN_RECOBLOCKS_ANDROID = "PREF_AB_CART_REDESIGN_RECOBLOCKS_ANDROID"
        private const val PREF_AR_SUPPORTED_DEVICE = "PREF_AR_SUPPORTED_DEVICE"
        private const val PREF_HTTP_LOGIN = "PREF_HTTP_LOGIN"
        private const val PREF_HTTP_PASSWORD = "PREF_HTTP_PASSWORD"
        private const val PREF_SESSION_ID = "PREF_SESSION_ID"
        /**
         * The stored string lacks the PREF_ prefix that the constant name has.
         */
        private const val PREF_SAVED_TAB_POSITION = "SAVED_TAB_POSITION"
        private const val PREF_SHOW_SPLASH_POPUP_INFO = "PREF_SHOW_SPLASH_POPUP_INFO"
        private const val PREF_SHOW_UPDATE_BLOCK = "PREF_SHOW_UPDATE_BLOCK"
        private const val PREF_SHOW_UPDATE_POPUP = "PREF_SHOW_UPDATE_POPUP"
        private const val PREFS_INSPIRATIONS_H_ONBOARDING_SHOWN = "PREFS_INSPIRATIONS_H_ONBOARDING_SHOWN"
        private const val PREFS_INSPIRATIONS_V_ONBOARDING_SHOWN = "PREFS_INSPIRATIONS_V_ONBOARDING_SHOWN"
        private const val PREFS_ATMOSPHERE_SEEN_FEED_VIEW_ATMOSPHERE = "PREFS_ATMOSPHERE_SEEN_FEED_VIEW_ATMOSPHERE"
        private const val PREF_ORDER_DATES = "PREF_ORDER_DATES"
        private const val PREF_CHECKOUT_COMMENT = "PREF_CHECKOUT_COMMENT"
        private const val PREF_CASHLESS_FILE_MODEL = "PREF_CASHLESS_FILE_MODEL"
        private const val PREF_CONTACT_US_SHOWING = "PREF_CONTACT_US_SHOWING"
        private const val PREF_BUTTONS_SHELF = "PREF_BUTTONS_SHELF"
        private const val PREF_PROMO_GROUP_SELECTED_ITEMS = "PREF_PROMO_GROUP_SELECTED_ITEMS"
        private const val PREF_PROMO_PRODUCTS_FIRST_LAUNCH = "PREF_PROMO_PRODUCTS_FIRST_LAUNCH"
        private const val PREF_PROMO_GOODS_FOR_CHECKOUT = "PREF_PROMO_GOODS_FOR_CHECKOUT"
        private const val PREF_PROMO_ID_FOR_CHECKOUT = "PREF_PROMO_ID_FOR_CHECKOUT"
        private const val PREF_PROMO_TYPE_FOR_CHECKOUT = "PREF_PROMO_TYPE_FOR_CHECKOUT"
        private const val PREF_PROMO_NAME_FOR_CHECKOUT = "PREF_PROMO_NAME_FOR_CHECKOUT"
        private const val PREF_SHOW_BASKET_SUCCESS_MESSAGE = "PREF_SHOW_BASKET_SUCCESS_MESSAGE"
        private const val PREF_IS_JUST_FROM_ONBOARDING = "PREF_IS_JUST_FROM_ONBOARDING"
        private const val PREF_IS_LOCATION_GRANTED = "PREF_IS_LOCATION_GRANTED"
        private const val PREF_BIOMETRIC_ENABLED = "PREF_BIOMETRIC_ENABLED"
        private const val PREF_ANALYTICS_ENABLED = "PREF_ANALYTICS_ENABLED"
        private const val PREF_ORDER_COUNT = "PREF_ORDER_COUNT"
        private const val PREF_PURCHASE_SENT_ORDER_IDS = "PREF_PURCHASE_SENT_ORDER_IDS"
        private const val PREF_NEED_OPEN_CART = "PREF_NEED_OPEN_CART"
        private const val PREF_PROMOCODE_DEEPLINK_CLICKED = "PREF_PROMOCODE_DEEPLINK_CLICKED"
        /**
         * The trailing underscore marks this as a prefix, which savePasswordRequestTime and
         * getPasswordRequestTime complete with an email.
         */
        private const val PREF_PASSWORD_REQUEST_TIME = "PREF_PASSWORD_REQUEST_TIME_"
        private const val PREF_LAST_PHONE = "PREF_LAST_PHONE"
        private const val PREF_CART_COUNT = "PREF_CART_COUNT"
        private const val PREF_NEED_CHOOSE_CITY = "PREF_NEED_CHOOSE_CITY"
        private const val PREF_IN_APP_STORIES_ONBOARDING_SHOWN = "PREF_IN_APP_STORIES_ONBOARDING_SHOWN"
        private const val PREF_CART_REDESIGN_GROUP = "PREF_CART_REDESIGN_GROUP"
        private const val PREF_PAYMENT_TEST_GROUP = "PREF_PAYMENT_TEST_GROUP"
        private const val PREF_IS_CART_UPDATE_ENABLED = "PREF_IS_CART_UPDATE_ENABLED"
        private const val PREF_CUSTOMER_NAME = "PREF_CUSTOMER_NAME"
        private const val PREF_CART_SCREEN_OPENED = "PREF_CART_SCREEN_OPENED"
        private const val PREF_EDO_ENABLED = "PREF_EDO_ENABLED"
        private const val PREF_INT_CREDIT_GOODS_LIST = "PREF_INT_CREDIT_GOODS_LIST"
        private const val PREF_INT_CART_QUOTA = "PREF_INT_CART_QUOTA"
        private const val PREF_FEEDBACK_STATE = "PREF_FEEDBACK_STATE"
        private const val PREF_RETURN_TAB_SET = "PREF_RETURN_TAB_SET"
        private const val PREF_USER_TYPE_CODE = "PREF_USER_TYPE_CODE"
        private const val PREF_SETTINGS = "PREF_SETTINGS"
        private const val PREF_RECO_BLOCKS_AB_TEST = "PREF_RECO_BLOCKS_AB_TEST"
        private const val PREF_BONUS_CARD_AB_TEST_TYPE = "PREF_BONUS_CARD_AB_TEST_TYPE"
        private const val PREF_RELATED_PRODUCTS_AB_TEST = "PREF_RELATED_PRODUCTS_AB_TEST"
        private const val PREF_ADDRESS_ID = "PREF_ADDRESS_ID"
        private const val PREF_VIEWED_ARTICLES = "PREF_VIEWED_ARTICLES"
        private const val PREF_VIEWED_INSPIRATIONS = "PREF_VIEWED_INSPIRATIONS"
        private const val PREF_ALLOWED_TOKEN_UNREGISTER = "PREF_ALLOWED_TOKEN_UNREGISTER"
        private const val PREF_IS_SENTRY_ENABLED = "PREF_IS_SENTRY_ENABLED"

        // Ключи данных пропуска к заказу, к ним добавляется "_<orderId>"
        private const val PREF_PASS_ORDER_RESPONSIBLE_PERSON_NAME = "PREF_PASS_ORDER_RESPONSIBLE_PERSON_NAME"
        /**
         * These pass-order constants carry no trailing underscore, because both pass-order methods
         * insert one before the order id. PREF_AGREED_PRIVACY_POLICY, by contrast, ends with its
         * own underscore.
         */
        private const val PREF_PASS_ORDER_IS_FOREIGN_NUMBER = "PREF_PASS_ORDER_IS_FOREIGN_NUMBER"
        private const val PREF_PASS_ORDER_VEHICLE_NUMBER = "PREF_PASS_ORDER_VEHICLE_NUMBER"
        private const val PREF_PASS_ORDER_VEHICLE_REGION = "PREF_PASS_ORDER_VEHICLE_REGION"
        private const val PREF_PASS_ORDER_VEHICLE_BRAND = "PREF_PASS_ORDER_VEHICLE_BRAND"
        private const val PREF_PASS_ORDER_VEHICLE_MODEL = "PREF_PASS_ORDER_VEHICLE_MODEL"
        private const val PREF_PASS_ORDER_TRAILER_AVAILABLE = "PREF_PASS_ORDER_TRAILER_AVAILABLE"

        // Префикс ключа, к нему добавляется номер телефона
        private const val PREF_AGREED_PRIVACY_POLICY = "PREF_AGREED_PRIVACY_POLICY_"
    }
}
