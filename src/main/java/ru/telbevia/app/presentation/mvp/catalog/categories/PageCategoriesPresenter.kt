/*
 * Presenter for one catalog page that shows either categories or rooms, depending on the
 * CatalogCategories value the view supplies through a getCatalogCategory callback. On first attach
 * it asks the view for that value and loads either catalog sections or menu sections from the
 * interactor into applyCatalog. A load error goes to UiErrorHandler, whose retry callback re-runs
 * the whole initialisation. onBlockClicked turns a Block's type string into one of several
 * navigation routes. Most routes wrap the router call in getCatalogCategory so the destination
 * receives the page's current category.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import com.github.terrakok.cicerone.Router
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.domain.screens.catalog.categories.CategoriesInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.analytic.ViewCatalogAnalyticsEvent
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.SortParams

@InjectViewState
class PageCategoriesPresenter(
    private var router: Router,
    private val interator: CategoriesInteractor,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics
) : BasePresenter<PageCategoriesView>() {
    override fun onFirstViewAttach() {
        initCatalog()
    }

    /**
     * doFinally hides the progress indicator after both success and error. The subscription is
     * kept in compositeDisposable.
     */
    private fun fetchCatalogSections() {
        compositeDisposable.add(
            interator.getCatalogSections()
                .doFinally { viewState.hideProgress() }
                .subscribe(
                    { viewState.applyCatalog(it) },
                    { proceedError(it) }
                )
        )
    }

    private fun fetchMenuSections() {
        compositeDisposable.add(
            interator.getMenuSections()
                .doFinally { viewState.hideProgress() }
                .subscribe(
                    { viewState.applyCatalog(it) },
                    { proceedError(it) }
                )
        )
    }

    private fun initCatalog() {
        // CATEGORIES loads catalog sections and ROOMS loads menu sections, and both end in the
        // same applyCatalog call.
        viewState.getCatalogCategory {
            when (it) {
                CatalogCategories.CATEGORIES -> {
                    fetchCatalogSections()
                }
                CatalogCategories.ROOMS -> {
                    fetchMenuSections()
                }
            }
        }
    }

    private fun proceedError(error: Throwable) {
        // The retry lambda calls initCatalog, which asks the view for the category again and
        // repeats the fetch.
        errorHandler.handle(error, { viewState.networkError(it) }, { initCatalog() })
    }

    private fun openCategory(id: String?, categoryName: String?, filters : HashMap<String, String>, sortParams: SortParams) {
        viewState.getCatalogCategory {
            // Every products or discounts navigation in this class passes 2 as the source tab.
            router.navigateTo(ScreensImpl.productsScreen(categoryId = id, name = categoryName, filters = filters, sortParams = sortParams, sourceTab = 2, catalogCategory = it))
        }
    }

    /**
     * Used when a block lists several ids or articuls. It opens a products list with no category
     * id, empty filters and POPULAR sorting, with the block name as the title.
     */
    private fun openProductsByArticulsOrIds(categoryName: String?) {
        viewState.getCatalogCategory { category ->
            trackPageTypeFor(category)
            router.navigateTo(
                ScreensImpl.productsScreen(
                    categoryId = null,
                    name = categoryName,
                    filters = hashMapOf(),
                    sortParams = SortParams.POPULAR,
                    sourceTab = 2,
                    catalogCategory = category
                )
            )
        }
    }

    private fun openLink(link : String?) {
        router.navigateTo(
            ScreensImpl.webViewScreen(
                link = link.orEmpty()
            )
        )
    }

    fun trackPageTypeFor(catalogCategory: CatalogCategories) {
        val type = when (catalogCategory) {
            CatalogCategories.CATEGORIES -> PageType.Categories
            CatalogCategories.ROOMS -> PageType.RoomCategories
        }
        analytics.trackPageView(type)
    }

    fun onBlockClicked(block: Block?, position: Int) {
        // The click is tracked before the null check, so a null block is still counted.
        analytics.trackBlockClick()
        if (block == null) return
        // Any type string not matched below does nothing.
        when (block.type) {
            "product" -> {
                // "12,34" splits into 2 parts, so it opens the list. "12" gives 1 part and ""
                // gives [""] (1 part), so both open a single product. A null productId makes the
                // first test false, so openCatalogScreen is called with a null id.
                val isProductsIdsExceed = !block.productId?.split(",".toRegex()).isNullOrEmpty()
                        && block.productId?.split(",".toRegex())?.size != 1
                if (isProductsIdsExceed)
                    openProductsByArticulsOrIds(block.name)
                else
                    openCatalogScreen(
                        id = block.productId,
                        position = position
                    )
            }

            "room" -> {
                block.id?.let {
                    // Runs only when the block has an id, and fromPopular is always true here.
                    openCategoryDetails(block.id!!, block.name, true)
                }
            }

            "category" -> {
                // A null filter turns into the string "null" here, so it falls through to POPULAR
                // sorting.
                if (block.filter.toString() == "discount")
                    openCategory(block.category, block.name, hashMapOf(), SortParams.DISCOUNT)
                else
                    openCategory(block.category, block.name, hashMapOf(), SortParams.POPULAR)
            }

            "articul" -> {
                // Uses the same comma-count rule as the product case, applied to the articul
                // string.
                val isArticulsExceed = !block.articul?.split(",".toRegex()).isNullOrEmpty()
                        && block.articul?.split(",".toRegex())?.size != 1
                if (isArticulsExceed)
                    openProductsByArticulsOrIds(block.name)
                else
                    openCatalogScreen(articul = block.articul, position = position)
            }

            "parentCategory" -> {
                val id = block.id
                if (id != null) {
                    viewState.getCatalogCategory {
                        // The id is captured as non-null before the asynchronous category callback
                        // runs.
                        router.navigateTo(ScreensImpl.categoryPageScreen(id = id, name = block.name, catalogCategory = it))
                    }
                }
            }

            "link" -> {
                openLink(block.link)
            }
        }
    }

    fun showBlock(block: Block) {
        viewState.openAdvertisingBottomSheet(block)
    }

    fun openProducts(id: String?, categoryName: String) {
        analytics.trackCategoryOpen(id, categoryName)
        viewState.getCatalogCategory {
            router.navigateTo(
                ScreensImpl.productsScreen(
                    categoryId = id,
                    name = categoryName,
                    filters = hashMapOf(),
                    sortParams = SortParams.POPULAR,
                    sourceTab = 2,
                    catalogCategory = it
                )
            )
        }
    }

    fun openCategoryDetails(id: String?, categoryName: String?, fromPopular : Boolean) {
        analytics.trackCategoryOpen(id, categoryName)
        // Null id or name become empty strings.
        router.navigateTo(ScreensImpl.categoryDetailsScreen(catalogCategoryId = id.orEmpty(), name = categoryName.orEmpty(), fromPopular = fromPopular))
    }

    fun openCategoryPage(id: String?, categoryName: String?) {
        analytics.trackCategoryOpen(id, categoryName)
        // Always passes CATEGORIES, whichever category this page shows.
        router.navigateTo(ScreensImpl.categoryPageScreen(id = id.orEmpty(), name = categoryName.orEmpty(), catalogCategory = CatalogCategories.CATEGORIES))
    }

    fun trackCategoryView(catalogCategory: CatalogCategories) {
        // The event carries the category name and its rooms flag. The page type is always
        // Categories.
        analytics.trackViewCatalog(
            ViewCatalogAnalyticsEvent(
                null,
                null,
                catalogCategory.categoryName,
                null,
                catalogCategory.isRooms(),
                false, false
            ),
            PageType.Categories,
            false
        )
    }

    fun openDiscounts() {
        viewState.getCatalogCategory { catalogCategory ->
            router.navigateTo(ScreensImpl.discountsScreen(2, catalogCategory))
        }

    }

    /**
     * A null name is passed on as an empty string.
     */
    fun toProducts(id: String?, categoryName: String?) = openProducts(id, categoryName.orEmpty())

    fun toDiscounts() = openDiscounts()

    /**
     * Navigates without any analytics call. Position 0 maps to Categories and any other value to
     * RoomCategories.
     */
    fun openCatalogScreen(articul: String? = null, id: String? = null, position: Int) {
        router.navigateTo(
            ScreensImpl.productScreen(
                articul = articul,
                id = id,
                tab = if (position == 0) PageType.Categories else PageType.RoomCategories
            )
        )
    }
}
