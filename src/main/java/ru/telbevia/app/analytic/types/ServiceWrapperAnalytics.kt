/*
 * Turns app-level analytics calls into named events with Bundle parameters, or into user
 * properties, and forwards them all to one ServiceAnalytics instance. The class implements the
 * Analytics interface for the overridden methods and adds further public tracking methods of its
 * own. Every method builds its parameters locally and then calls the shared analytics instance, so
 * no method keeps state between calls and none needs a particular call order. The only shared
 * state is the lazily created provider, which is built the first time any method runs. A few
 * methods choose the event name at runtime from a SelectorMethods value or a removal flag; many
 * others send a fixed name with a null Bundle.
 */
package ru.telbevia.app.analytic.types

import android.os.Bundle
import androidx.core.os.bundleOf
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.PageType.Companion.toName
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.ScreenName
import ru.telbevia.domain.models.domain.SearchMethod
import ru.telbevia.domain.models.domain.SettingsEventType
import ru.telbevia.domain.models.domain.ShopAction
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.domain.models.domain.TabBarItems
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.services.analytics.ServiceAnalytics

/**
 * Each override fulfils the Analytics contract; the methods without override are extra entry
 * points reachable only through this concrete type.
 */
class ServiceWrapperAnalytics : Analytics {

    /**
     * Kotlin's default lazy is synchronized, so ServiceAnalyticsProvider is built once, on the
     * first event or property call rather than when the wrapper is created; if its constructor
     * throws, the next access tries again.
     */
    private val analyticsLazy = lazy { ServiceAnalyticsProvider() }
    /**
     * Every method reaches the provider only through this getter, which forces the lazy value;
     * only logEvent and setUserProperty are called on it.
     */
    private val analytics: ServiceAnalytics
        get() = analyticsLazy.value

    /**
     * Shares the event name catalogBannerTapped with trackCatalogBannerTapped; this variant
     * attaches the message under textMessage, while the other sends no Bundle.
     */
    fun trackCatalogBannerTappedWithMessage(message: String) {
        analytics.logEvent(
            name = "catalogBannerTapped",
            params = bundleOf(
                "textMessage" to message
            )
        )
    }

    /**
     * The Int position is stored as an int under number; trackItemPosition and trackIdNamePosition
     * reuse the number key under their own event names.
     */
    override fun trackPositionClicked(position: Int) {
        analytics.logEvent(
            name = "tap_on_banner",
            params = bundleOf(
                "number" to position
            )
        )
    }

    override fun trackRequestCount(countOfRequest: Int) {
        analytics.logEvent(
            name = "my_request",
            params = bundleOf("count_request" to countOfRequest)
        )
    }

    /**
     * Sends a bare collection_goods event with a null params argument, so no Bundle goes out.
     */
    fun trackCollectionGoods(product: Product) {
        analytics.logEvent(
            name = "collection_goods",
            params = null
        )
    }

    /**
     * The error text is passed as it arrives under error_message; trackErrorSendSmsCodeAddCard
     * uses the same key under another event name.
     */
    fun trackErrorSendCode(errorMessage: String) {
        val params = bundleOf("error_message" to errorMessage)
        analytics.logEvent(name = "error_send_code", params = params)
    }

    fun trackAcceptPrivacyPolicy() {
        analytics.logEvent(
            name = "acceptPrivacyPolicy",
            params = null
        )
    }

    /**
     * The event name is sort, with three non-null strings, so sort_id, sort_name and last_screen
     * always hold text.
     */
    override fun trackItemOpened(id: String, name: String, lastScreen: String) {
        analytics.logEvent(
            name = "sort",
            params = bundleOf(
                "sort_id" to id,
                "sort_name" to name,
                "last_screen" to lastScreen
            )
        )
    }

    fun trackCloseWriteUs() {
        analytics.logEvent(
            name = "close_write_us",
            params = null
        )
    }

    fun trackOpenVideo(product: Product) {
        analytics.logEvent(
            name = "open_video",
            params = null
        )
    }

    fun trackGoodsInSet() {
        analytics.logEvent(
            name = "goods_in_set",
            params = null
        )
    }

    fun trackShare(product: Product) {
        analytics.logEvent(
            name = "share",
            params = null
        )
    }

    /**
     * The method name and the event differ: a call logs profile_authreg_enter_button_clicked, and
     * reports must filter on that string.
     */
    override fun trackSearchRefreshed() {
        analytics.logEvent(
            name = "profile_authreg_enter_button_clicked",
            params = null
        )
    }

    /**
     * bundleOf picks a put method by runtime type, so item_id, rate and photoQuantity are stored
     * as ints and comment as a boolean flag, not as text.
     */
    override fun trackReviewRate(
        itemName: String,
        itemId: Int,
        rate: Int,
        photoQuantity: Int,
        comment: Boolean
    ) {
        analytics.logEvent(
            name = "send_item_feedback",
            params = bundleOf(
                "item_name" to itemName,
                "item_id" to itemId,
                "rate" to rate,
                "photoQuantity" to photoQuantity,
                "comment" to comment
            )
        )
    }

    /**
     * Writes the user property city instead of logging an event; setProfileProperties writes the
     * other user properties.
     */
    fun setUserCity(name: String) {
        analytics.setUserProperty("city", name)
    }

    /**
     * Uses screen.name directly, not the toName() helper that trackShowPopupCart and the address
     * methods use for last_screen.
     */
    fun trackClickSendCode(screen: PageType) {
        analytics.logEvent(
            name = "click_send_code",
            params = bundleOf("screen_name" to screen.name)
        )
    }

    /**
     * Builds the Bundle by hand with putBoolean. The result is the same as bundleOf would give for
     * a Boolean, and the key and the event name are both qr_access.
     */
    override fun trackPermission(permission: Boolean) {
        analytics.logEvent(
            name = "qr_access",
            params = Bundle().apply {
                putBoolean("qr_access", permission)
            }
        )
    }

    fun trackOrderDeliveryEntrance() {
        analytics.logEvent(
            name = "order_delivery_entrance",
            params = null
        )
    }

    /**
     * A call logs click_bonus_card_exist, whatever the method name suggests.
     */
    override fun trackOrdersRefreshed() {
        analytics.logEvent(
            name = "click_bonus_card_exist",
            params = null
        )
    }

    /**
     * errorType may be null; bundleOf then stores a null entry under error_type instead of
     * dropping the key, so every call carries all four keys.
     */
    override fun trackPromoApply(
        applyType: String,
        status: String,
        errorType: String?,
        promoName: String
    ) {
        analytics.logEvent(
            "apply_promocode", bundleOf(
                "apply_type" to applyType,
                "status" to status,
                "error_type" to errorType,
                "promo_name" to promoName,
            )
        )
    }

    fun trackOpenShops() {
        analytics.logEvent(
            name = "open_shops",
            params = null
        )
    }

    fun trackBurnsBonuses() {
        analytics.logEvent(
            name = "burnsBonuses",
            params = null
        )
    }

    /**
     * The keys serviceName and categoryName are camelCase, unlike the snake_case keys most events
     * in this class use.
     */
    override fun trackService(serviceName: String, categoryName: String) {
        analytics.logEvent(
            name = "open_service",
            params = bundleOf(
                "serviceName" to serviceName,
                "categoryName" to categoryName
            )
        )
    }

    fun trackWriteOff() {
        analytics.logEvent(
            name = "writeOff",
            params = null
        )
    }

    /**
     * Logs start_auth_popup_showed; trackChatRefreshed logs start_authreg_popup_showed, so the two
     * stay separate events.
     */
    override fun trackRegistrationOpened() {
        analytics.logEvent(
            name = "start_auth_popup_showed",
            params = null
        )
    }

    fun trackGetGift() {
        analytics.logEvent(
            name = "get_gift",
            params = null
        )
    }

    fun trackTotalBonuses() {
        analytics.logEvent(
            name = "totalBonuses",
            params = null
        )
    }

    /**
     * Only notification_id and source are read from the map. A missing key reads as null and is
     * kept as a null entry, so {source=push} gives notification_id=null and source=push. A value
     * of a type Bundle can't hold makes bundleOf throw IllegalArgumentException.
     */
    override fun trackData(data: Map<String, Any?>) {
        val params = bundleOf(
            "notification_id" to data["notification_id"],
            "source" to data["source"]
        )

        analytics.logEvent(name = "push_notification_received", params = params)
    }

    override fun trackMapClosed() {
        analytics.logEvent(
            name = "confirm_authreg_popup_showed",
            params = null
        )
    }

    /**
     * The name argument is sent under service, not name; title and fromScreen go under title and
     * screen.
     */
    override fun trackTitleFromScreen(name: String, title: String, fromScreen: String) {
        val params = bundleOf(
            "title" to title,
            "service" to name,
            "screen" to fromScreen
        )

        analytics.logEvent(name = "plashka", params = params)
    }

    fun trackAccruals() {
        analytics.logEvent(
            name = "accruals",
            params = null
        )
    }

    /**
     * last_screen comes from the imported PageType toName() extension; trackClosePopupCart,
     * trackContinueShopping and the address methods fill that key the same way.
     */
    fun trackShowPopupCart(screen: PageType) {
        analytics.logEvent(
            name = "show_popup_cart",
            params = bundleOf("last_screen" to screen.toName())
        )
    }

    /**
     * The Boolean goes under type as a boolean, so the event records true or false rather than a
     * label.
     */
    override fun trackAccess(isAccess: Boolean) {
        analytics.logEvent(
            name = "start_authreg_policy_confirm_clicked",
            params = bundleOf("type" to isAccess)
        )
    }

    /**
     * id is sent as an int here, while trackIdNamePosition sends a String under the same id key.
     */
    override fun trackItemPosition(id: Int, name: String, position: Int) {
        analytics.logEvent(
            name = "paging_slider",
            params = bundleOf(
                "id" to id,
                "name" to name,
                "number" to position
            )
        )
    }

    fun trackPinImageFile() {
        analytics.logEvent(
            name = "pinImageFile",
            params = null
        )
    }

    /**
     * Picks the event name by flow: AUTH, AUTH_REG and NEW_AUTH each get their own SMS-error name.
     * Any other SelectorMethods value leaves the name empty, and the event is still logged with
     * error_type.
     */
    fun trackConfirmSmsCodeError(error: String, whereFrom: SelectorMethods) {
        val eventName = when (whereFrom) {
            SelectorMethods.AUTH -> "confirm_auth_sms_code_error"
            SelectorMethods.AUTH_REG -> "confirm_authreg_sms_code_error"
            SelectorMethods.NEW_AUTH -> "confirm_new_auth_by_phone_sms_error"
            else -> ""
        }

        analytics.logEvent(
            name = eventName,
            params = bundleOf(
                "error_type" to error
            )
        )
    }

    /**
     * Sends a single entry, search_term, taken from searchRequest and not from searchText.
     */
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
        val params = bundleOf(
            "search_term" to searchRequest
        )
        analytics.logEvent(name = "search", params = params)
    }

    /**
     * Uses the same three-way choice as trackConfirmSmsCodeError, but for the start step; NEW_AUTH
     * maps to the email-form error name, and any other value gives an empty name.
     */
    fun trackStartAuthError(error: String, whereFrom: SelectorMethods) {
        val eventName = when (whereFrom) {
            SelectorMethods.AUTH -> "start_auth_error"
            SelectorMethods.AUTH_REG -> "start_authreg_error"
            SelectorMethods.NEW_AUTH -> "start_auth_by_email_form_error"
            else -> ""
        }

        analytics.logEvent(
            name = eventName,
            params = bundleOf(
                "error_type" to error
            )
        )
    }

    override fun trackNameClicked(name: String) {
        analytics.logEvent(
            name = "message_subject",
            params = bundleOf(
                "name" to name
            )
        )
    }

    fun trackViewUgs(product: Product) {
        analytics.logEvent(
            name = "view_ugs",
            params = null
        )
    }

    /**
     * The tapped item's name goes under name, so each tab is told apart only by that string.
     */
    override fun trackTabBarItem(item: TabBarItems) {
        analytics.logEvent(
            name = "tab_bar",
            params = bundleOf(
                "name" to item.name
            )
        )
    }

    fun trackClickingOnTheMap() {
        analytics.logEvent(
            name = "clicking_on_the_map",
            params = null
        )
    }

    /**
     * The event name is fixed at qr_scanner; the ScreenName only fills place, so every screen logs
     * the same event.
     */
    override fun trackScreenName(screen: ScreenName) {
        analytics.logEvent(
            name = "qr_scanner",
            params = bundleOf(
                "place" to screen.name
            )
        )
    }

    /**
     * id may be null and is then kept as a null entry. The trailing comma inside bundleOf is legal
     * Kotlin and changes nothing.
     */
    fun trackGoToCart(id: String?, name: String) {
        val params = bundleOf(
            "id" to id,
            "name" to name,
        )
        analytics.logEvent(name = "go_to_cart", params = params)
    }

    /**
     * rating arrives as a String, so it is stored as text, not as a number.
     */
    override fun trackRatingComment(rating: String, comment: String) {
        analytics.logEvent(
            name = "rate_app_send_clicked",
            params = bundleOf(
                "rating" to rating,
                "comment" to comment
            )
        )
    }

    /**
     * Passes its arguments by position: the event name discounts comes first, then the Bundle.
     */
    fun trackDiscounts(name: String) {
        analytics.logEvent(
            "discounts", bundleOf("name" to name)
        )
    }

    fun trackShareApplication() {
        analytics.logEvent(
            name = "share_application",
            params = null
        )
    }

    /**
     * A null name still produces the name key, holding a null value.
     */
    fun trackRelatedCategories(name: String?) {
        analytics.logEvent(
            name = "related_categories",
            params = bundleOf("name" to name)
        )
    }

    fun trackLogin(type: String) {
        analytics.logEvent(
            name = "login",
            params = bundleOf("type" to type)
        )
    }

    fun trackClosePopupCart(screen: PageType) {
        analytics.logEvent(
            name = "close_popup_cart",
            params = bundleOf("last_screen" to screen.toName())
        )
    }

    /**
     * joinToString uses the default ", " separator, so keys a and b become "a, b" and an empty
     * list gives an empty string. The whole list travels as one string under id, and last_screen
     * uses screen.name rather than toName().
     */
    override fun trackKeys(keys: ArrayList<String>, screen: PageType) {
        analytics.logEvent(
            name = "use_filters",
            params = Bundle().apply {
                putString("id", keys.joinToString())
                putString("last_screen", screen.name)
            }
        )
    }

    /**
     * The event logged is start_authreg_receive_code_clicked, unrelated to the method name.
     */
    override fun trackDeliveryOpened() {
        analytics.logEvent(
            name = "start_authreg_receive_code_clicked",
            params = null
        )
    }

    /**
     * Uses the same error_message key as trackErrorSendCode, under the add-card event name.
     */
    fun trackErrorSendSmsCodeAddCard(errorMessage: String) {
        val params = bundleOf("error_message" to errorMessage)
        analytics.logEvent(name = "error_send_sms_cod_add_card", params = params)
    }

    /**
     * door is sent as entrance and intercom as intercom_code, and nearest_house carries
     * userSelectedHouseWithoutNumber. trackChangeAddress sends the same fields without
     * nearest_house, and trackAddress sends them without last_screen.
     */
    fun trackAddNewAddress(address: AddressNewUi, pageType: PageType) {
        analytics.logEvent(
            name = "add_new_address",
            params = bundleOf(
                "full_address" to address.fullAddress,
                "apartment" to address.apartment,
                "entrance" to address.door,
                "floor" to address.floor,
                "intercom_code" to address.intercom,
                "nearest_house" to address.userSelectedHouseWithoutNumber,
                "last_screen" to pageType.toName()
            )
        )
    }

    /**
     * value and price both carry totalSum as a Double, with null turned into 0.0, so 1500 gives
     * 1500.0 for both. currency is fixed at RUB, and the nullable string fields become empty
     * strings rather than null entries.
     */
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
        analytics.logEvent(
            "begin_checkout", bundleOf(
                "quantity" to quantity,
                "currency" to "RUB",
                "value" to (totalSum?.toDouble() ?: 0.0),
                "price" to (totalSum?.toDouble() ?: 0.0),
                "item_id" to (itemIds ?: ""),
                "item_name" to (itemNames ?: ""),
                "category_id" to (categoriesIds ?: ""),
                "category_name" to (categoriesNames ?: ""),
                "type_goods" to typeGoods,
            )
        )
    }

    /**
     * With a null product, every product-derived value is null and bundleOf keeps each key with a
     * null value. item_id passes through formatParam and type_goods through goodsType, and each
     * receives the nullable value as it is.
     */
    override fun visitItem(
        product: Product?,
        source: PageType,
        blockName: String?,
        sourcePins: String?,
        blockId: String?,
        hasDontForgetProducts: Boolean,
        retailType: RetailRocketType?,
        retailSource: String?,
        markupId: String?,
        complexGoods: Int?,
        promo: Product.Promo?,
        skuList: List<String>,
        showEyezone: Boolean,
    ) {
        analytics.logEvent(
            "view_item", bundleOf(
                "item_id" to formatParam(product?.articul),
                "item_name" to product?.name,
                "category_id" to product?.categoryId,
                "category_name" to product?.categoryTitle,
                "type_goods" to goodsType(product?.set)
            )
        )
    }

    /**
     * The access flag is stored as a boolean on the my_location event.
     */
    override fun trackAccessChanged(access: Boolean) {
        analytics.logEvent(
            "my_location", bundleOf(
                "access" to access
            )
        )
    }

    /**
     * AUTH and NEW_AUTH share the authorization-confirmed name, AUTH_REG gets the registration
     * one, and any other value gives an empty name.
     */
    override fun trackLoginSelector(login: String, whereFrom: SelectorMethods) {
        val eventName = when (whereFrom) {
            SelectorMethods.AUTH,
            SelectorMethods.NEW_AUTH -> {
                "profile_authorization_confirmed"
            }
            SelectorMethods.AUTH_REG -> "profile_registration_confirmed"
            else -> ""
        }

        // A second when fills a plain Bundle, so the key depends on the flow. AUTH puts login
        // under how_login and AUTH_REG puts it under how_reg. NEW_AUTH puts the fixed
        // phone_and_email instead of login. Any other value leaves the Bundle empty.
        val map = Bundle()
        when (whereFrom) {
            SelectorMethods.AUTH -> {
                map.putString("how_login", login)
            }
            SelectorMethods.AUTH_REG -> {
                map.putString("how_reg", login)
            }
            SelectorMethods.NEW_AUTH -> {
                map.putString("how_login", "phone_and_email")
            }
            else -> {}
        }

        analytics.logEvent(
            name = eventName,
            params = map
        )
    }

    /**
     * The event logged is confirm_auth_popup_showed, regardless of the method name.
     */
    override fun trackDeliveryBackClicked() {
        analytics.logEvent(
            name = "confirm_auth_popup_showed",
            params = null
        )
    }

    fun trackSortClick(lastScreen: String) {
        analytics.logEvent(
            name = "sort_click",
            params = bundleOf("last_screen" to lastScreen)
        )
    }

    /**
     * The page string goes under page on the rate_app_open event.
     */
    override fun trackPage(page: String) {
        analytics.logEvent(
            name = "rate_app_open",
            params = bundleOf("page" to page)
        )
    }

    fun trackOpenDescription(product: Product) {
        analytics.logEvent(
            name = "open_description",
            params = null
        )
    }

    fun trackCitySelectionWriteUs(name: String, id: String) {
        analytics.logEvent(
            name = "city_selection_write_us",
            params = bundleOf(
                "name" to name,
                "id" to id
            )
        )
    }

    /**
     * Pairs with trackSortClick and uses the same last_screen key, so a click and a cancel can be
     * matched per screen.
     */
    fun trackSortCancel(lastScreen: String) {
        analytics.logEvent(
            name = "sort_cancel",
            params = bundleOf("last_screen" to lastScreen)
        )
    }

    /**
     * favoritesAction(isRemove) picks the event name, so add and remove share this parameter set.
     * A null price becomes 0 and a null lastScreen becomes an empty string. item_id and block_id
     * pass through formatParam, and retailSource is sent as block_type.
     */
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
        analytics.logEvent(
            favoritesAction(isRemove),
            bundleOf(
                "item_id" to formatParam(itemArticul),
                "item_name" to itemName,
                "price" to (price ?: 0),
                "category_id" to categoryId,
                "category_name" to categoryName,
                "type_goods" to typeGoods,
                "last_screen" to (lastScreen?.name ?: ""),
                "currency" to "RUB",
                "unavailable_product" to unavailableProduct,
                "block_id" to formatParam(blockId),
                "block_type" to retailSource
            )
        )
    }

    fun trackOpenShop(name: String) {
        analytics.logEvent(
            name = "open_shop",
            params = bundleOf(
                "name" to name
            )
        )
    }

    /**
     * id may be null and is kept as a null entry next to name.
     */
    fun trackViewPopular(id: String?, name: String) {
        analytics.logEvent(
            name = "view_popular",
            params = bundleOf(
                "id" to id,
                "name" to name
            )
        )
    }

    override fun trackMethod(method: String) {
        analytics.logEvent(
            name = "communicationMethod",
            params = bundleOf("method" to method)
        )
    }

    /**
     * Builds the same address mapping as trackAddNewAddress, minus nearest_house, under
     * change_address.
     */
    fun trackChangeAddress(address: AddressNewUi, pageType: PageType) {
        analytics.logEvent(
            name = "change_address",
            params = bundleOf(
                "full_address" to address.fullAddress,
                "apartment" to address.apartment,
                "entrance" to address.door,
                "floor" to address.floor,
                "intercom_code" to address.intercom,
                "last_screen" to pageType.toName()
            )
        )
    }

    fun trackBarcode() {
        analytics.logEvent(
            name = "barcode",
            params = null
        )
    }

    /**
     * Sends the String id, name and position under slider_show, with the same keys
     * trackItemPosition uses.
     */
    override fun trackIdNamePosition(id: String, name: String, position: Int) {
        analytics.logEvent(
            name = "slider_show",
            params = bundleOf(
                "id" to id,
                "name" to name,
                "number" to position
            )
        )
    }

    /**
     * type may be null and is then stored as a null entry under type.
     */
    override fun trackTypeClosed(type: String?) {
        analytics.logEvent(
            name = "order_delivery",
            params = bundleOf(
                "type" to type
            )
        )
    }

    /**
     * bundleOf stores the Long with putLong, so the full 64-bit value is kept under
     * time_to_authreg.
     */
    override fun trackTimeToAuthreg(timeToAuthreg: Long) {
        analytics.logEvent(
            name = "authreg_sms_code_started_filling",
            params = bundleOf("time_to_authreg" to timeToAuthreg)
        )
    }

    override fun trackIdName(id: String, name: String) {
        analytics.logEvent(
            name = "open_request",
            params = bundleOf(
                "id" to id,
                "name" to name
            )
        )
    }

    override fun trackFiltersBackClicked() {
        analytics.logEvent(
            name = "start_auth_continue_clicked",
            params = null
        )
    }

    /**
     * The title argument is sent under type, not under title.
     */
    override fun trackTitle(title: String) {
        analytics.logEvent(
            name = "help",
            params = bundleOf("type" to title)
        )
    }

    fun trackSendMessageWriteUs() {
        analytics.logEvent(
            name = "send_message_write_us",
            params = null
        )
    }

    fun trackClickButtonGetCard() {
        analytics.logEvent(
            name = "click_button_get_card",
            params = null
        )
    }

    /**
     * Sends the SettingsEventType's value property, not its name, under type.
     */
    override fun trackSettingsEvent(type: SettingsEventType) {
        analytics.logEvent(
            name = "settings",
            params = bundleOf("type" to type.value)
        )
    }

    fun trackContinueShopping(screen: PageType) {
        analytics.logEvent(
            name = "continue_shopping",
            params = bundleOf("last_screen" to screen.toName())
        )
    }

    fun trackOpenSpecifications(product: Product) {
        analytics.logEvent(
            name = "open_specifications",
            params = null
        )
    }

    fun trackEmailManager() {
        analytics.logEvent(
            name = "email_manager",
            params = null
        )
    }

    fun trackTapInCatalog() {
        analytics.logEvent(
            name = "tap_in_catalog",
            params = null
        )
    }

    /**
     * id comes from the item's categoryId and name from its title, alongside the list position as
     * number.
     */
    override fun trackStockItem(item: StockContentModel, position: Int) {
        analytics.logEvent(
            name = "view_offer_category",
            params = bundleOf(
                "id" to item.categoryId,
                "name" to item.title,
                "number" to position
            )
        )
    }

    fun trackCombustion() {
        analytics.logEvent(
            name = "combustion",
            params = null
        )
    }

    fun trackShowNotificationPopup() {
        analytics.logEvent(
            name = "show_notification_popup",
            params = null
        )
    }

    /**
     * oldPrice goes under the camelCase key oldValue; both prices are stored as ints.
     */
    override fun trackItemPrice(id: String, name: String, price: Int, oldPrice: Int) {
        analytics.logEvent(
            name = "view_offer_item",
            params = bundleOf(
                "id" to id,
                "name" to name,
                "price" to price,
                "oldValue" to oldPrice
            )
        )
    }

    /**
     * id and name may both be null and are then kept as null entries.
     */
    override fun viewCategory(id: String?, name: String?, products: String) {
        analytics.logEvent(
            name = "view_category",
            params = bundleOf(
                "category_id" to id,
                "category_name" to name
            )
        )
    }

    /**
     * The event logged is resend_sms_cod_add_card, unrelated to the camera.
     */
    override fun trackCameraClosed() {
        analytics.logEvent(
            name = "resend_sms_cod_add_card",
            params = null
        )
    }

    fun trackDownloadIt() {
        analytics.logEvent(
            name = "downloadIt",
            params = null
        )
    }

    /**
     * The action's name string goes under name on act_in_shop.
     */
    override fun trackShopAction(action: ShopAction) {
        analytics.logEvent(
            name = "act_in_shop",
            params = bundleOf("name" to action.name)
        )
    }

    fun trackAddPhotoFeedback() {
        analytics.logEvent(
            name = "add_photo_feedback",
            params = null
        )
    }

    fun trackSendAgain() {
        analytics.logEvent(
            name = "send_again",
            params = null
        )
    }

    /**
     * Sends the address fields without last_screen, because no PageType is passed here.
     */
    override fun trackAddress(address: AddressNewUi) {
        analytics.logEvent(
            name = "select_address_on_map",
            params = bundleOf(
                "full_address" to address.fullAddress,
                "apartment" to address.apartment,
                "entrance" to address.door,
                "floor" to address.floor,
                "intercom_code" to address.intercom,
                "nearest_house" to address.userSelectedHouseWithoutNumber
            )
        )
    }

    fun trackRateAppClose(type: String) {
        analytics.logEvent(
            name = "rate_app_close",
            params = bundleOf("type" to type)
        )
    }

    override fun trackChatRefreshed() {
        analytics.logEvent(
            name = "start_authreg_popup_showed",
            params = null
        )
    }

    fun trackOpenImageSlider(product: Product) {
        analytics.logEvent(
            name = "open_image_slider",
            params = null
        )
    }

    fun trackSwipePhotosInCatalog() {
        analytics.logEvent(
            name = "swipe_photos_in_catalog",
            params = null
        )
    }

    override fun trackTextError(textError: String) {
        analytics.logEvent(
            name = "send_form_cancel_order_error",
            params = bundleOf("text_error" to textError)
        )
    }

    /**
     * Chooses the resend event by flow in the same way as the other SelectorMethods methods; any
     * other value gives an empty name, and no Bundle is sent.
     */
    override fun trackSelector(whereFrom: SelectorMethods) {
        val eventName = when (whereFrom) {
            SelectorMethods.AUTH -> "confirm_auth_sms_code_button_resend"
            SelectorMethods.AUTH_REG -> "confirm_authreg_sms_code_button_resend"
            SelectorMethods.NEW_AUTH -> "confirm_new_auth_by_phone_sms_resend"
            else -> ""
        }

        analytics.logEvent(
            name = eventName,
            params = null
        )
    }

    override fun trackId(id: String) {
        analytics.logEvent(
            name = "feedback_response",
            params = bundleOf("id" to id)
        )
    }

    /**
     * Writes three user properties in order. A null profile gives an empty email and phone and a
     * bonus_card of "false", because isNullOrEmpty on a null cardData is true and is then negated.
     */
    fun setProfileProperties(profile: ProfileGlobal?) {
        analytics.setUserProperty("email", profile?.email ?: "")
        analytics.setUserProperty("phone", profile?.phone ?: "")
        // The Boolean becomes the string "true" or "false": non-empty cardData gives "true", and
        // null or empty gives "false".
        analytics.setUserProperty("bonus_card", (!profile?.cardData.isNullOrEmpty()).toString())
    }

    override fun trackPersonalDataErrorShown() {
        analytics.logEvent(
            name = "authreg_popup_closed",
            params = null
        )
    }

    fun trackClearFilters() {
        analytics.logEvent(
            name = "clear_filters",
            params = null
        )
    }

    fun trackOpenDeliveryAndServices(product: Product) {
        analytics.logEvent(
            name = "open_delivery_and_services",
            params = null
        )
    }

    fun trackPhoneManager() {
        analytics.logEvent(
            name = "phone_manager",
            params = null
        )
    }

    fun trackCallToManager() {
        analytics.logEvent(
            name = "call_to_manager",
            params = null
        )
    }

    /**
     * The event logged is go_to_basket, regardless of the method name.
     */
    override fun trackMainRefreshed() {
        analytics.logEvent(
            name = "go_to_basket",
            params = null
        )
    }

    /**
     * Shares the catalogBannerTapped name with trackCatalogBannerTappedWithMessage, but attaches
     * no Bundle.
     */
    fun trackCatalogBannerTapped() {
        analytics.logEvent(
            name = "catalogBannerTapped",
            params = null
        )
    }

    /**
     * addressId may be null and is then kept as a null entry under address_id.
     */
    override fun trackAddressId(addressId: String?) {
        analytics.logEvent("apply_address", bundleOf("address_id" to addressId))
    }

    fun trackBrandGoods(product: Product) {
        analytics.logEvent("brand_goods", null)
    }

    /**
     * The checked flag is stored as a boolean on pushing_a_private_house.
     */
    override fun trackChecked(checked: Boolean) {
        analytics.logEvent("pushing_a_private_house", bundleOf("checked" to checked))
    }

    /**
     * Reads product fields directly, so product must be non-null. item_price is product.price.new,
     * and item_discount comes from calculateDiscount applied to the whole price object. lastItemId
     * may be null.
     */
    override fun trackProductParamChanged(product: Product, lastItemId: String?, changedParam: String) {
        analytics.logEvent("click_change_param", bundleOf(
            "category_id" to product.categoryId,
            "category_name" to product.categoryTitle,
            "item_discount" to calculateDiscount(product.price),
            "item_id" to product.articul,
            "item_price" to product.price.new,
            "item_name" to product.name,
            "status_goods" to product.status.text,
            "last_item_id" to lastItemId,
            "change_param" to changedParam
        ))
    }

    /**
     * The event logged is authreg_change_phone_clicked, with no Bundle.
     */
    override fun trackStocksErrorShown() {
        analytics.logEvent("authreg_change_phone_clicked", null)
    }

    /**
     * The argument goes out as card_number on the input_sms_code event.
     */
    override fun trackCardNumber(cardNumber: String) {
        analytics.logEvent("input_sms_code", bundleOf("card_number" to cardNumber))
    }

    /**
     * Mirrors trackCitySelectionWriteUs with the same name and id keys, under
     * store_selection_write_us.
     */
    fun trackStoreSelectionWriteUs(name: String, id: String) {
        analytics.logEvent("store_selection_write_us", bundleOf(
            "name" to name,
            "id" to id
        ))
    }

}
