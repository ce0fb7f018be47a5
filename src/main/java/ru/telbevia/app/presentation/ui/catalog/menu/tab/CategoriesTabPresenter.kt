/*
 * Builds the catalog tab's list of menu rows and turns clicks on banners, menu items and promo
 * items into router navigation and analytics calls. On the first view attach it loads the
 * subcategory menu for categoryId once. It then flattens the banner, promo and menu items into one
 * mixed list and pushes that list to the view. Click handlers pick a destination screen from the
 * item's data and pass subcategoryLevel and catalogCategory forward, so deeper screens know their
 * nesting and tab. The public tracking methods are never called by the presenter itself.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.tab

import com.github.terrakok.cicerone.Router
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.menu.GetMenuSubCategoriesUseCase
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.BannerViewItem
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.MenuWithPictureViewItem
import ru.telbevia.app.presentation.ui.catalog.menu.adapterdelegates.PromoViewItem
import ru.telbevia.domain.models.analytic.ViewCatalogAnalyticsEvent
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.Menu
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.PlacementScreenType
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

/**
 * All values are fixed at construction; subscriptions are added to the inherited
 * compositeDisposable.
 */
class CategoriesTabPresenter(
        private val router: Router,
        private val categoryId: Long,
        private val categoryName: String,
        private val subcategoryLevel: Int,
        private val catalogCategory: CatalogCategories,
        private val getMenuSubCategoriesUseCase: GetMenuSubCategoriesUseCase,
        private val analytics: Analytics,
        private val screens: Screens
) : BasePresenter<CategoryTabView>() {

    companion object {}

    /**
     * Back presses are swallowed here with no routing.
     */
    override fun onBackPressed() = Unit

    /**
     * Moxy calls this once for the presenter's first attached view, so the menu loads one time and
     * later views get the list through view state replay.
     */
    override fun onFirstViewAttach() {
        loadMenuSubCategories()
    }

    private fun loadMenuSubCategories() {
        // The list is typed Any because it mixes three row types. On error the failure is logged
        // and sent to Crashlytics, and the view receives no list.
        compositeDisposable += getMenuSubCategoriesUseCase.getMenuSubCategories(categoryId)
            .map { menu ->
                val result = mutableListOf<Any>()
                // There is at most one banner row, and it is always first.
                menu.banner?.let { result.add(BannerViewItem(it)) }

                val promo = menu.promo
                when {
                    promo != null -> {
                        // In the rooms tab, promo items are left out entirely and only menu rows
                        // follow the banner.
                        if (catalogCategory.isRooms()) {
                            result.addAll(menu.items.map { MenuWithPictureViewItem(it) })
                        } else if (promo.position == Menu.PromoPosition.BOTTOM.value) {
                            // Promo block goes below the menu items
                            result.addAll(menu.items.map { MenuWithPictureViewItem(it) })
                            result.addAll(promo.items.map { PromoViewItem(it) })
                        } else {
                            // Any position other than BOTTOM puts promo rows above menu rows. For
                            // example, a banner, 2 promos and 3 items give 6 rows: banner, promo,
                            // promo, item, item, item.
                            result.addAll(promo.items.map { PromoViewItem(it) })
                            result.addAll(menu.items.map { MenuWithPictureViewItem(it) })
                        }
                    }
                    else -> result.addAll(menu.items.map { MenuWithPictureViewItem(it) })
                }
                result
            }
            .subscribeBy(
                onError = { Timber.d(it); FirebaseCrashlytics.getInstance().recordException(it) },
                onSuccess = viewState::populateMenuItems
            )
    }

    /**
     * Opens a product list for the banner's category with an empty title, no filters and the level
     * fixed at 2, whatever this tab's subcategoryLevel is.
     */
    private fun openCategoryBannerCatalog(id: String, bannerName: String?) {
        router.navigateTo(
            screens.toProductsScreen(
                id = id,
                title = "",
                filterMap = hashMapOf(),
                categoryLevel = 2,
                catalogCategory = catalogCategory,
                bannerBlockId = "BannerCatalog",
                bannerBlockName = bannerName
            )
        )
    }

    /**
     * position is a tab ordinal: 0 marks the source as Categories, and any other ordinal marks it
     * as RoomCategories. Callers pass either articul or id, with the other left null.
     */
    private fun openCatalogScreen(articul: String?, id: String?, position: Int, bannerName: String?) {
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = id,
                source = if (position == 0) PageType.Categories else PageType.RoomCategories,
                bannerBlockId = "BannerCatalog",
                bannerBlockName = bannerName
            )
        )
    }

    private fun openMenuItemSection(menuItem: Menu.MenuItem) {
        // Items without a sectionId lead nowhere, so the click is ignored.
        val id = menuItem.sectionId ?: return
        // Items flagged isFromParentLayer show the parent's title. If that title or its text is
        // null, the item's own title text is used.
        val title = (if (menuItem.isFromParentLayer) {
            menuItem.parentTitle
        } else {
            menuItem.title
        })?.text ?: menuItem.title.text

        // Null filters become an empty map, which is copied into the HashMap<String, Any> the
        // products screen takes.
        val filters = menuItem.filters ?: hashMapOf()
        router.navigateTo(
            screens.toProductsScreen(
                id = id,
                title = title,
                filterMap = HashMap<String, Any>(filters),
                sortBy = SortParams.POPULAR,
                categoryLevel = subcategoryLevel + 1,
                catalogCategory = catalogCategory
            )
        )
    }

    /**
     * Used for banners that name several products; the list has no id and is identified by the
     * banner block name. A page view is recorded before navigating.
     */
    private fun openBannerCatalog(title: String?) {
        trackPageType(catalogCategory)
        router.navigateTo(
            screens.toProductsScreen(
                id = null,
                title = title.orEmpty(),
                filterMap = hashMapOf(),
                sortBy = SortParams.POPULAR,
                categoryLevel = 2,
                catalogCategory = catalogCategory,
                bannerBlockId = "BannerCatalog",
                bannerBlockName = title
            )
        )
    }

    /**
     * The next screen sits one level deeper and loads the chosen item's id as its category.
     */
    private fun openSubmenu(menuItem: Menu.MenuItem) {
        router.navigateTo(
            screens.toSubcategoriesScreen(
                categoryId = menuItem.id,
                categoryName = menuItem.title.text,
                subcategoryLevel = subcategoryLevel + 1,
                catalogCategory = catalogCategory
            )
        )
    }

    private fun openLink(link: String) {
        router.navigateTo(
            screens.toUrlWebScreen(url = link)
        )
    }

    /**
     * Both banner analytics events fire before the type check, so they are sent even for unknown
     * types or blank targets that lead nowhere.
     */
    fun onBannerClick(bannerMenu: Menu.BannerMenu, catalogTab: CatalogCategories) {
        analytics.trackCatalogBannerClick()
        analytics.trackCatalogBannerClicked(bannerMenu.name, catalogTab.categoryName)
        when (bannerMenu.type) {
            "link" -> {
                val link = bannerMenu.link ?: return
                // A whitespace-only link opens nothing.
                if (link.trim().isNotEmpty()) openLink(link)
            }

            "articul" -> {
                // Comma-separated articul lists open a product list, while a single value or null
                // opens one product card. For example, "A1,B2" splits into 2 parts and opens the
                // banner catalog, and "A1" opens details.
                val parts = bannerMenu.articul?.split(",".toRegex())

                when {
                    parts.isNullOrEmpty() || parts.size == 1 -> openCatalogScreen(bannerMenu.articul, null, catalogTab.ordinal, bannerMenu.name)
                    else -> openBannerCatalog(bannerMenu.name)
                }
            }

            "product" -> {
                // The same one-versus-many rule applies to productId.
                val parts = bannerMenu.productId?.split(",".toRegex())

                when {
                    parts.isNullOrEmpty() || parts.size == 1 -> openCatalogScreen(null, bannerMenu.productId, catalogTab.ordinal, bannerMenu.name)
                    else -> openBannerCatalog(bannerMenu.name)
                }
            }

            "category" -> {
                // A null or blank category ignores the click.
                val category = bannerMenu.category ?: return
                if (category.trim().isNotEmpty()) openCategoryBannerCatalog(category, bannerMenu.name)
            }

        }
    }

    /**
     * Items with submenus open another subcategories screen, and leaf items open their products
     * section.
     */
    fun onMenuItemClick(menuItem: Menu.MenuItem) {
        when {
            menuItem.hasSubmenuItems -> openSubmenu(menuItem)

            else -> openMenuItemSection(menuItem)
        }
    }

    /**
     * Promo items always start with no filters, popular sorting and one level below this tab.
     */
    fun onPromoItemClick(menuItem: Menu.MenuPromo.MenuPromoItem) {
        val id = menuItem.sectionId ?: return
        val filters = hashMapOf<String, String>()
        router.navigateTo(
            screens.toProductsScreen(
                id = id,
                filterMap = HashMap<String, Any>(filters),
                sortBy = SortParams.POPULAR,
                categoryLevel = subcategoryLevel + 1,
                catalogCategory = catalogCategory
            )
        )
    }

    /**
     * Maps the tab to the page type sent when a banner catalog opens.
     */
    private fun trackPageType(catalogCategory: CatalogCategories) {
        val pageType: PageType = when (catalogCategory) {
            CatalogCategories.CATEGORIES -> PageType.Categories
            CatalogCategories.ROOMS -> PageType.RoomCategories
        }
        analytics.trackPageView(pageType, false)
    }

    /**
     * Loads the banner separately from the menu and reports it as shown with the tab's category
     * name. Errors are only logged and recorded.
     */
    fun trackIfBannerViewed() {
        compositeDisposable += getMenuSubCategoriesUseCase.getCategoryBanner(categoryId)
            .subscribeBy(
                onError = { Timber.d(it); FirebaseCrashlytics.getInstance().recordException(it) },
                onSuccess = {
                    analytics.trackCatalogBannerShown(it.name, catalogCategory.categoryName)
                }
            )
    }

    /**
     * For CATEGORIES this gives PageType.Catalog, while trackPageType gives Categories for the
     * same tab.
     */
    private fun getPageType(): PageType {
        return when (catalogCategory) {
            CatalogCategories.CATEGORIES -> PageType.Catalog
            CatalogCategories.ROOMS -> PageType.RoomCategories
        }
    }

    fun trackPageOpened() {
        analytics.trackPageView(getPageType(), true)
    }

    /**
     * Reports this tab level with categoryId as a string, the rooms flag and whether the tab bar
     * opened it. The page type passed is always Categories.
     */
    fun trackViewEvent(isTabBarClicked: Boolean) {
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
        analytics.trackViewCatalog(event, PageType.Categories, false)
    }
}
