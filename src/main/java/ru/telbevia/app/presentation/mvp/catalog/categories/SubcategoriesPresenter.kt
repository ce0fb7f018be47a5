/*
 * Presents a catalog subcategory screen. It fetches categories for the constructor's id but
 * releases them to the view only after the screen's transition animation reports its end. It then
 * routes user choices to a product listing or a deeper subcategory screen. Animation states flow
 * from the lazily built listener into a replay subject, and the load pipeline zips that subject
 * with the interactor result.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import com.github.terrakok.cicerone.Router
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.ReplaySubject
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.catalog.categories.CategoriesInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.utills.TransactionAnimationListener
import ru.telbevia.app.presentation.utills.TransactionAnimationListener.AnimationStates
import ru.telbevia.domain.models.analytic.ViewCatalogAnalyticsEvent
import ru.telbevia.domain.models.domain.CatalogCategories
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.SortParams
import ru.telbevia.navigation_api.Screens

@InjectViewState
class SubcategoriesPresenter(
    private var router: Router,
    private val interactor: CategoriesInteractor,
    private val categoryId: String?,
    private val categoryName: String?,
    private val errorHandler: UiErrorHandler,
    private val analytics: Analytics,
    private val screens: Screens
) : BasePresenter<SubcategoriesView>() {

    /**
     * A ReplaySubject keeps every emitted state, so an ANIMATION_END that arrives before
     * loadSubcategory subscribes, or before a retry re-subscribes, is still seen.
     */
    private val animationSubject =
        ReplaySubject.create<AnimationStates>()
    /**
     * Created on first access, it feeds the same subject that the load pipeline reads.
     */
    val animationListener by lazy {
        TransactionAnimationListener(
            animationSubject
        )
    }

    private fun loadSubcategory() {
        compositeDisposable.add(
            // Shows the loaded section only once the screen transition animation has ended
            animationSubject
                .filter { it == AnimationStates.ANIMATION_END }
                .zipWith(interactor.getCategories(categoryId.toString()).toObservable()) { _, result ->
                    viewState.hideProgress()
                    result
                }
                .subscribeBy(
                    onError = { errorHandler.handle(it, viewState::showError) { loadSubcategory() } },
                    onNext = viewState::applyCatalog
                )
        )
    }

    fun trackCatalogView(
        categoryId: String?,
        categoryName: String?,
        level: Int,
        catalogCategory: CatalogCategories,
        isTabBarClicked: Boolean
    ) {
        // room comes from the passed catalog category, unlike the rooms presenter where it is
        // fixed to true. The event is logged as a non-listing Subcategories page.
        ViewCatalogAnalyticsEvent(
            categoryId = categoryId,
            categoryLevel = level,
            categoryName = categoryName,
            goodsAmount = null,
            room = catalogCategory.isRooms(),
            recommendBlock = false,
            isTabBarClicked = isTabBarClicked
        ).let { event ->
            analytics.trackViewCatalog(event, PageType.Subcategories, isListing = false)
        }
    }

    fun openSubcategories(
        categoryId: String?,
        categoryName: String,
        level: Int,
        catalogCategory: CatalogCategories
    ) {
        // Opens products for the category with no filters and popular sort, and no category-choice
        // event is tracked on this path.
        router.navigateTo(
            screens.toProductsScreen(
                categoryId,
                title = categoryName,
                filterMap = HashMap(),
                sortBy = SortParams.POPULAR,
                categoryLevel = level,
                catalogCategory = catalogCategory
            )
        )
    }

    /**
     * A null id and a null name both become empty strings before the deeper subcategories screen
     * is built.
     */
    fun openCatalog(id: String?, categoryName: String?, level: Int, catalogCategory: CatalogCategories) =
        router.navigateTo(screens.toSubcategoriesScreen(id.orEmpty(), categoryName.orEmpty(), level, catalogCategory))

    fun trackPageLeave() {
        analytics.trackPageLeave(PageType.Subcategories, isTabBar = true)
    }

    override fun onBackPressed() = router.exit()


    override fun onFirstViewAttach() = loadSubcategory()
}
