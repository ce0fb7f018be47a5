/*
 * Sends the app's analytics calls to Amplitude through one shared client. Most event methods build
 * a JSONObject of properties, or pass none, and log it under a fixed event name. User-level state
 * goes through setUserId, setUserProperties and, at launch, a single Identify batch, so it is
 * attached to events logged after it. Product events repeat the same core keys read from Product,
 * with getTypeGoods, getDiscount and getDeliveryType supplying the derived ones. trackAppLaunch
 * also reads and writes a timestamp in SharedPreferencesManager to limit how often the days_using
 * counter grows.
 */
package ru.telbevia.app.analytic.types

import android.content.Context
import android.content.pm.PackageManager

import com.amplitude.api.Amplitude
import com.amplitude.api.Identify

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.locale.prefs.SharedPreferencesManager
import ru.telbevia.app.presentation.utills.DateFormatter
import ru.telbevia.app.presentation.utills.extension.orFalse
import ru.telbevia.app.presentation.utills.extension.orZero
import ru.telbevia.app.presentation.utills.extension.orZeroFloat
import ru.telbevia.app.presentation.utills.extension.toJsonObject
import ru.telbevia.domain.models.analytic.TrackOpenView360
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.OnBoardingAction
import ru.telbevia.domain.models.domain.OnBoardingMethod
import ru.telbevia.domain.models.domain.OnBoardingWay
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.AddressNewUi

/**
 * Implements Analytics with no constructor arguments and holds no state besides the client
 * reference, so anything it records lives in the SDK instance.
 */
class AmplitudeAnalytics : Analytics {

    /**
     * The default shared Amplitude instance. A user id or user property set through it stays in
     * the SDK and applies to every event logged afterwards, whichever method here logs it.
     */
    private val client = Amplitude.getInstance()

    override fun trackNewPasswordSetClicked() {
        client.logEvent("profile_new_password_set_clicked")
    }

    /**
     * org.json removes a key when put receives null, so a null name or id leaves that key out of
     * the event rather than sending a null value.
     */
    override fun trackViewPopularCategory(categoryName: String?, categoryId: String?) {
        client.logEvent("view_popular_category", JSONObject().apply {
            put("name_popular_category", categoryName)
            put("category_id", categoryId)
        })
    }

    /**
     * door is reported under the key entrance and intercom under intercom_code. trackAddNewAddress
     * uses the same mapping and adds nearest_house.
     */
    override fun trackChangeAddress(address: AddressNewUi) {
        val props = JSONObject()
        props.put("full_address", address.fullAddress)
        props.put("apartment", address.apartment)
        props.put("entrance", address.door)
        props.put("floor", address.floor)
        props.put("intercom_code", address.intercom)
        client.logEvent("change_address", props)
    }

    override fun trackNewPasswordConfirmed() {
        client.logEvent("profile_new_password_confirmed")
    }

    /**
     * Writes the login user property. setLoginType writes the same key, so whichever of the two
     * runs last decides the stored value.
     */
    override fun setLoginStatusType(statusType: String) {
        client.setUserProperties(statusType.toJsonObject("login"))
    }

    override fun trackClickOnMap() {
        client.logEvent("clicking_on_the_map", null)
    }

    /**
     * Sends a smaller product payload than open_delivery_and_services: no price, discount, status,
     * review count or delivery type.
     */
    override fun trackShareProduct(product: Product) {
        client.logEvent("share", JSONObject().apply {
            put("category_id", product.categoryId)
            put("category_name", product.categoryTitle)
            put("item_id", product.productId)
            put("item_name", product.name)
            put("type_goods", getTypeGoods(product.set))
            put("item_rating", product.ratingBlock.rating)
        })
    }

    override fun trackRateAppSendClicked(rating: String, comment: String) {
        client.logEvent("rate_app_send_clicked", JSONObject().apply {
            put("rating", rating)
            put("comment", comment)
        })
    }

    override fun trackPickupInStores() {
        client.logEvent("pickup_in_stores", null)
    }

    /**
     * Declared for Java callers, because JSONObject.put can throw JSONException.
     * serviceQuotaSelected picks the event name: true logs assembly_date_confirm and false logs
     * delivery_date_confirm. A null error is sent as the string none, so choice_error is always
     * present.
     */
    @Throws(JSONException::class)
    override fun trackDateConfirm(date: String, error: String?, serviceQuotaSelected: Boolean) {
        val properties = JSONObject()
        properties.put("date", date)
        properties.put("choice_error", error ?: "none")
        client.logEvent(if (serviceQuotaSelected) "assembly_date_confirm" else "delivery_date_confirm", properties)
    }

    /**
     * Logs first so the logout event still carries the signed-in user id. Clearing the id and
     * regenerating the device id afterwards keeps later events from being joined to that user or
     * that device.
     */
    override fun trackLogoutSuccess() {
        client.logEvent("logout_success")
        client.setUserId(null)
        client.regenerateDeviceId()
    }

    override fun trackRateAppOpen(page: String) {
        client.logEvent("rate_app_open", JSONObject().apply {
            put("page", page)
        })
    }

    /**
     * onboarding_version is fixed, so every onboarding event is tagged v1 whatever screen number
     * or action is passed.
     */
    override fun trackOnboarding(number: Int, action: OnBoardingAction) {
        val properties = JSONObject()
        properties.put("screen_num", number)
        properties.put("action", action.value)
        properties.put("onboarding_version", "v1")
        client.logEvent("onboarding", properties)
    }

    override fun trackViewTabPromo(promoCategory: String) {
        client.logEvent("view_tab_promo", JSONObject().apply {
            put("tab_promo_name", promoCategory)
        })
    }

    override fun trackShowLikeProducts(productsCount: Int) {
        client.logEvent("show_like_products", JSONObject().apply {
            put("product_amount", productsCount)
        })
    }

    override fun trackAddNewAddress(address: AddressNewUi) {
        val props = JSONObject()
        props.put("full_address", address.fullAddress)
        props.put("apartment", address.apartment)
        props.put("entrance", address.door)
        props.put("floor", address.floor)
        props.put("intercom_code", address.intercom)
        props.put("nearest_house", address.userSelectedHouseWithoutNumber)
        client.logEvent("add_new_address", props)
    }

    /**
     * A null profile clears the user id. In that case !null.isNullOrEmpty() gives false, so
     * bonus_card is false, and phone_confirmed is built from null. With non-empty cardData,
     * bonus_card is true.
     */
    override fun setUserProfile(profile: ProfileGlobal?) {
        client.setUserId(profile?.id)
        // Each setUserProperties call sends its own update, so bonus_card and phone_confirmed
        // reach the SDK as two separate changes.
        client.setUserProperties((!profile?.cardData.isNullOrEmpty()).toJsonObject("bonus_card"))
        client.setUserProperties(profile?.phoneConfirm.toJsonObject("phone_confirmed"))
    }

    /**
     * The fullest product payload: category, identity, type, discount, rating, price passed
     * through orZero, status text, review count and delivery type. open_specifications,
     * collection_goods, open_description and brand_goods send the same keys but pass price.new
     * directly.
     */
    override fun trackOpenDeliveryAndServices(product: Product) {
        client.logEvent("open_delivery_and_services", JSONObject().apply {
            put("category_id", product.categoryId)
            put("category_name", product.categoryTitle)
            put("item_id", product.productId)
            put("item_name", product.name)
            put("type_goods", getTypeGoods(product.set))
            put("item_discount", getDiscount(product.price))
            put("item_rating", product.ratingBlock.rating)
            put("item_price", product.price.new.orZero())
            put("status_goods", product.status.text)
            put("reviews_amount", product.feedback.totalFeedbackCount)
            put("delivery_type", getDeliveryType(product.extendedStatus))
        })
    }

    /**
     * Shares screen_num and the fixed v1 version with trackOnboarding, and replaces action with
     * the way and method values.
     */
    override fun trackOnboardingUx(step: Int, way: OnBoardingWay, method: OnBoardingMethod) {
        val properties = JSONObject()
        properties.put("screen_num", step)
        properties.put("way", way.value)
        properties.put("method", method.value)
        properties.put("onboarding_version", "v1")
        client.logEvent("onboarding_ux", properties)
    }

    override fun trackViewPromoactionList() {
        client.logEvent("view_promoaction_list")
    }

    /**
     * Three slider events share the swipe_action key and differ only in event name: this one,
     * swipe_image_slider_ugs and swipe_image_open_slider.
     */
    override fun trackSwipeImageSlider(rightOrLeft: String) {
        client.logEvent("swipe_image_slider", JSONObject().apply {
            put("swipe_action", rightOrLeft)
        })
    }

    override fun trackSelfPickupSaveClicked() {
        client.logEvent("order_self_pickup_save_clicked")
    }

    override fun trackOpenImageSlider(product: Product) {
        client.logEvent("open_image_slider", JSONObject().apply {
            put("category_id", product.categoryId)
            put("category_name", product.categoryTitle)
            put("item_id", product.productId)
            put("item_name", product.name)
            put("item_price", product.price.new.orZero())
            put("type_goods", getTypeGoods(product.set))
            put("item_discount", getDiscount(product.price))
            put("item_rating", product.ratingBlock.rating)
        })
    }

    /**
     * Stored as a user property rather than an event, so delivery_city is attached to later events
     * until another call replaces it.
     */
    override fun setDeliveryCity(name: String, citySelectionType: String) {
        val properties = JSONObject()
        properties.put("delivery_city", name)
        client.setUserProperties(properties)
    }

    override fun trackCloseView3d(closeMethod: String) {
        client.logEvent("close_view_3d", closeMethod.toJsonObject("closing_method"))
    }

    override fun trackOpenSpecifications(product: Product) {
        client.logEvent("open_specifications", JSONObject().apply {
            put("category_id", product.categoryId)
            put("category_name", product.categoryTitle)
            put("item_id", product.productId)
            put("item_name", product.name)
            put("type_goods", getTypeGoods(product.set))
            put("item_discount", getDiscount(product.price))
            put("item_rating", product.ratingBlock.rating)
            put("item_price", product.price.new)
            put("status_goods", product.status.text)
            put("reviews_amount", product.feedback.totalFeedbackCount)
            put("delivery_type", getDeliveryType(product.extendedStatus))
        })
    }

    /**
     * Leads with the chosen size and sends a narrower product payload than the open_* events: no
     * rating, type, review count or delivery type. trackClickChangeColor follows the same shape.
     */
    override fun trackClickSize(sizeTitle: String, product: Product) {
        val properties = JSONObject()
        properties.put("type_size", sizeTitle)
        properties.put("item_id", product.productId)
        properties.put("item_name", product.name)
        properties.put("category_id", product.categoryId)
        properties.put("category_name", product.categoryTitle)
        properties.put("item_price", product.price.new)
        properties.put("status_goods", product.status.text)
        properties.put("item_discount", getDiscount(product.price))
        client.logEvent("click_size", properties)
    }

    /**
     * days_to_delivery is added only when it is known, while quot_is_on is always sent. For
     * example, (true, null) logs quot_is_on with a single key.
     */
    override fun trackQuotasIsOn(quotasIsOn: Boolean, daysToDelivery: Int?) {
        val param = JSONObject()
        param.put("quot_is_on", quotasIsOn)
        if (daysToDelivery != null) param.put("days_to_delivery", daysToDelivery)
        client.logEvent("quot_is_on", param)
    }

    override fun trackCollectionGoods(product: Product) {
        client.logEvent("collection_goods", JSONObject().apply {
            put("category_id", product.categoryId)
            put("category_name", product.categoryTitle)
            put("item_id", product.productId)
            put("item_name", product.name)
            put("type_goods", getTypeGoods(product.set))
            put("item_discount", getDiscount(product.price))
            put("item_rating", product.ratingBlock.rating)
            put("item_price", product.price.new)
            put("status_goods", product.status.text)
            put("reviews_amount", product.feedback.totalFeedbackCount)
            put("delivery_type", getDeliveryType(product.extendedStatus))
        })
    }

    /**
     * Almost every nullable field gets a default so its key is always present. Strings and isOpen
     * fall back to an empty string, numbers go through orZero or orZeroFloat, and a null isSet
     * counts as false for the type flag. For example, a null itemId is sent as item_id "".
     */
    override fun trackOpenView3d(model: TrackOpenView360) {
        client.logEvent("open_view_3d", JSONObject().apply {
            put("category_id", model.categoryId ?: "")
            put("category_name", model.categoryName ?: "")
            put("item_id", model.itemId ?: "")
            put("is_open", model.isOpen ?: "")
            put("item_name", model.itemName ?: "")
            put("type_goods", getTypeGoodsByFlag(model.isSet.orFalse()))
            put("item_price", model.price?.new.orZero())
            put("item_discount", getDiscount(model.price))
            put("status_goods", model.statusGoods ?: "")
            put("delivery_type", getDeliveryType(model.extendedStatus))
            put("item_rating", model.rating.orZeroFloat())
            put("reviews_amount", model.reviewsAmount.orZero())
            put("photo_quantity", model.photoQuantity.orZero())
            put("ugc_quantity", model.ugcQuantity.orZero())
            // error is put without a default, so a null error leaves the key out of the event.
            put("error", model.error)
        })
    }

    override fun trackShopWindow() {
        client.logEvent("shop_window", null)
    }

    override fun trackMyLocation(access: Boolean) {
        val properties = JSONObject()
        properties.put("access", access)
        client.logEvent("my_location", properties)
    }

    override fun trackCloseVideo() {
        client.logEvent("close_video", null)
    }

    override fun trackNewPasswordSaveError() {
        client.logEvent("profile_new_password_save_error")
    }

    /**
     * The flag goes through EventValue.fromBoolean rather than being sent as a raw JSON boolean,
     * as trackMyLocation does.
     */
    override fun trackPrivateHouseChecked(checked: Boolean) {
        val properties = JSONObject()
        properties.put("checked", EventValue.fromBoolean(checked))
        client.logEvent("pushing_a_private_house", properties)
    }

    override fun trackOpenDescription(product: Product) {
        client.logEvent("open_description", JSONObject().apply {
            put("category_id", product.categoryId)
            put("category_name", product.categoryTitle)
            put("item_id", product.productId)
            put("item_name", product.name)
            put("type_goods", getTypeGoods(product.set))
            put("item_discount", getDiscount(product.price))
            put("item_rating", product.ratingBlock.rating)
            put("item_price", product.price.new)
            put("status_goods", product.status.text)
            put("reviews_amount", product.feedback.totalFeedbackCount)
            put("delivery_type", getDeliveryType(product.extendedStatus))
        })
    }

    override fun trackAppLaunch(
        context: Context,
        totalFavorites: Int,
        buttonsShelf: String,
        isPaymentWidgetAvailable: String,
        cartCheckboxVariation: String
    ) {
        // client.identify sends all these operations together. add increments launch_number on
        // every call. setOnce keeps the first first_open_date and the first buttons-shelf variant,
        // even if a later launch passes another one.
        val identify = Identify()
        identify.add("launch_number", 1)
            .setOnce("first_open_date", DateFormatter.getCurrentDate())
            .setOnce("ab_test_buttons_shelf_main", buttonsShelf)
        val currentTimeMillis = System.currentTimeMillis()
        // A negative stored value always passes the check below, so the first launch with no mark
        // counts a day.
        val lastDaysUsingTime = SharedPreferencesManager.getLastDaysUsingTime()
        // "days_using" grows at most once per 24 hours
        if (lastDaysUsingTime < 0L || currentTimeMillis - lastDaysUsingTime >= 86_400_000L) {
            // The mark moves to this launch rather than advancing by exactly 24 hours. Marked at
            // T, a launch at T plus 23 hours gives 82,800,000 ms and no increment. A launch at T
            // plus 25 hours increments the counter and sets the mark to that moment.
            SharedPreferencesManager.setLastDaysUsingTime(currentTimeMillis)
            identify.add("days_using", 1)
        }
        // append adds this value to the builds array user property on every launch.
        identify.append("builds", 9898729)
        // Reads AF_STORE from the application's manifest meta-data. When that key is absent,
        // getString returns null and GooglePlay is used.
        val store = context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            .getString("AF_STORE") ?: "GooglePlay"
        identify.set("store", store)
        // The Identify batch goes out before the plain setUserProperties calls below, and each of
        // those calls sends its own separate update.
        client.identify(identify)
        val pushPermission = getPushPermissionStatus(context)
        client.setUserProperties(pushPermission.toJsonObject("push_permission"))
        client.setUserProperties(totalFavorites.toJsonObject("total_favorites"))
        client.setUserProperties(isPaymentWidgetAvailable.toJsonObject("ab_test_payment_widget"))
        client.setUserProperties(cartCheckboxVariation.toJsonObject("ab_test_checkbox"))
    }

    override fun trackSwipeImageSliderUgs(rightOrLeft: String) {
        client.logEvent("swipe_image_slider_ugs", rightOrLeft.toJsonObject("swipe_action"))
    }

    override fun trackRateAppClose(type: String) {
        client.logEvent("rate_app_close", JSONObject().apply {
            put("type", type)
        })
    }

    /**
     * banner_number is the position exactly as the caller passes it, with no adjustment here.
     */
    override fun trackScrollPromoactionBottom(position: Int, id: String, name: String) {
        val properties = JSONObject()
        properties.put("banner_number", position)
        properties.put("promo_id", id)
        properties.put("promo_name", name)
        client.logEvent("scroll_promoaction_bottom", properties)
    }

    override fun trackGoodsInSet() {
        client.logEvent("goods_in_set", null)
    }

    override fun trackViewPinBanner(numberOfBanner: Int, idOfBanner: String) {
        client.logEvent("view_pin_banner", JSONObject().apply {
            put("banner_number", numberOfBanner)
            put("promo_id", idOfBanner)
        })
    }

    /**
     * Follows the same rules as trackDateConfirm: the flag chooses the assembly or delivery event
     * name, and a null error becomes none.
     */
    override fun trackTimeConfirm(time: String, error: String?, serviceQuotaSelected: Boolean) {
        val properties = JSONObject()
        properties.put("time", time)
        properties.put("choice_error", error ?: "none")
        client.logEvent(if (serviceQuotaSelected) "assembly_time_confirm" else "delivery_time_confirm", properties)
    }

    override fun trackBack() {
        client.logEvent("back", null)
    }

    override fun trackOrderDeliveryEntrance() {
        client.logEvent("order_delivery_entrance", null)
    }

    /**
     * Sends only the address text and the nearest-house value, without the apartment-level fields
     * used by the add and change events.
     */
    override fun trackSelectAddressOnMap(address: AddressNewUi) {
        val props = JSONObject()
        props.put("full_address", address.fullAddress)
        props.put("nearest_house", address.userSelectedHouseWithoutNumber)
        client.logEvent("select_address_on_map", props)
    }

    override fun trackScrollPromoactionHeader(number: Int, name: String) {
        val properties = JSONObject()
        properties.put("banner_number", number)
        properties.put("promo_name", name)
        client.logEvent("scroll_promoaction_header", properties)
    }

    /**
     * A generic entry point. A null map logs the event with no properties. A Collection value is
     * converted to a JSONArray and any other value goes to put as it is, so mapOf("ids" to
     * listOf(1, 2)) sends ids as [1,2].
     */
    override fun trackEvent(eventType: String, params: Map<String, Any>?) {
        if (params != null) {
            client.logEvent(eventType, JSONObject().apply {
                for ((key, value) in params) {
                    if (value is Collection<*>) {
                        put(key, JSONArray(value))
                    } else {
                        put(key, value)
                    }
                }
            })
        } else {
            client.logEvent(eventType)
        }
    }

    /**
     * Writes the same login key as setLoginStatusType and replaces whatever that call stored.
     */
    override fun setLoginType(type: String) {
        client.setUserProperties(type.toJsonObject("login"))
    }

    override fun trackBrandGoods(product: Product) {
        client.logEvent("brand_goods", JSONObject().apply {
            put("category_id", product.categoryId)
            put("category_name", product.categoryTitle)
            put("item_id", product.productId)
            put("item_name", product.name)
            put("type_goods", getTypeGoods(product.set))
            put("item_discount", getDiscount(product.price))
            put("item_rating", product.ratingBlock.rating)
            put("item_price", product.price.new)
            put("status_goods", product.status.text)
            put("reviews_amount", product.feedback.totalFeedbackCount)
            put("delivery_type", getDeliveryType(product.extendedStatus))
        })
    }

    override fun trackCloseImageSliderUgs() {
        client.logEvent("close_image_slider_ugs", null)
    }

    override fun trackCancelOrderFormError(textError: String) {
        client.logEvent("send_form_cancel_order_error", textError.toJsonObject("text_error"))
    }

    override fun trackOnlyPhoto(type: String) {
        val properties = JSONObject()
        properties.put("type", type)
        client.logEvent("only_photo", properties)
    }

    override fun trackCancelOrder(cancelSource: String) {
        client.logEvent("cancel_order", cancelSource.toJsonObject("cancel_source"))
    }

    override fun trackViewNotificationSettings() {
        client.logEvent("view_notification_settings")
    }

    override fun trackNewPasswordSaveClicked() {
        client.logEvent("profile_new_password_save_clicked")
    }

    override fun trackInputSmsCode(cardNumber: String) {
        client.logEvent("input_sms_code", cardNumber.toJsonObject("card_number"))
    }

    override fun trackViewShops() {
        client.logEvent("view_shops", null)
    }

    override fun trackSwipeImageOpenSlider(rightOrLeft: String) {
        client.logEvent("swipe_image_open_slider", rightOrLeft.toJsonObject("swipe_action"))
    }

    override fun trackNewPasswordPopupShowed() {
        client.logEvent("profile_new_password_popup_showed")
    }

    override fun trackClickSendCode(screen: PageType) {
        client.logEvent("click_send_code", screen.toJsonObject("screen_name"))
    }

    /**
     * A null addressId drops the addressId key, so the event is then logged with no properties.
     */
    override fun trackApplyAddress(addressId: String?) {
        val properties = JSONObject()
        properties.put("addressId", addressId)
        client.logEvent("apply_address", properties)
    }

    /**
     * Omits the category keys that the other product events send.
     */
    override fun trackViewUgs(product: Product) {
        client.logEvent("view_ugs", JSONObject().apply {
            put("item_id", product.productId)
            put("item_name", product.name)
            put("type_goods", getTypeGoods(product.set))
            put("item_price", product.price.new)
            put("item_discount", getDiscount(product.price))
            put("item_rating", product.ratingBlock.rating)
        })
    }

    override fun trackPinClick(numberOfBanner: Int, idOfBanner: String) {
        client.logEvent("pin_click", JSONObject().apply {
            put("banner_number", numberOfBanner)
            put("promo_id", idOfBanner)
        })
    }

    /**
     * The vararg arrives as an array, and the JSONArray built from it lists the codes in the order
     * given. Passing no coupons sends an empty array.
     */
    override fun trackApplyCoupon(isApply: Boolean, vararg coupons: String) {
        client.logEvent("apply_coupon", JSONObject().apply {
            put("coupon_code", JSONArray(coupons))
            put("isApply", isApply)
        })
    }

    /**
     * A null colorTitle leaves type_color out. The remaining keys match trackClickSize.
     */
    override fun trackClickChangeColor(colorTitle: String?, product: Product) {
        val properties = JSONObject()
        properties.put("type_color", colorTitle)
        properties.put("item_id", product.productId)
        properties.put("item_name", product.name)
        properties.put("category_id", product.categoryId)
        properties.put("category_name", product.categoryTitle)
        properties.put("item_price", product.price.new)
        properties.put("status_goods", product.status.text)
        properties.put("item_discount", getDiscount(product.price))
        client.logEvent("click_change_color", properties)
    }

    override fun trackOpenVideo(product: Product) {
        client.logEvent("open_video", JSONObject().apply {
            put("category_id", product.categoryId)
            put("category_name", product.categoryTitle)
            put("item_id", product.productId)
            put("item_name", product.name)
            put("item_price", product.price.new.orZero())
            put("type_goods", getTypeGoods(product.set))
            put("item_discount", getDiscount(product.price))
            put("item_rating", product.ratingBlock.rating)
        })
    }

    override fun trackCloseImageOpenSlider() {
        client.logEvent("close_image_open_slider", null)
    }

    override fun trackAddPhotoFeedback() {
        client.logEvent("add_photo_feedback", null)
    }

    override fun trackViewDiscountsCategory(name: String) {
        client.logEvent("view_discounts_category", name.toJsonObject("goods_group"))
    }

    private companion object
}
