/*
 * Presenter for a catalog subcategory screen. It loads the menu for one category, turns it into a
 * list of diffable rows (an optional banner, the menu items and an optional stories block) and
 * hands the list to the view. It routes item and banner clicks through `screens` and `router` to
 * product lists, deeper subcategories, product details or a web page. It also serves the stories
 * goods widget and story links with coroutines in `presenterScope`, and forwards story, banner and
 * page events to `analytics`. Rx subscriptions go into `compositeDisposable`. Loading starts from
 * `onFirstViewAttach`.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.subcategory

import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import com.github.terrakok.cicerone.Router
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.inappstory.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import com.inappstory.sdk.stories.ui.views.goodswidget.GoodsItemData

import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.menu.GetMenuSubCategoriesUseCase
import ru.telbevia.app.domain.screens.menu.GetProductShortUseCase
import ru.telbevia.app.domain.useCase.link.GetUniversalLinkUseCase
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.BannerViewItem
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.InAppStoriesViewItem
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.MenuViewItem
import ru.telbevia.app.presentation.utills.InAppStoryFeedID
import ru.telbevia.app.presentation.utills.navigation.deeplink.DeeplinkService
import ru.telbevia.domain.models.analytic.ViewCatalogAnalyticsEvent
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.Menu
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.PlacementScreenType
import ru.telbevia.navigation_api.Screens

import timber.log.Timber

/**
 * Every constructor value is fixed for the screen. `subcategoryLevel` decides whether the banner
 * row appears, and each screen opened from here gets `subcategoryLevel + 1`, so a level 2 screen
 * opens level 3 screens.
 */
class SubcategoryPresenter(
    private val router: Router,
    private val categoryId: Long,
    private val categoryName: String,
    private val subcategoryLevel: Int,
    private val catalogCategory: CatalogCategories,
    private val getMenuSubCategoriesUseCase: GetMenuSubCategoriesUseCase,
    private val getProductShortUseCase: GetProductShortUseCase,
    private val getUniversalLink: GetUniversalLinkUseCase,
    private val deeplinkService: DeeplinkService,
    private val analytics: Analytics,
    private val screens: Screens
) : BasePresenter<SubcategoryView>() {

    companion object {
        // Subcategory levels on which the banner is shown
        private val levelRange = 2..3
    }

    /**
     * Runs only on the first attach, so the menu is fetched once per presenter and not again when
     * the view re-attaches.
     */
    override fun onFirstViewAttach() {
        getMenuSubCategories()
    }

    private fun getMenuSubCategories() {
        // The progress indicator is shown when the request is subscribed. The subscription joins
        // `compositeDisposable`, so it ends together with the presenter's other Rx work.
        compositeDisposable += getMenuSubCategoriesUseCase.getMenuSubCategories(categoryId).doOnSubscribe {
            viewState.showProgress()
        }.map { menu ->
            mutableListOf<Diffable<*>>().apply {
                menu.banner?.let {
                    // The banner needs both a banner in the menu and a level of 2 or 3. With a
                    // banner at level 1 or 4, no banner row is added.
                    if (subcategoryLevel in levelRange) {
                        add(BannerViewItem(it))
                    }
                }

                addAll(menu.items.map(::MenuViewItem))

                // The stories row is added only when `findSlug` returns a non-null, non-empty
                // slug. The row itself carries `categoryName`, not the slug.
                InAppStoryFeedID.findSlug(categoryName)
                    ?.let { slug ->
                        if (slug.isNotEmpty()) {
                            add(InAppStoriesViewItem(categoryName))
                        }
                    }
            }
        }.doAfterTerminate {
            // `doAfterTerminate` runs after the success or error handler below, so the progress
            // indicator is hidden only after `populateMenuItems` has run or the error has been
            // logged.
            viewState.hideProgress()
        }.subscribeBy(
            onSuccess = {
                viewState.populateMenuItems(it)
            },
            onError = {
                Timber.d(it)
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        )
    }

    /**
     * Feeds product data to the stories goods widget. A null `productIds` is treated as an empty
     * list. On success, the same products go to both `goods` and the callback's `onSuccess`. If
     * anything throws, `goods` is never called, and the handler below calls `onError` and then
     * `onClose`.
     */
    fun loadProductsShort(
        productIds: ArrayList<String>?,
        callback: GetGoodsDataCallback?,
        goods: (List<GoodsItemData>) -> Unit
    ) {
        val scope = presenterScope

        // Errors are reported to the callback on the main thread
        val handler = CoroutineExceptionHandler { _, throwable ->
            scope.launch(Dispatchers.Main) {
                throwable.printStackTrace()
                callback?.onError()
                callback?.onClose()
            }
        }

        scope.launch(handler + Dispatchers.Main) {
            // `productsShort` is a separate `ArrayList` filled from the use case result. The
            // callback gets this list, while `goods` gets the use case list directly.
            val productsShort: ArrayList<GoodsItemData> = ArrayList()
            val products = getProductShortUseCase.loadProductShorts(productIds ?: emptyList())
            productsShort.addAll(products)

            goods.invoke(products)
            callback?.onSuccess(productsShort)
        }
    }

    /**
     * Resolves a story URL to a universal link. If `deeplinkService` accepts it (returns true),
     * the view opens the deeplink. If it is rejected, or resolving throws, the original URL opens
     * in the web screen.
     */
    fun processStoriesUrl(url: String) {
        val scope = presenterScope

        val handler = CoroutineExceptionHandler { _, _ ->
            scope.launch(Dispatchers.Main) {
                openLink(url)
            }
        }

        scope.launch(handler + Dispatchers.Main) {
            val universalLink = getUniversalLink.getUniversalLink(url)
            if (deeplinkService.universalLink(universalLink, true)) {
                viewState.openDeeplink()
            } else {
                openLink(url)
            }
        }
    }

    /**
     * Items with submenus open the next subcategory level. All other items open a product list.
     */
    fun onMenuItemClicked(menuItem: Menu.MenuItem) {
        if (menuItem.hasSubmenuItems) {
            openSubmenu(menuItem)
        } else {
            openMenuItemScreen(menuItem)
        }
    }

    /**
     * Both events fire on each tab selection. The catalog view event always reports
     * `PageType.Categories`, while the page view uses the screen's own page type.
     */
    fun onTabSelected(isTabBarClicked: Boolean) {
        trackCatalogView(isTabBarClicked)
        analytics.trackPageView(getPageType(), true)
    }

    /**
     * Both click events are tracked before any navigation. A banner type other than the four
     * handled strings only produces these events. Here `categoryName` is the parameter, not the
     * presenter's property.
     */
    fun onBannerClicked(
        bannerMenu: Menu.BannerMenu,
        catalogTab: CatalogCategories,
        categoryName: String
    ) {
        analytics.trackCatalogBannerClick()
        analytics.trackCatalogBannerClicked(bannerMenu.name, categoryName)
        when (bannerMenu.type) {
            "category" -> {
                // A null or blank category id opens nothing.
                bannerMenu.category?.let {
                    if (it.trim().isNotEmpty()) {
                        openCategoryBanner(it, bannerMenu.name)
                    }
                }
            }

            "articul" -> {
                // The articul string is split on commas. "A,B" gives 2 parts and opens the banner
                // catalog. "A" gives 1 part and opens the details screen. A null articul makes the
                // first check false and also opens details, with a null articul.
                val articuls = bannerMenu.articul?.split(",".toRegex())
                if (articuls?.isNotEmpty() == true && articuls?.size != 1) {
                    openBannerCatalog(bannerMenu.name)
                } else {
                    // The tab's `ordinal` is passed as `page`. `openArticulScreen` maps 0 to
                    // `Categories` and any other value to `RoomCategories`.
                    openArticulScreen(bannerMenu.articul, null, catalogTab.ordinal, bannerMenu.name)
                }
            }

            "product" -> {
                // Same rule as for articuls: several comma-separated ids open the banner catalog,
                // while a single id or null opens product details.
                val products = bannerMenu.productId?.split(",".toRegex())
                if (products?.isNotEmpty() == true && products?.size != 1) {
                    openBannerCatalog(bannerMenu.name)
                } else {
                    openArticulScreen(
                        null,
                        bannerMenu.productId,
                        catalogTab.ordinal,
                        bannerMenu.name
                    )
                }
            }

            "link" -> {
                // A null or blank link opens nothing.
                bannerMenu.link?.let {
                    if (it.trim().isNotEmpty()) {
                        openLink(it)
                    }
                }
            }
        }
    }

    private fun openCategoryBanner(id: String, titleSection: String) {
        // Category banners always open at category level 3, with an empty title and no filters.
        // The banner name is passed as the block name.
        val catalogPath = screens.toProductsScreen(
            id = id,
            title = "",
            filterMap = HashMap(),
            categoryLevel = 3,
            catalogCategory = catalogCategory,
            type = "BannerCatalog",
            bannerBlockName = titleSection,
        )
        router.navigateTo(catalogPath)
    }

    private fun openMenuItemScreen(menuItem: Menu.MenuItem) {
        // A menu item without a `sectionId` makes the click do nothing.
        val id = menuItem.sectionId ?: return
        // Items from the parent layer show the parent's title. If that is null, the item's own
        // title text is used instead.
        val title = if (menuItem.isFromParentLayer) menuItem.parentTitle else menuItem.title

        val productsPath = screens.toProductsScreen(
            id = id,
            title = title?.text ?: menuItem.title.text,
            filterMap = HashMap<String, Any>(menuItem.filters ?: HashMap()),
            sortBy = SortParams.POPULAR,
            categoryLevel = subcategoryLevel + 1,
            catalogCategory = catalogCategory
        )

        router.navigateTo(productsPath)
    }

    private fun openSubmenu(menuItem: Menu.MenuItem) {
        val catalogPath = screens.toSubcategoriesScreen(menuItem.id, menuItem.title.text, subcategoryLevel + 1, catalogCategory)
        router.navigateTo(catalogPath)
    }

    private fun openArticulScreen(
        articul: String?,
        productId: String?,
        page: Int,
        titleSection: String
    ) {
        // Only ordinal 0 maps to `Categories`. Every other value maps to `RoomCategories`.
        val pageType = when (page) {
            0 -> PageType.Categories
            else -> PageType.RoomCategories
        }

        val productDetailsPath = screens.toProductDetailsScreen(
            articul = articul,
            productId = productId,
            source = pageType,
            bannerBlockName = titleSection,
            blockName = "BannerCatalog"
        )

        router.navigateTo(productDetailsPath)
    }

    private fun openBannerCatalog(titleSection: String) {
        // A multi-item banner catalog has no category id and opens at level 2. Its title and block
        // name are both the banner name.
        val catalogPath = screens.toProductsScreen(
            id = null,
            title = titleSection,
            filterMap = HashMap(),
            sortBy = SortParams.POPULAR,
            categoryLevel = 2,
            catalogCategory = catalogCategory,
            type = "BannerCatalog",
            bannerBlockName = titleSection,
        )

        router.navigateTo(catalogPath)
    }

    /**
     * Unlike banner details, this passes the screen's own page type as the source and sets no
     * block names.
     */
    fun openProductsByArticul(articul: String) {
        val productsPath = screens.toProductDetailsScreen(
            articul = articul,
            source = getPageType()
        )

        router.navigateTo(productsPath)
    }

    override fun onBackPressed() {
        router.exit()
    }

    fun openLink(link: String?) {
        // A null link opens the web screen with an empty URL.
        val urlWebPath = screens.toUrlWebScreen(url = link ?: "")

        router.navigateTo(urlWebPath)
    }

    fun trackStoryOpened(depth: Int, nameStories: String, slideNumber: Int) {
        // The slide number is reported one higher, so slide 0 is sent as 1. The same `inc()` is
        // applied in the other story trackers below.
        analytics.trackClickCloseStoriesEvent(
            depth,
            nameStories,
            slideNumber.inc(),
            categoryName,
            PageType.toName(getPageType()).orEmpty()
        )
    }

    fun trackStoryProgress(depth: Int, storyName: String, slideNumber: Int) {
        analytics.trackViewStories(
            depth,
            storyName,
            slideNumber.inc(),
            categoryName,
            PageType.toName(getPageType()).orEmpty()
        )
    }

    fun trackStoryClosed(storyName: String, storyNumber: Int) {
        // The story number is likewise sent one higher, so 0 becomes 1.
        analytics.trackClickStories(
            storyName,
            storyNumber.inc(),
            categoryName,
            PageType.toName(getPageType()).orEmpty()
        )
    }

    fun trackIfBannerViewed() {
        // Makes its own banner request and tracks "shown" whenever it succeeds. The 2..3 level
        // check used when building the list is not applied here.
        compositeDisposable += getMenuSubCategoriesUseCase.getCategoryBanner(categoryId)
            .subscribeBy(
                onSuccess = {
                    analytics.trackCatalogBannerShown(it.name, categoryName)
                },
                onError = {
                    Timber.d(it)
                    FirebaseCrashlytics.getInstance().recordException(it)
                }
            )
    }

    fun trackStoryNavigation(nextStoryName: String, prevStoryName: String) {
        analytics.trackShowNewStories(
            nextStoryName,
            prevStoryName,
            categoryName,
            PageType.toName(getPageType()).orEmpty()
        )
    }

    fun trackStoryButtonClick(nameStories: String, textButton: String, slideNumber: Int, depth: Int) {
        analytics.trackClickMoreInfoStoriesEvent(
            nameStories,
            textButton,
            slideNumber.inc(),
            depth,
            categoryName,
            PageType.toName(getPageType()).orEmpty()
        )
    }

    private fun getPageType(): PageType {
        // The `when` covers both enum values with no `else`, so a new `CatalogCategories` value
        // will not compile until it gets a branch here.
        return when (catalogCategory) {
            CatalogCategories.CATEGORIES -> PageType.Subcategories
            CatalogCategories.ROOMS -> PageType.RoomSubcategories
        }
    }

    private fun trackCatalogView(isTabBarClicked: Boolean) {
        val event = ViewCatalogAnalyticsEvent(
            categoryId.toString(),
            subcategoryLevel,
            categoryName,
            null,
            catalogCategory.isRooms(),
            false,
            isTabBarClicked,
            placement = PlacementScreenType.CATALOG
        )

        // The event always uses `PageType.Categories` and `false`, whatever `catalogCategory` is.
        // Only the rooms flag inside the event reflects the tab.
        analytics.trackViewCatalog(event, PageType.Categories, false)
    }
}
