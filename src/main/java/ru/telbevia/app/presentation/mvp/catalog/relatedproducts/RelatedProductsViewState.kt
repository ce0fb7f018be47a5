/*
 * Implements RelatedProductsView as a Moxy view state that sits between the presenter and its
 * attached views. Each call wraps its arguments in a command object and records it in
 * viewCommands. It then forwards the call to every attached view, so a view that attaches later
 * can be replayed the recorded commands. The strategy class given to each command decides what
 * stays recorded: AddToEndSingleStrategy keeps only the latest command with the same name, and
 * OneExecutionStateStrategy lets the toast run once.
 */
package ru.telbevia.app.presentation.mvp.catalog.relatedproducts

import ru.telbevia.domain.models.domain.ProductSmall
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class RelatedProductsViewState : MvpViewState<RelatedProductsView>(), RelatedProductsView {

    /**
     * Records the new list first, so the data is held and replayed on attach even with no view
     * attached, replacing any earlier applyData command.
     */
    override fun applyData(products: List<ProductSmall>) {
        val command = ApplyDataCommand(products)
        viewCommands.beforeApply(command)

        // With no attached view the method stops here, and the command stays recorded until a view
        // receives it on attach.
        if (hasNotView()) return

        views.forEach {
            it.applyData(products)
        }

        // afterApply runs only after every view got the call, which gives the strategy its chance
        // to drop commands that should not persist.
        viewCommands.afterApply(command)
    }

    /**
     * The name string must match across calls of the same method, because AddToEndSingleStrategy
     * finds the command to replace by it. The list reference is held as passed.
     */
    inner class ApplyDataCommand(val products: List<ProductSmall>) :
        ViewCommand<RelatedProductsView>("applyData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RelatedProductsView) {
            view.applyData(products)
        }
    }

    /**
     * Products and quantity travel together in one command, so a replay restores the pair from the
     * same call, never a list from one call with a count from another.
     */
    override fun updateData(products: List<ProductSmall>, quantity: Int) {
        val command = UpdateDataCommand(products, quantity)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.updateData(products, quantity)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateDataCommand(val products: List<ProductSmall>, val quantity: Int) :
        ViewCommand<RelatedProductsView>("updateData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RelatedProductsView) {
            view.updateData(products, quantity)
        }
    }

    override fun hideAddToBasketLoading() {
        val command = HideAddToBasketLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideAddToBasketLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class HideAddToBasketLoadingCommand :
        ViewCommand<RelatedProductsView>("hideAddToBasketLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RelatedProductsView) {
            view.hideAddToBasketLoading()
        }
    }

    override fun hideSkeletonLoading() {
        val command = HideSkeletonLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideSkeletonLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class HideSkeletonLoadingCommand :
        ViewCommand<RelatedProductsView>("hideSkeletonLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RelatedProductsView) {
            view.hideSkeletonLoading()
        }
    }

    /**
     * Show and hide are separate commands with their own names. For example, after
     * showAddToBasketLoading and then hideAddToBasketLoading, both stay recorded with hide last,
     * so a view attaching later shows the spinner and then hides it.
     */
    override fun showAddToBasketLoading() {
        val command = ShowAddToBasketLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showAddToBasketLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowAddToBasketLoadingCommand :
        ViewCommand<RelatedProductsView>("showAddToBasketLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RelatedProductsView) {
            view.showAddToBasketLoading()
        }
    }

    override fun hideProgressLoading() {
        val command = HideProgressLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.hideProgressLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressLoadingCommand :
        ViewCommand<RelatedProductsView>("hideProgressLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RelatedProductsView) {
            view.hideProgressLoading()
        }
    }

    /**
     * The message is stored as given, and a later showError replaces this one in the record rather
     * than adding to it.
     */
    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showError(error)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val error: String) :
        ViewCommand<RelatedProductsView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RelatedProductsView) {
            view.showError(error)
        }
    }

    override fun showSkeletonLoading() {
        val command = ShowSkeletonLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showSkeletonLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSkeletonLoadingCommand :
        ViewCommand<RelatedProductsView>("showSkeletonLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RelatedProductsView) {
            view.showSkeletonLoading()
        }
    }

    /**
     * With no view attached, the toast command waits in the record and is shown on the next
     * attach. Once delivered, afterApply lets OneExecutionStateStrategy remove it so it is not
     * shown again.
     */
    override fun showToast(message: Int) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * This strategy matches the annotation on showToast in the interface, and a different class
     * here would change whether the toast is replayed.
     */
    inner class ShowToastCommand(val message: Int) :
        ViewCommand<RelatedProductsView>("showToast", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RelatedProductsView) {
            view.showToast(message)
        }
    }

    /**
     * closeDialog is recorded under AddToEndSingleStrategy like the data calls, so a view
     * attaching afterwards also receives it on replay.
     */
    override fun closeDialog() {
        val command = CloseDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.closeDialog()
        }

        viewCommands.afterApply(command)
    }

    inner class CloseDialogCommand :
        ViewCommand<RelatedProductsView>("closeDialog", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RelatedProductsView) {
            view.closeDialog()
        }
    }

}
