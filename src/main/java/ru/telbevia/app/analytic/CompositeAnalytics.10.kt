package ru.telbevia.app.analytic

import android.content.Context
import java.util.concurrent.atomic.AtomicInteger
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.analytic.properties.AnalyticsProperties
import ru.telbevia.domain.models.analytic.PreviewPhotoStretch
import ru.telbevia.domain.models.analytic.RecoBlockSeen
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.analytic.TrackOpenView360
import ru.telbevia.domain.models.analytic.properties.EventType
import ru.telbevia.domain.models.analytic.update.UpdatePopupFormat
import ru.telbevia.domain.models.analytic.update.UpdatePopupType
import ru.telbevia.domain.models.domain.BonusCardPolicy
import ru.telbevia.domain.models.domain.BonusPersonalDataFieldType
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProfileGlobal
import ru.telbevia.domain.models.domain.ScreenName
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.domain.models.domain.TabBarItems
import ru.telbevia.landing.model.LinkItem
import ru.telbevia.landing.model.UrlClickItem

// Fans analytics events out to every registered analytics target.
class CompositeAnalytics(
    private val analyticsList: List<Analytics>,
    private val profile: ProfileGlobal
) : Analytics {

    // Экран, с которого пришел пользователь
    private var entryScreen: PageType? = null

    /**
     * currentPage is the page from the most recent updateCurrentPage call, and entryScreen is the
     * one before it. Both stay null until the first update.
     */
    private var currentPage: PageType? = null
    /**
     * currentPageName is written in trackInspirationFeedClick but not read within this class.
     */
    private var currentPageName: String? = null
    /**
     * The counter grows only when updateCurrentPage is called with pageIncrement set to true.
     */
    private var requestCounter: AtomicInteger = AtomicInteger(0)

    override fun trackTabBarItem(item: TabBarItems) {
        analyticsList.forEach { it.trackTabBarItem(item) }
    }

    override fun trackViewAllProductsCategory(
        blockName: String,
        blockNumber: Int,
        item: StockContentModel
    ) {
        // The params map is built once and the same read-only map is passed to every target.
        val params =
            mapOf(
                "block_id" to "tdd_slider",
                "block_name" to blockName,
                "block_number" to blockNumber,
                "category_name" to item.title,
                "link_name" to formatParam(item.linkPath),
                "promo_type" to item.promoType.value,
            )
        // Each target receives the generic logEvent first and then the typed call with the
        // original arguments, in that order.
        analyticsList.forEach {
            it.logEvent(
                "view_all_products_category",
                params,
            )
            it.trackViewAllProductsCategory(
                blockName = blockName,
                blockNumber = blockNumber,
                item = item,
            )
        }
    }

    override fun trackAppealsHistoryView(quantityAppeals: Int) {
        analyticsList.forEach {
            it.logEvent(
                "view_appeals_history",
                mapOf("quantity_appeals" to quantityAppeals)
            )
            it.trackAppealsHistoryView(quantityAppeals)
        }
    }

    override fun trackPromoActionHeader(
        number: Int,
        promoName: String,
        promoType: String
    ) {
        val params =
            mapOf("banner_number" to number, "promo_name" to promoName, "promo_type" to promoType)
        analyticsList.forEach {
            it.logEvent("view_promoaction_header", params)
            it.trackPromoActionHeader(
                number = number,
                promoName = promoName,
                promoType = promoType
            )
        }
    }

    override fun trackBonusCardPolicyClick(type: BonusCardPolicy) {
        analyticsList.forEach {
            it.logEvent(
                "click_policy_bonus_card",
                mapOf("type" to type.name.lowercase())
            )
            it.trackBonusCardPolicyClick(type)
        }
    }

    /**
     * Only the generic event is sent here; no typed method is forwarded to the targets.
     */
    override fun trackRecommendBlockError(message: String) {
        val params = mutableMapOf("text" to message)

        analyticsList.forEach {
            it.logEvent(
                event = "error_recommend_block_catalog",
                params = params,
            )
        }
    }

    /**
     * The event name comes from the errorType of the YOU_LIKE_IT entry, not from its type. Only
     * the generic event is sent.
     */
    override fun trackYouLikeItClick(errorText: String) {
        val params = mapOf("text" to errorText)

        analyticsList.forEach {
            it.logEvent(
                event = EventType.RecoBlock.YOU_LIKE_IT.errorType,
                params = params,
            )
        }
    }

    override fun forwardEvent() {
        analyticsList.forEach { it.forwardEvent() }
    }

    /**
     * Only the generic event is logged; the targets have no typed call for this.
     */
    override fun trackHelpWithPlanning(
        screenName: String,
        categoryName: String
    ) {
        val params = mapOf(
            "open_screen" to screenName,
            "category_name" to categoryName
        )

        analyticsList.forEach {
            it.logEvent(
                "help_with_planning",
                params
            )
        }

    }

    override fun trackBasebedInfoClick() {
        analyticsList.forEach {
            it.logEvent("click_basebed_info")
            it.trackBasebedInfoClick()
        }
    }

    override fun trackChangeBonusAmount() {
        analyticsList.forEach {
            it.logEvent("change_bonus_amount")
            it.trackChangeBonusAmount()
        }
    }

    /**
     * When isScreenOpen is true, last_screen is always the Loading name. Otherwise it is the page
     * before the current one, falling back to the current page and then to Loading while neither
     * has been recorded yet.
     */
    override fun trackMainPageView(isScreenOpen: Boolean, isTabBarClicked: Boolean) {
        val pageType = if (isScreenOpen)
            PageType.Loading
        else
            entryScreen ?: currentPage ?: PageType.Loading
        // If PageType.toName gives null, last_screen is sent as an empty string rather than being
        // left out.
        val lastScreen = PageType.toName(pageType) ?: ""

        val params = mapOf(
            "last_screen" to lastScreen,
            "bottom_tabbar_interaction" to isTabBarClicked
        )

        analyticsList.forEach {
            it.logEvent(
                "view_main_page",
                params
            )
        }
    }

    override fun trackScreenOpen(screen: ScreenName) {
        analyticsList.forEach { it.trackScreenOpen(screen) }
    }

    /**
     * Order matters here: the previous currentPage moves into entryScreen before pageType replaces
     * it, so entryScreen always holds the page before the latest one. This shift happens on every
     * call, even when pageIncrement is false and the counter stays unchanged.
     */
    override fun updateCurrentPage(pageType: PageType, pageIncrement: Boolean) {
        // Меняем счетчик запросов только когда получаем реально новую страницу
        if (pageIncrement) requestCounter.incrementAndGet()
        entryScreen = currentPage
        currentPage = pageType

        // The shared AnalyticsProperties page type is set before the targets are notified, so any
        // target that reads it inside updateCurrentPage already sees the new page.
        AnalyticsProperties.pageType = pageType

        analyticsList.forEach { it.updateCurrentPage(pageType, pageIncrement) }
    }

    override fun trackUploadFileError(error: String) {
        analyticsList.forEach {
            it.logEvent(
                event = "error_upload_file_appeal",
                params = mapOf("type" to error)
            )
            it.trackUploadFileError(error)
        }
    }

    override fun trackPromocodeShow(promocodeValue: String, promoSegment: String) {
        analyticsList.forEach {
            it.logEvent(
                event = "profile_promocode_show",
                params = mapOf("promo_name" to promocodeValue, "promo_segment" to promoSegment)
            )
            it.trackPromocodeShow(promocodeValue, promoSegment)
        }
    }

    override fun trackGoToBasketPopup(id: String?, name: String) {
        analyticsList.forEach {
            it.logEvent("go_to_basket_popup")
            it.trackGoToBasketPopup(id, name)
        }
    }

    override fun trackRatingComment(rating: String, comment: String) {
        analyticsList.forEach { it.trackRatingComment(rating, comment) }
    }

    override fun trackOrderDetailsUpdate() {
        analyticsList.forEach {
            it.logEvent("order_details_update")
            it.trackOrderDetailsUpdate()
        }
    }

    override fun trackInspirationItemsScroll(
        inspirationId: String?,
        placement: String?,
        nameSeries: String?,
        countItems: String?,
        percentItems: String?,
        categoryId: String?,
        tag: String,
    ) {
        // Null arguments are kept in the map as null values instead of being dropped.
        val params = mutableMapOf(
            "inspiration_id" to inspirationId,
            "placement" to placement,
            "name_series" to nameSeries,
            "count_items" to countItems,
            "percent_count_items" to percentItems,
            "category_id" to categoryId,
            "name_category_filter" to tag
        )

        analyticsList.forEach {
            it.logEvent(
                event = "scroll_inspiration_items_detailed",
                params = params
            )
        }
    }

    /**
     * The params map is rebuilt inside the loop, so each target gets its own HashMap.
     */
    override fun trackAppOpen(loggedStatus: Boolean, coldOpen: Boolean, customerId: String) {
        analyticsList.forEach {
            val params = HashMap<String, Any>().apply {
                put("login", loggedStatus)
                put("cold_open", coldOpen)

                // customer_id is added only when the id parses as a Long. For example, "12345" is
                // sent as 12345L, while an empty or non-numeric id leaves the key out. The raw
                // string still goes to trackAppOpen unchanged.
                customerId
                    .toLongOrNull()
                    ?.let { put("customer_id", it) }
            }

            it.logEvent("open_app", params)
            it.trackAppOpen(loggedStatus, coldOpen, customerId)
        }
    }


    override fun trackUpdatePopupShow(type: UpdatePopupType, format: UpdatePopupFormat) {
        // The params map is computed once per call, so getPopupPageName runs a single time,
        // whatever the number of targets.
        val params = mapOf(
            "last_screen_update_app" to getPopupPageName(format),
            "type_update_app" to type.value,
            "format_update_app" to format.value
        )

        analyticsList.forEach {
            it.logEvent(
                event = "show_update_app",
                params = params
            )
        }
    }

    override fun trackGalleryLandingClick(link: LinkItem, item: UrlClickItem.NavigationBanner) {
        // This when is used as an expression, so adding a new NavigationBanner.Type constant fails
        // compilation until it is mapped to a string here.
        val type = when (item.type) {
            UrlClickItem.NavigationBanner.Type.BUTTON -> "button"
            UrlClickItem.NavigationBanner.Type.SPACE -> "space"
        }
        val params = mapOf(
            "header" to formatText(item.title),
            "text" to item.withText,
            "button_text" to formatText(item.buttonText),
            "type" to type,
            "way" to link.getLinkTypeName()
        )

        analyticsList.forEach {
            it.logEvent(
                event = "click_gallery_landing",
                params = params
            )
            it.trackGalleryLandingClick(link, item)
        }
    }

    /**
     * Only tab bar clicks are logged here. When isTabBarClicked is false, nothing is recorded,
     * currentPageName is left as it was, and no target is called.
     */
    override fun trackInspirationFeedClick(isTabBarClicked: Boolean) {
        if (isTabBarClicked) {
            currentPageName = "tabbar"

            val params = mapOf(
                "last_screen" to currentPage?.let { PageType.toName(it) },
                "bottom_tabbar_interaction" to isTabBarClicked,
                "method" to "tabbar"
            )

            analyticsList.forEach {
                it.logEvent(
                    event = "click_inspiration_feed",
                    params = params
                )
            }
        }
    }

    override fun trackStoriesClick(
        storyName: String,
        storyNumber: Int,
        categoryName: String,
        openScreen: String
    ) {
        analyticsList.forEach {
            it.logEvent(
                event = "click_stories",
                params = mapOf(
                    "category_name" to categoryName,
                    "name_stories" to storyName,
                    "story_number" to storyNumber,
                    "open_screen" to openScreen
                )
            )
        }
    }

    override fun forwardAction() {
        analyticsList.forEach { it.forwardAction() }
    }

    override fun trackDeleteMessageClick() {
        analyticsList.forEach {
            it.logEvent("click_delete_message")
            it.trackDeleteMessageClick()
        }
    }

    override fun trackAuthRegPopupShown() {
        analyticsList.forEach {
            it.logEvent("start_authreg_popup_showed")
            it.trackAuthRegPopupShown()
        }
    }

    /**
     * A null alert is passed through as a null map value.
     */
    override fun trackDeliveryDatetimeConfirm(alert: String?) {
        analyticsList.forEach {
            it.logEvent(
                event = "change_delivery_datetime_confirm",
                params = mapOf("alert" to alert)
            )
            it.trackDeliveryDatetimeConfirm(alert)
        }
    }

    /**
     * The type value is a fixed label; every send from this method reports the same string.
     */
    override fun trackSendMessageClick() {
        analyticsList.forEach {
            it.logEvent(
                event = "click_send_message",
                params = mapOf("type" to "Кнопка в чате")
            )
            it.trackSendMessageClick()
        }
    }

    override fun forwardProductEvent(product: Product) {
        analyticsList.forEach { it.forwardProductEvent(product) }
    }

    override fun trackRecommendBlockSeen(
        model: RecoBlockSeen
    ) {
        // The values are passed as they are on the model, without conversion. Only the generic
        // event is sent.
        val params = mapOf(
            "articuls_list" to model.articuls,
            "item_amount" to model.itemAmount,
            "item_list" to model.itemsNames
        )

        analyticsList.forEach {
            it.logEvent(
                event = EventType.RecoBlock.RECBLOCK_WE_RECOMMEND.type,
                params = params
            )
        }
    }

    override fun forwardTrigger() {
        analyticsList.forEach { it.forwardTrigger() }
    }

    override fun forwardBannerEvent(numberOfBanner: Int, idOfBanner: String) {
        analyticsList.forEach { it.forwardBannerEvent(numberOfBanner, idOfBanner) }
    }

    override fun trackCloseCreateAppealSheet(screen: String, type: String) {
        analyticsList.forEach {
            it.logEvent(
                event = "close_create_appeal_bottomsheet",
                params = mapOf("close_create_appeal_level" to screen, "type" to type)
            )
            it.trackCloseCreateAppealSheet(screen, type)
        }
    }

    /**
     * The profile parameter shadows the constructor property of the same name, so the nullable
     * argument passed in here is what every target receives.
     */
    override fun trackSessionState(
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
        analyticsList.forEach {
            it.trackSessionState(
                context = context,
                profile = profile,
                userLoggedStatus = userLoggedStatus,
                isNotificationPermissionGranted = isNotificationPermissionGranted,
                totalFavorites = totalFavorites,
                buttonsShelf = buttonsShelf,
                checkoutAuthPopup = checkoutAuthPopup,
                cartAbChangePopup = cartAbChangePopup,
                prePayment = prePayment,
                yandexPay = yandexPay,
                ypay = ypay,
                sberBnpl = sberBnpl,
                deliveryNotification = deliveryNotification,
                addService = addService,
                pdpSearchVariation = pdpSearchVariation,
                bonusAfterSignAB = bonusAfterSignAB,
                recoApiCategories = recoApiCategories,
                mainBottomSheet = mainBottomSheet,
                mainRecoListingDUD = mainRecoListingDUD,
                mainBento = mainBento,
                firstOffer = firstOffer,
                atmosphereBannerHeaderAndroid = atmosphereBannerHeaderAndroid,
                newCart = newCart,
                replaceProduct = replaceProduct,
                changePayment = changePayment,
                abAtmosphereSort1Android = abAtmosphereSort1Android,
                marketingRecommendationsScreen = marketingRecommendationsScreen,
                abCartRedesignRecoBlocksAndroid = abCartRedesignRecoBlocksAndroid
            )
        }
    }

    override fun trackProfileAuthRegPopupClosed() {
        analyticsList.forEach {
            it.logEvent("profile_confirm_authreg_popup_closed")
            it.trackProfileAuthRegPopupClosed()
        }
    }

    override fun trackPersonalDataFill(type: BonusPersonalDataFieldType) {
        analyticsList.forEach {
            it.logEvent(
                event = "fill_personal_data",
                params = mapOf("type" to type.value.lowercase())
            )
            it.trackPersonalDataFill(type)
        }
    }

    override fun forwardErrorText(textError: String) {
        analyticsList.forEach { it.forwardErrorText(textError) }
    }

    override fun forwardOpenView360(model: TrackOpenView360) {
        analyticsList.forEach { it.forwardOpenView360(model) }
    }

    override fun trackSmsCodeBonusCardError(errorMessage: String) {
        analyticsList.forEach {
            it.logEvent(
                event = "error_sms_code_bonus_card",
                params = mapOf("error_message" to errorMessage)
            )
            it.trackSmsCodeBonusCardError(errorMessage)
        }
    }

    /**
     * Only AUTH, AUTH_REG and NEW_AUTH have a generic event. Every other SelectorMethods value
     * logs nothing here, but trackSmsCodeResend is still forwarded to each target for all values.
     */
    override fun trackSmsCodeResend(whereFrom: SelectorMethods) {
        analyticsList.forEach {
            when (whereFrom) {
                SelectorMethods.AUTH -> {
                    it.logEvent("confirm_auth_sms_code_button_resend")
                }

                SelectorMethods.AUTH_REG -> {
                    it.logEvent("confirm_authreg_sms_code_button_resend")
                }

                SelectorMethods.NEW_AUTH -> {
                    it.logEvent("confirm_new_auth_by_phone_sms_resend")
                }

                else -> {}
            }

            it.trackSmsCodeResend(whereFrom)
        }
    }

    /**
     * Both null and empty category values are sent as "nd", so the params never hold a blank
     * category field.
     */
    override fun trackPreviewPhotoStretch(model: PreviewPhotoStretch) {
        val catID = model.categoryId?.ifEmpty { "nd" } ?: "nd"
        val catName = model.categoryName?.ifEmpty { "nd" } ?: "nd"
        // An empty categoryType becomes null before normalizeCategoryType runs, so normalization
        // only ever sees a non-empty string. A missing or empty type is sent as "nd".
        val catType = model.categoryType?.ifEmpty { null }?.let { normalizeCategoryType(it) } ?: "nd"

        val params = mapOf(
            "category_id" to catID,
            "category_name" to catName,
            "category_type" to catType,
            "item_id" to model.itemId,
            "item_name" to model.itemName,
            "open_screen_preview" to model.openScreenPreview,
            "photo_number" to model.photoNumber
        )

        analyticsList.forEach {
            it.logEvent(
                "preview_photo_stretch", params
            )
        }
    }

    override fun forwardIdEvent(id: String) {
        analyticsList.forEach { it.forwardIdEvent(id) }
    }

    override fun forwardProfileEvent(profile: ProfileGlobal?) {
        analyticsList.forEach { it.forwardProfileEvent(profile) }
    }
}
