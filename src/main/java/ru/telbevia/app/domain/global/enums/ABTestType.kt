package ru.telbevia.app.domain.global.enums

/**
 * Each object holds the exact key string of its test. A key is a plain string, so editing one
 * makes the object refer to another test, and nothing stops two objects from sharing a key. Keys
 * follow no single pattern: some lack the ab_ prefix and some carry suffixes. Copy them exactly
 * rather than deriving them from the object name. The class is sealed, so a when over all objects
 * with no else branch stops compiling when a new object is added, until that object is handled.
 */
sealed class ABTestType(val key: String) {
    /** Тип A\B теста для показа окошка "Новая цена" в корзине */
    object CartChangePopup : ABTestType("ab_change_popup_a2c_app")

    object FirstOffer : ABTestType("ab_first_offer_android2")

    /** Тип A/B теста для экрана допуслуг */
    object AddService : ABTestType("ab_add_service")

    /** ab тест для замены товара в Корзине */
    object ReplaceProduct : ABTestType("ab_replace_product_android")

    object MainBottomSheet : ABTestType("ab_main_bottomsheet_android_test3")

    object CheckoutAuthPopup : ABTestType("ab_test_checkout_authorization_popup")

    object MainBento : ABTestType("ab_main_popularcategories_bento_android1")

    object CartRedesignRecoBlocksAndroid : ABTestType("ab_cart_redesign_recoblocks_android")

    /** Тип A/B теста для карточки товара */
    object NewProductDetails : ABTestType("new_productdetails")

    /** Тип A/B теста для AtmositeSpot на экране Корзины */
    object AtmosphereSort1Android : ABTestType("ab_atmosphere_sort1_android")

    /** Тип A/B теста для AtmositeSpot на экране Главной */
    object AtmosphereBannerHeaderAndroid : ABTestType("ab_atmosphere_banner_header_android")

    /** Тип A/B теста для маркетинговых рекомендаций */
    object MarketingRecommendationsScreen : ABTestType("profile_subscription")

    object MainRecoListingDUD : ABTestType("ab_main_recolisting_dud1_android")

    object RecoApiMainCategoriesDudApp2 : ABTestType("ab_android_reco_main_categories_dud_app2")

    object PrevyuDetails : ABTestType("ab_new_prevyu_details_android")

    /** Кнопки "Купите с этим" "Собрать образ" на карточке товара */
    object ButtonsShelf : ABTestType("main_buttons_shelf")

    /** Тип A/B теста для переключения сервиса "Топливные бонусы" на новый сервис "Бонусы" */
    object IsXPlusServiceActive : ABTestType("xplusservice_android")

    object BonusHistoryRedesign : ABTestType("bonus_history_new")

    /** "Добавляется ли баннер для промо-кодов" */
    object IsPromoEnabled : ABTestType("hoff_promo_android")

    object IsBonusDialogAfterSignEnabled : ABTestType("ab_bottomsheet_hoff_bk_v2")

    object NewCart: ABTestType("ab_newcart")

    object ShowPriceInBasket: ABTestType("show_price_basket")

    object ChangePayment : ABTestType("ab_change_payment_android")

    object DeliveryNotification : ABTestType("ab_delivery_notification")

    object NewStocks : ABTestType("show_new_stocks")

    object ABRefreshFavorites : ABTestType("ab_refresh_favorites_android")

    object YandexPay : ABTestType("ab_yandex")

    object SberBnpl : ABTestType("ab_sberbnpl")

    object AbKtBnplBlock : ABTestType("ab_kt_bnpl_block")

    object AbKtReviewSummary : ABTestType("ab_kt_review_summary")

    object AbKtCompatibleProductsDud : ABTestType("ab_kt_compatible_products_dud")

    object YPay : ABTestType("ab_ypay")

    object IsPaymentWidgetAvailable : ABTestType("is_payment_widget_available")

    object AbKtSuitableProducts : ABTestType("ab_kt_suitable_products")

    object SplitDiscount : ABTestType("ab_split_discount")

    object AbKtRecBlockComponents : ABTestType("ab_kt_recoblocks_components")

    object ABSuggestDudApp : ABTestType("ab_suggests_dud_app1")

    object Promocode : ABTestType("ab_promo_code_bff")

    object IsSentryEnabled: ABTestType("ab_sentry")

    object PrePayment : ABTestType("ab_prepayment")

    object SearchByPhoto: ABTestType("ab_pdp_search_by_photo_new")
}
