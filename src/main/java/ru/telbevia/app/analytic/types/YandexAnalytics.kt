/*
 * Forwards app activity to AppMetrica along two paths: reportEvent sends a named event with an
 * optional key-value map, and the profile methods build a UserProfile of custom attributes and
 * pass it to AppMetrica.reportUserProfile. Every profile report except trackHasPermission also
 * carries a cdp_id attribute from Rubbles.getOrCreateId(), sent next to the value that changed.
 * reportProfileGlobal and setUserProperties first bind AppMetrica's user profile id to the device
 * id, and both record today's date through daysUsing before sending the day count. The class keeps
 * no fields of its own; all state lives in AppMetrica and SharedPreferencesManager.
 */
package ru.telbevia.app.analytic.types

import android.content.Context
import android.content.pm.PackageManager
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile
import java.time.LocalDate
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.App
import ru.telbevia.app.analytic.rubbles.Rubbles
import ru.telbevia.app.data.global.locale.prefs.SharedPreferencesManager
import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.presentation.utills.DateFormatter
import ru.telbevia.core_ui.booleanOrFalse
import ru.telbevia.core_ui.floatOrZero
import ru.telbevia.core_ui.intOrZero
import ru.telbevia.core_ui.isTrue
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.analytic.TrackOpenView360
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.CardStatus
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.utils.Util

/**
 * Stateless implementation of Analytics, so any instance sends the same data; each call ends in a
 * single AppMetrica report, apart from trackLocationTracking, which only changes an AppMetrica
 * setting.
 */
class YandexAnalytics: Analytics {
    /**
     * Sends the push_permission flag by itself, with no cdp_id; setUserProperties writes the same
     * key from isNotificationPermissionGranted, so whichever of the two runs last sets the stored
     * value.
     */
    override fun trackHasPermission(hasPermission: Boolean) {
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.customBoolean("push_permission")
            .withValue(hasPermission))
            .build()
        AppMetrica.reportUserProfile(userProfile)
    }

    /**
     * The channel key goes under the medium attribute. A null key is passed through
     * toStringOrNoData, the same conversion this class uses for every nullable value it sends as a
     * profile string.
     */
    override fun trackChannelKey(channelKey: String?){
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.customString("medium")
                .withValue(channelKey.toStringOrNoData()))
            .apply(Attribute.customString("cdp_id")
                .withValue(Rubbles.getOrCreateId().toStringOrNoData()))
            .build()
        AppMetrica.reportUserProfile(userProfile)
    }

    /**
     * Writes the campaign attribute with the same null handling as trackChannelKey.
     */
    override fun trackCampaign(campaign: String?) {
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.customString("campaign")
                .withValue(campaign.toStringOrNoData()))
            .apply(Attribute.customString("cdp_id")
                .withValue(Rubbles.getOrCreateId().toStringOrNoData()))
            .build()
        AppMetrica.reportUserProfile(userProfile)
    }


    /**
     * Writes to the login key, which trackLoginSelector and setUserProperties also write, so the
     * latest of these calls decides the stored login value.
     */
    override fun trackStatusType(statusType: String) {
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.customString("login")
                .withValue(statusType))
            .apply(Attribute.customString("cdp_id")
                .withValue(Rubbles.getOrCreateId().toStringOrNoData()))
            .build()
        AppMetrica.reportUserProfile(userProfile)
    }

    /**
     * Opens the rate-app flow; rateAppClose and trackRatingComment report how that flow ends.
     */
    override fun trackPage(page: String) {
        reportEvent("rate_app_open", mapOf("page" to page))
    }

    fun rateAppClose(type: String) {
        reportEvent("rate_app_close", mapOf("type" to type))
    }

    /**
     * Rating and comment text are sent as plain strings, with no conversion.
     */
    override fun trackRatingComment(rating: String, comment: String) {
        reportEvent("rate_app_send_clicked", mapOf("rating" to rating, "comment" to comment))
    }
    /**
     * access is sent as a raw Boolean, while trackChecked turns its flag into a yes/no value
     * first.
     */
    override fun trackAccessChanged(access: Boolean) {
        reportEvent("my_location", mapOf("access" to access))
    }

    /**
     * Only the city name is stored, under delivery_city, next to cdp_id.
     */
    override fun trackCitySelection(name: String, citySelectionType: String) {
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.customString("delivery_city").withValue(name))
            .apply(Attribute.customString("cdp_id").withValue(Rubbles.getOrCreateId().toStringOrNoData()))
            .build()
        AppMetrica.reportUserProfile(userProfile)
    }

    /**
     * Reports the chosen address and the house picked by the user, named without its number, as
     * two event parameters.
     */
    override fun trackAddress(address: AddressNewUi) {
        reportEvent("select_address_on_map", mapOf(
            "full_address" to address.fullAddress,
            "nearest_house" to address.userSelectedHouseWithoutNumber))

    }

    /**
     * Copies AddressNewUi fields onto event keys under different names (door becomes entrance,
     * intercom becomes intercom_code), and last_screen holds the PageType name from
     * PageType.toName.
     */
    fun addNewAddress(address: AddressNewUi, pageType: PageType) {
        reportEvent("add_new_address", mapOf(
            "full_address" to address.fullAddress,
            "apartment" to address.apartment,
            "entrance" to address.door,
            "floor" to address.floor,
            "intercom_code" to address.intercom,
            "nearest_house" to address.userSelectedHouseWithoutNumber,
            "last_screen" to PageType.toName(pageType)))

    }

    /**
     * Same key mapping as addNewAddress but without nearest_house, so the two events differ in
     * that one parameter.
     */
    fun changeAddress(address: AddressNewUi, pageType: PageType) {
        reportEvent("change_address", mapOf(
            "full_address" to address.fullAddress,
            "apartment" to address.apartment,
            "entrance" to address.door,
            "floor" to address.floor,
            "intercom_code" to address.intercom,
            "last_screen" to PageType.toName(pageType)))
    }

    /**
     * addressId may be null; reportEvent accepts a map with nullable values, so the key is still
     * present.
     */
    override fun trackAddressId(addressId: String?) {
        reportEvent("apply_address", mapOf("addressId" to addressId))
    }

    /**
     * The Boolean is turned into EventValue's yes/no form before sending.
     */
    override fun trackChecked(checked: Boolean) {
        reportEvent("pushing_a_private_house", mapOf("checked" to EventValue.bool_toYesNo(checked)))
    }

    fun clickingOnTheMap() {
        reportEvent("clicking_on_the_map")
    }

    fun orderDeliveryEntrance() {
        reportEvent("order_delivery_entrance")
    }

    /**
     * The event name and its one parameter key are both quot_is_on.
     */
    override fun trackDeliveryQuotas(quotasIsOn: Boolean, daysToDelivery: Int?) {
        reportEvent("quot_is_on", mapOf("quot_is_on" to quotasIsOn))
    }

    /**
     * Sets the login profile key, the same key trackStatusType writes.
     */
    override fun trackLoginSelector(login: String, whereFrom: SelectorMethods) {
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.customString("login").withValue(login))
            .apply(Attribute.customString("cdp_id").withValue(Rubbles.getOrCreateId().toStringOrNoData()))
            .build()
        AppMetrica.reportUserProfile(userProfile)
    }

    /**
     * The pid value is stored under the source attribute, with toStringOrNoData applied for null.
     */
    override fun trackPid(pid: String?) {
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.customString("source").withValue(pid.toStringOrNoData()))
            .apply(Attribute.customString("cdp_id").withValue(Rubbles.getOrCreateId().toStringOrNoData()))
            .build()
        AppMetrica.reportUserProfile(userProfile)
    }

    fun onlyPhoto(type: String) {
        reportEvent("only_photo", mapOf("type" to type))
    }

    // Stores today's date and returns the number of distinct days the app was used
    private fun daysUsing(): Double {
        // Writing comes before reading, so today is already in the count that is returned; a user
        // recorded yesterday and today gets 2.0. Each call writes to preferences, so every profile
        // report that uses daysUsing also changes that store.
        SharedPreferencesManager.addDayUsing(LocalDate.now().toString())
        return SharedPreferencesManager.getDaysUsing().size.toDouble()
    }

    /**
     * The caller's map is passed on as is, so it decides every parameter of this event.
     */
    fun noPushToken(data: Map<String?, Any?>) {
        reportEvent("no_push_token", data)
    }

    /**
     * Keys and values are joined separately with joinToString's default ", " separator, and both
     * walk the same map in the same order, so positions line up: {exp1=A, exp2=B} gives exp_id
     * "exp1, exp2" and exp_group "A, B".
     */
    fun abTestGroup(abTestMap: Map<String, String>) {
        reportEvent("ab_test_group", mapOf(
            "exp_id" to abTestMap.keys.joinToString(),
            "exp_group" to abTestMap.values.joinToString()))
    }

    /**
     * Binds the profile id before the report so these attributes land on the device's profile.
     * bonus_card is true only when the profile has at least one card whose isRegistered is
     * CardStatus.ACTIVE; a null profile, null cardData or no active card all give false.
     */
    fun reportProfileGlobal(profile: ProfileGlobal?) {
        AppMetrica.setUserProfileID(getDeviceId())
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.customBoolean("bonus_card").withValue(!profile?.cardData?.filter { it.isRegistered == CardStatus.ACTIVE }.isNullOrEmpty()))
            .apply(Attribute.customString("customer_id").withValue(profile?.id.toStringOrNoData()))
            .apply(Attribute.customBoolean("phone_confirmed").withValue(profile?.phoneConfirm.booleanOrFalse()))
            .apply(Attribute.customString("cdp_id").withValue(Rubbles.getOrCreateId().toStringOrNoData()))
            .apply(Attribute.customNumber("days_using").withValue(daysUsing())) //DAYS
            .build()

        AppMetrica.reportUserProfile(userProfile)
    }

    /**
     * Builds one profile that holds the session attributes and every A/B variant string, each
     * parameter tied to a fixed attribute key. Many keys differ from the parameter names
     * (marketingRecommendationsScreen goes to profile_subscription, recoApiCategories to
     * ab_android_reco_main_categories_dud_app2), so a new test needs both a new parameter and its
     * own apply line. context is used only to read the manifest meta-data.
     */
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

        // Every attribute except first_open_date and launch_number is set with withValue, so each
        // call replaces the stored value for its key; launch_number is a counter that each report
        // raises by one, and first_open_date is set only while it has no value yet. A null
        // userLoggedStatus is sent as UserLoggedEnum.NOT_LOGIN.value. The store
        // attribute is read from the manifest meta-data key AF_STORE and falls back to
        // "GooglePlay" when that key has no value.
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.customNumber("builds").withValue(1.7888684E7))
            .apply(Attribute.customCounter("launch_number").withDelta(1.0))
            .apply(Attribute.customString("first_open_date").withValueIfUndefined(DateFormatter.currentDateTime()))
            .apply(Attribute.customString("login").withValue(userLoggedStatus ?: UserLoggedEnum.NOT_LOGIN.value))
            .apply(Attribute.customString("cdp_id").withValue(Rubbles.getOrCreateId().toStringOrNoData()))
            .apply(Attribute.customBoolean("bonus_card").withValue(!profile?.cardData?.filter { it.isRegistered == CardStatus.ACTIVE }.isNullOrEmpty()))
            .apply(Attribute.customString("customer_id").withValue(profile?.id.toStringOrNoData()))
            .apply(Attribute.customNumber("days_using").withValue(daysUsing())) //DAYS
            .apply(Attribute.customBoolean("phone_confirmed").withValue(profile?.phoneConfirm.booleanOrFalse()))
            .apply(Attribute.customBoolean("push_permission").withValue(isNotificationPermissionGranted))
            .apply(Attribute.customNumber("total_favorites").withValue(totalFavorites.toDouble())) //COUNT FAV
            .apply(Attribute.customString("ab_test_buttons_shelf_main").withValue(buttonsShelf))
            .apply(Attribute.customString("ab_test_pdp_search").withValue(pdpSearchVariation))
            .apply(Attribute.customString("ab_test_checkout_authorization_popup").withValue(checkoutAuthPopup))
            .apply(Attribute.customString("ab_change_popup_a2c_app").withValue(cartAbChangePopup))
            .apply(Attribute.customString("ab_prepayment").withValue(prePayment))
            .apply(Attribute.customString("ab_yandex").withValue(yandexPay))
            .apply(Attribute.customString("ab_ypay").withValue(ypay))
            .apply(Attribute.customString("ab_android_reco_main_categories_dud_app2").withValue(recoApiCategories))
            .apply(Attribute.customString("ab_sberbnpl").withValue(sberBnpl))
            .apply(Attribute.customString("ab_delivery_notification").withValue(deliveryNotification))
            .apply(Attribute.customString("ab_add_service").withValue(addService))
            .apply(Attribute.customString("ab_test_bp_popup_app").withValue(bonusAfterSignAB))
            .apply(Attribute.customString("ab_atmosphere_sort1_android").withValue(abAtmosphereSort1Android))
            .apply(Attribute.customString("ab_main_bottomsheet_android_test3").withValue(mainBottomSheet))
            .apply(Attribute.customString("ab_main_recolisting_dud1_android").withValue(mainRecoListingDUD))
            .apply(Attribute.customString("ab_main_popularcategories_bento_android1").withValue(mainBento))
            .apply(Attribute.customString("ab_first_offer_android2").withValue(firstOffer))
            .apply(Attribute.customString("ab_atmosphere_banner_header_android").withValue(atmosphereBannerHeaderAndroid))
            .apply(Attribute.customBoolean("ab_newcart").withValue(newCart))
            .apply(Attribute.customString("ab_replace_product_android").withValue(replaceProduct))
            .apply(Attribute.customString("ab_change_payment_android").withValue(changePayment))
            .apply(Attribute.customString("profile_subscription").withValue(marketingRecommendationsScreen))
            .apply(Attribute.customString("ab_cart_redesign_recoblocks_android").withValue(abCartRedesignRecoBlocksAndroid))
            .apply(Attribute.customString("store").withValue(context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData.getString("AF_STORE") ?: "GooglePlay"))
            .build()

        // The profile id is set before reportUserProfile, so the whole built profile is filed
        // under the device id, as in reportProfileGlobal.
        AppMetrica.setUserProfileID(getDeviceId())
        AppMetrica.reportUserProfile(userProfile)
    }

    /**
     * Reads the device id through App.instance rather than a passed Context, so methods without a
     * Context, such as reportProfileGlobal, can call it.
     */
    private fun getDeviceId(): String {
        return Util.getDeviceId(App.instance)
    }

    /**
     * Hands the flag to AppMetrica's location tracking setting; no event or profile attribute is
     * sent.
     */
    override fun trackLocationTracking(needLocationTracking: Boolean) {
        AppMetrica.setLocationTracking(needLocationTracking)
    }

    /**
     * The session type is stored under open_source, one value per profile, so each call replaces
     * the previous one.
     */
    override fun trackSessionType(sessionType: String) {
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.customString("open_source").withValue(sessionType))
            .apply(Attribute.customString("cdp_id").withValue(Rubbles.getOrCreateId().toStringOrNoData()))
            .build()
        AppMetrica.reportUserProfile(userProfile)
    }

    override fun trackShortcut(isShortcut: Boolean?) {
        // A null flag becomes "nd", while true and false become "true" and "false", so the
        // shortcut attribute is always a string.
        val isShortcutStr = isShortcut?.toString() ?: "nd"
        val profile = UserProfile.newBuilder()
            .apply(Attribute.customString("shortcut").withValue(isShortcutStr))
            .apply(Attribute.customString("cdp_id").withValue(Rubbles.getOrCreateId().toStringOrNoData()))
            .build()
        AppMetrica.reportUserProfile(profile)
    }

    /**
     * The promo tab name is sent under tab_promo_name.
     */
    override fun trackPromoCategory(promoCategory: String) {
        reportEvent("view_tab_promo", mapOf("tab_promo_name" to promoCategory))
    }

    /**
     * The category name is sent under goods_group.
     */
    fun viewDiscountsCategory(name: String) {
        reportEvent("view_discounts_category", mapOf("goods_group" to name))
    }

    fun viewPromoactionList() {
        reportEvent("view_promoaction_list")
    }

    /**
     * Uses the same keys as pinClick, banner_number and promo_id, so views and clicks of one
     * banner share those values.
     */
    fun viewPinBanner(numberOfBanner: Int, idOfBanner: String) {
        reportEvent("view_pin_banner", mapOf("banner_number" to numberOfBanner,
            "promo_id" to idOfBanner))
    }

    fun pinClick(numberOfBanner: Int, idOfBanner: String) {
        reportEvent("pin_click", mapOf("banner_number" to numberOfBanner,
            "promo_id" to idOfBanner))
    }

    override fun trackSwipe(rightOrLeft: String) {
        reportEvent("swipe_image_slider_ugs", mapOf("swipe_action" to rightOrLeft))
    }

    /**
     * Reuses banner_number, but names the banner with promo_name instead of promo_id.
     */
    override fun trackNumberName(number: Int, name: String) {
        reportEvent("scroll_promoaction_header", mapOf("banner_number" to number, "promo_name" to name))
   }

    /**
     * type_goods and item_discount come from goodsType(product.set) and
     * calculateDiscount(product.price), the same helpers every product event here uses.
     */
    fun viewUgs(product: Product) {
        reportEvent("view_ugs", mapOf("item_id" to product.productId,
            "item_name" to product.name,
            "type_goods" to goodsType(product.set),
            "item_price" to product.price.new,
            "item_discount" to calculateDiscount(product.price),
            "item_rating" to product.ratingBlock.rating))
    }

    /**
     * Sends the full product payload; openDescription and brandGoods send the same set of keys,
     * and openSpecifications and openDeliveryAndServices build on it, so a change to one payload
     * may need to be mirrored in the others.
     */
    fun collectionGoods(product: Product) {
        reportEvent("collection_goods", mapOf("category_id" to product.categoryId,
            "category_name" to product.categoryTitle,
            "item_id" to product.productId,
            "item_name" to product.name,
            "type_goods" to goodsType(product.set),
            "item_discount" to calculateDiscount(product.price),
            "item_rating" to product.ratingBlock.rating,
            "item_price" to product.price.new,
            "status_goods" to product.status.text,
            "reviews_amount" to product.feedback.totalFeedbackCount,
            "delivery_type" to availabilityTypes(product.extendedStatus)))
    }

    fun goodsInSet() {
        reportEvent("goods_in_set")
    }

    /**
     * A shorter payload than the other product events, with no price, discount, status or delivery
     * type.
     */
    fun share(product: Product) {
        reportEvent("share", mapOf("category_id" to product.categoryId,
            "category_name" to product.categoryTitle,
            "item_id" to product.productId,
            "item_name" to product.name,
            "type_goods" to goodsType(product.set),
            "item_rating" to product.ratingBlock.rating))
    }

    fun openDescription(product: Product) {
        reportEvent("open_description", mapOf("category_id" to product.categoryId,
            "category_name" to product.categoryTitle,
            "item_id" to product.productId,
            "item_name" to product.name,
            "type_goods" to goodsType(product.set),
            "item_discount" to calculateDiscount(product.price),
            "item_rating" to product.ratingBlock.rating,
            "item_price" to product.price.new,
            "status_goods" to product.status.text,
            "reviews_amount" to product.feedback.totalFeedbackCount,
            "delivery_type" to availabilityTypes(product.extendedStatus)))
    }


    fun openSpecifications(product: Product) {
        reportEvent("open_specifications", mapOf("category_id" to product.categoryId,
            "category_name" to product.categoryTitle,
            "item_id" to product.productId,
            "item_name" to product.name,
            "type_goods" to goodsType(product.set),
            "item_discount" to calculateDiscount(product.price),
            "item_rating" to product.ratingBlock.rating,
            "item_price" to product.price.new,
            "status_goods" to product.status.text,
            "reviews_amount" to product.feedback.totalFeedbackCount,
            "delivery_type" to availabilityTypes(product.extendedStatus),
            "aaa" to product.categoryId))
    }

    /**
     * item_price goes through intOrZero here, while collectionGoods, openDescription,
     * openSpecifications and brandGoods send product.price.new directly.
     */
    fun openDeliveryAndServices(product: Product) {
        reportEvent("open_delivery_and_services", mapOf("category_id" to product.categoryId,
            "category_name" to product.categoryTitle,
            "item_id" to product.productId,
            "item_name" to product.name,
            "type_goods" to goodsType(product.set),
            "item_discount" to calculateDiscount(product.price),
            "item_rating" to product.ratingBlock.rating,
            "item_price" to product.price.new.intOrZero(),
            "status_goods" to product.status.text,
            "reviews_amount" to product.feedback.totalFeedbackCount,
            "delivery_type" to availabilityTypes(product.extendedStatus))
        )
    }

    override fun trackTextError(textError: String) {
        reportEvent("send_form_cancel_order_error", mapOf("text_error" to textError))
    }

    /**
     * itemId, rate and photoQuantity are sent as Ints, and comment is sent as a Boolean, not as
     * text.
     */
    override fun trackReviewRate(itemName: String, itemId: Int, rate: Int, photoQuantity: Int, comment: Boolean) {
       reportEvent("send_item_feedback", mapOf("item_name" to itemName,
           "item_id" to itemId,
           "rate" to rate,
           "photoQuantity" to photoQuantity,
           "comment" to comment))
    }

    fun addPhotoFeedback() {
        reportEvent("add_photo_feedback")
    }

    /**
     * openVideo sends the same keys built in the same way, so the two events differ only by name.
     */
    fun openImageSlider(product: Product) {
        reportEvent("open_image_slider", mapOf("category_id" to product.categoryId,
            "category_name" to product.categoryTitle,
            "item_id" to product.productId,
            "item_name" to product.name,
            "item_price" to product.price.new.intOrZero(),
            "type_goods" to goodsType(product.set),
            "item_discount" to calculateDiscount(product.price),
            "item_rating" to product.ratingBlock.rating))
    }

    fun openVideo(product: Product) {
        reportEvent("open_video", mapOf("category_id" to product.categoryId,
            "category_name" to product.categoryTitle,
            "item_id" to product.productId,
            "item_name" to product.name,
            "item_price" to product.price.new.intOrZero(),
            "type_goods" to goodsType(product.set),
            "item_discount" to calculateDiscount(product.price),
            "item_rating" to product.ratingBlock.rating))
    }

    fun closeVideo() {
        reportEvent("close_video")
    }

    /**
     * Nullable strings are replaced by "" and numbers go through intOrZero or floatOrZero, so
     * every key carries a value except error, which is passed as it is. type_goods gets the
     * negation of complexAsOne.isTrue() in the place where product events pass product.set.
     */
    override fun trackOpenView360(model: TrackOpenView360) {
        reportEvent("open_view_3d", mapOf("category_id" to (model.categoryId ?: ""),
            "category_name" to (model.categoryName ?: ""),
            "item_id" to (model.itemId ?: ""),
            "is_open" to (model.preview360 ?: ""),
            "item_name" to (model.itemName ?: ""),
            "type_goods" to goodsType(!model.complexAsOne.isTrue()),
            "item_price" to model.price?.new.intOrZero(),
            "item_discount" to calculateDiscount(model.price),
            "status_goods" to (model.statusGoods ?: ""),
            "delivery_type" to availabilityTypes(model.extendedStatus),
            "item_rating" to model.itemRating.floatOrZero(),
            "reviews_amount" to model.reviewsAmount.intOrZero(),
            "photo_quantity" to model.productPhotoCount.intOrZero(),
            "ugc_quantity" to model.usersPhotoCount.intOrZero(),
            "error" to model.error))
    }

    /**
     * Sends only how the 3D view was closed, under closing_method.
     */
    override fun trackCloseMethod(closeMethod: String) {
        reportEvent("close_view_3d", mapOf("closing_method" to closeMethod))
    }

    fun brandGoods(product: Product) {
       reportEvent("brand_goods", mapOf("category_id" to product.categoryId,
           "category_name" to product.categoryTitle,
           "item_id" to product.productId,
           "item_name" to product.name,
           "type_goods" to goodsType(product.set),
           "item_discount" to calculateDiscount(product.price),
           "item_rating" to product.ratingBlock.rating,
           "item_price" to product.price.new,
           "status_goods" to product.status.text,
           "reviews_amount" to product.feedback.totalFeedbackCount,
           "delivery_type" to availabilityTypes(product.extendedStatus)))
    }

    /**
     * Reports a click on one popular category; trackCategoriesSource reports the view of several,
     * taking their ids and names as strings the caller has already combined.
     */
    override fun trackCategorySource(categoryId: String, categoryName: String, source: String) {
        reportEvent("click_popular_category", mapOf("name_popular_category" to categoryName,
            "category_id" to categoryId,
            "block_type" to source))
    }

    /**
     * Sends only which block the click came from.
     */
    override fun trackSource(source: String) {
        reportEvent("click_all_categories", mapOf("block_type" to source))
    }

    override fun trackCategoriesSource(categoryIds: String, categoryNames: String, source: String) {
        reportEvent("view_popular_category", mapOf("name_popular_category" to categoryNames,
            "category_id" to categoryIds,
            "block_type" to source))
    }

    fun viewShops() {
        reportEvent("view_shops")
    }

    fun back() {
        reportEvent("back")
    }

    /**
     * Stored as a profile attribute, not an event, so the profile keeps just the latest screen and
     * not a history.
     */
    fun reportOpenScreen(screen: String) {
        val userProfile = UserProfile.newBuilder()
            .apply(Attribute.customString("open_screen").withValue(screen))
            .apply(Attribute.customString("cdp_id").withValue(Rubbles.getOrCreateId().toStringOrNoData()))
            .build()
        AppMetrica.reportUserProfile(userProfile)
    }

    /**
     * screen_name gets the PageType value itself, while the address and notification methods
     * convert theirs with PageType.toName.
     */
    fun clickSendCode(screen: PageType) {
        reportEvent("click_send_code", mapOf("screen_name" to screen))
    }

    override fun trackCardNumber(cardNumber: String) {
        reportEvent("input_sms_code", mapOf("card_number" to cardNumber))
    }

    fun clickCloseBonusProgramPopup() {
        reportEvent("click_close_bonus_program_popup")
    }

    fun clickConfirmBonusProgramPopup() {
        reportEvent("click_confirm_bonus_program_popup")
    }

    fun logoutSuccess() {
        reportEvent("logout_success")
    }

    fun viewNotificationSettings() {
        reportEvent("view_notification_settings")
    }

    /**
     * Every event in this class goes through here; params defaults to null, so events without
     * parameters send only their name. Being public, it also lets callers send any event name.
     */
    fun reportEvent(eventType: String, params: Map<String?, Any?>? = null) {
        AppMetrica.reportEvent(eventType, params)
    }

    override fun trackPromoApply(applyType: String,
                                status: String,
                                errorType: String?,
                                promoName: String) {
        // errorType may be null, for example on a successful apply, and the key is still present
        // in the map.
        reportEvent("apply_promocode", mapOf(
            "apply_type" to applyType,
            "status" to status,
            "error_type" to errorType,
            "promo_name" to promoName
        ))
    }

    /**
     * Paired with trackUserResponse: both send the PageType name as last_screen, so a shown pop-up
     * and the answer to it can be matched by screen.
     */
    fun showPopUpEnableNotifications(lastScreen: PageType) {
        reportEvent("show_pop_up_enable_notifications", mapOf("last_screen" to PageType.toName(lastScreen)))
    }

    override fun trackUserResponse(lastScreen: PageType, userResponse: String) {
        reportEvent("click_pop_up_enable_notifications", mapOf(
            "last_screen" to PageType.toName(lastScreen),
            "user_response" to userResponse
        ))
    }
}
