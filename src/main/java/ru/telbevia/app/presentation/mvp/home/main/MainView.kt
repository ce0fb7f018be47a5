/*
 * Declares everything a presenter can ask the home main screen to do: switch between loading and
 * resumed states, update product, pin, favorites and recommendation blocks, and show stories,
 * sheets, toasts, errors, links and basket or lifecycle notices. Under Moxy, the AddToEndSingle on
 * the interface keeps only the latest call of each method and replays it to a view that attaches
 * later. Methods marked OneExecution are delivered once and then dropped.
 */
package ru.telbevia.app.presentation.mvp.home.main

import androidx.annotation.StringRes
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.telbevia.app.domain.global.models.BannerWithPins
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.domain.global.models.Init
import ru.telbevia.app.domain.global.models.PrimaryBlock
import ru.telbevia.app.presentation.utills.applifecycletracker.AppLifecycleTracker
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

@AddToEndSingle
interface MainView : MvpView {

    fun stateLoading()

    fun stateResumed()

    fun updateMainBlock(items: List<ProductSmall>)

    fun updateInAppStoryTags(isAuthorized: Boolean)

    fun removeMainBlock()

    fun removeUpdateBlock()

    fun updateFavoritesListOnPins(id: String)

    fun updateFavoritesHitsBlock(id: String)

    fun showInAppStoriesOnBoarding()

    fun reinitApp(init: Init)

    /**
     * From here down, every method is one-shot, so a recreated screen does not repeat an error,
     * sheet or toast it already handled. MainViewState must give each of these methods a command
     * with OneExecutionStateStrategy.
     */
    @OneExecution
    fun error(msg: String)

    @OneExecution
    fun openAdvertisingBottomSheet(block: Block)

    @OneExecution
    fun showToast(@StringRes stringRes: Int)

    @OneExecution
    fun updateListOnPins(items: List<BannerWithPins.Item>)

    @OneExecution
    fun showTurnNotificationView()

    @OneExecution
    fun showRelatedProductsView(product: ProductSmall)

    @OneExecution
    fun updateRetailRocketProducts(blocks: Map<RetailRocketType, PrimaryBlock>)

    @OneExecution
    fun openDeeplink()

    @OneExecution
    fun onBasketChangeCompleted(articul: String)

    @OneExecution
    fun notifyAppLifecycleEvent(event: AppLifecycleTracker.LifecycleEvent)

}
