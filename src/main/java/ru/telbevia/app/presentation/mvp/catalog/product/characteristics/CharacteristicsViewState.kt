/*
 * Forwards CharacteristicsView calls from a presenter to every attached view and keeps a queue of
 * commands to replay on attach. Each method builds a command holding its arguments and records it.
 * It returns early when no view is attached; otherwise it calls each view directly and then lets
 * the command's strategy trim the queue. Add-to-end-single commands replace earlier ones with the
 * same name, so only the latest items, progress and download progress survive. One-execution
 * commands are removed after their first delivery, so a call made while detached is delivered once
 * on the next attach.
 */
package ru.telbevia.app.presentation.mvp.catalog.product.characteristics

import java.io.File

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

import ru.telbevia.app.presentation.mvvm.catalog.product.buttonsfooter.FooterState
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.ProductSmall

class `CharacteristicsView$$State` : MvpViewState<CharacteristicsView>(), CharacteristicsView {

    override fun showRelatedProductsView(product: ProductSmall) {
        val command = ShowRelatedProductsViewCommand(product)
        // Recording happens before the view check, so a related-products request made while no
        // view is attached waits in the queue instead of being dropped.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRelatedProductsView(product)
        }

        // Removes this one-shot command, so a later attach does not open related products a second
        // time.
        viewCommands.afterApply(command)
    }

    inner class ShowRelatedProductsViewCommand(val product: ProductSmall) :
        ViewCommand<CharacteristicsView>("showRelatedProductsView", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CharacteristicsView) {
            view.showRelatedProductsView(product)
        }
    }

    override fun updateCharacteristicsItemsKT3(items: List<*>) {
        val command = UpdateCharacteristicsItemsKT3Command(items)
        // Replaces any earlier items command in the queue, so a reattached view receives only the
        // newest list.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.updateCharacteristicsItemsKT3(items)
        }
        viewCommands.afterApply(command)
    }

    inner class UpdateCharacteristicsItemsKT3Command(val items: List<*>) :
        ViewCommand<CharacteristicsView>("updateCharacteristicsItemsKT3", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CharacteristicsView) {
            view.updateCharacteristicsItemsKT3(items)
        }
    }

    /**
     * Show and hide are separate command names, so each keeps its own last instance and both can
     * sit in the queue at once. Their order decides the replayed state: calling show then hide
     * leaves [show, hide], and the view ends hidden; calling hide then show leaves [hide, show],
     * and the view ends with progress visible.
     */
    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand :
        ViewCommand<CharacteristicsView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CharacteristicsView) {
            view.hideProgress()
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand :
        ViewCommand<CharacteristicsView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CharacteristicsView) {
            view.showProgress()
        }
    }

    override fun updateFooter(footer: FooterState) {
        // Footer updates are one-shot. A view attached after this call receives the update once,
        // and the update then leaves the queue, so later reattaches do not restore it.
        val command = UpdateFooterCommand(footer)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.updateFooter(footer)
        }

        viewCommands.afterApply(command)
    }

    inner class UpdateFooterCommand(val footer: FooterState) :
        ViewCommand<CharacteristicsView>("updateFooter", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CharacteristicsView) {
            view.updateFooter(footer)
        }
    }

    override fun error(message: String) {
        val command = ErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.error(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ErrorCommand(val message: String) :
        ViewCommand<CharacteristicsView>("error", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CharacteristicsView) {
            view.error(message)
        }
    }

    override fun openFile(file: File) {
        val command = OpenFileCommand(file)
        // The File is held in the command until delivery, so a call made while detached opens the
        // file on the next attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.openFile(file)
        }

        viewCommands.afterApply(command)
    }

    inner class OpenFileCommand(val file: File) :
        ViewCommand<CharacteristicsView>("openFile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CharacteristicsView) {
            view.openFile(file)
        }
    }


    override fun showDownloadProgress(progress: Int, showProgress: Boolean) {
        // Successive calls replace the previous download command. For example, calls with 10 and
        // then 60 leave only 60 to replay.
        val command = ShowDownloadProgressCommand(progress, showProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showDownloadProgress(progress, showProgress)
        }

        viewCommands.afterApply(command)
    }

    inner class HideDownloadProgressCommand :
        ViewCommand<CharacteristicsView>("hideDownloadProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CharacteristicsView) {
            view.hideDownloadProgress()
        }
    }

    override fun hideDownloadProgress() {
        val command = HideDownloadProgressCommand()
        // Hide and show download progress are separate commands. After a show with 60 and true,
        // followed by a hide, both stay queued in that order, and a reattached view replays the 60
        // percent update before hiding it.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideDownloadProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDownloadProgressCommand(val progress: Int, val showProgress: Boolean) :
        ViewCommand<CharacteristicsView>("showDownloadProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CharacteristicsView) {
            view.showDownloadProgress(progress, showProgress)
        }
    }

    override fun showSuitablePopup(product: Product) {
        val command = ShowSuitablePopupCommand(product)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSuitablePopup(product)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSuitablePopupCommand(val product: Product) :
        ViewCommand<CharacteristicsView>("showSuitablePopup", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CharacteristicsView) {
            view.showSuitablePopup(product)
        }
    }
}
