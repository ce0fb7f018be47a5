/*
 * Defines the closed set of values the main home screen passes to its consumer: one subtype each
 * for a user action, lifecycle step, permission result, load-state change or navigation request.
 * Cases without data are singleton objects, so one shared instance is compared by identity. Cases
 * with data are data classes, so equal field values give equal events and copy() can derive a
 * variant. Because the base class is sealed, a when expression over MainEvents can be exhaustive
 * without an else branch, and a new subtype must then be handled there before the code compiles.
 */
package ru.telbevia.app.presentation.ui.home.main

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.github.terrakok.cicerone.Router
import com.inappstory.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import java.io.File
import ru.telbevia.app.domain.global.models.BannerWithPins
import ru.telbevia.app.presentation.ui.start.selectlocation.CitySelectionType
import ru.telbevia.domain.models.analytic.properties.EventValue
import ru.telbevia.domain.models.domain.BannerMini
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.domain.models.domain.MainOrder
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.RetailSource
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.domain.StockContentModel
import ru.telbevia.domain.models.domain.TurnNotificationsState
import ru.telbevia.domain.models.presentation.MainBlock

sealed class MainEvents {
    /**
     * These objects hold no state, so sending the same one twice gives two identical values that a
     * consumer cannot tell apart.
     */
    object OnRefreshContent : MainEvents()
    object OnRestart : MainEvents()
    object OnPageVisit : MainEvents()
    object OnResume : MainEvents()
    data class OnOrderDetails(val order: MainOrder) : MainEvents()
    /**
     * Only isRemove and product are required. OnClickBasket(true, p) therefore equals
     * OnClickBasket(isRemove = true, product = p, recoSource = RetailSource.RR.value), with every
     * banner field null and fromBannerWithPins false.
     */
    data class OnClickBasket(
        val isRemove: Boolean,
        val product: ProductSmall,
        val retailBlock: String? = null,
        val recoSource: String? = RetailSource.RR.value,
        val blockName: String? = null,
        val fromBannerWithPins: Boolean = false,
        val bannerId: String? = null,
        val bannerTitle: String? = null
    ) : MainEvents()

    data class OnFavoritesSnackBarClicked(
        val itemId: String?,
        val itemName: String?,
        val categoryId: String?,
        val categoryName: String?
    ) : MainEvents()

    /**
     * This has exactly the same fields as OnRecoBlockListingSeen below, but as separate classes
     * the two never compare equal and a when can route them apart; source is the only nullable
     * field.
     */
    data class OnRecoBlockSeen(
        val blockName: String,
        val blockId: String,
        val currentScreen: String,
        val source: String?
    ) : MainEvents()

    data class OnRecoBlockListingSeen(
        val blockName: String,
        val blockId: String,
        val currentScreen: String,
        val source: String?
    ) : MainEvents()

    /**
     * categoryIds and categoryNames are typed as single Strings rather than collections.
     */
    data class OnPopularCategoriesSeen(
        val categoryIds: String,
        val categoryNames: String,
        val source: String
    ) : MainEvents()

    data class OnAtmosphereBlockSeen(
        val method: String,
        val currentScreen: String,
    ) : MainEvents()

    data class OnAtmosphereBlockClick(
        val title: String?,
        val method: String,
        val currentScreen: String,
    ) : MainEvents()

    /**
     * depth and slideNumber are plain Ints here and in OnStorySeen and OnCloseStory, with no range
     * enforced by the event itself.
     */
    data class OnClickMoreInfoStory(
        val nameStories: String,
        val textButton: String,
        val slideNumber: Int,
        val depth: Int,
    ) : MainEvents()

    data class OnStoryClick(
        val storyName: String,
        val storyNumber: Int,
    ) : MainEvents()

    data class OnStorySeen(
        val depth: Int,
        val storyName: String,
        val slideNumber: Int,
    ) : MainEvents()

    data class OnCloseStory(
        val depth: Int,
        val nameStories: String,
        val slideNumber: Int,
    ) : MainEvents()

    data class OnNewStorySeen(
        val nextStoryName: String,
        val prevStoryName: String,
    ) : MainEvents()

    data class OnBannerScroll(val number: Int, val name: String) : MainEvents()

    data class OnClickBanner(
        val number: Int,
        val name: String,
        val type: String,
    ) : MainEvents()

    data class OnClickBannerLink(
        val link: String?,
        val openBlock: LandingOpenBlock
    ) : MainEvents()

    data class OnClickBannerMini(val banner: BannerMini) : MainEvents()

    data class OnClickHeaderLink(
        val link: String,
        val promoId: Long,
        val promoName: String?
    ) : MainEvents()

    data class OnClickHitsLink(
        val link: String,
        val blockName: String,
        val blockId: String
    ) : MainEvents()

    data class OnClickStockLink(
        val blockName: String,
        val item: StockContentModel,
        val position: Int
    ) : MainEvents()

    data class OnClickStoryLink(val link: String) : MainEvents()

    /**
     * The boolean is the only payload; what to do with it is left to the consumer.
     */
    data class OnCheckNotificationState(val isEnabled: Boolean) : MainEvents()
    data class OnNotificationStateChange(
        val pageType: PageType,
        val state: TurnNotificationsState.NotificationStates,
        val userResponse: String
    ) : MainEvents()

    data class OnStockChangePage(
        val blockName: String,
        val item: StockContentModel,
        val position: Int
    ) : MainEvents()

    data class OnBannerTabEvent(val message: String) : MainEvents()

    object OnCheckInAppStoryOnboarding : MainEvents()

    /**
     * name, price and oldPrice have no defaults and come after defaulted parameters. A caller that
     * skips any earlier optional argument must therefore pass these three by name. Unlike
     * OnNavigateToProductDetails, this event has no recoSource.
     */
    data class OnStockProductDetails(
        val articul: String? = null,
        val id: String? = null,
        val retailType: RetailRocketType? = null,
        val blockName: String? = null,
        val pinSource: String? = null,
        val source: PageType = PageType.Main,
        val blockId: String? = null,
        val name: String,
        val price: Int,
        val oldPrice: Int
    ) : MainEvents()

    data class OnFindCityByCoordinates(
        val latitude: Double,
        val longitude: Double
    ) : MainEvents()

    data class OnGeoPermissionGranted(
        val answer: EventValue.Answer,
        val isFirstEntry: Boolean
    ) : MainEvents()

    object OnStartGeoSearch : MainEvents()

    data class OnConfirmLocation(
        val locationsId: String?,
        val citySelectionType: CitySelectionType
    ) : MainEvents()

    object OnDefaultLocation : MainEvents()

    /**
     * Both fields are nullable, so one event can carry a combined Paging load state, an error,
     * both or neither.
     */
    data class OnMainContentStateChange(
        val mainContentState: CombinedLoadStates?,
        val loadStateError: LoadState.Error?
    ) : MainEvents()

    object OnSearchClicked: MainEvents()

    data class OnCityConfirmation(
        val cityName: String,
        val answer: EventValue.Answer
    ) : MainEvents()

    object ShowAtmosphereSnack: MainEvents()

    data class OnBannerWithPinsClickOnPin(
        val blockId: Long,
        val bannerId: String,
        val pinProduct: BannerWithPins.Item.PinProduct,
        val bannerNumber: Int,
    ) : MainEvents()

    data class OnBannerWithPinsChangePage(
        val bannerNumber: Int,
        val itemId: String?
    ) : MainEvents()

    /**
     * activityRouter and orientation default to null, so OnCameraPermissionGranted(isGranted,
     * needTrack) carries neither. The Router is stored by reference, and equality of the event
     * then depends on the Router's own equals.
     */
    data class OnCameraPermissionGranted(
        val isGranted: Boolean,
        val needTrack: Boolean,
        val activityRouter: Router? = null,
        val orientation: Int? = null,
    ) : MainEvents()

    /**
     * blockType, product and isRemove are required; the title and recommendation fields default to
     * null, unlike OnClickBasket, whose recoSource defaults to RetailSource.RR.value.
     */
    data class OnClickFavorite(
        val blockType: MainBlock,
        val blockTitle: String? = null,
        val product: ProductSmall,
        val isRemove: Boolean,
        val recomBlockId: String? = null,
        val recoSource: String? = null
    ) : MainEvents()

    data class OnClickCTMLink(val link: String) : MainEvents()

    /**
     * The list, the callback and the function value are stored as passed, so later changes to the
     * list by the sender show through the event. Data-class equals includes the lambda, which
     * compares by identity, so two events built with separate lambdas are never equal even for the
     * same ids.
     */
    data class OnGoodsStoryCalled(
        val productIds: ArrayList<Any>?,
        val callback: GetGoodsDataCallback?,
        val goods: (ArrayList<Any>?) -> Unit
    ) : MainEvents()

    object OnBonusCardClicked : MainEvents()

    object OnHitsScroll: MainEvents()

    /**
     * Here recoSource is a non-null String defaulting to RetailSource.RR.value, so null cannot be
     * passed as it can for OnClickBasket. source defaults to PageType.Main.
     */
    data class OnNavigateToProductDetails(
        val articul: String? = null,
        val id: String? = null,
        val retailType: RetailRocketType? = null,
        //TODO:: Убрать параметр recoSource и распилить по типам
        val recoSource: String = RetailSource.RR.value,
        val blockName: String? = null,
        val pinSource: String? = null,
        val source: PageType = PageType.Main,
        val blockId: String? = null
    ) : MainEvents()

    data class OnNavigateToProductDetailsByPhoto(val imageFile: File) : MainEvents()

    object OnNavigateToSelectLocation : MainEvents()

    data class OnNavigateStocksToCategory(
        val item: StockContentModel,
        val position: Int
    ) : MainEvents()

    /**
     * Only id may be null; title and sortBy must always be given.
     */
    data class OnNavigateEndlessBannerToCategory(
        val id: String?,
        val title: String,
        val sortBy: SortParams
    ) : MainEvents()

    /**
     * type defaults to "category" but is nullable, so an explicit null replaces the default rather
     * than falling back to it.
     */
    data class OnNavigatePopularCategoryToCategory(
        val id: String,
        val title: String,
        val type: String? = "category",
        val source: String
    ) : MainEvents()

    data class OnNavigatePopularCategoryToAllCategory(
        val source: String
    ) : MainEvents()

    /**
     * This is the only popular-category event that carries a url. Like the two before it, it
     * requires a non-null source.
     */
    data class OnNavigateBentoPopularCategoryPromo(
        val url: String,
        val title: String,
        val source: String,
    ) : MainEvents()
}
