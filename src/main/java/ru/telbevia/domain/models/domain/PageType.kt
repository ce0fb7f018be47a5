/*
 * Defines the app's screens as enum constants and turns each one into a Russian display label. The
 * companion object's extension toName picks a fixed label through a when over the receiver. Any
 * constant it does not list falls back to the constant's own name, so a non-null screen always
 * gets a non-null string. A second overload takes a nullable screen, forwards to that extension
 * and returns null only when given null, so callers can pass an optional screen without checking
 * it first.
 */
package ru.telbevia.domain.models.domain

/**
 * The suppression only silences warnings about constants that no code references; it has no effect
 * on the enum at runtime.
 */
@Suppress("unused")
enum class PageType {
    /**
     * Declaration order sets each constant's ordinal and the order of values() and entries, so
     * inserting or reordering constants shifts those for every constant that follows.
     */
    Loading,
    OnBoarding,
    Main,
    InspirationFeed,
    InspirationDetailed,
    InspirationBottomSheet,


    /**
     * Many constants from here on have no branch in toName, for example Actions, WebViewPayment,
     * PickupMap or Dds, so they are reported by their constant name, e.g. Dds gives "Dds".
     */
    Search, SearchNull, SearchByText,
    SearchByPhoto, SearchByBarcode, DiscountsAndPromotions,
    Actions, Discounts, StockDetails,
    ShopsMap, ShopsMapDetails, ShopsMapTransport,
    Bonuses, GetBonusCard, CheckCardBalance, RegistrationCard,
    PhoneConfirmation, WebView, WebViewPayment, Catalog, Categories,
    RoomCategories, Subcategories, RoomSubcategories,
    DiscountCategories, DiscountProductList, ProductList,
    SortList, Filters, RelatedProducts, ItemDetails,
    ItemVideo, ItemView360, Services, DeliveryDestination,
    Appeals, PickupList, PickupMap, ShowroomList, GoodsInSet,
    ItemSpecifications, ItemInstructions, ItemDescription,
    AddReview, ReviewsList,
    QuestionsList, AddQuestion,
    Question, QuestionSuccess, Cart, Checkout,
    BonusCard, Promocode, OrderCompletion,
    OrderCompletionDetails, OrderThanksPage,
    OrderPayment, OrderPaymentWithCard, Favorites, UserProfile,
    Registration, ProfilePhoneConfirmation, ProfileEmailConfirmation,
    AddressesList, AddAddress, CitiesList, FindAddress, OrdersList,
    OrderDetails, ProfileInfo, MyBonusCards, AddBonusCard,
    BonusMoreInfo, CardBarcode,
    Subscriptions, Authorization, AuthorizationConfirm, VideoDownloaded,
    ProfileServiceCategories, ProfileServices, ProfileSettings, Information,
    AboutApp, SimilarProducts, Deeplink, Landing,  PersonalOrders, Pvz,
    Delivery, KitchenPlaining, KitchenPlainingOnline, Feedback,
    PersonalMyQuestions, AppSubscriptions, Shop,
    Recent, PersonalAuth, MyAppeals, MessageSubjects,AddProductPopup,
    ReviewForOrder, ArAdvertisingOnboarding, ArInstructions,
    InputAddress, MyAddress, PickAddress, BonusPin,
    CreditLineWebView, DateTimePicker, GiftCardApply,
    PickupDetail, PvzDetail, Installment,  PromoProducts, ScannerCards, SearchShops,
    DiscountsCategory, RecommendedProductsAdded, SubscriptionsSMS, SubscriptionsEmail,
    ProfileInfoParams, AfterPurchase, BeforePurchase, TreatmentDetails,GiftCardCheck,
    AddReviewAnswer,AddQuestionAnswer,AddReviewCommentAnswer, LinkPhone, NewPassword,
    AppealDetails, AppealEdit, AppealMessages, ProfileDeactivate, PickupAppointment,
    StoragePass, RateForOrder, Notifications, ProfileServiceSubCategories,
    WriteUsDetails,WriteUsSubDetails,WriteUs, WriteUsThanks, WriteUsUserData, UpdateFullscreen,
    SplashInfo, LastViewed, Dds


    /**
     * This semicolon ends the constant list; Kotlin requires it here because the companion object
     * follows the entries.
     */
    ;

    /**
     * Because toName is an extension declared inside the companion, code outside the enum must
     * bring it into scope, for example by importing PageType.Companion.toName, before calling it
     * on a value.
     */
    companion object {
        // Human-readable screen name; falls back to the enum constant name
        fun PageType.toName(): String = when(this) {
            // Inside the enum, bare names such as OnBoarding or WebView and qualified ones such as
            // PageType.Main refer to the same constants, so the mix does not change matching.
            OnBoarding -> "Онбординг"
            Loading ->"Экран загрузки"
            PageType.Main -> "Главная"
            PageType.InspirationFeed -> "Атмосфера лента"
            PageType.InspirationDetailed -> "Атмосфера детальная"
            PageType.InspirationBottomSheet -> "Атмосфера Боттомшит"
            PageType.SearchByText -> "Поиск по тексту"
            PageType.SearchByPhoto -> "Поиск по фото"
            PageType.SearchByBarcode -> "Поиск по штрих-коду"
            PageType.SearchNull -> "Нулевой Поиск"
            PageType.Search -> "Поиск"
            PageType.DiscountsAndPromotions -> "Скидки и акции (кнопка акции на главной)"
            PageType.ShopsMap -> "Карта (Магазины на главной)"
            PageType.ShopsMapDetails -> "Деталка магазина"
            PageType.ShopsMapTransport -> "Транспорт (в деталке магазина)"
            PageType.Bonuses -> "Бонусы (кнопка на главной)"
            PageType.GetBonusCard -> "Электронная карта (кнопка получить эл карту)"
            PageType.CheckCardBalance -> "Проверить баланс"
            PageType.RegistrationCard -> "Регистрация карты(по номеру)"
            PageType.PhoneConfirmation -> "Подтверждение номера телефона, ввод кода из смс"
            WebView -> "Вебвью"
            PageType.Catalog -> "Каталог"
            PageType.Categories -> "Категории"
            PageType.RoomCategories -> "Комнаты"
            PageType.Subcategories -> "Подкатегории"
            PageType.RoomSubcategories -> "Подкатегории комнат"
            PageType.DiscountCategories -> "Дисконт"
            PageType.DiscountProductList -> "Список товаров со скидкой"
            PageType.ProductList -> "Список товаров"
            PageType.SortList -> "Сортировка"
            PageType.Filters -> "Фильтры"
            PageType.ItemDetails -> "Карточка товара"
            PageType.ItemVideo -> "Видео товара"
            PageType.ItemView360 -> "Просмотр товара в 3D (View360)"
            PageType.Services -> "Доставка и другие услуги"
            PageType.DeliveryDestination -> "Назначение доставки"
            PageType.Appeals -> "Обращения"
            PageType.PickupList -> "Самовывоз"
            PageType.ShowroomList -> "На витрине"
            PageType.GoodsInSet -> "Товары в комплект"
            PageType.ItemSpecifications -> "Все характеристики"
            PageType.ItemInstructions -> "Упаковка и инструкции"
            PageType.ItemDescription -> "Описание"
            PageType.AddReview -> "Оставить отзыв"
            PageType.ReviewsList -> "Все отзывы"
            PageType.QuestionsList -> "Все вопросы"
            PageType.AddQuestion -> "Добавить вопрос"
            PageType.Question -> "Деталка вопроса"
            PageType.Cart -> "Корзина"
            PageType.Checkout -> "Чекаут"
            PageType.BonusCard -> "Бонусная карта Hoff"
            PageType.Promocode -> "Промокоды"
            PageType.OrderPayment -> "Экран оплаты"
            PageType.OrderCompletion -> "Завершение оплаты"
            PageType.OrderCompletionDetails -> "Завершение оплаты (подробнее)"
            PageType.OrderThanksPage -> "Спасибо за заказ"
            PageType.Favorites -> "Избранное"
            PageType.UserProfile -> "Профиль"
            PageType.Registration -> "Регистрация"
            PageType.ProfilePhoneConfirmation -> "Подтверждение номера телефона в профиле"
            PageType.ProfileEmailConfirmation -> "Подтверждение email в профиле"
            PageType.Authorization -> "Авторизация"
            PageType.ProfileInfo -> "Моя информация"
            PageType.AddressesList -> "Мои адреса"
            PageType.AddAddress -> "Добавление адреса"
            PageType.CitiesList -> "Список городов"
            PageType.FindAddress -> "Поиск адреса"
            PageType.OrdersList -> "Мои Заказы"
            PageType.OrderDetails -> "Деталка заказ"
            PageType.MyBonusCards -> "Мои карты"
            PageType.AddBonusCard -> "Добавить бонусную карту"
            PageType.CardBarcode -> "Штрихкод карты"
            PageType.Subscriptions -> "Рассылки"
            PageType.ProfileServiceCategories -> "Услуги и сервис(категории)"
            PageType.ProfileServices -> "Список услуг"
            PageType.ProfileSettings -> "Настройки"
            PageType.Information -> "Информация"
            PageType.AboutApp -> "О приложении"
            PageType.Landing -> "Лендинг"
            PageType.MyAppeals -> "Мои обращения"
            PageType.MessageSubjects -> "Напишите нам"
            PageType.AddProductPopup -> "Попап при добавлении товара в корзину"
            PageType.PromoProducts -> "Список промо товаров"
            // This is the last explicit branch, and the else branch after it makes the when
            // exhaustive. A newly added constant therefore compiles without a label and silently
            // returns its own name.
            PageType.LastViewed -> "Недавно просмотренные"
            else -> this.name
        }

        /**
         * Both toName functions compile to JVM methods that take a PageType and return String,
         * because nullability does not change the JVM signature; without this rename the two would
         * clash at compile time. Java callers see this one as toNameOrNull, while Kotlin callers
         * still write toName(x).
         */
        @JvmName("toNameOrNull")
        fun toName(pageType: PageType?): String? = pageType?.toName()
    }
}
