package ru.telbevia.app.analytic

import android.content.Context
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.domain.models.analytic.cart.ConfirmDeleteStatus
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.NewStocksModel
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.presentation.FilterScreenType

// Analytics event methods that fan each call out to every analytics sink in the list.
class CompositeAnalytics(
    private val analyticsList: List<Analytics>,
    private val context: Context
) : Analytics {

    /**
     * Read only by confirmDeleteFromCart. While it is null, that event's screen_type value is sent
     * as null rather than being left out.
     */
    private var currentPage: PageType? = null

    /**
     * bannerName is passed to the map as is, so a null name reaches each sink as a null value.
     * viewLandingBanner instead routes its name through toParamValue.
     */
    override fun viewCatalogBanner(bannerName: String?, catalogTab: String) {
        // Sinks are called in list order with no try/catch. An exception thrown by one sink stops
        // the loop, so later sinks miss the event.
        for (analytics in analyticsList)
            analytics.sendEvent(
                "catalog_view_banner",
                mapOf("catalog_banner_name" to bannerName, "catalog_tab" to catalogTab)
            )
    }

    override fun viewRecommendBlock(articulsList: List<Any>, itemAmount: Int, itemList: List<String>) {
        // This map is built once and the same instance goes to every sink. A sink that modifies it
        // changes what the sinks after it receive.
        val params = mutableMapOf(
            "articuls_list" to articulsList,
            "item_amount" to itemAmount,
            "item_list" to itemList
        )
        for (analytics in analyticsList)
            analytics.sendEvent("view_recommend_block_catalog", params)
    }

    override fun resetState() {
        for (analytics in analyticsList)
            analytics.resetState()
    }

    override fun onServiceCategory(serviceName: String, categoryName: String) {
        for (analytics in analyticsList)
            analytics.onServiceCategory(serviceName, categoryName)
    }

    override fun sendFeedback(grade: Float, message: String, photo: Boolean, product: Product) {
        // The map is rebuilt inside the loop because item_discount and type_goods come from each
        // sink's own calculateDiscount and formatProductSet. Different sinks may therefore get
        // different values for the same product.
        for (analytics in analyticsList)
            analytics.sendEvent(
                "send_feedback",
                mapOf(
                    "category_id" to product.categoryId,
                    "category_name" to product.categoryTitle,
                    "item_discount" to analytics.calculateDiscount(product.price),
                    "item_id" to product.productId,
                    "item_name" to product.name,
                    "item_price" to product.price.new,
                    "item_rating" to product.ratingBlock.rating,
                    "type_goods" to analytics.formatProductSet(product.set),
                    "message" to message,
                    "photo" to photo,
                    "grade" to grade
                )
            )
    }

    override fun changeAssemblyDatetimeClick() {
        // Each sink first gets the generic event and then its own typed callback. Reordering these
        // two calls changes the order in which a sink sees them. The type value here is always the
        // literal "set".
        for (analytics in analyticsList) {
            analytics.sendEvent("change_assembly_datetime_click", mapOf("type" to "set"))
            analytics.changeAssemblyDatetimeClick()
        }
    }

    override fun orderDetailsCallToCourier() {
        for (analytics in analyticsList) {
            analytics.trackEvent("order_details_call_to_courier")
            analytics.orderDetailsCallToCourier()
        }
    }

    override fun resetAnalyticsState() {
        for (analytics in analyticsList)
            analytics.resetAnalyticsState()
    }

    override fun setUserProperties(properties: HashMap<String, Any?>) {
        for (analytics in analyticsList)
            analytics.setUserProperties(properties)
    }

    override fun catalogClickToBanner(bannerName: String?, catalogTab: String) {
        for (analytics in analyticsList)
            analytics.sendEvent(
                "catalog_click_to_banner",
                mapOf("catalog_banner_name" to bannerName, "catalog_tab" to catalogTab)
            )
    }

    override fun startAuthPopupShowed() {
        for (analytics in analyticsList) {
            analytics.trackEvent("start_auth_popup_showed")
            analytics.startAuthPopupShowed()
        }
    }

    override fun settingsClick() {
        for (analytics in analyticsList) {
            analytics.trackEvent("settings_click")
            analytics.settingsClick()
        }
    }

    override fun viewCollectSet(product: Product) {
        val params = mutableMapOf(
            "category_id" to product.categoryId,
            "category_name" to product.categoryTitle,
            "item_id" to product.productId,
            "item_name" to product.name,
            "item_rating" to product.ratingBlock.rating,
            "item_price" to product.price.new,
            "status_goods" to product.status.text
        )
        // Same pattern: the shared params go out through sendEvent first, then the sink gets the
        // whole Product in viewCollectSet.
        for (analytics in analyticsList) {
            analytics.sendEvent("view_collect_set", params)
            analytics.viewCollectSet(product)
        }
    }

    override fun endSession() {
        for (analytics in analyticsList)
            analytics.endSession()
    }

    override fun showAllProductsCategory(model: NewStocksModel) {
        // amount is the number of entries in model.contents, so an empty block reports 0. block_id
        // is fixed and does not depend on the model.
        val params = mapOf(
            "block_id" to "tdd_slider",
            "block_name" to model.title,
            "amount" to model.contents.size
        )
        for (analytics in analyticsList) {
            analytics.sendEvent("show_all_products_category", params)
            analytics.showAllProductsCategory(model)
        }
    }

    override fun viewModalEyezone(itemId: String?, screenType: String) {
        for (analytics in analyticsList) {
            analytics.sendEvent(
                "view_modal_eyezone",
                mutableMapOf("item_id" to itemId, "screen_type" to screenType)
            )
            analytics.viewModalEyezone(itemId, screenType)
        }
    }

    override fun clickVk() {
        for (analytics in analyticsList) {
            analytics.sendEvent("click_vk", mapOf())
            analytics.clickVk()
        }
    }

    override fun listingFiltersClear(screenName: String, screenType: FilterScreenType) {
        // screen_type is the enum constant's name in lower case. For example, a constant named
        // ABC_DEF is sent as "abc_def". Kotlin's lowercase() uses the invariant locale, so the
        // value does not change with the device language.
        val params = mapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase()
        )
        for (analytics in analyticsList) {
            analytics.sendEvent("listing_filters_clear", params)
            analytics.listingFiltersClear(screenName, screenType)
        }
    }

    override fun startUploadFileAppeal() {
        for (analytics in analyticsList) {
            analytics.trackEvent("start_upload_file_appeal")
            analytics.startUploadFileAppeal()
        }
    }

    override fun resendSmsCodeBonusCard() {
        for (analytics in analyticsList) {
            analytics.sendEvent("resend_sms_code_bonus_card", mapOf())
            analytics.resendSmsCodeBonusCard()
        }
    }

    override fun closePromoBottomsheet() {
        for (analytics in analyticsList) {
            analytics.trackEvent("close_promo_bottomsheet")
            analytics.closePromoBottomsheet()
        }
    }

    override fun clearSession() {
        for (analytics in analyticsList)
            analytics.clearSession()
    }

    override fun successAddCard() {
        for (analytics in analyticsList) {
            analytics.trackEvent("success_add_card")
            analytics.successAddCard()
        }
    }

    override fun viewAboutApp() {
        for (analytics in analyticsList) {
            analytics.trackEvent("view_about_app")
            analytics.viewAboutApp()
        }
    }

    override fun quizFirstStep(quizName: String) {
        for (analytics in analyticsList) {
            analytics.sendEvent("quiz_first_step", mutableMapOf("quiz_name" to quizName))
            analytics.quizFirstStep(quizName)
        }
    }

    override fun profilePromocodeProducts(promocodeValue: String, promoSegment: String) {
        for (analytics in analyticsList) {
            analytics.sendEvent(
                "profile_promocode_products",
                mapOf("promo_name" to promocodeValue, "promo_segment" to promoSegment)
            )
            analytics.profilePromocodeProducts(promocodeValue, promoSegment)
        }
    }

    override fun swipeImageSlider(
        itemId: String?,
        itemName: String?,
        categoryId: String?,
        categoryName: String?,
        imageTotal: Int?,
        swipeCount: Int?
    ) {
        // The unqualified toParamValue here is this composite's own, applied once before the loop.
        // viewLandingBanner and viewVideoOnMedia call each sink's toParamValue instead.
        val params = mapOf(
            "item_id" to toParamValue(itemId),
            "item_name" to toParamValue(itemName),
            "category_id" to toParamValue(categoryId),
            "category_name" to toParamValue(categoryName),
            "image_total" to toParamValue(imageTotal),
            "swipe_count" to toParamValue(swipeCount)
        )
        for (analytics in analyticsList) {
            analytics.sendEvent("swipe_image_slider", params)
            analytics.swipeImageSlider(
                itemId,
                itemName,
                categoryId,
                categoryName,
                imageTotal,
                swipeCount
            )
        }
    }

    override fun typeBonusCardInfo() {
        for (analytics in analyticsList) {
            analytics.trackEvent("type_bonus_card_info")
            analytics.typeBonusCardInfo()
        }
    }

    override fun trackData(data: Map<String, Any?>) {
        for (analytics in analyticsList)
            analytics.trackData(data)
    }

    override fun viewLandingBanner(bannerName: String?) {
        // Only the generic event is sent. No per-sink viewLandingBanner callback is made here.
        for (analytics in analyticsList) {
            analytics.sendEvent(
                "view_landing_banner",
                mapOf("banner_name" to analytics.toParamValue(bannerName))
            )
        }
    }

    override fun listingFilterModalClear(screenName: String, screenType: FilterScreenType, filtersName: String) {
        val params = mapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase(),
            "filters_name" to filtersName
        )
        for (analytics in analyticsList) {
            analytics.sendEvent("listing_filter_modal_clear", params)
            analytics.listingFilterModalClear(screenName, screenType, filtersName)
        }
    }

    override fun viewVideoOnMedia(landingTitle: String?, mediaTitle: String?) {
        // The title values go through each sink's toParamValue, so the map is built per sink
        // inside the loop.
        for (analytics in analyticsList) {
            analytics.sendEvent(
                "view_video_on_media",
                mapOf(
                    "promo_name" to analytics.toParamValue(landingTitle),
                    "media_name" to analytics.toParamValue(mediaTitle)
                )
            )
        }
    }

    override fun listingFilterRemove(filter: String, screenName: String, screenType: FilterScreenType) {
        val params = mapOf(
            "filter" to filter,
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase()
        )
        for (analytics in analyticsList) {
            analytics.sendEvent("listing_filter_remove", params)
            analytics.listingFilterRemove(filter, screenName, screenType)
        }
    }

    override fun confirmAuthregPopupShowed() {
        for (analytics in analyticsList) {
            analytics.trackEvent("confirm_authreg_popup_showed")
            analytics.confirmAuthregPopupShowed()
        }
    }

    override fun bannerMenuButtonClick(sectionName: String, position: Int, buttonText: String) {
        // Only the generic event is sent. Sinks get no bannerMenuButtonClick callback from this
        // method.
        for (analytics in analyticsList) {
            analytics.sendEvent(
                "banner_menu_button_click",
                mapOf("section_name" to sectionName, "position" to position, "button_text" to buttonText)
            )
        }
    }

    override fun addQuantity(openScreen: String) {
        val params = mutableMapOf("open_screen" to openScreen)
        for (analytics in analyticsList) {
            analytics.sendEvent("add_quantity", params)
            analytics.addQuantity(openScreen)
        }
    }

    override fun showSelectGoodsBottomsheet() {
        for (analytics in analyticsList) {
            analytics.trackEvent("show_select_goods_bottomsheet")
            analytics.showSelectGoodsBottomsheet()
        }
    }

    override fun trackTitle(name: String, title: String, fromScreen: String) {
        for (analytics in analyticsList)
            analytics.trackTitle(
                name = name,
                title = title,
                fromScreen = fromScreen
            )
    }

    override fun authChangePhoneClicked() {
        for (analytics in analyticsList) {
            analytics.trackEvent("auth_change_phone_clicked")
            analytics.authChangePhoneClicked()
        }
    }

    override fun clickGoodsSelected() {
        for (analytics in analyticsList) {
            analytics.trackEvent("click_goods_selected")
            analytics.clickGoodsSelected()
        }
    }

    override fun showQratorFeedback() {
        // Only trackEvent is called. Sinks get no showQratorFeedback callback from this method.
        for (analytics in analyticsList) {
            analytics.trackEvent("show_qrator_feedback")
        }
    }

    override fun onCartUpdated() {
        for (analytics in analyticsList)
            analytics.onCartUpdated()
    }

    override fun profileClickRecentlyViewed() {
        for (analytics in analyticsList) {
            analytics.trackEvent("profile_click_recently_viewed")
            analytics.profileClickRecentlyViewed()
        }
    }

    override fun locationButton() {
        // This calls this object's own sendEvent and getCurrentPageName instead of looping over
        // analyticsList. Which sinks receive the event depends on that sendEvent.
        sendEvent("location_button", mutableMapOf("last_screen" to getCurrentPageName()))
    }

    override fun viewSystemPopup(isFirstEntry: Boolean) {
        // Like locationButton, this goes through this object's sendEvent. The type value comes
        // from EventValue.describeEntry for the given flag.
        sendEvent(
            "view_system_popup",
            mutableMapOf("last_screen" to getCurrentPageName(), "type" to EventValue.describeEntry(isFirstEntry))
        )
    }

    override fun bannerMenuImageClick(sectionName: String, position: Int) {
        // Only the generic event is sent. Sinks get no bannerMenuImageClick callback.
        for (analytics in analyticsList) {
            analytics.sendEvent(
                "banner_menu_image_click",
                mapOf("section_name" to sectionName, "position" to position)
            )
        }
    }

    override fun miniCartShow(screen: PageType) {
        for (analytics in analyticsList) {
            analytics.sendEvent("mini_cart_show", mutableMapOf("last_screen" to PageType.toName(screen)))
            analytics.miniCartShow(screen)
        }
    }

    override fun closeSberPayment(type: String) {
        for (analytics in analyticsList) {
            analytics.sendEvent("close_sber_payment", mapOf("type" to type))
            analytics.closeSberPayment(type)
        }
    }

    override fun confirmDeleteFromCart(confirmStatus: ConfirmDeleteStatus) {
        // The page name comes from currentPage, not from a parameter. It is null when no page is
        // stored.
        val lastScreen = currentPage?.let { PageType.toName(it) }
        // confirm_status is the ConfirmDeleteStatus constant's name in lower case.
        val params = mapOf(
            "screen_type" to lastScreen,
            "confirm_status" to confirmStatus.name.lowercase()
        )
        for (analytics in analyticsList) {
            analytics.sendEvent("confirm_delete_from_cart", params)
            analytics.confirmDeleteFromCart(confirmStatus)
        }
    }

    override fun listingSortClick(screenName: String, screenType: FilterScreenType, sortTypeName: String) {
        val params = mapOf(
            "screen_name" to screenName,
            "screen_type" to screenType.name.lowercase(),
            "sort_type_name" to sortTypeName
        )
        for (analytics in analyticsList) {
            analytics.sendEvent("listing_sort_click", params)
            analytics.listingSortClick(screenName, screenType, sortTypeName)
        }
    }

    override fun viewTextSearch(lastScreen: PageType) {
        for (analytics in analyticsList) {
            analytics.sendEvent("view_text_search", mapOf("last_screen" to PageType.toName(lastScreen)))
            analytics.viewTextSearch(lastScreen)
        }
    }

    override fun startAuthregPolicyConfirmClicked(isAccess: Boolean) {
        for (analytics in analyticsList) {
            // type is sent as a Boolean here, not a string, unlike the other "type" parameters in
            // this class.
            analytics.sendEvent("start_authreg_policy_confirm_clicked", mapOf("type" to isAccess))
            analytics.startAuthregPolicyConfirmClicked(isAccess)
        }
    }

    override fun typedInField(field: String) {
        for (analytics in analyticsList) {
            analytics.sendEvent("typed_in_field", mapOf("type" to field))
            analytics.typedInField(field)
        }
    }

    override fun clickComplain() {
        for (analytics in analyticsList) {
            analytics.trackEvent("click_complain")
            analytics.clickComplain()
        }
    }

    override fun trackLastScreen(lastScreen: PageType) {
        // This only forwards the call. currentPage is not updated here.
        for (analytics in analyticsList) {
            analytics.trackLastScreen(lastScreen)
        }
    }

    override fun viewStories(
        depth: Int,
        storyName: String,
        slideNumber: Int,
        categoryName: String,
        openScreen: String
    ) {
        // Only the generic event is sent. No per-sink viewStories callback is made.
        for (analytics in analyticsList) {
            analytics.sendEvent(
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

    override fun clickAddFile() {
        for (analytics in analyticsList) {
            // The type value is always the literal "chat".
            analytics.sendEvent("click_add_file", mapOf("type" to "chat"))
            analytics.clickAddFile()
        }
    }
}
