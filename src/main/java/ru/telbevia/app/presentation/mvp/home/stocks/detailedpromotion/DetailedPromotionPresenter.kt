/*
 * Handles the detailed promotion screen's actions: opening a product card, toggling a product's
 * favorite status, going back and reporting item views to analytics. Navigation goes through the
 * Cicerone router, and favorite changes go through the favorites interactor. The favorites method
 * hands its Completable back to the caller, so nothing happens until the view subscribes to it.
 */
package ru.telbevia.app.presentation.mvp.home.stocks.detailedpromotion

import com.github.terrakok.cicerone.Router
import io.reactivex.Completable
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.domain.screens.favorites.FavoritesInteractor
import ru.telbevia.app.library.coreui.error.UiErrorHandler
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.app.presentation.utills.favoritesclicktracking.FavoritesClick
import ru.telbevia.app.presentation.utills.favoritesclicktracking.FavoritesClickTracking
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall

@InjectViewState
class DetailedPromotionPresenter(
    private val interactor: FavoritesInteractor,
    private val favoritesTracker: FavoritesClickTracking,
    private val router: Router,
    private val analytics: Analytics,
    private val errorHandler: UiErrorHandler
) : BasePresenter<DetailedPromotionView>() {

    /**
     * Both ids may be null and are passed on as given; the card is tagged with StockDetails as its
     * source page.
     */
    fun openStockDetails(articul: String?, id: String?) =
        router.navigateTo(
            ScreensImpl.productCard(
                articul,
                id,
                pageType = PageType.StockDetails
            )
        )

    /**
     * isFavorite is the current state, so true removes and false adds; e.g. isFavorite=false calls
     * addToFavorites and the tracker records true.
     */
    fun favorites(productId: String, articul: String?, isFavorite: Boolean): Completable {
        val completable = if (isFavorite) {
            interactor.removeFromFavorites(productId, articul)
        } else {
            interactor.addToFavorites(productId, articul)
        }
        // Tracking runs only on completion and records the new state, so a failed toggle sends no
        // click event.
        return completable
            .doOnComplete { favoritesTracker.track(FavoritesClick(articul, productId, !isFavorite)) }
            .doOnError {
                // The retry action only rebuilds the request
                errorHandler.handleError(it, onRetry = {
                    favorites(productId, articul, isFavorite)
                })
            }
    }

    override fun onBackPressed() = router.exit()

    fun trackProductView(product: ProductSmall) =
        with(product) {
            analytics.trackSelectItem(
                itemId = id,
                itemName = name,
                categoryId = categoryId,
                categoryName = categoryTitle,
                sourcePage = PageType.StockDetails
            )
        }
}
