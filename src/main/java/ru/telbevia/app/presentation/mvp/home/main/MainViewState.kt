/*
 * Records and forwards every MainView call for Moxy, so a presenter can call the screen whether or
 * not a view is attached. Each method wraps its arguments in an inner ViewCommand and lets
 * viewCommands.beforeApply update the queue by that command's strategy. It then calls the same
 * method on every attached view and finishes with afterApply. Commands left in the queue are
 * replayed on views that attach later. The ten methods declared before error use
 * AddToEndSingleStrategy, and error and the nine after it use OneExecutionStateStrategy, matching
 * the annotations on MainView.
 */
package ru.telbevia.app.presentation.mvp.home.main

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.app.domain.global.models.BannerWithPins
import ru.telbevia.app.domain.global.models.Block
import ru.telbevia.app.domain.global.models.Init
import ru.telbevia.app.domain.global.models.PrimaryBlock
import ru.telbevia.app.presentation.utills.applifecycletracker.AppLifecycleTracker
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.RetailRocketType

/**
 * Stands in for the screen inside the presenter: it implements MainView only to queue and fan out
 * calls, and renders nothing itself.
 */
class MainViewState : MvpViewState<MainView>(), MainView {
    /**
     * Every method below follows the same four steps in the same order: build the command, queue
     * it, deliver it, then afterApply.
     */
    override fun stateLoading() {
        val command = StateLoadingCommand()
        // Queuing comes before the view check, so the command is recorded even when no screen
        // exists yet.
        viewCommands.beforeApply(command)

        // Returning before afterApply keeps a OneExecution command pending until a view attaches.
        // For AddToEndSingle commands afterApply removes nothing, so they stay queued either way.
        if (hasNotView()) return

        // Each attached view receives the call once, right away, while the queued copy is kept for
        // views that attach later.
        views.forEach {
            it.stateLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun stateResumed() {
        val command = StateResumedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.stateResumed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Worked case: called with 5 products and then with 8 while detached, the queue ends up
     * holding only the 8-product command. A reattached view therefore renders just the latest
     * list, once.
     */
    override fun updateMainBlock(items: List<ProductSmall>) {
        val command = UpdateMainBlockCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateMainBlock(items)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Only the last authorization flag passed in survives in the queue, so a late view gets the
     * current value rather than a stale one.
     */
    override fun updateInAppStoryTags(isAuthorized: Boolean) {
        val command = UpdateInAppStoryTagsCommand(isAuthorized)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateInAppStoryTags(isAuthorized)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This command is separate from UpdateMainBlockCommand, so it does not cancel an earlier
     * update. For example, update then remove replays in that order. A later update drops the old
     * update and appends a new one, so the replay order becomes remove, then update.
     */
    override fun removeMainBlock() {
        val command = RemoveMainBlockCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.removeMainBlock()
        }

        viewCommands.afterApply(command)
    }

    override fun removeUpdateBlock() {
        val command = RemoveUpdateBlockCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.removeUpdateBlock()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Two calls while detached, with ids A and then B, replay only B, because AddToEndSingle drops
     * the earlier command of this kind.
     */
    override fun updateFavoritesListOnPins(id: String) {
        val command = UpdateFavoritesListOnPinsCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateFavoritesListOnPins(id)
        }

        viewCommands.afterApply(command)
    }

    override fun updateFavoritesHitsBlock(id: String) {
        val command = UpdateFavoritesHitsBlockCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateFavoritesHitsBlock(id)
        }

        viewCommands.afterApply(command)
    }

    override fun showInAppStoriesOnBoarding() {
        val command = ShowInAppStoriesOnBoardingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showInAppStoriesOnBoarding()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The queued command keeps this Init referenced until another reinitApp call replaces it.
     */
    override fun reinitApp(init: Init) {
        val command = ReinitAppCommand(init)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.reinitApp(init)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If two errors arrive while detached, both stay queued. A view that attaches later shows each
     * one once, in call order, and replay then removes them.
     */
    override fun error(msg: String) {
        val command = ErrorCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.error(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun openAdvertisingBottomSheet(block: Block) {
        val command = OpenAdvertisingBottomSheetCommand(block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openAdvertisingBottomSheet(block)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The resource id is passed through as is; turning it into text is left to the view.
     */
    override fun showToast(stringRes: Int) {
        val command = ShowToastCommand(stringRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(stringRes)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike updateMainBlock, this list is not kept for replay: once an attached view has run it,
     * it leaves the queue, and a recreated view does not get these pins again.
     */
    override fun updateListOnPins(items: List<BannerWithPins.Item>) {
        val command = UpdateListOnPinsCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateListOnPins(items)
        }

        viewCommands.afterApply(command)
    }

    override fun showTurnNotificationView() {
        val command = ShowTurnNotificationViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showTurnNotificationView()
        }

        viewCommands.afterApply(command)
    }

    override fun showRelatedProductsView(product: ProductSmall) {
        val command = ShowRelatedProductsViewCommand(product)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showRelatedProductsView(product)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The map is delivered once. A view created after that gets no retail-rocket blocks from the
     * queue and needs a fresh call.
     */
    override fun updateRetailRocketProducts(blocks: Map<RetailRocketType, PrimaryBlock>) {
        val command = UpdateRetailRocketProductsCommand(blocks)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateRetailRocketProducts(blocks)
        }

        viewCommands.afterApply(command)
    }

    override fun openDeeplink() {
        val command = OpenDeeplinkCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.openDeeplink()
        }

        viewCommands.afterApply(command)
    }

    override fun onBasketChangeCompleted(articul: String) {
        val command = OnBasketChangeCompletedCommand(articul)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.onBasketChangeCompleted(articul)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Events queued while detached are all delivered on attach, in call order and each once, so a
     * view may receive several old events together.
     */
    override fun notifyAppLifecycleEvent(event: AppLifecycleTracker.LifecycleEvent) {
        val command = NotifyAppLifecycleEventCommand(event)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.notifyAppLifecycleEvent(event)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string is the method name. AddToEndSingleStrategy compares command classes when
     * replacing, and that works only because each method has its own inner command class.
     */
    inner class StateLoadingCommand :
        ViewCommand<MainView>("stateLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.stateLoading()
        }
    }

    inner class StateResumedCommand :
        ViewCommand<MainView>("stateResumed", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.stateResumed()
        }
    }

    /**
     * Holds the list it was given until a newer UpdateMainBlockCommand replaces it in the queue.
     */
    inner class UpdateMainBlockCommand(val items: List<ProductSmall>) :
        ViewCommand<MainView>("updateMainBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.updateMainBlock(items)
        }
    }

    inner class UpdateInAppStoryTagsCommand(val data: Boolean) :
        ViewCommand<MainView>("updateInAppStoryTags", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.updateInAppStoryTags(data)
        }
    }

    inner class RemoveMainBlockCommand :
        ViewCommand<MainView>("removeMainBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.removeMainBlock()
        }
    }

    inner class RemoveUpdateBlockCommand :
        ViewCommand<MainView>("removeUpdateBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.removeUpdateBlock()
        }
    }

    /**
     * The field is named articul while the view method calls it id, but it is the same string
     * passed straight through.
     */
    inner class UpdateFavoritesListOnPinsCommand(val articul: String) :
        ViewCommand<MainView>("updateFavoritesListOnPins", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.updateFavoritesListOnPins(articul)
        }
    }

    inner class UpdateFavoritesHitsBlockCommand(val articul: String) :
        ViewCommand<MainView>("updateFavoritesHitsBlock", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.updateFavoritesHitsBlock(articul)
        }
    }

    inner class ShowInAppStoriesOnBoardingCommand :
        ViewCommand<MainView>("showInAppStoriesOnBoarding", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showInAppStoriesOnBoarding()
        }
    }

    /**
     * Replaying this on every reattach means a recreated view runs reinitApp again with the last
     * Init.
     */
    inner class ReinitAppCommand(val init: Init) :
        ViewCommand<MainView>("reinitApp", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MainView) {
            view.reinitApp(init)
        }
    }

    /**
     * OneExecutionStateStrategy appends this command in beforeApply and removes it in afterApply,
     * so it stays queued only until some view has run it.
     */
    inner class ErrorCommand(val msg: String) :
        ViewCommand<MainView>("error", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.error(msg)
        }
    }

    inner class OpenAdvertisingBottomSheetCommand(val block: Block) :
        ViewCommand<MainView>("openAdvertisingBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.openAdvertisingBottomSheet(block)
        }
    }

    /**
     * The field keeps the StringRes annotation, so lint still checks that a string resource id
     * flows through the queue.
     */
    inner class ShowToastCommand(@StringRes val msg: Int) :
        ViewCommand<MainView>("showToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showToast(msg)
        }
    }

    inner class UpdateListOnPinsCommand(val pinsItems: List<BannerWithPins.Item>) :
        ViewCommand<MainView>("updateListOnPins", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.updateListOnPins(pinsItems)
        }
    }

    inner class ShowTurnNotificationViewCommand :
        ViewCommand<MainView>("showTurnNotificationView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showTurnNotificationView()
        }
    }

    inner class ShowRelatedProductsViewCommand(val product: ProductSmall) :
        ViewCommand<MainView>("showRelatedProductsView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.showRelatedProductsView(product)
        }
    }

    /**
     * The field name categories differs from the blocks parameter, but it carries the same map to
     * the view.
     */
    inner class UpdateRetailRocketProductsCommand(val categories: Map<RetailRocketType, PrimaryBlock>) :
        ViewCommand<MainView>(
            "updateRetailRocketProducts",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MainView) {
            view.updateRetailRocketProducts(categories)
        }
    }

    inner class OpenDeeplinkCommand :
        ViewCommand<MainView>("openDeeplink", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.openDeeplink()
        }
    }

    /**
     * Each basket change makes its own command, so several changes queued while detached are all
     * delivered, in order.
     */
    inner class OnBasketChangeCompletedCommand(val articul: String) :
        ViewCommand<MainView>("onBasketChangeCompleted", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) {
            view.onBasketChangeCompleted(articul)
        }
    }

    inner class NotifyAppLifecycleEventCommand(val event: AppLifecycleTracker.LifecycleEvent) :
        ViewCommand<MainView>(
            "notifyAppLifecycleEvent",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MainView) {
            view.notifyAppLifecycleEvent(event)
        }
    }
}
