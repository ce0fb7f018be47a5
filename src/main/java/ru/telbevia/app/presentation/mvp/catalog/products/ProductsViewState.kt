/*
 * Records every call a presenter makes on ProductsView as a ViewCommand and forwards it to each
 * attached view. Each public method builds its command and passes it to viewCommands.beforeApply,
 * so the command's strategy can add it to the replay queue. It then returns early when no view is
 * attached, and otherwise calls the same method on every view before afterApply.
 * AddToEndSingleStrategy commands keep only their latest call for replay on reattach, while
 * OneExecutionStateStrategy commands are dropped once applied. As a result, titles and counts
 * survive view recreation, but errors, sheets and snackbars are shown once.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import androidx.paging.PagingData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.adapterdelegates.dsl.diff.Diffable
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.domain.global.models.ProductsNewModel
import ru.telbevia.app.presentation.ui.catalog.products.header.ProductsHeader
import ru.telbevia.domain.models.domain.ProductSmall

/**
 * Acts as the ProductsView the presenter talks to; the views set and the viewCommands queue come
 * from MvpViewState, and every method must keep the order beforeApply, view calls, afterApply for
 * replay to stay correct.
 */
class ProductsViewState : MvpViewState<ProductsView>(), ProductsView {

    /**
     * Replays showTitle on a newly attached view; with AddToEndSingleStrategy, calling
     * showTitle("A") then showTitle("B") leaves only the "B" command queued.
     */
    inner class ShowTitleCommand(val title: String) : ViewCommand<ProductsView>(
        "showTitle",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProductsView) {
            view.showTitle(title)
        }
    }

    inner class ShowRelatedCategoriesCommand(val relatedCategories: List<ProductsNewModel.RelatedCategory>) :
        ViewCommand<ProductsView>(
            "showRelatedCategories",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.showRelatedCategories(relatedCategories)
        }
    }

    /**
     * Carries no data, so a queued instance only triggers showIxreNia once on the next view that
     * attaches.
     */
    inner class ShowIxreNiaCommand : ViewCommand<ProductsView>(
        "showIxreNia",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProductsView) {
            view.showIxreNia()
        }
    }

    /**
     * Holds the last total count; setTotalCount(10) followed by setTotalCount(25) while detached
     * replays just 25.
     */
    inner class SetTotalCountCommand(val totalCount: Int) :
        ViewCommand<ProductsView>(
            "setTotalCount",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.setTotalCount(totalCount)
        }
    }

    /**
     * Because of AddToEndSingleStrategy, a reattached view gets only the last search count, not
     * the sequence of updates.
     */
    inner class SetSearchCountCommand(val searchCount: Int) :
        ViewCommand<ProductsView>(
            "setSearchCount",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.setSearchCount(searchCount)
        }
    }

    inner class ShowPageNumberCommand(val pageNumber: Int) : ViewCommand<ProductsView>(
        "showPageNumber",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProductsView) {
            view.showPageNumber(pageNumber)
        }
    }

    /**
     * Uses OneExecutionStateStrategy, so an error raised while no view is attached is shown on the
     * next attach and then removed, not shown again after later recreations.
     */
    inner class ErrorCommand(val text: String) :
        ViewCommand<ProductsView>(
            "error",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.error(text)
        }
    }

    /**
     * Only the latest position is kept: changes completed at positions 3 and then 7 while detached
     * replay onBasketChangeCompleted(7) alone.
     */
    inner class OnBasketChangeCompletedCommand(val positionInAllProducts: Int) :
        ViewCommand<ProductsView>(
            "onBasketChangeCompleted",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.onBasketChangeCompleted(positionInAllProducts)
        }
    }

    inner class UpdateBasketCommand :
        ViewCommand<ProductsView>(
            "updateBasket",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.updateBasket()
        }
    }

    /**
     * As with the basket command, replacement means only the most recent favorites position
     * survives in the queue.
     */
    inner class UpdateFavoritesCommand(val position: Int) :
        ViewCommand<ProductsView>(
            "updateFavorites",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.updateFavorites(position)
        }
    }

    /**
     * Every override below follows this same shape; only the command class and the forwarded
     * arguments differ.
     */
    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // Runs before the early return so the command is queued for replay even when no view
        // exists yet.
        viewCommands.beforeApply(command)

        // Returning before afterApply means a OneExecution command stays queued and is delivered
        // when a view attaches, instead of being discarded unseen.
        if (hasNotView())
            return

        // Sends the call straight to every attached view, with the same argument, rather than
        // going through command.apply.
        this.views.forEach { view ->
            view.showTitle(title)
        }
        // afterApply lets the strategy react to delivery: under AddToEndSingleStrategy the command
        // remains queued, and under OneExecutionStateStrategy it is removed.
        viewCommands.afterApply(command)
    }

    override fun showRelatedCategories(relatedCategories: List<ProductsNewModel.RelatedCategory>) {
        val command = ShowRelatedCategoriesCommand(relatedCategories)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.showRelatedCategories(relatedCategories)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Builds a fresh command object per call; since it has no fields, repeated calls while
     * detached each queue their own instance.
     */
    override fun showIxreNia() {
        val command = ShowIxreNiaCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.showIxreNia()
        }
        viewCommands.afterApply(command)
    }

    override fun setTotalCount(totalCount: Int) {
        val command = SetTotalCountCommand(totalCount)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.setTotalCount(totalCount)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The parameter is called totalCount here but is stored as SetSearchCountCommand.searchCount
     * and forwarded unchanged.
     */
    override fun setSearchCount(totalCount: Int) {
        val command = SetSearchCountCommand(totalCount)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.setSearchCount(totalCount)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Forwards the argument as a page number; ShowPageNumberCommand keeps only the latest value
     * for replay.
     */
    override fun showPageNumber(totalCount: Int) {
        val command = ShowPageNumberCommand(totalCount)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.showPageNumber(totalCount)
        }
        viewCommands.afterApply(command)
    }

    /**
     * If a view is attached, the error is shown at once and afterApply removes the command, so it
     * is never replayed.
     */
    override fun error(text: String) {
        val command = ErrorCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.error(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Passes the position through without any range check.
     */
    override fun onBasketChangeCompleted(positionInAllProducts: Int) {
        val command = OnBasketChangeCompletedCommand(positionInAllProducts)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.onBasketChangeCompleted(positionInAllProducts)
        }
        viewCommands.afterApply(command)
    }

    override fun updateBasket() {
        val command = UpdateBasketCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.updateBasket()
        }
        viewCommands.afterApply(command)
    }

    /**
     * The position is not validated here; an out-of-range value reaches the view as given.
     */
    override fun updateFavorites(position: Int) {
        val command = UpdateFavoritesCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.updateFavorites(position)
        }
        viewCommands.afterApply(command)
    }




    /**
     * The related-products view for a product is opened once, and a request queued while detached
     * opens it on the next attach.
     */
    inner class ShowRelatedProductsViewCommand(val product: ProductSmall) :
        ViewCommand<ProductsView>(
            "showRelatedProductsView", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.showRelatedProductsView(product)
        }
    }

    override fun showRelatedProductsView(product: ProductSmall) {
        val command = ShowRelatedProductsViewCommand(product)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.showRelatedProductsView(product)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds a PagingData snapshot; with OneExecutionStateStrategy it is handed to a view once and
     * then dropped, so a view recreated after delivery does not receive this snapshot from the
     * queue.
     */
    inner class ApplyProductsCommand(val allProducts: PagingData<Diffable<Long>>) : ViewCommand<ProductsView>(
        "applyProducts", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProductsView) {
            view.applyProducts(allProducts)
        }
    }

    /**
     * Two calls made while detached queue two commands, and both are replayed in order on attach,
     * so the later snapshot is applied last.
     */
    override fun applyProducts(allProducts: PagingData<Diffable<Long>>) {
        val command = ApplyProductsCommand(allProducts)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.applyProducts(allProducts)
        }
        viewCommands.afterApply(command)
    }




    /**
     * Takes no parameters and is replaced on each call, so a reattached view gets setupFilterCount
     * at most once from the queue.
     */
    inner class SetupFilterCountCommand : ViewCommand<ProductsView>(
        "setupFilterCount", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProductsView) {
            view.setupFilterCount()
        }
    }

    override fun setupFilterCount() {
        val command = SetupFilterCountCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.setupFilterCount()
        }
        viewCommands.afterApply(command)
    }




    /**
     * Keeps the nullable list as given; null is queued and forwarded like any other value, and a
     * later call replaces it.
     */
    inner class PopulateFastFiltersCommand(val items: List<FilterModel.Filter>?) :
        ViewCommand<ProductsView>(
            "populateFastFilters", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.populateFastFilters(items)
        }
    }

    override fun populateFastFilters(items: List<FilterModel.Filter>?) {
        val command = PopulateFastFiltersCommand(items)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.populateFastFilters(items)
        }
        viewCommands.afterApply(command)
    }




    /**
     * The bottom-sheet commands for range, multiple-selection, checkbox-change and
     * single-selection filters all use OneExecutionStateStrategy, so each request is acted on
     * once.
     */
    inner class ShowRangeFastFiltersBottomSheetCommand(val filter: FilterModel.Filter) :
        ViewCommand<ProductsView>(
            "showRangeFastFiltersBottomSheet", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.showRangeFastFiltersBottomSheet(filter)
        }
    }

    override fun showRangeFastFiltersBottomSheet(filter: FilterModel.Filter) {
        val command = ShowRangeFastFiltersBottomSheetCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.showRangeFastFiltersBottomSheet(filter)
        }
        viewCommands.afterApply(command)
    }





    inner class ShowMultipleSelectionFastFiltersBottomSheetCommand(val filter: FilterModel.Filter) :
        ViewCommand<ProductsView>(
            "showMultipleSelectionFastFiltersBottomSheet", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.showMultipleSelectionFastFiltersBottomSheet(filter)
        }
    }

    override fun showMultipleSelectionFastFiltersBottomSheet(filter: FilterModel.Filter) {
        val command = ShowMultipleSelectionFastFiltersBottomSheetCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.showMultipleSelectionFastFiltersBottomSheet(filter)
        }
        viewCommands.afterApply(command)
    }




    /**
     * Although it changes a selection, it is removed after delivery like the sheet commands, so a
     * recreated view does not receive it again.
     */
    inner class ChangeCheckboxFastFilterSelectionCommand(val filter: FilterModel.Filter) :
        ViewCommand<ProductsView>(
            "changeCheckboxFastFilterSelection", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.changeCheckboxFastFilterSelection(filter)
        }
    }

    override fun changeCheckboxFastFilterSelection(filter: FilterModel.Filter) {
        val command = ChangeCheckboxFastFilterSelectionCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.changeCheckboxFastFilterSelection(filter)
        }
        viewCommands.afterApply(command)
    }




    inner class ShowSingleSelectionFastFiltersBottomSheetCommand(val filter: FilterModel.Filter) :
        ViewCommand<ProductsView>(
            "showSingleSelectionFastFiltersBottomSheet", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.showSingleSelectionFastFiltersBottomSheet(filter)
        }
    }

    override fun showSingleSelectionFastFiltersBottomSheet(filter: FilterModel.Filter) {
        val command = ShowSingleSelectionFastFiltersBottomSheetCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.showSingleSelectionFastFiltersBottomSheet(filter)
        }
        viewCommands.afterApply(command)
    }





    inner class ShowFiltersBottomSheetCommand : ViewCommand<ProductsView>(
        "showFiltersBottomSheet", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProductsView) {
            view.showFiltersBottomSheet()
        }
    }

    /**
     * Requests to open the full filters sheet accumulate while detached: three calls open it three
     * times on attach.
     */
    override fun showFiltersBottomSheet() {
        val command = ShowFiltersBottomSheetCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.showFiltersBottomSheet()
        }
        viewCommands.afterApply(command)
    }





    /**
     * Captures all five snackbar values; categoryId and categoryTitle may be null and are passed
     * on as is.
     */
    inner class ShowSnackCommand(
        val articul: String,
        val id: String,
        val name: String,
        val categoryId: String?,
        val categoryTitle: String?
    ) :
        ViewCommand<ProductsView>(
            "showSnack", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.showSnack(articul, id, name, categoryId, categoryTitle)
        }
    }

    override fun showSnack(
        articul: String,
        id: String,
        name: String,
        categoryId: String?,
        categoryTitle: String?
    ) {
        // Argument order must match ShowSnackCommand and ProductsView.showSnack; the first three
        // values are all Strings, so swapping them would still compile.
        val command = ShowSnackCommand(articul, id, name, categoryId, categoryTitle)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.showSnack(articul, id, name, categoryId, categoryTitle)
        }
        viewCommands.afterApply(command)
    }





    /**
     * Carries the delete flag unchanged to the view and is dropped after one delivery.
     */
    inner class ShowAddToFavoritesErrorToastCommand(val delete: Boolean) :
        ViewCommand<ProductsView>(
            "showAddToFavoritesErrorToast", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.showAddToFavoritesErrorToast(delete)
        }
    }

    override fun showAddToFavoritesErrorToast(delete: Boolean) {
        val command = ShowAddToFavoritesErrorToastCommand(delete)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.showAddToFavoritesErrorToast(delete)
        }
        viewCommands.afterApply(command)
    }



    /**
     * Removed after delivery, so a recreated view does not get this reset from the queue.
     */
    inner class ResetFavoritesProgressCommand : ViewCommand<ProductsView>(
        "resetFavoritesProgress", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ProductsView) {
            view.resetFavoritesProgress()
        }
    }

    override fun resetFavoritesProgress() {
        val command = ResetFavoritesProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.resetFavoritesProgress()
        }
        viewCommands.afterApply(command)
    }


    /**
     * Keeps only the latest screen type; sending two types while detached replays just the second.
     */
    inner class SendAdaptersCountToHeaderCommand(val type: ProductsHeader.CatalogScreenType) :
        ViewCommand<ProductsView>(
            "sendAdaptersCountToHeader", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: ProductsView) {
            view.sendAdaptersCountToHeader(type)
        }
    }

    override fun sendAdaptersCountToHeader(type: ProductsHeader.CatalogScreenType) {
        val command = SendAdaptersCountToHeaderCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.sendAdaptersCountToHeader(type)
        }
        viewCommands.afterApply(command)
    }




    /**
     * Replaced on each call but never removed, so once initAppBar has been called it runs again on
     * every attach of a new view.
     */
    inner class InitAppBarCommand : ViewCommand<ProductsView>(
        "initAppBar", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProductsView) {
            view.initAppBar()
        }
    }

    override fun initAppBar() {
        val command = InitAppBarCommand()
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        this.views.forEach { view ->
            view.initAppBar()
        }
        // Leaves the command queued, which is what makes the app bar setup repeat on reattach.
        viewCommands.afterApply(command)
    }

}
