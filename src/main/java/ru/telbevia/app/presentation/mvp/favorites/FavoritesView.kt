/*
 * Defines the Moxy contract that a favorites presenter uses to drive its screen: errors, progress,
 * the favorites list, last-viewed products, basket and favorites refresh, the filter count and,
 * through FeedbackView, a feedback dialog. Methods without their own annotation inherit the
 * class-level AddToEndSingleStrategy, so their latest call is kept and replayed to a view that
 * attaches later. Methods marked OneExecutionStateStrategy are delivered once and then dropped.
 */
package ru.telbevia.app.presentation.mvp.favorites

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.app.presentation.mvp.global.rateus.FeedbackView

@StateStrategyType(AddToEndSingleStrategy::class)
interface FavoritesView : MvpView, FeedbackView {

    /**
     * The view state passes the tag "showError" for this command and also for the plain-message
     * error command, so both error commands carry one tag.
     */
    @StateStrategyType(OneExecutionStateStrategy::class, tag = "showError")
    fun showErrorResource(@StringRes stringId: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun hideError()

    fun noNetworkState()

    fun hideProgress()

    fun showProgress()

    fun applyFavorites(products: List<Diffable<*>>)

    fun lastViewedState()

    fun showLastViewedProgress(show: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLastViewedProducts(products: List<ProductSmall>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateLastViewedProduct(articul: String)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateBasket()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateFavorites()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAddToFavoritesErrorToast(delete: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun setupFilterCount()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun fillState(areFiltersMustBeShown: Boolean)
}
