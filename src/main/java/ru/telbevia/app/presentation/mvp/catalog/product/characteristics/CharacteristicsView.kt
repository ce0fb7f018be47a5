/*
 * Screen contract for product characteristics. Item lists, progress and download progress persist
 * as the latest state for each method. Related-product navigation, footer updates, errors, file
 * opening and the suitable popup are one-shot events.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.characteristics

import java.io.File

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

@StateStrategyType(AddToEndSingleStrategy::class)
interface CharacteristicsView : MvpView {

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showRelatedProductsView(product: ProductSmall)

    fun updateCharacteristicsItemsKT3(items: List<*>)

    fun hideProgress()

    fun showProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateFooter(footer: FooterState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun error(message: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openFile(file: File)

    /**
     * Both arguments travel in one call, so a replay restores the last progress value and its
     * visibility flag together.
     */
    fun showDownloadProgress(progress: Int, showProgress: Boolean)

    fun hideDownloadProgress()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showSuitablePopup(product: Product)
}
