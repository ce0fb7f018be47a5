/*
 * Presenter for a category menu screen: it loads menu categories on the IO dispatcher and pushes
 * them to the view, and routes the user to subcategories, product lists, product details, search
 * or a locked-orientation screen. Both loading flows run on Main, switch to IO only for the use
 * case call, and send failures through proceedError. findMenuItem turns a section id into a menu
 * item and opens either subcategories or products, depending on whether that item has submenu
 * items. Scan results reach openProductDetails only after attachRouter has registered its listener
 * on the activity router.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.categories

import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.network.model.ScannerResultModel
import ru.telbevia.app.domain.screens.menu.FindMenuItemBySectionIdUseCase
import ru.telbevia.app.domain.screens.menu.GetMenuCategoriesUseCase
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.Menu.MenuItem
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.domain.models.presentation.MenuUiModel
import ru.telbevia.navigation_api.Screens
import timber.log.Timber

@InjectViewState
class CategoriesPresenter(
    private var router: Router,
    private val analytics: Analytics,
    private val errorHandler: UiErrorHandler,
    private val getMenuCategoriesUseCase: GetMenuCategoriesUseCase,
    private val findMenuItemBySectionIdUseCase: FindMenuItemBySectionIdUseCase,
    private val screens: Screens,
) : BasePresenter<CategoriesView>() {

    companion object {}

    /**
     * Logs the failure at debug level and hands it to the error handler; the retry action always
     * reloads categories, even when the failure came from findMenuItem.
     */
    private fun proceedError(throwable: Throwable) {
        Timber.tag("CategoriesPresenter").d(throwable)
        errorHandler.handle(
            throwable,
            onError = viewState::showError,
            onRetry = ::getMenuCategories
        )
    }

    private fun openProducts(menuItem: MenuItem) {
        // Items with no section id open nothing, since the products screen needs that id.
        if (menuItem.sectionId == null) return
        // Items shown from a parent layer take the parent's title; if that title is null, the
        // item's own title text is used.
        val title = if (menuItem.isFromParentLayer) {
            menuItem.parentTitle
        } else {
            menuItem.title
        }
        // Filters are copied into a new HashMap, so a null filter map becomes an empty one;
        // sorting is always by popularity.
        router.navigateTo(
            screens.toProductsScreen(
                id = menuItem.sectionId,
                title = title?.text ?: menuItem.title.text,
                filterMap = HashMap<String, Any>(menuItem.filters ?: HashMap()),
                sortBy = SortParams.POPULAR
            )
        )
    }

    private fun onScanResult(result: Any) {
        // Only ScannerResultModel results are handled; any other result type is ignored.
        when (result) {
            is ScannerResultModel -> {
                openProductDetails(result.articul, result.productId)
            }
        }
    }

    private fun openSubcategories(menuItem: MenuItem, catalogCategory: CatalogCategories?) {
        // A null catalog category falls back to CATEGORIES.
        router.navigateTo(
            screens.toSubcategoriesScreen(
                categoryId = menuItem.id,
                categoryName = menuItem.title.text,
                catalogCategory = catalogCategory ?: CatalogCategories.CATEGORIES
            )
        )
    }

    fun findMenuItem(id: Long, name: String, catalogCategory: CatalogCategories) {
        // On failure, the handler launches a new Main coroutine so that hiding progress and
        // reporting the error both touch the view on the main thread.
        presenterScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                presenterScope.launch(Dispatchers.Main) {
                    viewState.hideProgress()
                    proceedError(throwable)
                }
            } + Dispatchers.Main) {
            val foundItem = withContext(Dispatchers.IO) {
                findMenuItemBySectionIdUseCase.findMenuItemBySectionId(id)
            }
            viewState.hideProgress()
            // Items with submenu items lead to subcategories; all others lead to products.
            if (foundItem.hasSubmenuItems) {
                openSubcategories(menuItem = foundItem, catalogCategory)
            } else {
                // No matching menu item: open products by the requested section id and name
                val item = if (foundItem.id == -1L) {
                    // For id 42 and name "Shoes", the copy gets the title "Shoes" and the
                    // sectionId "42", so openProducts does not return early on a null section id.
                    foundItem.copy(
                        title = MenuItem.Title(name, "", false),
                        sectionId = id.toString()
                    )
                } else {
                    foundItem
                }
                openProducts(menuItem = item)
            }
        }
    }

    fun getMenuCategories() {
        viewState.showProgress()
        presenterScope.launch(
            CoroutineExceptionHandler { _, throwable ->
                presenterScope.launch(Dispatchers.Main) {
                    viewState.hideProgress()
                    proceedError(throwable)
                }
            } + Dispatchers.Main) {
            val menuItems = withContext(Dispatchers.IO) {
                // Each domain item is wrapped in a UI model while still on IO, before the list
                // goes to the view.
                getMenuCategoriesUseCase.getMenuCategories().map {
                    MenuUiModel.MenuItem(it)
                }
            }
            viewState.hideProgress()
            viewState.populateMenuItems(menuItems = menuItems)
        }
    }

    fun openProductDetails(articul: String?, id: String?) {
        router.navigateTo(
            screens.toProductDetailsScreen(
                articul = articul,
                productId = id,
                discountId = null,
                source = PageType.Categories
            )
        )
    }

    fun attachRouter(activityRouter: Router, orientation: Int) {
        analytics.trackLastScreenOpened(PageType.Categories)
        // The listener is registered on the activity router under the key "ARG_ARTICUL", not on
        // this presenter's router.
        activityRouter.setResultListener("ARG_ARTICUL") {
            onScanResult(it)
        }
        activityRouter.navigateTo(screens.toLockedOrientationScreen(orientation = orientation, lastScreen = PageType.Categories))
    }

    fun openMainCatalog() {
        // Marks this screen as closed in analytics before going to search.
        analytics.trackLastScreenClosed(PageType.Categories)
        router.navigateTo(
            screens.toSearchProductScreen(
                lastScreen = PageType.Categories,
            )
        )
    }

    override fun onBackPressed() {
        // Leaves this screen through the presenter's own router.
        router.exit()
    }
}
