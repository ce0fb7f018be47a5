/*
 * Relays each View call through Moxy's command queue. Every method wraps its arguments in a
 * command and lets the command's strategy update the queue. It then forwards the call to all
 * attached views and lets the strategy finish. Queued commands are replayed to a view that
 * attaches later, so a recreated screen gets its state back.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.storagepass

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.app.domain.global.models.VehicleDataModel

class StoragePassContractViewState : MvpViewState<StoragePassContract.View>(),
    StoragePassContract.View {

    override fun applyData(
        date: String?,
        time: String?,
        vehicleData: VehicleDataModel
    ) {
        val command = ApplyDataCommand(date, time, vehicleData)
        // The strategy sees the command before any view does. With AddToEndSingleStrategy an
        // earlier command of the same kind is dropped and this one is appended, so only the latest
        // data stays queued.
        viewCommands.beforeApply(command)

        // With no view attached the call stops here, and the command stays queued for replay on
        // the next attach.
        if (hasNotView()) return

        for (view in views) view.applyData(date, time, vehicleData)
        // Runs after delivery; for the one-shot error command this is where it leaves the queue.
        viewCommands.afterApply(command)
    }

    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Show and hide loading are separate kinds, so each is kept once. After show, hide, show
        // the queue holds hide then show, and a reattaching view ends up showing loading.
        for (view in views) view.showLoading()
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.hideLoading()
        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        // Queued under OneExecutionStateStrategy, so an error raised while no view is attached is
        // shown on the next attach and then dropped.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showError(message)
        viewCommands.afterApply(command)
    }

    override fun disableSave() {
        val command = DisableSaveCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.disableSave()
        viewCommands.afterApply(command)
    }

    override fun enableSave() {
        val command = EnableSaveCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.enableSave()
        viewCommands.afterApply(command)
    }

    override fun showPassIssued() {
        val command = ShowPassIssuedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) view.showPassIssued()
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the arguments so the call can be replayed later through apply.
     */
    inner class ApplyDataCommand(
        val date: String?,
        val time: String?,
        val vehicleData: VehicleDataModel
    ) : ViewCommand<StoragePassContract.View>(
        "applyData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StoragePassContract.View) {
            view.applyData(date, time, vehicleData)
        }
    }

    inner class ShowLoadingCommand : ViewCommand<StoragePassContract.View>(
        "showLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StoragePassContract.View) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand : ViewCommand<StoragePassContract.View>(
        "hideLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StoragePassContract.View) {
            view.hideLoading()
        }
    }

    inner class ShowErrorCommand(
        val message: String
    ) : ViewCommand<StoragePassContract.View>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: StoragePassContract.View) {
            view.showError(message)
        }
    }

    /**
     * Enable and disable save are also kept once each, and their replay order follows their most
     * recent calls.
     */
    inner class EnableSaveCommand : ViewCommand<StoragePassContract.View>(
        "enableSave",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StoragePassContract.View) {
            view.enableSave()
        }
    }

    inner class DisableSaveCommand : ViewCommand<StoragePassContract.View>(
        "disableSave",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StoragePassContract.View) {
            view.disableSave()
        }
    }

    inner class ShowPassIssuedCommand : ViewCommand<StoragePassContract.View>(
        "showPassIssued",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: StoragePassContract.View) {
            view.showPassIssued()
        }
    }

}
