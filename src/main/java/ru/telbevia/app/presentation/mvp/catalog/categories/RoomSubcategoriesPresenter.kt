/*
 * Drives the rooms branch of the catalog. On first attach it fetches subcategories for the
 * constructor's category id and pushes either the result or an error to the view. It then answers
 * user actions by logging analytics and routing to product or nested-subcategory screens tagged
 * with the rooms category. The load subscription is kept in the inherited compositeDisposable, and
 * the navigation and tracking methods share no other state.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.categories.CategoriesInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.domain.models.analytic.ViewCatalogAnalyticsEvent
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.navigation_api.Screens

@InjectViewState
class RoomSubcategoriesPresenter(
    private var router: Router,
    private val interactor: CategoriesInteractor,
    private val categoryId: String?,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val screens: Screens
) : BasePresenter<RoomSubcategoriesView>() {

    /**
     * Fetches subcategories for the given id, and doAfterTerminate hides the progress after either
     * success or error. On failure the error handler gets showError and a retry lambda, which
     * reloads with the constructor's categoryId rather than this argument.
     */
    private fun loadSubcategories(id: String?) {
        compositeDisposable.add(
            interactor.getSubcategories(id.toString())
                .doAfterTerminate(::hideProgress)
                .subscribeBy(
                    onError = { errorHandler.handle(it, viewState::showError) { loadSubcategories(categoryId) } },
                    onSuccess = viewState::applyCatalog
                )
        )
    }

    private fun hideProgress() = viewState.hideProgress()

    fun trackCatalogView(categoryId: String?, categoryName: String?, level: Int, isTabBarClicked: Boolean) {
        // Every event from this screen is marked as a room view with no goods count and no
        // recommendation block, and is logged as a non-listing RoomSubcategories page.
        ViewCatalogAnalyticsEvent(
            categoryId = categoryId,
            categoryLevel = level,
            categoryName = categoryName,
            goodsAmount = null,
            room = true,
            recommendBlock = false,
            isTabBarClicked = isTabBarClicked
        ).let { event ->
            analytics.trackViewCatalog(event, PageType.RoomSubcategories, isListing = false)
        }
    }

    fun openSubcategoriesWithSort(id: String?, title: String, level: Int) {
        // The category choice is recorded before navigating, so it is logged even though the
        // product list opens with no filters and popular sort.
        analytics.trackCategoryChoice(id, title)
        router.navigateTo(
            screens.toProductsScreen(
                id,
                title = title,
                filterMap = HashMap(),
                sortBy = SortParams.POPULAR,
                categoryLevel = level,
                catalogCategory = CatalogCategories.ROOMS
            )
        )
    }

    fun openSubcategories(id: String?, title: String, level: Int) {
        // Goes one level deeper in the rooms tree, and a null id is sent on as an empty string.
        analytics.trackCategoryChoice(id, title)
        router.navigateTo(
            screens.toSubcategoriesScreen(
                id = id.orEmpty(),
                categoryName = title,
                categoryLevel = level,
                catalogCategory = CatalogCategories.ROOMS
            )
        )
    }

    fun trackPageLeave() {
        // Every leave from this screen is reported as a tab-bar leave.
        analytics.trackPageLeave(PageType.RoomSubcategories, isTabBar = true)
    }

    override fun onBackPressed() = router.exit()

    override fun onFirstViewAttach() {
        loadSubcategories(categoryId)
    }
}
