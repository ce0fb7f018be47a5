/*
 * Moxy view-state proxy for PickAddressView. Each call is wrapped in a command, recorded in
 * viewCommands, then forwarded to every attached view. The recorded commands let a view that
 * attaches later receive the last address and error calls. Each inner command class stores its
 * arguments and replays them in apply.
 */
package ru.telbevia.app.presentation.mvp.profile.pickupaddress

import com.yandex.mapkit.geometry.Point
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

open class `PickAddressView$$State` : MvpViewState<PickAddressView>(), PickAddressView {

    override fun showNoFoundError() {
        val command = ShowNoFoundErrorCommand()
        // The command is recorded before the view check, so it is kept even when no view is
        // attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showNoFoundError()
        }
        // afterApply runs only after delivery to attached views, because the early return skips it
        // when there is none.
        viewCommands.afterApply(command)
    }

    override fun applyAddress(
        formattedAddress: String?,
        point: Point?,
        foundClosest: Boolean,
        isAddressInRussia: Boolean
    ) {
        val command = ApplyAddressCommand(formattedAddress, point, foundClosest, isAddressInRussia)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.applyAddress(formattedAddress, point, foundClosest, isAddressInRussia)
        }
        viewCommands.afterApply(command)
    }

    open inner class ShowNoFoundErrorCommand internal constructor() : ViewCommand<PickAddressView>(
        "showNoFoundError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PickAddressView) {
            view.showNoFoundError()
        }
    }

    /**
     * The tag "applyAddress" plus AddToEndSingleStrategy means a new call replaces any queued
     * applyAddress command, so only the latest address is replayed.
     */
    open inner class ApplyAddressCommand internal constructor(
        val formattedAddress: String?,
        val point: Point?,
        val foundClosest: Boolean,
        val isAddressInRussia: Boolean,
        ) : ViewCommand<PickAddressView>(
        "applyAddress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PickAddressView) {
            view.applyAddress(formattedAddress, point, foundClosest, isAddressInRussia)
        }
    }
}
