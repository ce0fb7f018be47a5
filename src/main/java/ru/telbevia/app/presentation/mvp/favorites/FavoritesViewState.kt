/*
 * Implements FavoritesView as the Moxy view state that sits between the presenter and the attached
 * views. Each override wraps its arguments in an inner ViewCommand and lets viewCommands record
 * that command according to its strategy. It then forwards the call to every attached view and
 * lets the strategy finish with afterApply. When a view attaches later, recorded commands are
 * replayed through their apply method, so each command's strategy decides what a recreated screen
 * sees again.
 */
package ru.telbevia.app.presentation.mvp.favorites

import androidx.annotation.StringRes
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.domain.models.domain.ProductSmall

class `FavoritesView$$State` : MvpViewState<FavoritesView>(), FavoritesView {

    override fun showErrorResource(@StringRes stringId: Int) {
        // The resource id, not a resolved string, is stored, so the view resolves the text with
        // its own resources at delivery or replay.
        ShowError1Command(stringId).apply {
            viewCommands.beforeApply(this)
            // beforeApply runs first so the command reaches the history even when no view is
            // attached. Returning here skips afterApply, which for OneExecutionStateStrategy
            // leaves the command queued: it runs once when a view attaches and is then removed.
            if (hasNotView()) return
            views.forEach { it.showErrorResource(stringId) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds the resource id for a delayed delivery. Its tag is the same as ShowErrorCommand's, but
     * it is a separate class.
     */
    inner class ShowError1Command(
            @StringRes val resId: Int
    ) : ViewCommand<FavoritesView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FavoritesView) {
            view.showErrorResource(resId)
        }
    }

    override fun showError(message: String) {
        ShowErrorCommand(message).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showError(message) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Keeps the message text, so an error raised while no view is attached is still shown once
     * when a view arrives.
     */
    inner class ShowErrorCommand(
            val message: String
    ) : ViewCommand<FavoritesView>("showError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FavoritesView) {
            view.showError(message)
        }
    }

    override fun hideError() {
        HideErrorCommand().apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.hideError() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * One-shot like the error commands, so hiding the error is not replayed on later attaches.
     */
    inner class HideErrorCommand
        : ViewCommand<FavoritesView>("hideError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FavoritesView) {
            view.hideError()
        }
    }

    override fun fillState(areFiltersMustBeShown: Boolean) {
        FillStateCommand(areFiltersMustBeShown).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.fillState(areFiltersMustBeShown) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier FillStateCommand from the history before adding
     * this one, so only the latest areFiltersMustBeShown value is replayed.
     */
    inner class FillStateCommand(
            val areFiltersMustBeShown: Boolean
    ) : ViewCommand<FavoritesView>("fillState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FavoritesView) {
            view.fillState(areFiltersMustBeShown)
        }
    }

    override fun lastViewedState() {

        LastViewedStateCommand().apply {

            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.lastViewedState() }
            viewCommands.afterApply(this)
        }
    }

    inner class LastViewedStateCommand : ViewCommand<FavoritesView>("lastViewedState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FavoritesView) {

            view.lastViewedState()
        }
    }

    override fun noNetworkState() {

        NoNetworkStateCommand().apply {

            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.noNetworkState() }
            viewCommands.afterApply(this)
        }
    }

    inner class NoNetworkStateCommand : ViewCommand<FavoritesView>("noNetworkState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FavoritesView) {

            view.noNetworkState()
        }
    }

    override fun showProgress() {

        ShowProgressCommand().apply {

            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showProgress() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * ShowProgressCommand and HideProgressCommand are different classes, so both can sit in the
     * history at once. After show, hide, show, the history holds hide then show, because the
     * second show evicts the first. Replay therefore ends with progress visible.
     */
    inner class ShowProgressCommand : ViewCommand<FavoritesView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FavoritesView) {

            view.showProgress()
        }
    }

    override fun hideProgress() {

        HideProgressCommand().apply {

            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.hideProgress() }
            viewCommands.afterApply(this)
        }
    }

    inner class HideProgressCommand : ViewCommand<FavoritesView>("hideProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FavoritesView) {

            view.hideProgress()
        }
    }

    override fun showLastViewedProgress(show: Boolean) {

        ShowLastViewedProgressCommand(show).apply {

            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showLastViewedProgress(show) }
            viewCommands.afterApply(this)
        }
    }

    inner class ShowLastViewedProgressCommand(
            val show: Boolean
    ) : ViewCommand<FavoritesView>("showLastViewedProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FavoritesView) {

            view.showLastViewedProgress(show)
        }
    }

    override fun applyFavorites(products: List<Diffable<*>>) {

        ApplyFavoritesCommand(products).apply {

            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.applyFavorites(products) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Holds the list reference it was given. A newer applyFavorites call replaces this command in
     * the history, so a reattached view gets only the latest list.
     */
    inner class ApplyFavoritesCommand(
            val products: List<Diffable<*>>
    ) : ViewCommand<FavoritesView>("applyFavorites", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FavoritesView) {

            view.applyFavorites(products)
        }
    }

    override fun showLastViewedProducts(products: List<ProductSmall>) {

        ShowLastViewedProductsCommand(products).apply {

            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showLastViewedProducts(products) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike the last-viewed progress and state commands, this one is one-shot. Products delivered
     * to an attached view are not shown again when a view reattaches.
     */
    inner class ShowLastViewedProductsCommand(
            val products: List<ProductSmall>
    ) : ViewCommand<FavoritesView>("showLastViewedProducts", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FavoritesView) {

            view.showLastViewedProducts(products)
        }
    }

    override fun updateLastViewedProduct(articul: String) {

        UpdateLastViewProductCommand(articul).apply {

            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.updateLastViewedProduct(articul) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Its tag is "updateLastViewProduct" rather than the method name. The articul is stored so
     * that a command queued while no view is attached can still be delivered.
     */
    inner class UpdateLastViewProductCommand(
            val articul: String
    ) : ViewCommand<FavoritesView>("updateLastViewProduct", OneExecutionStateStrategy::class.java) {

        override fun apply(view: FavoritesView) {

            view.updateLastViewedProduct(articul)
        }
    }

    override fun updateBasket() {

        UpdateBasketCommand().apply {

            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.updateBasket() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * Takes no arguments. AddToEndSingleStrategy keeps at most one such command in the history,
     * and it is replayed on every attach.
     */
    inner class UpdateBasketCommand : ViewCommand<FavoritesView>("updateBasket", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FavoritesView) {

            view.updateBasket()
        }
    }

    override fun updateFavorites() {

        UpdateFavoritesCommand().apply {

            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.updateFavorites() }
            viewCommands.afterApply(this)
        }
    }

    inner class UpdateFavoritesCommand : ViewCommand<FavoritesView>("updateFavorites", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FavoritesView) {

            view.updateFavorites()
        }
    }


    override fun showAddToFavoritesErrorToast(delete: Boolean) {

        ShowAddToFavoritesErrorToastCommand(delete).apply {
            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showAddToFavoritesErrorToast(delete) }
            viewCommands.afterApply(this)
        }
    }

    /**
     * delete is passed unchanged to the view's toast. The command stays in the history only until
     * it has been delivered to an attached view.
     */
    inner class ShowAddToFavoritesErrorToastCommand(
            val delete: Boolean
    ) : ViewCommand<FavoritesView>("showAddToFavoritesErrorToast", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavoritesView) {
            view.showAddToFavoritesErrorToast(delete)
        }
    }

    override fun setupFilterCount() {

        SetupFilterCountCommand().apply {

            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.setupFilterCount() }
            viewCommands.afterApply(this)
        }
    }

    inner class SetupFilterCountCommand : ViewCommand<FavoritesView>("setupFilterCount", AddToEndSingleStrategy::class.java) {

        override fun apply(view: FavoritesView) {

            view.setupFilterCount()
        }
    }

    override fun showFeedbackDialog() {

        ShowRateAppDialogCommand().apply {

            viewCommands.beforeApply(this)
            if (hasNotView()) return
            views.forEach { it.showFeedbackDialog() }
            viewCommands.afterApply(this)
        }
    }

    /**
     * SkipStrategy records nothing, so a feedback dialog requested while no view is attached is
     * never shown, and a reattached view does not see it again. Its tag "showRateAppDialog"
     * differs from the method name.
     */
    inner class ShowRateAppDialogCommand : ViewCommand<FavoritesView>("showRateAppDialog", SkipStrategy::class.java) {

        override fun apply(view: FavoritesView) {

            view.showFeedbackDialog()
        }
    }
}
