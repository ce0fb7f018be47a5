/*
 * Collects, in one interface, the entry points the rest of the app gets from a single root object.
 * No-argument accessors hand out Builder or Factory types nested in other component interfaces,
 * plus a ViewModelProvider.Factory and a Context. Single-parameter inject methods take an object
 * the caller already holds: an activity, fragment, receiver, interceptor, deeplink class or the
 * App itself. Control starts at the nested Builder: setContext takes the Context and can be
 * chained, and build() yields the AppComponent, after which callers use its accessors or inject
 * methods. The interface keeps no state of its own, so everything it returns or does comes from
 * whichever class implements it.
 */
package ru.telbevia.app.di.global.components

import android.content.Context

import androidx.lifecycle.ViewModelProvider

import ru.telbevia.app.App
import ru.telbevia.app.di.basket.BaseOrderComponent
import ru.telbevia.app.di.basket.OrderRegistrationThanksComponent
import ru.telbevia.app.di.basket.bonuscard.pin.BonusPinComponent
import ru.telbevia.app.di.basket.pvz.PvzDetailMvpComponent
import ru.telbevia.app.di.basket.OrderPayWithCardComponent
import ru.telbevia.app.di.basket.bonuscard.bonuses.BonusRegistrationComponent
import ru.telbevia.app.di.basket.giftcard.GiftCardComponent
import ru.telbevia.app.di.basket.myaddress.InputAddressComponent
import ru.telbevia.app.di.basket.quotes.DateTimePickerComponent
import ru.telbevia.app.di.basket.myaddress.MyAddressFragmentComponent
import ru.telbevia.app.di.basket.myaddress.MyAddressesComponent
import ru.telbevia.app.di.basket.paymentwebview.PaymentWebViewComponent
import ru.telbevia.app.di.basket.pickup.PickupDetailComponent
import ru.telbevia.app.di.basket.pickup.PickupListComponent
import ru.telbevia.app.di.basket.pickup.PickupMapComponent
import ru.telbevia.app.di.basket.pvzdetail.PvzDetailComponent
import ru.telbevia.app.di.basket.thanksfororder.ThanksForOrderComponent
import ru.telbevia.app.di.bonuscard.addbonuscard.AddBonusCardComponent
import ru.telbevia.app.di.bonuscard.pin.BonusCardPinComponent
import ru.telbevia.app.di.cart.CartComponent
import ru.telbevia.app.di.catalog.bonusescard.BonusesCardComponent
import ru.telbevia.app.di.catalog.categories.CategoriesBottomSheetComponent
import ru.telbevia.app.di.catalog.categories.CategoriesTabComponent
import ru.telbevia.app.di.catalog.categories.MenuCategoriesComponent
import ru.telbevia.app.di.catalog.categories.PageCategoriesComponent
import ru.telbevia.app.di.catalog.categories.RoomSubcategoryComponent
import ru.telbevia.app.di.catalog.categories.SubcategoryComponent
import ru.telbevia.app.di.catalog.categories.SubcategoryComponentNew
import ru.telbevia.app.di.catalog.filters.FilterComponent
import ru.telbevia.app.di.catalog.products.filters.FiltersComponent
import ru.telbevia.app.di.catalog.product.advices.ProductAdvicesComponent
import ru.telbevia.app.di.catalog.product.characteristics.CharacteristicsComponent
import ru.telbevia.app.di.catalog.product.credit_info.CreditInfoComponent
import ru.telbevia.app.di.catalog.product.delivery_info.DeliveryInfoComponent
import ru.telbevia.app.di.catalog.product.deliveryoptions.ProductDeliveryOptionsComponent
import ru.telbevia.app.di.catalog.product.description.ProductDescriptionComponent
import ru.telbevia.app.di.catalog.product.goodsinset.ProductGoodsInSetComponent
import ru.telbevia.app.di.catalog.product.goodsinstores.GoodsInStoresComponent
import ru.telbevia.app.di.catalog.product.instructions.InstructionsComponent
import ru.telbevia.app.di.catalog.product.productdetails.ProductDetailsComponent
import ru.telbevia.app.di.catalog.product.productdetails.ProductDetailsMVVMComponent
import ru.telbevia.app.di.catalog.product.quiz.QuizComponent
import ru.telbevia.app.di.catalog.product.reviews.AnswerQuestionComponent
import ru.telbevia.app.di.catalog.product.installment.InstallmentComponent
import ru.telbevia.app.di.catalog.product.recommended_product.RecommendedProductsComponent
import ru.telbevia.app.di.catalog.products.similarproducts.SimilarProductsComponent
import ru.telbevia.app.di.catalog.product.reviews.LeaveQuestionComponent
import ru.telbevia.app.di.catalog.product.reviews.ReviewsAndQuestionsComponent
import ru.telbevia.app.di.catalog.product.reviews.reviewdetails.ReviewDetailsComponent
import ru.telbevia.app.di.catalog.product.suitabledialog.SuitableDialogComponent
import ru.telbevia.app.di.catalog.products.ProductsComponent
import ru.telbevia.app.di.catalog.products.aplusb.PromoProductsComponent
import ru.telbevia.app.di.catalog.products.fastfilters.RangeFastFiltersComponent
import ru.telbevia.app.di.catalog.products.fastfilters.SelectionFastFiltersComponent
import ru.telbevia.app.di.catalog.products.xplusservice.PromoPlusServiceComponent
import ru.telbevia.app.di.catalog.relatedproducts.RelatedProductsComponent
import ru.telbevia.app.di.checkout.CheckoutComponent
import ru.telbevia.app.di.error.CaptchaComponent
import ru.telbevia.app.di.error.ConnectionErrorComponent
import ru.telbevia.app.di.error.QratorComponent
import ru.telbevia.app.di.favorites.FavoritesComponent
import ru.telbevia.app.di.home.DetailedPromotionComponent
import ru.telbevia.app.di.home.DiscountsComponent
import ru.telbevia.app.di.home.HomeComponent
import ru.telbevia.app.di.home.scannercards.ScannerCardsComponent
import ru.telbevia.app.di.home.main.MainComponent
import ru.telbevia.app.di.home.searchproducts.SearchProductsComponent
import ru.telbevia.app.di.home.shoplocation.ShopLocationComponent
import ru.telbevia.app.di.home.shops.searchshops.SearchShopsComponent
import ru.telbevia.app.di.home.shops.shopamap.ShopsMapComponent
import ru.telbevia.app.di.home.shops.shoptransport.ShopTransportComponent
import ru.telbevia.app.di.inspiration.InspirationComponent
import ru.telbevia.app.di.landing.LandingComponent
import ru.telbevia.app.di.profile.ProfileComponent
import ru.telbevia.app.di.profile.appealdetails.AppealDetailsComponent
import ru.telbevia.app.di.profile.appealdetails.messages.AppealDetailsMessagesComponent
import ru.telbevia.app.di.profile.appealdetails.messages.resend.ReSendMessageComponent
import ru.telbevia.app.di.profile.auth.AuthComponent
import ru.telbevia.app.di.profile.electriccard.CardRegistrationComponent
import ru.telbevia.app.di.profile.profilepersonal.myorders.deliverydestination.DeliveryDestinationComponent
import ru.telbevia.app.di.profile.profilepersonal.appeals.create.CreateAppealComponent
import ru.telbevia.app.di.profile.profilepersonal.appeals.create.CreateAppealStepComponent
import ru.telbevia.app.di.profile.profilepersonal.bonus_more_info.BonusMoreInfoComponent
import ru.telbevia.app.di.profile.profilepersonal.mycards.MyCardsComponent
import ru.telbevia.app.di.profile.profilepersonal.myorders.OrdersComponent
import ru.telbevia.app.di.profile.profilepersonal.myorders.RateOrderComponent
import ru.telbevia.app.di.profile.profilepersonal.myorders.datefiltercomponent.DateFilterComponent
import ru.telbevia.app.di.profile.profilepersonal.myorders.dateservicefiltercomponent.DateServiceFilterComponent
import ru.telbevia.app.di.profile.profilepersonal.myorders.ordercancellation.OrderCancellationComponent
import ru.telbevia.app.di.profile.profilepersonal.myorders.payment.PaymentComponent
import ru.telbevia.app.di.profile.profilepersonal.myorders.refundinfo.RefundInfoComponent
import ru.telbevia.app.di.profile.profilepersonal.myorders.storagepass.StoragePassComponent
import ru.telbevia.app.di.profile.profilepersonal.notifications.NotificationsListComponent
import ru.telbevia.app.di.profile.profilepersonal.promocode.PromocodeComponent
import ru.telbevia.app.di.profile.profilepersonal.subscriptions.SubscriptionsComponent
import ru.telbevia.app.di.profile.writeususerdata.WriteUsUserDataComponent
import ru.telbevia.app.di.webview.WebViewComponent
import ru.telbevia.app.library.coreimpl.network.interceptors.AppRequestInterceptor
import ru.telbevia.app.library.coreimpl.network.interceptors.BffAppRequestInterceptor
import ru.telbevia.app.notification.NotificationBroadcastReceiver
import ru.telbevia.app.presentation.global.base.BaseActivity
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.PickupActivity
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.PickupTabFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.filters.ReviewFiltersDialogFragment
import ru.telbevia.app.presentation.ui.core.MainActivity
import ru.telbevia.app.presentation.ui.core.TabContainerFragment
import ru.telbevia.app.presentation.ui.error.qrator.QratorErrorDialogFragment
import ru.telbevia.app.presentation.ui.home.customcamera.CameraActivity
import ru.telbevia.app.presentation.ui.home.locationselectdialog.LocationSelectDialogFragment
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.MapActivity
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.MapTabFragment
import ru.telbevia.app.presentation.ui.profile.profilemenu.ContactUsDialogFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.done.SuccessfullyRefundedBottomSheetFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.ProfileFragmentNew
import ru.telbevia.app.presentation.ui.scanner.ScannerActivity
import ru.telbevia.app.presentation.ui.start.appsettings.AppSettingsActivity
import ru.telbevia.app.presentation.ui.start.onboarding.OnBoardingActivity
import ru.telbevia.app.presentation.ui.start.splash.SplashCriticalUpdateFragment
import ru.telbevia.app.presentation.ui.start.splash.SplashInfoFragment
import ru.telbevia.app.presentation.ui.start.splash.SplashLoadActivity
import ru.telbevia.app.presentation.ui.start.splash.SplashUpdateDialogFragment
import ru.telbevia.app.presentation.ui.video.VideoActivity
import ru.telbevia.app.presentation.uijava.base.BaseDialogFragment
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkActions
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAfterFurnitureBuyPlaining
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAppealDetails
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAtmosphere
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkAuth
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkBeforeFurnitureBuyPlaining
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkBonus
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCatalog
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkCollection
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkDelivery
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkDiscounts
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkFavorites
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkFeedback
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkKitchenPlaining
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkKitchenPlainingOnline
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMainTab
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMyOrders
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkMyQuestions
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkOrderDetails
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkOrderEvaluate
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkProduct
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkProfileInfoParams
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkPvz
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkRecent
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSearch
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSearchBarcode
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkServices
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkShop
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkShops
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSubEmail
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkSubSMS
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkWeb
import ru.telbevia.app.presentation.utills.navigation.deeplink.ExponeaReceiver
import ru.telbevia.app.presentation.utills.navigation.deeplink.RubblesReceiver

/**
 * Implementers must supply every method declared below, so adding a method here requires a
 * matching implementation, and removing or renaming one breaks every caller that uses it by name.
 */
interface AppComponent {

    /**
     * The accessors in this block take no arguments, so anything a narrower component needs must
     * go to the returned Builder or Factory, not to this call. Builder and Factory return types
     * are mixed freely in this list, and the declared type decides which one a call site works
     * with.
     */
    fun getProductAdvicesBuilder(): ProductAdvicesComponent.Builder
    fun getProductsBuilder(): ProductsComponent.Builder
    /**
     * Returns a Factory while the neighbouring subcategory and room accessors return Builders, so
     * these call sites work with different creation types even within one feature area.
     */
    fun getCategoriesTabFactory(): CategoriesTabComponent.Factory
    fun getSubcategoryBuilder(): SubcategoryComponent.Builder
    /**
     * SubcategoryComponentNew is a separate type from SubcategoryComponent above and is reached
     * through a Factory, so the two accessors can be changed or removed independently.
     */
    fun getSubcategoryNewFactory(): SubcategoryComponentNew.Factory
    fun getRoomSubcategoryBuilder(): RoomSubcategoryComponent.Builder
    fun getLandingBuilder(): LandingComponent.Builder
    fun getHomeBuilder(): HomeComponent.Builder
    /**
     * This accessor, like several further down, drops the get prefix; callers reach it by this
     * exact name, so renaming it for consistency means updating every call site.
     */
    fun discountsComponent(): DiscountsComponent.Builder
    fun getDetailedPromotionBuilder(): DetailedPromotionComponent.Builder
    fun getScannerCardsBuilder(): ScannerCardsComponent.Builder
    fun getDateTimePickerBuilder(): DateTimePickerComponent.Builder
    /**
     * FiltersComponent here comes from the catalog.products.filters package and is a different
     * type from FilterComponent, which getFilterFactory returns from catalog.filters.
     */
    fun filtersComponentBuilder(): FiltersComponent.Builder
    /**
     * MainComponent comes from home.main and is unrelated in type to MainFlowComponent, which has
     * its own accessor further down.
     */
    fun getMainFactory(): MainComponent.Factory
    fun getProductDescriptionBuilder(): ProductDescriptionComponent.Builder
    /**
     * ProductDetailsComponent and ProductDetailsMVVMComponent share a package but are separate
     * types with separate accessors; a caller picks one only by which method it calls.
     */
    fun getProductDetailsBuilder(): ProductDetailsComponent.Builder

    fun getProductDetailsMVVMBuilder(): ProductDetailsMVVMComponent.Builder
    fun getSearchProductsBuilder(): SearchProductsComponent.Builder
    fun getFavoritesBuilder(): FavoritesComponent.Builder
    fun getFilterFactory(): FilterComponent.Factory
    fun getRelatedProductsBuilder(): RelatedProductsComponent.Builder
    fun getPromoPlusServiceBuilder(): PromoPlusServiceComponent.Builder
    fun getPromoProductsBuilder(): PromoProductsComponent.Builder
    /**
     * Unlike its neighbours, this returns the androidx ViewModelProvider.Factory itself. A caller
     * can pass it to ViewModelProvider together with a ViewModelStoreOwner, and ViewModelProvider
     * then asks this factory to create any ViewModel its store does not already hold.
     */
    fun getViewModelFactory(): ViewModelProvider.Factory
    fun getCartFactory(): CartComponent.Factory
    fun getGiftCardFactory(): GiftCardComponent.Factory
    fun getCheckoutFactory(): CheckoutComponent.Factory
    /**
     * MyAddressesComponent is reached through a Factory, while MyAddressFragmentComponent from the
     * same myaddress package comes from a Builder accessor below.
     */
    fun getMyAddressesFactory(): MyAddressesComponent.Factory
    fun getInputAddressFactory(): InputAddressComponent.Factory
    fun getMenuCategoriesBuilder(): MenuCategoriesComponent.Builder
    fun pageCategoriesComponent(): PageCategoriesComponent.Builder
    fun getProfileBuilder(): ProfileComponent.Builder
    /**
     * The name mentions a filter, but the return type is CategoriesBottomSheetComponent.Factory;
     * FilterComponent comes from getFilterFactory instead.
     */
    fun getFilterCategory(): CategoriesBottomSheetComponent.Factory
    fun getAuthBuilder(): AuthComponent.Builder
    fun getReviewsAndQuestionsBuilder(): ReviewsAndQuestionsComponent.Builder
    fun getLeaveQuestionBuilder(): LeaveQuestionComponent.Builder
    /**
     * Despite the register prefix, the signature takes no input and only hands back an
     * AnswerQuestionComponent.Builder.
     */
    fun registerAnswerQuestionComponent(): AnswerQuestionComponent.Builder
    fun installmentComponentBuilder(): InstallmentComponent.Builder
    fun recommendedProductsAddedBuilder(): RecommendedProductsComponent.Builder
    fun similarProductsBuilder(): SimilarProductsComponent.Builder
    fun getReviewDetailsBuilder(): ReviewDetailsComponent.Builder
    fun getProfileMyOrdersBuilder(): OrdersComponent.Builder
    fun getProfileMyCardsBuilder(): MyCardsComponent.Builder
    fun getCardRegistrationBuilder(): CardRegistrationComponent.Builder
    fun getNotificationsListBuilder(): NotificationsListComponent.Builder
    fun getQuizBuilder(): QuizComponent.Builder
    fun getPromocodeFactory(): PromocodeComponent.Factory
    /**
     * BonusCardPinComponent (bonuscard.pin) is a different type from BonusPinComponent
     * (basket.bonuscard.pin), which has its own Builder accessor near the end of this block.
     */
    fun getBonusCardPinFactory(): BonusCardPinComponent.Factory
    fun getSubscriptionsFactory(): SubscriptionsComponent.Factory
    /**
     * PaymentWebViewComponent (basket.paymentwebview) is separate from WebViewComponent
     * (di.webview), which getWebViewBuilder returns.
     */
    fun getPaymentWebViewFactory(): PaymentWebViewComponent.Factory
    fun getThanksForOrderFactory(): ThanksForOrderComponent.Factory
    fun getRateOrderFactory(): RateOrderComponent.Factory
    fun getMyAddressFragmentBuilder(): MyAddressFragmentComponent.Builder
    fun getAppealDetailsBuilder(): AppealDetailsComponent.Builder
    fun getAppealDetailsMessagesBuilder(): AppealDetailsMessagesComponent.Builder
    fun reSendMessageComponentBuilder(): ReSendMessageComponent.Builder
    fun getCreateAppealBuilder(): CreateAppealComponent.Builder
    fun getSuitableDialogBuilder(): SuitableDialogComponent.Builder
    /**
     * CreateAppealStepComponent and CreateAppealComponent share a package but have separate
     * accessors.
     */
    fun getCreateAppealStepBuilder(): CreateAppealStepComponent.Builder
    fun getConnectionErrorFactory(): ConnectionErrorComponent.Factory
    fun getWriteUsUserDataBuilder(): WriteUsUserDataComponent.Builder
    /**
     * QratorComponent.Factory is separate from injectQratorErrorDialogFragment further down: this
     * hands out a Factory, while that one takes an existing dialog fragment.
     */
    fun getQratorFactory(): QratorComponent.Factory
    fun getCaptchaFactory(): CaptchaComponent.Factory
    fun getStoragePassBuilder(): StoragePassComponent.Builder
    /**
     * TabContainerComponent and MainFlowComponent are declared in this same package, so they need
     * no import. Their Builders declare only build(), so these two accessors give components that
     * take no extra input.
     */
    fun getTabContainerBuilder(): TabContainerComponent.Builder
    fun getMainFlowBuilder(): MainFlowComponent.Builder
    fun getSearchShopsBuilder(): SearchShopsComponent.Builder
    fun getOrderCancellationBuilder(): OrderCancellationComponent.Builder
    fun getCharacteristicsBuilder(): CharacteristicsComponent.Builder
    /**
     * Both fast-filter accessors return Factory types even though their names omit the word.
     */
    fun getFastRangeFilters(): RangeFastFiltersComponent.Factory
    fun getFastSelectionFilters(): SelectionFastFiltersComponent.Factory

    fun getInstructionsBuilder(): InstructionsComponent.Builder
    /**
     * Within the pickup feature, the list and detail accessors return Factories while the map
     * accessor returns a Builder.
     */
    fun getPickupListFactory(): PickupListComponent.Factory
    fun getPickupDetailFactory(): PickupDetailComponent.Factory
    fun getPickupMapBuilder(): PickupMapComponent.Builder
    fun getDeliveryInfoBuilder(): DeliveryInfoComponent.Builder
    fun getProductDeliveryOptionsBuilder(): ProductDeliveryOptionsComponent.Builder
    /**
     * PvzDetailComponent (basket.pvzdetail) is reached through a Factory here, while
     * PvzDetailMvpComponent (basket.pvz) has its own Builder accessor at the end of this block.
     */
    fun getPvzDetailFactory(): PvzDetailComponent.Factory
    fun getGoodsInStoresBuilder(): GoodsInStoresComponent.Builder
    fun getShopsMapBuilder(): ShopsMapComponent.Builder
    fun getShopTransportBuilder(): ShopTransportComponent.Builder
    fun getShopLocationBuilder(): ShopLocationComponent.Builder
    /**
     * DateServiceFilterComponent and DateFilterComponent come from separate packages under
     * myorders and are separate accessors.
     */
    fun getDateServiceFilterBuilder(): DateServiceFilterComponent.Builder
    fun filterDateComponentBuilder(): DateFilterComponent.Builder
    fun getPaymentBuilder(): PaymentComponent.Builder
    fun getProductGoodsInSetBuilder(): ProductGoodsInSetComponent.Builder
    fun getCreditInfoBuilder(): CreditInfoComponent.Builder
    fun getBonusRegistrationBuilder(): BonusRegistrationComponent.Builder
    fun getWebViewBuilder(): WebViewComponent.Builder
    fun getBonusMoreInfoBuilder(): BonusMoreInfoComponent.Builder
    fun getRefundInfoBuilder(): RefundInfoComponent.Builder
    fun getInspirationFactory(): InspirationComponent.Factory
    /**
     * AddBonusCardComponent (bonuscard.addbonuscard) and BonusesCardComponent
     * (catalog.bonusescard) are distinct types, one reached through a Factory and one through a
     * Builder.
     */
    fun getAddBonusCardFactory(): AddBonusCardComponent.Factory
    fun getBonusesCardBuilder(): BonusesCardComponent.Builder
    fun getDeliveryDestinationBuilder(): DeliveryDestinationComponent.Builder
    fun getOrderPayWithCardBuilder(): OrderPayWithCardComponent.Builder
    /**
     * The last few accessors drop the get prefix; callers use them exactly as written.
     */
    fun baseOrderComponentBuilder(): BaseOrderComponent.Builder
    fun orderRegistrationThanksComponent(): OrderRegistrationThanksComponent.Builder
    fun bonusPinComponentBuilder(): BonusPinComponent.Builder
    fun pvzDetailComponentBuilder(): PvzDetailMvpComponent.Builder


    /**
     * Each inject method in this interface takes exactly one object and returns Unit, so the
     * caller must already hold the instance and gets nothing back. AppRequestInterceptor and
     * BffAppRequestInterceptor come from the same interceptors package but have separate methods,
     * so each needs its own call.
     */
    fun injectAppRequestInterceptor(appRequestInterceptor: AppRequestInterceptor)
    fun injectAppSettingsActivity(appSettingsActivity: AppSettingsActivity)
    fun injectOnBoardingActivity(onBoardingActivity: OnBoardingActivity)
    fun injectMapActivity(mapActivity: MapActivity)
    fun injectMapTabFragment(mapTabFragment: MapTabFragment)
    fun injectPickupTabFragment(pickupTabFragment: PickupTabFragment)
    fun injectVideoActivity(videoActivity: VideoActivity)
    /**
     * Kotlin lets a subclass instance be passed where BaseActivity is declared, so this accepts
     * any BaseActivity subtype. Inside this signature, though, the object is typed only as
     * BaseActivity.
     */
    fun injectBaseActivity(baseActivity: BaseActivity)
    /**
     * Each deeplink class has its own parameter type and its own method here, with no shared
     * parameter type among them. A new deeplink class therefore needs a new method added to this
     * interface.
     */
    fun injectDeeplinkActions(deeplinkActions: DeeplinkActions)
    fun injectDeeplinkKitchenPlaining(deeplinkKitchenPlaining: DeeplinkKitchenPlaining)
    fun injectDeeplinkBeforeFurnitureBuyPlaining(deeplinkBeforeFurnitureBuyPlaining: DeeplinkBeforeFurnitureBuyPlaining)
    fun injectDeeplinkAfterFurnitureBuyPlaining(deeplinkAfterFurnitureBuyPlaining: DeeplinkAfterFurnitureBuyPlaining)
    fun injectDeeplinkKitchenPlainingOnline(deeplinkKitchenPlainingOnline: DeeplinkKitchenPlainingOnline)
    /**
     * The splash activity and its fragments each take a separate call; passing one of them does
     * not pass the others.
     */
    fun injectSplashLoadActivity(splashLoadActivity: SplashLoadActivity)
    fun injectSplashInfoFragment(splashInfoFragment: SplashInfoFragment)
    fun injectSplashCriticalUpdateFragment(splashCriticalUpdateFragment: SplashCriticalUpdateFragment)
    fun injectSplashUpdateDialogFragment(splashUpdateDialogFragment: SplashUpdateDialogFragment)
    fun injectNotificationBroadcastReceiver(notificationBroadcastReceiver: NotificationBroadcastReceiver)
    fun injectMainActivity(mainActivity: MainActivity)
    fun injectQratorErrorDialogFragment(qratorErrorDialogFragment: QratorErrorDialogFragment)
    fun injectCameraActivity(cameraActivity: CameraActivity)
    fun injectTabContainerFragment(tabContainerFragment: TabContainerFragment)
    fun injectProfileFragmentNew(profileFragmentNew: ProfileFragmentNew)
    fun injectReviewFiltersDialogFragment(reviewFiltersDialogFragment: ReviewFiltersDialogFragment)
    fun injectScannerActivity(scannerActivity: ScannerActivity)
    fun injectContactUsDialogFragment(contactUsDialogFragment: ContactUsDialogFragment)
    /**
     * This second run of deeplink methods continues the list above. Method order inside a Kotlin
     * interface has no effect on behaviour, so new entries can go anywhere.
     */
    fun injectDeeplinkDelivery(deeplinkDelivery: DeeplinkDelivery)
    fun injectDeeplinkAtmosphere(deeplinkAtmosphere: DeeplinkAtmosphere)
    fun injectDeeplinkOrderEvaluate(deeplinkOrderEvaluate: DeeplinkOrderEvaluate)
    fun injectDeeplinkAuth(deeplinkAuth: DeeplinkAuth)
    fun injectDeeplinkAppealDetails(deeplinkAppealDetails: DeeplinkAppealDetails)
    fun injectDeeplinkMyQuestions(deeplinkMyQuestions: DeeplinkMyQuestions)
    fun injectDeeplinkFeedback(deeplinkFeedback: DeeplinkFeedback)
    fun injectDeeplinkDiscounts(deeplinkDiscounts: DeeplinkDiscounts)
    fun injectDeeplinkSubEmail(deeplinkSubEmail: DeeplinkSubEmail)
    fun injectDeeplinkSubSMS(deeplinkSubSMS: DeeplinkSubSMS)
    fun injectDeeplinkMainTab(deeplinkMainTab: DeeplinkMainTab)
    fun injectDeeplinkCollection(deeplinkCollection: DeeplinkCollection)
    fun injectDeeplinkCatalog(deeplinkCatalog: DeeplinkCatalog)
    fun injectDeeplinkProduct(deeplinkProduct: DeeplinkProduct)
    fun injectDeeplinkSearchBarcode(deeplinkSearchBarcode: DeeplinkSearchBarcode)
    fun injectDeeplinkSearch(deeplinkSearch: DeeplinkSearch)
    fun injectDeeplinkFavorites(deeplinkFavorites: DeeplinkFavorites)
    fun injectDeeplinkShops(deeplinkShops: DeeplinkShops)
    fun injectDeeplinkShop(deeplinkShop: DeeplinkShop)
    fun injectDeeplinkProfileInfoParams(deeplinkProfileInfoParams: DeeplinkProfileInfoParams)
    fun injectDeeplinkBonus(deeplinkBonus: DeeplinkBonus)
    fun injectDeeplinkRecent(deeplinkRecent: DeeplinkRecent)
    fun injectDeeplinkMyOrders(deeplinkMyOrders: DeeplinkMyOrders)
    fun injectDeeplinkOrderDetails(deeplinkOrderDetails: DeeplinkOrderDetails)
    fun injectDeeplinkPvz(deeplinkPvz: DeeplinkPvz)
    fun injectDeeplinkWeb(deeplinkWeb: DeeplinkWeb)
    fun injectDeeplinkServices(deeplinkServices: DeeplinkServices)



    /**
     * BaseFragment and BaseDialogFragment come from different packages (presentation.global.base
     * and presentation.uijava.base). A dialog fragment must go through the method whose parameter
     * type it is actually a subtype of.
     */
    fun injectBaseFragment(baseFragment: BaseFragment)
    fun injectBaseDialogFragment(baseDialogFragment: BaseDialogFragment)
    fun injectPickupActivity(pickupActivity: PickupActivity)
    fun injectLocationSelectDialogFragment(locationSelectDialogFragment: LocationSelectDialogFragment)
    fun injectSuccessfullyRefundedBottomSheetFragment(successfullyRefundedBottomSheetFragment: SuccessfullyRefundedBottomSheetFragment)

    /**
     * RubblesReceiver and ExponeaReceiver sit in the deeplink package next to the Deeplink
     * classes, but each has its own parameter type and method.
     */
    fun injectRubblesReceiver(rubblesReceiver: RubblesReceiver)

    fun injectExponeaReceiver(exponeaReceiver: ExponeaReceiver)

    /**
     * Context is the only platform type that also enters this interface, through
     * Builder.setContext. Nothing declared here promises that this returns that same instance.
     */
    fun getContext(): Context

    /**
     * Takes the App object itself, so the App instance has to exist before this call, and the call
     * is made on an AppComponent that build() has already produced.
     */
    fun injectApp(app: App)
    fun injectBffAppRequestInterceptor(bffAppRequestInterceptor: BffAppRequestInterceptor)

    /**
     * Context is the one input this Builder declares, and setContext returns a Builder, so a call
     * can be chained as setContext(context).build().
     */
    interface Builder {
        fun setContext(context: Context): Builder

        // Declares no parameters, so anything build() needs beyond the Context must come from the
        // implementing class. The signature does not say whether repeated calls return new
        // instances.
        fun build(): AppComponent
    }

}
