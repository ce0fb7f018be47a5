/*
 * Lets a presenter call ProductDescriptionView methods whether or not a view is attached. Each
 * method wraps its arguments in a ViewCommand and registers it with viewCommands. If any view is
 * attached, it then calls the same method on every view and ends with afterApply. With no view
 * attached it returns after registering, and the queued command is applied once a view attaches.
 * Description, progress and error commands use AddToEndSingleStrategy, while related-product,
 * popup and footer commands use OneExecutionStateStrategy.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.description

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.app.domain.global.models.Description
import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

class ProductDescriptionViewState : MvpViewState<ProductDescriptionView>(),
    ProductDescriptionView {
    /**
     * AddToEndSingleStrategy uses the tag "apply" to replace an older queued description with a
     * newer one, so a reattached view gets only the latest description.
     */
    inner class ApplyCommand(val description: Description) : ViewCommand<ProductDescriptionView>(
        "apply", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: ProductDescriptionView) {
            view.showDescription(description)
        }

    }

    override fun showDescription(description: Description) {
        val viewCommand = ApplyCommand(description)
        // The command is registered before the attached check so it stays queued even with no view
        // present, which lets a view that attaches later still receive it.
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showDescription(description)
        }

        // afterApply lets the strategy adjust the queue after delivery. Commands with the
        // replace-latest strategy stay queued for replay.
        viewCommands.afterApply(viewCommand)
    }

    inner class HideProgressCommand :
        ViewCommand<ProductDescriptionView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProductDescriptionView) {
            view.hideProgress()
        }
    }

    override fun hideProgress() {
        val viewCommand = HideProgressCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.hideProgress()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowProgressCommand :
        ViewCommand<ProductDescriptionView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProductDescriptionView) {
            view.showProgress()
        }
    }

    override fun showProgress() {
        val viewCommand = ShowProgressCommand()
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showProgress()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ErrorCommand(val text: String) :
        ViewCommand<ProductDescriptionView>("error", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProductDescriptionView) {
            view.error(text)
        }
    }

    /**
     * Errors follow the replace-latest rule too, so a reattached view sees only the most recent
     * error message, even if that message was already shown.
     */
    override fun error(error: String) {
        val viewCommand = ErrorCommand(error)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.error(error)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * The one-execution strategy drops this command once it is delivered, so related products are
     * not replayed on reattach. Without an attached view the command waits until a view attaches.
     */
    inner class ShowRelatedProductsViewCommand(val product: ProductSmall) :
        ViewCommand<ProductDescriptionView>(
            "showRelatedProductsView",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProductDescriptionView) {
            view.showRelatedProducts(product)
        }
    }

    override fun showRelatedProducts(product: ProductSmall) {
        val viewCommand = ShowRelatedProductsViewCommand(product)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showRelatedProducts(product)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class ShowSuitablePopupCommand(val product: Product) :
        ViewCommand<ProductDescriptionView>(
            "showSuitablePopup", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProductDescriptionView) {
            view.showSuitablePopup(product)
        }
    }

    override fun showSuitablePopup(product: Product) {
        val viewCommand = ShowSuitablePopupCommand(product)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.showSuitablePopup(product)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Footer updates use the one-execution strategy, so a recreated view does not receive a footer
     * state that was already delivered.
     */
    inner class UpdateFooterCommand(val footerState: FooterState) :
        ViewCommand<ProductDescriptionView>(
            "updateFooter", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: ProductDescriptionView) {
            view.updateFooter(footerState)
        }
    }

    override fun updateFooter(footerState: FooterState) {
        val viewCommand = UpdateFooterCommand(footerState)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        views.forEach {
            it.updateFooter(footerState)
        }

        viewCommands.afterApply(viewCommand)
    }

}
