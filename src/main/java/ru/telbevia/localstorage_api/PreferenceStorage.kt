package ru.telbevia.localstorage_api

import android.content.SharedPreferences
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.CashlessFileModel
import ru.telbevia.domain.models.presentation.IxreNiaState

interface PreferenceStorage {
    /**
     * Keyed by order id, which may be null. This matches savePassData.
     */
    fun getPassData(orderId: String?): PassStorageLocalData?
    fun getAuthToken(): String?
    fun setAuthToken(token: String?)
    fun setIxreNiaState(state: IxreNiaState?)
    fun isLocationGranted(): Boolean
    fun getCashlessFile(): CashlessFileModel?
    fun getPreferredLanguage(): String?
    fun setLongValue(key: String?, value: Long?)
    fun getPhone(): String?
    fun setEmailVerified(status: Boolean)
    fun isRegistered(): Boolean
    fun getAddressId(): String?
    fun getLocale(): String?
    fun setSelectedTab(position: Int)
    fun setPromoCodeAppliedStatus(status: Boolean)
    fun setTrackCompletePurchase(purchase: ModelTrackCompletePurchase?)
    fun setFcmToken(token: String?)
    fun getPromo(): Product.Promo?
    fun setLocationPermission(granted: Boolean)
    fun setBuildNumber(number: Int)
    fun getLastOrderId(): String?
    fun getCartItems(): List<Any?>?
    fun getSelectedTab(): Int
    fun setTrackingEnabled(enabled: Boolean)
    fun getAccessTokenValue(): String?
    fun setReviewShown(shown: Boolean)
    fun isPhoneConfirmed(): Boolean
    fun getGuestId(): String?
    fun getOrders(): List<Any?>?
    fun getUserName(): String?
    fun hasCart(): Boolean
    fun getBalance(): Double
    fun setGuestModeStatus(status: Boolean)
    fun getRecentOrders(): List<Any?>?
    fun getRegionCode(): String?
    fun setPushEnabled(enabled: Boolean)
    fun getFcmToken(): String?
    fun getLastPhone(): String?
    fun setUserId(id: String?)

    /**
     * Exposes SharedPreferences change callbacks, which ties implementations to SharedPreferences.
     */
    fun registerPreferenceListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun setBalance(amount: Double)
    fun getLastSearchQuery(): String?
    fun getBuildNumber(): Int
    fun setLocale(locale: String?)
    fun getPromoCode(): String?
    fun getOrderStatus(): String?
    fun isDarkThemeEnabled(): Boolean
    fun getTrackCompletePurchase(): ModelTrackCompletePurchase?
    fun getPushToken(): String?
    fun setCity(city: String?)
    fun setOrders(orders: List<Any?>?)
    /**
     * The cache setters take a nullable HashMap, and the getters may return null.
     */
    fun setCartCache(cache: HashMap<String, Any?>?)
    fun getPageSize(): Int
    fun isPromoCodeApplied(): Boolean
    fun getCartCache(): HashMap<String, Any?>?
    fun getTimestamp(): Long
    fun getAppVersion(): String?
    fun isNotificationsEnabled(): Boolean
    fun getLoginMethod(): String?
    fun setSelectedTags(tags: List<Any?>?)
    fun isGuest(): Boolean
    fun setPushRegisteredStatus(status: Boolean)
    fun getLongValue(key: String?): Long
    fun getSearchHistory(): List<Any?>?
    fun getSelectedCategories(): Set<Any?>?
    fun getDeviceToken(): String?
    fun getDeviceId(): String?
    fun setSortOrder(order: String?)
    fun setFilterCache(cache: HashMap<String, Any?>?)
    fun getCity(): String?
    fun getCityId(): String?
    fun isNewUser(): Boolean
    fun setRecentOrders(orders: List<Any?>?)
    fun setCartItems(items: List<Any?>?)
    fun getUserId(): String?
    fun isAutoSyncEnabled(): Boolean
    fun setPageSize(size: Int)
    fun isVibrationEnabled(): Boolean

    fun setCustomerName(name: String?)
    fun setSearchHistory(history: List<Any?>?)
    fun setAutoSync(enabled: Boolean)
    fun getCustomerName(): String?
    fun getDeliveryType(): Int
    fun getSortOrder(): String?
    fun setDeviceId(id: String?)
    fun isAuthorized(): Boolean
    fun setReviewStatus(status: Boolean)
    fun getPath(): String?
    fun setBonusBalance(amount: Double)
    fun getBuildVersion(): String?
    fun getSearchQuery(): String?
    fun setPhoneAgreement(phone: String?, isAgreed: Boolean)
    fun getLocationName(): String?
    fun getViewedProducts(): List<Any?>?
    fun setSessionId(id: String?)
    fun setPromotionState(state: Boolean)
    fun getEmail(): String?
    fun isNotificationsShown(): Boolean
    fun setAnalyticsEnabled(enabled: Boolean)
    fun isFirstLaunch(): Boolean
    fun getFirstName(): String?
    fun getLastName(): String?
    fun setGuestId(guestId: String?)
    fun setLatitude(latitude: Double)
    fun setInAppNotificationsEnabled(enabled: Boolean)
    fun getStoreId(): String?
    fun getSessionId(): String?
    fun setViewedProducts(products: List<Any?>?)
    fun getFavoriteIds(): List<Any?>?
    fun getDeliveryAddress(): String?
    fun getFilterCache(): HashMap<String, Any?>?
    fun setFirstLaunch(isFirst: Boolean)
    fun setNotificationsShown(shown: Boolean)
    fun setLongitude(longitude: Double)
    fun setPath(path: String?)
    fun setAppVersion(version: String?)
    fun setDarkThemeEnabled(enabled: Boolean)
    fun getSettingsCache(): HashMap<String, Any?>?
    fun setBuildVersion(version: String?)
    fun isPhoneAgreed(phone: String?): Boolean
    fun setSettingsCache(cache: HashMap<String, Any?>?)
    fun isSoundEnabled(): Boolean
    fun isReviewShown(): Boolean
    fun setLocationName(name: String?)
    fun isPushEnabled(): Boolean
    fun getPickupPointId(): String?
    fun setDeviceToken(token: String?)
    fun setSoundEnabled(enabled: Boolean)
    fun isPushRegistered(): Boolean
    fun setTimestamp(value: Long)
    fun setFilters(filters: Map<String, Any?>?)
    fun isTrackingEnabled(): Boolean
    fun setSearchQuery(query: String?)
    fun setVibrationEnabled(enabled: Boolean)
    fun savePassData(orderId: String?, data: PassStorageLocalData?)
    fun setExperiments(experiments: Map<String, Any?>?)
    fun getCartSize(): Int
    fun getRegionId(): String?
    fun setSelectedCategories(categories: Set<Any?>?)
    fun setDeliveryType(type: Int)
    fun getBonusBalance(): Double
    fun isAnalyticsEnabled(): Boolean
    fun isInAppNotificationsEnabled(): Boolean
    fun setCartSize(size: Int)
    fun getIxreNiaState(): IxreNiaState?
    fun isEmailVerified(): Boolean
    fun setOnboardingShown(shown: Boolean)
    fun setCashlessFile(file: CashlessFileModel?)
    fun setPromoCode(code: String?)
    fun isOnboardingShown(): Boolean
    fun setNewUser(isNew: Boolean)
    fun setRegionCode(code: String?)
    fun getCartId(): String?
    fun getFilters(): Map<String, Any?>?
    fun isPromotionActive(): Boolean
    fun setLastUpdateTime(time: Long)
    fun isLocationPermissionRequested(): Boolean
    fun setVersionCode(code: Int)
    fun getExperiments(): Map<String, Any?>?
    fun setPromo(promo: Product.Promo?)
    fun setRegistered(registered: Boolean)
    fun setFavoriteIds(ids: List<Any?>?)
    fun getLoyaltyCardNumber(): String?
    fun setLastOrderId(orderId: String?)
    fun getComparisonIds(): List<Any?>?
}
