/*
 * Implements Screens by returning Cicerone FragmentScreen or ActivityScreen objects. The lambda
 * inside each screen runs only when the navigator applies it, so a new fragment or intent is built
 * for every navigation from the captured arguments. Several instance methods delegate to each
 * other or to the companion, so one builder can serve many names. Two methods read preferences:
 * toNewProfileScreen checks prefs.isLogged when the screen object is built, while
 * toProductDetailsScreen checks prefs.newProductDetails inside the lambda, when the fragment is
 * created. The companion's @JvmStatic factories let Java code build screens without an instance.
 */
package ru.telbevia.app.presentation.uijava.global.screens

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import java.io.File
import ru.telbevia.app.presentation.basket.paymentwebview.PaymentWebViewFragment
import ru.telbevia.app.presentation.basket.thanksfororder.ThanksForOrderFragment
import ru.telbevia.app.presentation.bonuscard.pin.BonusCardPinFragment
import ru.telbevia.app.presentation.cart.ui.CartFragment
import ru.telbevia.app.presentation.checkout.CheckoutFragment
import ru.telbevia.app.presentation.checkout.giftcard.add.AddGiftCardFragment
import ru.telbevia.app.presentation.checkout.giftcard.cards.GiftCardsFragment
import ru.telbevia.app.presentation.ui.basket.address.input_address.MyAddressesFragment
import ru.telbevia.app.presentation.ui.basket.address.pickaddress.PickAddressFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress.InputAddressFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.PickupActivity
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.PickupTabFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.detail.PickupDetailFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list.PickupListFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.map.PickupMapFragment
import ru.telbevia.app.presentation.ui.basket.ordercompletion.OrderCompletionDetailsFragment
import ru.telbevia.app.presentation.ui.basket.ordercompletion.OrderCompletionFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.creditline.CreditLineWebViewFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.apply.GiftCardApplyFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.giftcard.check.GiftCardCheckFragment
import ru.telbevia.app.presentation.ui.basket.orderregistration.payment.OrderPayWithCardFragment
import ru.telbevia.app.presentation.ui.basket.orderregistrationthanks.OrderRegistrationThanksFragment
import ru.telbevia.app.presentation.ui.catalog.categories.RoomSubcategoriesFragment
import ru.telbevia.app.presentation.ui.catalog.categories.SubcategoriesFragment
import ru.telbevia.app.presentation.ui.catalog.menu.categories.CategoriesFragment
import ru.telbevia.app.presentation.ui.catalog.menu.subcategory.SubcategoryFragment
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsFragment
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsMVVMFragment
import ru.telbevia.app.presentation.mvvm.catalog.product.details.ProductDetailsArgs
import ru.telbevia.app.presentation.ui.catalog.product.nested.characteristics.CharacteristicsFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_info.DeliveryInfoFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.description.ProductDescriptionFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinset.GoodsInSetFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.goodsinstores.GoodsInStoresFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.instructions.InstructionsFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.preview360.WebView360Fragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.pvzmap.PvzMapFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.advices.ProductAdvicesFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_options.ProductDeliveryOptionsFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.success.QuestionSuccessFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.quiz.QuizFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.ReviewsFragment2
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback.LeaveFeedbackFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewdetails.ReviewDetailsFragment
import ru.telbevia.app.presentation.ui.catalog.product.xplusservice.PromoPlusServiceFragment
import ru.telbevia.app.presentation.ui.catalog.products.ProductsFragment
import ru.telbevia.app.presentation.ui.home.stocks.discount.DiscountsFragment
import ru.telbevia.app.presentation.ui.catalog.products.aplusb.PromoProductsFragment
import ru.telbevia.app.presentation.ui.core.TabContainerFragment
import ru.telbevia.app.presentation.ui.error.captcha.CaptchaWebFragment
import ru.telbevia.app.presentation.ui.favorites.FavoritesFragment
import ru.telbevia.app.presentation.ui.home.main.MainFragment
import ru.telbevia.app.presentation.ui.profile.services.ServicesFragment
import ru.telbevia.app.presentation.ui.home.scannercards.ui.ScannerCardsFragment
import ru.telbevia.app.presentation.ui.home.searchproducts.SearchProductsFragment
import ru.telbevia.app.presentation.ui.home.shops.shopdetails.ShopsDetailsFragment
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.MapActivity
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.MapTabFragment
import ru.telbevia.app.presentation.ui.home.shops.shopsmap.ShopsMapFragment
import ru.telbevia.app.presentation.ui.home.shops.ways.ShopTransportFragment
import ru.telbevia.app.presentation.ui.home.shops.searchshops.SearchShopsFragment
import ru.telbevia.app.presentation.ui.catalog.product.nested.questions.QuestionsFragment
import ru.telbevia.app.presentation.ui.landing.LandingFragment
import ru.telbevia.app.presentation.ui.profile.aboutapp.AboutAppFragment
import ru.telbevia.app.presentation.ui.profile.auth.AuthContainerFragment
import ru.telbevia.app.presentation.ui.profile.auth.signup.SignUpFragment
import ru.telbevia.app.presentation.ui.profile.help.HelpFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.AppealDetailsFragmentNew
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.details.messages.AppealMessagesFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info.ProfileBonusMoreInfoFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.BonusesCardFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.bonusesinfo.BonusesCardInfoFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.electriccard.phoneconfirmation.PhoneConfirmationFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.pin.BonusesCardPinFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusRegistrationFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.BonusUserInformationFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.BonusCardFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.promocode.PromocodesFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.mycards.MyCardsFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.MyInfoFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.emailconfirm.ConfirmEmailMyInfoFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.phoneconfirm.ConfirmPhoneMyInfoFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.MyOrdersFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.storagepass.StoragePassFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.OrderDetailFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.deliverydestination.DeliveryDestinationFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.payments.PaymentFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.rateorder.RateOrderFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.MyAppealsFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.notifications.NotificationsListFragment
import ru.telbevia.app.presentation.ui.profile.profilemenu.ProfileMenuFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.ProfileFragmentNew
import ru.telbevia.app.presentation.ui.profile.profilepersonal.subscriptions.SubscriptionsFragment
import ru.telbevia.app.presentation.ui.profile.services.subservice.SubServiceFragment
import ru.telbevia.app.presentation.ui.profile.settings.SettingsFragment
import ru.telbevia.app.presentation.ui.profile.writeus.details.WriteUsDetailsFragment
import ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment
import ru.telbevia.app.presentation.ui.profile.writeus.details.selectiondetails.WriteUsSelectDetailsFragment
import ru.telbevia.app.presentation.ui.profile.writeus.thanks.WriteUsThanksFragment
import ru.telbevia.app.presentation.ui.profile.writeus.userdata.WriteUsUserDataFragment
import ru.telbevia.app.presentation.ui.scanner.ScannerActivity
import ru.telbevia.app.presentation.ui.start.selectlocation.LocationsFragment
import ru.telbevia.app.presentation.ui.start.splash.SplashCriticalUpdateFragment
import ru.telbevia.app.presentation.ui.start.splash.SplashInfoFragment
import ru.telbevia.app.presentation.ui.urlwebview.UrlWebFragment
import ru.telbevia.app.presentation.ui.video.VideoActivity
import ru.telbevia.domain.models.analytic.SelectorMethods
import ru.telbevia.domain.models.analytic.TrackOpenView360
import ru.telbevia.domain.models.data.CityNetModel
import ru.telbevia.domain.models.data.DiscountsNetModel
import ru.telbevia.domain.models.data.SelectedPvz
import ru.telbevia.domain.models.data.WriteUsNetModel
import ru.telbevia.domain.models.domain.AppealModel
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.domain.models.domain.ModelTrackCompletePurchase
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.Pickup
import ru.telbevia.domain.models.domain.PopupNotification
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.Shop
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.domain.models.presentation.AnswerType
import ru.telbevia.domain.models.presentation.BonusBalanceUi
import ru.telbevia.domain.models.presentation.BaseOrderUiModel
import ru.telbevia.domain.models.presentation.ByOneClickUiModel
import ru.telbevia.domain.models.presentation.GiftCardItemModel
import ru.telbevia.domain.models.presentation.GiftCardUiModel
import ru.telbevia.domain.models.presentation.OrderInfoForCheckout
import ru.telbevia.domain.models.presentation.OrderRegistrationUiModel
import ru.telbevia.domain.models.presentation.FeedbackType
import ru.telbevia.domain.models.presentation.SuccessFrom
import ru.telbevia.domain.models.presentation.NavigateFrom
import ru.telbevia.domain.models.presentation.ServiceType
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

/**
 * The app's Cicerone screens: each method builds the fragment or activity intent it opens.
 */
class ScreensImpl(private val prefs: PreferenceStorage) : Screens {

    /**
     * MainFragment is created inside the lambda, so each navigation to this screen gets a new
     * instance.
     */
    override fun toMainScreen() = FragmentScreen { MainFragment() }

    /**
     * The fragment comes from ServicesFragment's own newInstance factory, with no arguments.
     */
    override fun toHomeScreen() = FragmentScreen { ServicesFragment.newInstance() }

    /**
     * The email is captured when the screen is built and reaches the fragment through its factory
     * at creation time.
     */
    override fun toEmailScreen(email: String) = FragmentScreen { ConfirmEmailMyInfoFragment.newInstance(email) }

    /**
     * Like the email screen, the phone string is captured and passed to the factory when the
     * fragment is created.
     */
    override fun toPhoneScreen(phone: String) = FragmentScreen { ConfirmPhoneMyInfoFragment.newInstance(phone) }

    /**
     * Built the same way as the companion's basketScreen, which also creates
     * CartFragment.newInstance.
     */
    override fun toCartScreen() = FragmentScreen { CartFragment.newInstance() }

    /** The profile tab's screen: the profile for a signed-in user, the guest menu otherwise. */
    override fun toNewProfileScreen(openCards: Boolean) =
        if (prefs.isLogged) FragmentScreen { ProfileFragmentNew.newInstance(openCards) } else FragmentScreen { ProfileMenuFragment() }

    /**
     * Delegates with openCards false, so the login check happens when this screen is built. A
     * screen built while signed out still opens ProfileMenuFragment, even if the user signs in
     * before it is applied.
     */
    override fun toProfileScreen() = toNewProfileScreen(false)

    /**
     * CategoriesFragment.createInstance takes no arguments, so every catalog screen starts from
     * the same root list.
     */
    override fun toCatalogScreen() = FragmentScreen { CategoriesFragment.createInstance() }

    /**
     * Same builder as toCatalogScreen, so the catalog and its root open the same fragment.
     */
    override fun toCatalogRootScreen() = toCatalogScreen()

    /**
     * The subject string and the WriteUsNetModel are passed in the same order they arrive.
     */
    override fun toWriteUsScreen(messageSubject: String, writeUsModel: WriteUsNetModel) =
        FragmentScreen { WriteUsDetailsFragment.newInstance(messageSubject, writeUsModel) }

    /**
     * Builds MyOrdersFragment. toOrdersScreen reuses this method, so a change here affects both.
     */
    override fun toSettingsScreen() = FragmentScreen { MyOrdersFragment.newInstance() }

    /**
     * Nullable lastScreen and whereFrom are passed through unchanged, so the fragment must accept
     * null for both.
     */
    override fun toSearchProductScreen(query: String, lastScreen: PageType?, whereFrom: SelectorMethods?) =
        FragmentScreen { SearchProductsFragment.newInstance(query, lastScreen, whereFrom) }

    /**
     * The SelectorMethods argument picks the companion's bonusCardScreen overload, which builds
     * BonusRegistrationFragment.
     */
    override fun toSearchScreen(whereFrom: SelectorMethods) = bonusCardScreen(whereFrom)

    /**
     * Kotlin tells this overload from the next one by the first parameter's type. A Long id builds
     * SubcategoryFragment, and a String id builds SubcategoriesFragment.
     */
    override fun toSubcategoriesScreen(
        categoryId: Long,
        categoryName: String,
        subcategoryLevel: Int,
        catalogCategory: CatalogCategories,
    ) = FragmentScreen { SubcategoryFragment.newInstance(categoryId, categoryName, subcategoryLevel, catalogCategory) }

    /**
     * The String-id overload. Its level comes from the caller, while the companion's categories
     * and categoryPageScreen fix it at SUBCATEGORY_LEVEL.
     */
    override fun toSubcategoriesScreen(
        id: String,
        categoryName: String,
        categoryLevel: Int,
        catalogCategory: CatalogCategories,
    ) = FragmentScreen { SubcategoriesFragment.newInstance(id, categoryName, categoryLevel, catalogCategory) }

    /**
     * fromPopular is passed from the caller here, while the companion's room factory always sets
     * it to false.
     */
    override fun toRoomSubcategoriesScreen(id: String, categoryName: String, categoryLevel: Int, fromPopular: Boolean) =
        FragmentScreen { RoomSubcategoriesFragment.newInstance(id, categoryName, categoryLevel, fromPopular) }

    /**
     * A null selectedShopId is passed to the map fragment as is.
     */
    override fun toShopsMapScreen(selectedShopId: String?) = FragmentScreen { ShopsMapFragment.newInstance(selectedShopId) }

    /**
     * Builds AboutAppFragment, as toAboutScreen and the companion's aboutScreen also do.
     */
    override fun toBuyerScreen() = FragmentScreen { AboutAppFragment() }

    /**
     * MessageSubjectFragment is built with no arguments.
     */
    override fun toAccountScreen() = FragmentScreen { MessageSubjectFragment.newInstance() }

    /**
     * The nullable pickup, shopId and delivery text are passed on unchanged, in the same order.
     */
    override fun toPickupDetailsScreen(
        orderUID: String,
        type: String,
        pickup: Pickup?,
        shopId: String?,
        deliveryInfoText: String?,
    ) = FragmentScreen { PickupDetailFragment.newInstance(orderUID, type, pickup, shopId, deliveryInfoText) }

    /**
     * The lambda ignores the Context it is given and returns the same Intent object on every
     * launch.
     */
    override fun toSystemIntentScreen(intent: Intent) = ActivityScreen { intent }

    /**
     * Same as toSystemIntentScreen: the caller's intent is launched as is.
     */
    override fun toExternalAppScreen(intent: Intent) = ActivityScreen { intent }

    /**
     * The factory takes containerName last, after orderUID, type and maxDeliveryDays, not first as
     * this method does.
     */
    override fun toContainerScreen(containerName: String, orderUID: String, type: String, maxDeliveryDays: Int) =
        FragmentScreen { PickupTabFragment.newInstance(orderUID, type, maxDeliveryDays, containerName) }

    /**
     * The three order arguments are passed straight to PickupMapFragment.
     */
    override fun toDeliveryScreen(orderUID: String, type: String, maxDeliveryDays: Int) =
        FragmentScreen { PickupMapFragment.newInstance(orderUID, type, maxDeliveryDays) }

    /**
     * Only orderUID and type reach PickupListFragment.
     */
    override fun toOrderTypeScreen(orderUID: String, type: String) =
        FragmentScreen { PickupListFragment.newInstance(orderUID, type) }

    /**
     * ActivityScreen's lambda receives the launching Context as it, which PickupActivity.newIntent
     * needs to build its intent.
     */
    override fun toDeliveryActivityScreen(orderUID: String, type: String, maxDeliveryDays: Int) =
        ActivityScreen { PickupActivity.newIntent(it, orderUID, type, maxDeliveryDays) }

    /**
     * Delegates to the companion's addressesScreen, which builds MyAddressesFragment.create().
     */
    override fun toWishlistScreen() = addressesScreen()

    /**
     * The flag reaches FavoritesFragment, while the companion's favoritesScreen always passes
     * false.
     */
    override fun toFavoritesScreen(showNavigationButton: Boolean) =
        FragmentScreen { FavoritesFragment.newInstance(showNavigationButton) }

    /**
     * Builds ProfileMenuFragment without checking login, unlike toNewProfileScreen.
     */
    override fun toNotificationsScreen() = FragmentScreen { ProfileMenuFragment() }

    /**
     * The false here is the fromAddCard value that toMyCardsScreenNew passes to the same factory,
     * as the companion's bonusHistoryScreen also does.
     */
    override fun toBonusHistoryScreen() = FragmentScreen { BonusCardFragment.newInstance(false) }

    /**
     * MyAppealsFragment comes from its createInstance factory with no arguments.
     */
    override fun toHistoryScreen() = FragmentScreen { MyAppealsFragment.createInstance() }

    /**
     * Reuses toSettingsScreen, so it opens whatever that method builds.
     */
    override fun toOrdersScreen() = toSettingsScreen()

    /**
     * Builds SettingsFragment with its no-argument constructor, as the companion's settings does.
     */
    override fun toBonusScreen() = FragmentScreen { SettingsFragment() }

    /**
     * ProfileBonusMoreInfoFragment is built from its factory with no arguments.
     */
    override fun toBonusMoreInfoScreen() = FragmentScreen { ProfileBonusMoreInfoFragment.newInstance() }

    /**
     * A null orderUID becomes "", so the fragment always gets a string. Example: null gives "".
     */
    override fun toPvzMapScreen(fromProductDetails: Boolean, orderUID: String?) =
        FragmentScreen { PvzMapFragment.newInstance(fromProductDetails, orderUID.orEmpty()) }

    @Suppress("UNCHECKED_CAST")
    override fun toPickupListScreen(
        pickupItems: ArrayList<*>?,
        address: AddressNewUi?,
        fromAddress: Boolean,
        choosePvz: Boolean,
        orderUID: String?,
    ) = FragmentScreen {
        // The cast is unchecked. Type arguments are erased, so nothing checks the items here, and
        // callers must pass String items or a null list.
        MapTabFragment.newInstance(pickupItems as ArrayList<String>?, address, fromAddress, choosePvz, orderUID)
    }

    /**
     * MapActivity.createIntent gets null as its second argument; the other values come from the
     * caller.
     */
    override fun toPickAddressOnMapScreen(
        address: AddressNewUi?,
        fromAddress: Boolean,
        choosePvz: Boolean,
        orderUID: String?,
    ) = ActivityScreen { MapActivity.createIntent(it, null, address, fromAddress, choosePvz, orderUID) }

    /**
     * The three flags are passed in the same order. The companion's locationsScreen and
     * selectLocationScreen fix them instead.
     */
    override fun toShopLocationScreen(isFirstEntry: Boolean, fromSplash: Boolean, fromSettings: Boolean) =
        FragmentScreen { LocationsFragment.newInstance(isFirstEntry, fromSplash, fromSettings) }

    override fun toThanksForOrderScreen(
        clickModel: ByOneClickUiModel?,
        modelTrackCompletePurchase: ModelTrackCompletePurchase?,
        phone: String,
        selectedPvz: SelectedPvz?,
        showIxreNia: Boolean,
        showSelectPaymentDialog: Boolean,
    ) = FragmentScreen {
        // Every argument is passed through in the declared order, nullable ones included.
        ThanksForOrderFragment.newInstance(
            clickModel,
            modelTrackCompletePurchase,
            phone,
            selectedPvz,
            showIxreNia,
            showSelectPaymentDialog,
        )
    }

    /**
     * The articul comes first and the productId second, matching the factory's order.
     */
    override fun toProductSizeScreen(articul: String, productId: String) =
        FragmentScreen { GoodsInSetFragment.newInstance(articul, productId) }

    /**
     * Named arguments leave every other parameter at the defaults declared in Screens, so this
     * also goes through the prefs.newProductDetails choice.
     */
    override fun toProductScreen(productId: String, articul: String, isSet: Boolean) =
        toProductDetailsScreen(articul = articul, productId = productId)

    override fun toProductDetailsScreen(
        articul: String?,
        productId: String?,
        discountId: String?,
        source: PageType?,
        retailType: RetailRocketType?,
        retailSource: String,
        pinSource: String?,
        blockName: String?,
        markupId: String?,
        blockId: String?,
        navigateFrom: NavigateFrom?,
        searchQuery: String?,
        action: String?,
        actionId: String?,
        bannerBlockId: String?,
        bannerBlockName: String?,
    ) = FragmentScreen {
        // The flag is read inside the lambda, so its value when the fragment is created decides. A
        // screen built earlier still follows a later change.
        if (prefs.newProductDetails) {
            // This branch passes the nullable articul and productId as is and turns source into a
            // string or null. retailSource, action and actionId are not passed here.
            ProductDetailsFragment.newInstance(
                articul,
                productId,
                discountId,
                source?.toString(),
                retailType,
                pinSource,
                blockName,
                markupId,
                blockId,
                navigateFrom,
                searchQuery,
            )
        } else {
            // In this branch, a null productId, blockName, blockId or markupId becomes "".
            // Example: a null productId gives "" in ProductDetailsArgs.
            ProductDetailsMVVMFragment.newInstance(
                ProductDetailsArgs(
                    productId.orEmpty(), articul, retailType, retailSource, pinSource, navigateFrom, source?.toString(),
                    blockName.orEmpty(), blockId.orEmpty(), markupId.orEmpty(), action, actionId, searchQuery,
                )
            )
        }
    }

    /**
     * The product object and its optional RetailRocketType go to ProductDeliveryOptionsFragment.
     */
    override fun toRetailProductScreen(product: Product, retailRocketType: RetailRocketType?) =
        FragmentScreen { ProductDeliveryOptionsFragment.newInstance(product, retailRocketType) }

    /**
     * The factory takes productId, articul and the optional type in the same order as this method.
     */
    override fun toRetailRocketProductScreen(productId: String, articul: String, retailRocketType: RetailRocketType?) =
        FragmentScreen { ProductAdvicesFragment.newInstance(productId, articul, retailRocketType) }

    override fun toProductsScreen(
        id: String?,
        complexStyleProductId: String?,
        title: String,
        filterMap: HashMap<String, Any>?,
        sortBy: SortParams,
        url: String?,
        allArticulsOrIds: ArrayList<String>?,
        baseArticulsOrIds: ArrayList<String>?,
        file: File?,
        hideFiltersAndSorting: Boolean,
        fromDiscount: Boolean,
        categoryProductsArticuls: ArrayList<String>,
        categoryLevel: Int,
        catalogCategory: CatalogCategories,
        query: String,
        collectionStyleName: String?,
        type: String?,
        articul: String?,
        categoryIdForSimilar: String?,
        action: String?,
        actionId: String?,
        bannerBlockId: String?,
        bannerBlockName: String?,
    ) = FragmentScreen {
        // All 23 arguments keep their declared order. The companion's products factories call the
        // same newInstance with fixed values in most positions.
        ProductsFragment.newInstance(
            id, complexStyleProductId, title, filterMap, sortBy, url, allArticulsOrIds, baseArticulsOrIds, file,
            hideFiltersAndSorting, fromDiscount, categoryProductsArticuls, categoryLevel, catalogCategory, query,
            collectionStyleName, type, articul, categoryIdForSimilar, action, actionId, bannerBlockId, bannerBlockName,
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun toReviewsScreen(
        productId: String,
        shortedList: Boolean,
        articul: String,
        isSet: Boolean,
        hasColors: Boolean,
        imgCurrent: String?,
        imgAll: Pair<*, *>?,
    ) = FragmentScreen {
        // The Pair<*, *> is cast to Pair<String, String>? without checking, because of erasure. A
        // null imgAll stays null.
        ReviewsFragment2.create(productId, shortedList, articul, isSet, hasColors, imgCurrent, imgAll as Pair<String, String>?)
    }

    override fun toFeedbackScreen(
        from: FeedbackType,
        answerType: AnswerType?,
        productName: String?,
        productImage: String?,
        productRating: Int?,
        productId: String,
        articul: String?,
        review: Product.Feedback.FeedbackItem?,
        parentId: String?,
        isSet: Boolean,
    ) = FragmentScreen {
        // All ten arguments are passed in the declared order to LeaveFeedbackFragment.create.
        LeaveFeedbackFragment.create(
            from, answerType, productName, productImage, productRating, productId, articul, review, parentId, isSet,
        )
    }

    /**
     * The message text is handed to WriteUsThanksFragment as its only argument.
     */
    override fun toFeedbackMessageScreen(feedBackMessage: String) =
        FragmentScreen { WriteUsThanksFragment.newInstance(feedBackMessage) }

    /**
     * Delegates to toMyAddressEditFragmentScreen. Its non-null arguments are accepted where that
     * method allows nulls.
     */
    override fun toDeliveryEditScreen(deliveryId: String, address: AddressNewUi, fromProfile: Boolean, orderUID: String) =
        toMyAddressEditFragmentScreen(deliveryId, address, fromProfile, orderUID)

    /**
     * Every argument may be null here and goes straight to InputAddressFragment.
     */
    override fun toMyAddressEditFragmentScreen(
        deliveryId: String?,
        address: AddressNewUi?,
        fromProfile: Boolean,
        orderUID: String?,
    ) = FragmentScreen { InputAddressFragment.newInstance(deliveryId, address, fromProfile, orderUID) }

    /**
     * A null address is passed on as is.
     */
    override fun toAddressScreen(address: AddressNewUi?) = FragmentScreen { PickAddressFragment.newInstance(address) }

    /**
     * Builds the same ScannerActivity intent as the companion's orientation factory.
     */
    override fun toLockedOrientationScreen(orientation: Int, lastScreen: PageType) =
        ActivityScreen { ScannerActivity.createIntent(it, orientation, lastScreen) }

    override fun toReviewFormScreen(
        item: Product.Feedback.FeedbackItem?,
        isQuestion: Boolean,
        articul: String,
        productId: String,
        isSet: Boolean,
    ) = FragmentScreen {
        // A null item opens the questions list without isQuestion. A non-null item opens that
        // review's details with the flag.
        if (item == null) {
            QuestionsFragment.newInstance(productId, articul, isSet)
        } else {
            ReviewDetailsFragment.newInstance(item, isQuestion, articul, productId, isSet)
        }
    }

    /**
     * The articul is null and the productId is "".
     */
    override fun toCompareScreen() = FragmentScreen { GoodsInSetFragment.newInstance(null, "") }

    /**
     * The id and the block to open are passed on unchanged; the companion's landing does the same.
     */
    override fun toLandingScreen(id: String, openBlock: LandingOpenBlock) =
        FragmentScreen { LandingFragment.newInstance(id, openBlock) }

    /**
     * The phone goes to PhoneConfirmationFragment, the same fragment the companion's
     * bonusPinPhoneScreen builds.
     */
    override fun toPhoneVerifyScreen(phone: String) = FragmentScreen { PhoneConfirmationFragment.newInstance(phone) }

    /**
     * A null phone becomes "" before it reaches toPhoneVerifyScreen.
     */
    override fun toPhoneConfirmationScreen(phone: String?) = toPhoneVerifyScreen(phone.orEmpty())

    /**
     * The phone is passed to BonusUserInformationFragment.
     */
    override fun toPhoneEditScreen(phone: String) = FragmentScreen { BonusUserInformationFragment.newInstance(phone) }

    override fun toAttendToPhoneScreen(attendToPhone: Boolean) = FragmentScreen { MyInfoFragment() }

    /**
     * Same fragment as the companion's orderRegistrationScreen.
     */
    override fun toCheckoutScreen() = FragmentScreen { CheckoutFragment.newInstance() }

    /**
     * Builds SearchShopsFragment with its no-argument constructor.
     */
    override fun toBasketScreen() = FragmentScreen { SearchShopsFragment() }

    override fun toOrderPaymentScreen(byOneClickUiModel: ByOneClickUiModel, phone: String, isFromProfile: Boolean) =
        FragmentScreen {
            // The fragment is built with its constructor and gets its arguments through a bundle,
            // not a factory.
            OrderPayWithCardFragment().apply {
                // The keys are the fragment's own constants. bundleOf throws
                // IllegalArgumentException if a value's type cannot go into a Bundle.
                arguments = bundleOf(
                    OrderPayWithCardFragment.ORDER_INFO to byOneClickUiModel,
                    OrderPayWithCardFragment.PHONE to phone,
                )
            }
        }

    /**
     * The factory's fourth argument is fixed at null.
     */
    override fun toProductPriceScreen(product: Product, miniKt: MiniKt, loyalty: Loyalty) =
        FragmentScreen { ProductDescriptionFragment.newInstance(product, miniKt, loyalty, null) }

    /**
     * The factory takes miniKt before loyalty, the reverse of this method's parameter order.
     */
    override fun toProductDetailsLoyaltyScreen(
        product: Product,
        loyalty: Loyalty,
        miniKt: MiniKt,
        retailRocketType: RetailRocketType?,
    ) = FragmentScreen { CharacteristicsFragment.newInstance(product, miniKt, loyalty, retailRocketType) }

    /**
     * Again the factory takes miniKt before loyalty, matching this method's order.
     */
    override fun toProductLoyaltyScreen(
        product: Product,
        miniKt: MiniKt,
        loyalty: Loyalty,
        retailRocketType: RetailRocketType?,
    ) = FragmentScreen { InstructionsFragment.newInstance(product, miniKt, loyalty, retailRocketType) }

    /**
     * The product and the courier flag are passed to DeliveryInfoFragment.
     */
    override fun toDeliveryProductScreen(product: Product, deliveryByCourier: Boolean) =
        FragmentScreen { DeliveryInfoFragment.newInstance(product, deliveryByCourier) }

    /**
     * Opens the landing with the promo id and LandingOpenBlock.ACTIONS as the block.
     */
    override fun toPromoScreen(promoId: String) = FragmentScreen { LandingFragment.newInstance(promoId, LandingOpenBlock.ACTIONS) }

    /**
     * The four promo values are passed in the same order.
     */
    override fun toPromoListScreen(promoId: Int, promoName: String, promoType: String, groupId: Int) =
        FragmentScreen { PromoProductsFragment.newInstance(promoId, promoName, promoType, groupId) }

    /**
     * Delegates with only promoId, promoName, promoType and groupId.
     */
    override fun toPromoProductsScreen(
        openedProduct: Product,
        promoId: Int,
        promoName: String,
        promoType: String,
        groupId: Int,
        itemId: String,
        categoryId: String,
        categoryLevel: Int,
    ) = toPromoListScreen(promoId, promoName, promoType, groupId)

    /**
     * The opened product and its promo go to PromoPlusServiceFragment.
     */
    override fun toPromoDetailsScreen(openedProduct: Product, promo: Product.Promo) =
        FragmentScreen { PromoPlusServiceFragment.newInstance(openedProduct, promo) }

    /**
     * HelpFragment is built with its constructor, as the companion's supportScreen also does.
     */
    override fun toSupportScreen() = FragmentScreen { HelpFragment() }

    override fun toBonusCardPinFrag(
        phoneOrCard: String,
        isPhone: Boolean,
        writeOffQuantity: Int,
        bonusCardRegistration: Boolean,
        isBonusConfirmation: Boolean,
        orderUID: String,
        totalTimerInSeconds: Int?,
    ) = FragmentScreen {
        // All seven values, including a possibly null timer, are passed in the declared order.
        BonusCardPinFragment.newInstance(
            phoneOrCard, isPhone, writeOffQuantity, bonusCardRegistration, isBonusConfirmation, orderUID,
            totalTimerInSeconds,
        )
    }

    /**
     * CaptchaWebFragment is built from its factory with no arguments.
     */
    override fun toRegisterScreen() = FragmentScreen { CaptchaWebFragment.newInstance() }

    /**
     * Both factory arguments are null, the same as the companion's authScreen.
     */
    override fun toLoginScreen() = FragmentScreen { AuthContainerFragment.newInstance(null, null) }

    /**
     * Same fragment as the companion's notificationsScreen.
     */
    override fun toWelcomeScreen() = FragmentScreen { NotificationsListFragment.newInstance() }

    /**
     * The factory takes orderNumber before articul, the reverse of this method's order.
     */
    override fun toOrderSupportScreen(
        cityId: String,
        shop: String,
        articul: String?,
        orderNumber: String?,
        messageSubject: String,
    ) = FragmentScreen { WriteUsUserDataFragment.newInstance(cityId, shop, orderNumber, articul, messageSubject) }

    /**
     * Going by toBonusCardPinFrag's parameter names: empty phoneOrCard, isPhone true,
     * bonusesForBuy as writeOffQuantity, registration false, confirmation true, empty orderUID and
     * no timer.
     */
    override fun toBonusPayScreen(haveCoupon: Boolean, bonusesForBuy: Int, maxSumForBonusPay: Double) =
        FragmentScreen { BonusCardPinFragment.newInstance("", true, bonusesForBuy, false, true, "", null) }

    /**
     * AboutAppFragment again, as in toBuyerScreen and the companion's aboutScreen.
     */
    override fun toAboutScreen() = FragmentScreen { AboutAppFragment() }

    /**
     * The ServiceType picks what SubServiceFragment shows.
     */
    override fun toServiceScreen(type: ServiceType) = FragmentScreen { SubServiceFragment.newInstance(type) }

    /**
     * The popup block is passed to SplashInfoFragment.
     */
    override fun toPopupNotificationScreen(model: PopupNotification.PopupNotificationBlock) =
        FragmentScreen { SplashInfoFragment.newInstance(model) }

    /**
     * The three flags are passed in order; webViewScreen fixes the last two at true and false.
     */
    override fun toUrlWebScreen(
        title: String,
        url: String,
        showBar: Boolean,
        needShowBarAfterReturn: Boolean,
        hideRightContainer: Boolean,
    ) = FragmentScreen { UrlWebFragment.newInstance(title, url, showBar, needShowBarAfterReturn, hideRightContainer) }

    /**
     * Example: a url ending in ".PDF" opens outside the app, because the check ignores case. A url
     * with text after ".pdf", such as a query, opens in the in-app web screen.
     */
    override fun toUrlWebOrPdfScreen(
        title: String,
        url: String,
        showBar: Boolean,
        needShowBarAfterReturn: Boolean,
        hideRightContainer: Boolean,
    ): Screen =
        if (url.endsWith(PDF_EXTENSION, ignoreCase = true)) {
            toExternalUrlScreen(url)
        } else {
            toUrlWebScreen(title, url, showBar, needShowBarAfterReturn, hideRightContainer)
        }

    override fun toPaymentScreen(title: String, url: String, orderId: String) =
        FragmentScreen { PaymentFragment.newInstance(title, url, orderId) }

    /**
     * ACTION_VIEW with the parsed url lets the system pick an app to show it.
     */
    override fun toExternalUrlScreen(url: String) = ActivityScreen { Intent(Intent.ACTION_VIEW, Uri.parse(url)) }

    /**
     * The url must be a video link: VideoActivity takes the id from the v query parameter, or else
     * from the last path segment.
     */
    override fun toInternalWebUrlScreen(url: String) = ActivityScreen { VideoActivity.newIntent(it, url) }

    /**
     * The selected pickup point may be null; the other four values are required.
     */
    override fun toPaymentWebScreen(
        title: String,
        link: String,
        modelOrderInfo: ByOneClickUiModel,
        phone: String,
        selectedPvz: SelectedPvz?,
    ) = FragmentScreen { PaymentWebViewFragment.newInstance(title, link, modelOrderInfo, phone, selectedPvz) }

    /**
     * The whole appeal model goes to AppealDetailsFragmentNew.
     */
    override fun toAppealScreen(appeal: AppealModel) = FragmentScreen { AppealDetailsFragmentNew.newInstance(appeal) }

    /**
     * The ids and the read-only flag are passed in the same order.
     */
    override fun toAppealChatScreen(appealId: String, customerId: String, readOnly: Boolean) =
        FragmentScreen { AppealMessagesFragment.newInstance(appealId, customerId, readOnly) }

    /**
     * Same fragment as the companion's promocodesScreen.
     */
    override fun toCouponsScreen() = FragmentScreen { PromocodesFragment.createInstance() }

    /**
     * The Shop object is passed as is.
     */
    override fun toShopDetailsScreen(param: Shop) = FragmentScreen { ShopsDetailsFragment.newInstance(param) }

    /**
     * The same Shop parameter goes to ShopTransportFragment.
     */
    override fun toShopScreen(param: Shop) = FragmentScreen { ShopTransportFragment.newInstance(param) }

    @Suppress("UNCHECKED_CAST")
    override fun toWriteUsSelectDetails(shops: ArrayList<*>?, cities: ArrayList<*>?) = FragmentScreen {
        // Null lists become empty ones. The casts are unchecked, so items are not checked against
        // String or CityNetModel here.
        WriteUsSelectDetailsFragment.newInstance(
            (shops ?: ArrayList<String>()) as ArrayList<String>,
            (cities ?: ArrayList<CityNetModel>()) as ArrayList<CityNetModel>,
        )
    }

    /**
     * The name is also the screen key. The tab container's factory gets the same name.
     */
    override fun toCategoryScreen(name: String) = FragmentScreen(name) { TabContainerFragment.newInstance(name) }

    /**
     * The analytics track model is what WebView360Fragment receives.
     */
    override fun toTrackViewScreen(trackModel: TrackOpenView360) = FragmentScreen { WebView360Fragment.newInstance(trackModel) }

    /**
     * orderUID and the source flag are passed in order.
     */
    override fun toAddGiftCardScreen(orderUID: String, isFromGiftCards: Boolean) =
        FragmentScreen { AddGiftCardFragment.newInstance(orderUID, isFromGiftCards) }

    /**
     * GiftCardsFragment comes from createFragment with no arguments.
     */
    override fun toGiftScreen() = FragmentScreen { GiftCardsFragment.createFragment() }

    override fun toMyCardsScreenNew(bonusHistoryNewPref: String, fromAddCard: Boolean) =
        FragmentScreen {
            // Only the exact string "B" opens the bonus card history. Any other value, "b"
            // included, opens the cards list. Either way fromAddCard is passed on.
            if (bonusHistoryNewPref == BONUS_HISTORY_NEW) {
                BonusCardFragment.newInstance(fromAddCard)
            } else {
                MyCardsFragment.newInstance(fromAddCard)
            }
        }

    /**
     * The quiz id and name are passed in order.
     */
    override fun toQuizScreen(quizId: Int, quizName: String) = FragmentScreen { QuizFragment.newInstance(quizId, quizName) }

    /**
     * SubscriptionsFragment comes from its factory with no arguments.
     */
    override fun toRecommendationsScreen(abMarketingRecommendationsScreen: String) =
        FragmentScreen { SubscriptionsFragment.newInstance() }

    /**
     * The bundle keys are literal strings, so they must match the keys DeliveryDestinationFragment
     * reads.
     */
    override fun toDeliveryDateScreen(orderId: String, orderUID: String, dateId: String, date: String, time: String) =
        FragmentScreen { DeliveryDestinationFragment().apply { arguments = bundleOf("ARG_ORDER_ID" to orderId, "ARG_ORDER_UID" to orderUID) } }

    /**
     * The optional params map may be null and is passed on as is.
     */
    override fun toQuestionSuccess(from: FeedbackType, additionalParams: HashMap<String, Any>?) =
        FragmentScreen { QuestionSuccessFragment.newInstance(from, additionalParams) }

    /**
     * The title, description and card number go to SplashCriticalUpdateFragment in that order.
     */
    override fun toCardDetailsScreen(title: String, description: String, cardNumber: String) =
        FragmentScreen { SplashCriticalUpdateFragment.newInstance(title, description, cardNumber) }

    @Suppress("UNCHECKED_CAST")
    override fun toRemainsScreen(remains: List<*>, title: String, showToolbar: Boolean) = FragmentScreen {
        // The factory takes showToolbar first. The list cast is unchecked, so its items must
        // already be Remain objects.
        GoodsInStoresFragment.newInstance(showToolbar, remains as List<Product.ExtendedStatus.Remain>, title)
    }

    /**
     * Delegates to the companion's lastViewedScreen, so the info screen is the last-viewed
     * products list with this title.
     */
    override fun toInfoScreen(title: String) = lastViewedScreen(title)

    /**
     * The six order and pickup values are passed in the declared order.
     */
    override fun toStoragePassScreen(
        orderId: String,
        orderUID: String,
        orderType: String,
        pickUpTimeId: String,
        pickUpTime: String,
        pickUpDate: String,
    ) = FragmentScreen { StoragePassFragment.newInstance(orderId, orderUID, orderType, pickUpTimeId, pickUpTime, pickUpDate) }

    override fun toOrderDetailScreen(
        orderId: String?,
        preOrderId: String?,
        orderUID: String,
        preOrderUID: String,
        isActive: Boolean,
        lastScreen: PageType,
        statusTitleFromMain: String?,
    ) = FragmentScreen {
        // All seven arguments go through, statusTitleFromMain included, which the companion's
        // orderDetailScreen sets to null.
        OrderDetailFragment.newInstance(orderId, preOrderId, orderUID, preOrderUID, isActive, lastScreen, statusTitleFromMain)
    }

    /**
     * Both UIDs go to RateOrderFragment.
     */
    override fun toOrderPairScreen(orderUID: String, preOrderUID: String) =
        FragmentScreen { RateOrderFragment.newInstance(orderUID, preOrderUID) }

    /**
     * Overrides cannot declare default values, so this call uses the selectedShopId default from
     * the Screens declaration.
     */
    override fun toAppSettingsScreen() = toShopsMapScreen()

    companion object {
        // toUrlWebOrPdfScreen compares against this value ignoring case.
        private const val PDF_EXTENSION = ".pdf"
        // toMyCardsScreenNew compares against this value exactly, including case.
        private const val BONUS_HISTORY_NEW = "B"
        // Level used by categories, categoryDetailsScreen, categoryPageScreen, productsScreen and
        // room.
        private const val SUBCATEGORY_LEVEL = 2

        @JvmStatic
        fun aboutScreen() = FragmentScreen { AboutAppFragment() }

        // toWishlistScreen delegates here.
        @JvmStatic
        fun addressesScreen() = FragmentScreen { MyAddressesFragment.create() }

        // signIn and previousScreen both delegate here.
        @JvmStatic
        fun authScreen() = FragmentScreen { AuthContainerFragment.newInstance(null, null) }

        /** The older order registration's bank choice: the payment page. */
        @JvmStatic
        fun bankChoiceScreen(title: String, url: String, modelOrderInfo: ByOneClickUiModel?, phone: String) =
            paymentWebScreen(title, url, modelOrderInfo, phone)

        /** The older order registration's return to the basket. */
        @JvmStatic
        fun basketScreen(phone: String) = FragmentScreen { CartFragment.newInstance() }

        // The first of three bonusCardScreen overloads. The no-argument one builds
        // BonusesCardFragment with its constructor.
        @JvmStatic
        fun bonusCardScreen() = FragmentScreen { BonusesCardFragment() }

        // Picked when a SelectorMethods value is passed; toSearchScreen delegates here.
        @JvmStatic
        fun bonusCardScreen(whereFrom: SelectorMethods) = FragmentScreen { BonusRegistrationFragment.newInstance(whereFrom) }

        // Picked for a string plus a flag; it opens the PIN step for that phone or card.
        @JvmStatic
        fun bonusCardScreen(phoneOrCard: String, isPhone: Boolean) =
            FragmentScreen { BonusesCardPinFragment.newInstance(phoneOrCard, isPhone) }

        // bonusPinNextScreen delegates here. false is the fromAddCard value.
        @JvmStatic
        fun bonusHistoryScreen() = FragmentScreen { BonusCardFragment.newInstance(false) }

        /** The older bonus PIN's next step: the bonus card's history, where the built PIN screen goes back to. */
        @JvmStatic
        fun bonusPinNextScreen() = bonusHistoryScreen()

        /** The older bonus PIN's phone step after a card's phone is confirmed: the built phone confirmation. */
        @JvmStatic
        fun bonusPinPhoneScreen(phone: String) = FragmentScreen { PhoneConfirmationFragment.newInstance(phone) }

        // The orientation value is passed to ScannerCardsFragment.
        @JvmStatic
        fun cardScannerScreen(orientation: Int) = FragmentScreen { ScannerCardsFragment.newInstance(orientation) }

        @JvmStatic
        fun categories(parentCategoryId: String, parentCategoryTitle: String, type: CatalogCategories) =
            FragmentScreen {
                // The level is fixed at SUBCATEGORY_LEVEL, 2, whatever level the parent category
                // had.
                SubcategoriesFragment.newInstance(parentCategoryId, parentCategoryTitle, SUBCATEGORY_LEVEL, type)
            }

        // The catalog root opens with no arguments, like toCatalogScreen.
        @JvmStatic
        fun categoriesScreen(tab: PageType) = FragmentScreen { CategoriesFragment.createInstance() }

        // The level is fixed at 2 and the caller's fromPopular is kept.
        @JvmStatic
        fun categoryDetailsScreen(catalogCategoryId: String, name: String, fromPopular: Boolean) =
            FragmentScreen { RoomSubcategoriesFragment.newInstance(catalogCategoryId, name, SUBCATEGORY_LEVEL, fromPopular) }

        // Same fragment and level as categories, with the caller's category id.
        @JvmStatic
        fun categoryPageScreen(id: String, name: String, catalogCategory: CatalogCategories) =
            FragmentScreen { SubcategoriesFragment.newInstance(id, name, SUBCATEGORY_LEVEL, catalogCategory) }

        /**
         * The discount category's products. The built products screen has no shop choice, so the shop
         * arguments are not read.
         */
        @JvmStatic
        fun categoryProductsScreen(
            categoryId: String,
            title: String,
            prevPages: HashMap<String, Any>,
            shopsList: ArrayList<DiscountsNetModel.DiscountShop>,
            isAllShops: Boolean,
            shopCode: String,
            categoryLevel: Int,
        ) = FragmentScreen {
            // prevPages is used as the filter map. Sorting is POPULAR and fromDiscount is true;
            // the list of articuls is a new empty one, the query is "", and the remaining optional
            // values are null.
            ProductsFragment.newInstance(
                categoryId, null, title, prevPages, SortParams.POPULAR, null, null, null, null, false, true, ArrayList(),
                categoryLevel, CatalogCategories.CATEGORIES, "", null, null, null, null, null, null, null, null,
            )
        }

        // The level and category type are passed on to DiscountsFragment.
        @JvmStatic
        fun discountsScreen(categoryLevel: Int, catalogCategory: CatalogCategories) =
            FragmentScreen { DiscountsFragment.newInstance(categoryLevel, catalogCategory) }

        /** The older order registration's gift card: the card's number and PIN check. */
        @JvmStatic
        fun checkoutScreen(
            giftCard: String?,
            orderRegModel: OrderRegistrationUiModel?,
            isFromAddGiftCard: Boolean,
            orderInfoForCheckout: OrderInfoForCheckout,
            listOfAppliedGiftCards: List<GiftCardItemModel>,
        ) = FragmentScreen {
            // A null gift card number becomes "" before it reaches the check screen.
            GiftCardCheckFragment.newInstance(
                giftCard.orEmpty(), orderRegModel, isFromAddGiftCard, orderInfoForCheckout, listOfAppliedGiftCards,
            )
        }

        /** The older order registration's checked gift card: the sums it pays. */
        @JvmStatic
        fun giftCardApplySum(
            cardPin: String,
            giftCard: GiftCardUiModel.Card,
            orderRegModel: OrderRegistrationUiModel?,
            orderInfoForCheckout: OrderInfoForCheckout,
        ) = FragmentScreen { GiftCardApplyFragment.newInstance(cardPin, giftCard, orderRegModel, orderInfoForCheckout) }

        /** The older order registration's credit-line page. */
        @JvmStatic
        fun htmlScreen(html: String, orderModel: BaseOrderUiModel, phone: String) =
            FragmentScreen { CreditLineWebViewFragment.newInstance(html, orderModel, phone) }

        // The navigation button flag is fixed at false.
        @JvmStatic
        fun favoritesScreen() = FragmentScreen { FavoritesFragment.newInstance(false) }

        // Same builder as the instance toLandingScreen.
        @JvmStatic
        fun landing(id: String, openBlock: LandingOpenBlock) = FragmentScreen { LandingFragment.newInstance(id, openBlock) }

        // All three flags are false. selectLocationScreen sets isFirstEntry and fromSplash to true
        // instead.
        @JvmStatic
        fun locationsScreen() = FragmentScreen { LocationsFragment.newInstance(false, false, false) }

        // whereFrom is fixed at null.
        @JvmStatic
        fun search(query: String, lastScreen: PageType) =
            FragmentScreen { SearchProductsFragment.newInstance(query, lastScreen, null) }

        @JvmStatic
        fun lastViewedScreen(title: String) = FragmentScreen {
            // This is the only products factory here that passes lastViewedPage = true, and it
            // uses level 1 with no filters or id.
            ProductsFragment.newInstance(
                null, null, title, null, SortParams.POPULAR, null, null, null, null, false, false, ArrayList(), 1,
                CatalogCategories.CATEGORIES, "", null, null, null, null, null, null, null, null, lastViewedPage = true,
            )
        }

        // isFirstEntry and fromSplash are true and fromSettings is false.
        @JvmStatic
        fun selectLocationScreen() = FragmentScreen { LocationsFragment.newInstance(true, true, false) }

        // fromAddCard is false.
        @JvmStatic
        fun myCardsScreen() = FragmentScreen { MyCardsFragment.newInstance(false) }

        // Same fragment as the instance toWelcomeScreen.
        @JvmStatic
        fun notificationsScreen() = FragmentScreen { NotificationsListFragment.newInstance() }

        // The balance model goes to BonusesCardInfoFragment.
        @JvmStatic
        fun openBonusBalance(bonusBalanceUi: BonusBalanceUi) =
            FragmentScreen { BonusesCardInfoFragment.newInstance(bonusBalanceUi) }

        @JvmStatic
        fun orderDetailScreen(
            orderId: String,
            preOrderId: String,
            orderUID: String,
            preOrderUID: String,
            isActive: Boolean,
            lastScreen: PageType,
        ) = FragmentScreen {
            // All ids here are non-null, and the status title is always null.
            OrderDetailFragment.newInstance(orderId, preOrderId, orderUID, preOrderUID, isActive, lastScreen, null)
        }

        /** The older order registration's order completion, SberPay opened at once when asked. */
        @JvmStatic
        fun orderCompletionScreen(orderModel: BaseOrderUiModel?, phone: String, openSberPayImmediately: Boolean) =
            FragmentScreen { OrderCompletionFragment.newInstance(orderModel, phone, openSberPayImmediately) }

        /** The older order completion's more details: the order's details. */
        @JvmStatic
        fun orderEditingScreen(model: ByOneClickUiModel) = FragmentScreen { OrderCompletionDetailsFragment.newInstance(model) }

        /** The older order registration's order info after paying: its thanks page with the order's data. */
        @JvmStatic
        fun orderInfoScreen(
            orderInfo: ByOneClickUiModel,
            thankYouPageContent: String,
            orderComplete: ModelTrackCompletePurchase?,
            byMyself: Boolean,
            screenArgument: String,
        ) = orderRegistrationThanks(orderInfo, thankYouPageContent, orderComplete, byMyself, screenArgument)

        /** The older order completion's paid order: its thanks page with the order's data. */
        @JvmStatic
        fun orderRegistrationThanks(
            orderInfo: ByOneClickUiModel,
            activePaymentHelp: String,
            modelCompletePurchase: ModelTrackCompletePurchase?,
            paymentUrl: Boolean,
            phone: String,
        ) = FragmentScreen {
            // The factory takes modelCompletePurchase before activePaymentHelp, and no selected
            // pickup point, passed as null.
            OrderRegistrationThanksFragment.createWithOrderData(
                orderInfo, modelCompletePurchase, activePaymentHelp, paymentUrl, phone, null,
            )
        }

        /** The older order registration's order screen when its order is not paid: the customer's orders. */
        @JvmStatic
        fun orderScreen(order: BaseOrderUiModel? = null, screenArgument: String = "") = FragmentScreen { MyOrdersFragment.newInstance() }

        /** The older order registration's screen: the checkout. */
        @JvmStatic
        fun orderRegistrationScreen() = FragmentScreen { CheckoutFragment.newInstance() }

        /** The older order completion with no order left to show: its thanks page with the phone. */
        @JvmStatic
        fun orderScreenForPhone(phone: String) = paymentResultScreen(phone)

        // Builds MyOrdersFragment, the same fragment as orderScreen and toSettingsScreen.
        @JvmStatic
        fun ordersScreen() = FragmentScreen { MyOrdersFragment.newInstance() }

        @JvmStatic
        fun orientation(orientation: Int, lastScreen: PageType) =
            ActivityScreen { ScannerActivity.createIntent(it, orientation, lastScreen) }

        // Delegates to orientation with the same two values.
        @JvmStatic
        fun orientationScreen(orientationStatus: Int, tab: PageType) = orientation(orientationStatus, tab)

        // The selected pickup point is fixed at null.
        @JvmStatic
        fun paymentWebScreen(title: String, url: String, modelOrderInfo: ByOneClickUiModel?, phone: String) =
            FragmentScreen { PaymentWebViewFragment.newInstance(title, url, modelOrderInfo, phone, null) }

        /** The older order registration's made order: its thanks page with the order's data. */
        @JvmStatic
        fun paymentScreen(
            orderInfo: ByOneClickUiModel,
            activePaymentHelp: String,
            modelCompletePurchase: ModelTrackCompletePurchase,
            paymentUrl: Boolean,
            phone: String,
            selectedPvz: SelectedPvz?,
        ) = FragmentScreen {
            // The same factory as orderRegistrationThanks, but the caller's selectedPvz is passed
            // on.
            OrderRegistrationThanksFragment.createWithOrderData(
                orderInfo, modelCompletePurchase, activePaymentHelp, paymentUrl, phone, selectedPvz,
            )
        }

        /** The older order registration's payment result when no order info came: its thanks page with the phone. */
        @JvmStatic
        fun paymentResultScreen(phone: String) = FragmentScreen { OrderRegistrationThanksFragment.createWithPhone(phone) }

        // vendorCode becomes productDetails' articul, and productSource becomes its pinSource.
        @JvmStatic
        fun product(
            vendorCode: String?,
            id: String?,
            pageType: PageType?,
            retailRocketType: RetailRocketType? = null,
            productSource: String? = null,
            blockName: String? = null,
            blockId: String? = null,
        ) = productDetails(vendorCode, id, pageType, retailRocketType, productSource, blockName, blockId)

        // Only articul, id and page type are set; the rest take productDetails' null defaults.
        @JvmStatic
        fun productCard(articul: String?, id: String?, pageType: PageType) = productDetails(articul, id, pageType)

        // listType goes in as pinSource and sectionTitle as blockName.
        @JvmStatic
        fun productDetailsScreen(
            articul: String?,
            id: String?,
            pageType: PageType,
            retailRocketType: RetailRocketType?,
            listType: String?,
            sectionTitle: String?,
        ) = productDetails(articul, id, pageType, retailRocketType, listType, sectionTitle)

        // The same call as productCard, with tab as the page type.
        @JvmStatic
        fun productScreen(articul: String?, id: String?, tab: PageType) = productDetails(articul, id, tab)

        /**
         * A category's products from the catalog tab; the built products screen takes no source tab.
         */
        @JvmStatic
        fun productsScreen(
            categoryId: String?,
            name: String?,
            filters: HashMap<String, String>,
            sortParams: SortParams,
            sourceTab: Int,
            catalogCategory: CatalogCategories,
        ) = FragmentScreen {
            // The String-valued filters are copied into a new HashMap<String, Any> to fit the
            // factory's type. A null name becomes "", and the level is 2.
            ProductsFragment.newInstance(
                categoryId, null, name.orEmpty(), HashMap<String, Any>(filters), sortParams, null, null, null, null, false, false,
                ArrayList(), SUBCATEGORY_LEVEL, catalogCategory, "", null, null, null, null, null, null, null, null,
            )
        }

        private fun productDetails(
            articul: String?,
            id: String?,
            pageType: PageType?,
            retailRocketType: RetailRocketType? = null,
            pinSource: String? = null,
            blockName: String? = null,
            blockId: String? = null,
        ) = FragmentScreen {
            // Always builds ProductDetailsFragment without reading prefs.newProductDetails, unlike
            // toProductDetailsScreen. discountId, markupId, navigateFrom and searchQuery are null.
            ProductDetailsFragment.newInstance(
                articul, id, null, pageType?.toString(), retailRocketType, pinSource, blockName, null, blockId, null, null,
            )
        }

        // MyInfoFragment is built with its constructor, the same as profileEditScreen.
        @JvmStatic
        fun personalInfoScreen() = FragmentScreen { MyInfoFragment() }

        @JvmStatic
        fun profileEditScreen(attentionToPhone: Boolean) = FragmentScreen { MyInfoFragment() }

        // Opens ProfileFragmentNew with openCards false, without the login check that
        // toNewProfileScreen makes.
        @JvmStatic
        fun profileScreen() = FragmentScreen { ProfileFragmentNew.newInstance(false) }

        // Delegates to profileScreen, as skipScreen also does.
        @JvmStatic
        fun profileMenu() = profileScreen()

        @JvmStatic
        fun signIn() = authScreen()

        @JvmStatic
        fun skipScreen() = profileScreen()

        @JvmStatic
        fun previousScreen() = authScreen()

        // The sign-up form opens with an empty phone; registrationByPhoneScreen passes one
        // instead.
        @JvmStatic
        fun signUpScreen() = FragmentScreen { SignUpFragment.newInstance("") }

        @JvmStatic
        fun registrationByPhoneScreen(phone: String) = FragmentScreen { SignUpFragment.newInstance(phone) }

        @JvmStatic
        fun promocodesScreen() = FragmentScreen { PromocodesFragment.createInstance() }

        // The level is fixed at 2 and fromPopular at false.
        @JvmStatic
        fun room(roomId: String, roomTitle: String, fromMainScreen: Boolean) =
            FragmentScreen { RoomSubcategoriesFragment.newInstance(roomId, roomTitle, SUBCATEGORY_LEVEL, false) }

        @JvmStatic
        fun settings() = FragmentScreen { SettingsFragment() }

        // Same builder as settings.
        @JvmStatic
        fun settingsScreen() = settings()

        // The constant is looked up by name. A SuccessFrom name with no FeedbackType constant of
        // the same name throws IllegalArgumentException.
        @JvmStatic
        fun successScreen(from: SuccessFrom) =
            FragmentScreen { QuestionSuccessFragment.newInstance(FeedbackType.valueOf(from.name), null) }

        @JvmStatic
        fun subscriptionsScreen() = FragmentScreen { SubscriptionsFragment.newInstance() }

        @JvmStatic
        fun supportScreen() = FragmentScreen { HelpFragment() }

        // Only the link is set, so the title is "" and the header is hidden.
        @JvmStatic
        fun webView(url: String) = webViewScreen(link = url)

        // Going by toUrlWebScreen's parameter names, the fourth and fifth arguments fix
        // needShowBarAfterReturn true and hideRightContainer false.
        @JvmStatic
        fun webViewScreen(title: String = "", link: String = "", showWebHeader: Boolean = false) =
            FragmentScreen { UrlWebFragment.newInstance(title, link, showWebHeader, true, false) }
    }
}
