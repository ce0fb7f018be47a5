/*
 * Acts as the Moxy view state for the courier section of an order: loading, delivery errors, date
 * and courier details, the info request button, and a phone call action. Each call is queued in
 * viewCommands and then run on attached views, and a later attach replays the queue in order. Most
 * commands use AddToEndSingleStrategy and keep only the newest call per tag. The phone call
 * command instead uses OneExecutionStateStrategy, so it runs once and then leaves the queue.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.courier

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `CourierContract$View$$State`: MvpViewState<CourierContract.View>(), CourierContract.View {

    /**
     * The command is queued before the view check, so a detached screen still gets it on
     * re-attach. The remaining methods repeat this pattern.
     */
    override fun showCourierInfoLoading() {
        val command = ShowCourierInfoLoadingCommand()
        viewCommands.beforeApply(command)
        // Returning early also skips afterApply. That matters only for the one-shot phone call
        // command, which then stays queued until a view runs it.
        if (hasNotView()) return
        for (view in views) {
            view.showCourierInfoLoading()
        }
        viewCommands.afterApply(command)
    }

    /**
     * This overload and the Int overload share the tag "showDeliveryErrorInfo", so they replace
     * each other. For example, showDeliveryErrorInfo("x") followed by showDeliveryErrorInfo(5)
     * leaves only the Int command queued.
     */
    override fun showDeliveryErrorInfo(text: String) {
        val command = ShowDeliveryErrorInfoCommand(text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDeliveryErrorInfo(text)
        }
        viewCommands.afterApply(command)
    }

    /**
     * All three arguments travel in one command, so a replay restores the title id, phone and time
     * together. A newer call replaces all three.
     */
    override fun showDateAndCourierInfo(timeTitleId: Int, courierPhone: String, time: String) {
        val command = ShowDateAndCourierInfoCommand(timeTitleId, courierPhone, time)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDateAndCourierInfo(timeTitleId, courierPhone, time)
        }
        viewCommands.afterApply(command)
    }

    override fun showDeliveryError() {
        val command = ShowDeliveryErrorCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDeliveryError()
        }
        viewCommands.afterApply(command)
    }

    override fun showDeliveryErrorInfo(textId: Int) {
        val command = ShowDeliveryErrorInfo1Command(textId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showDeliveryErrorInfo(textId)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Under OneExecutionStateStrategy, afterApply removes the command once it has run. With no
     * view attached it stays queued, runs on the next attach, and is then dropped, so the call is
     * not repeated on later attaches.
     */
    override fun navigateToPhoneCall(phone: String) {
        val command = NavigateToPhoneCallCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.navigateToPhoneCall(phone)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Hide and show of the request button use separate tags. The replay order of the two queued
     * commands decides which one wins.
     */
    override fun hideCourierInfoRequestButton() {
        val command = HideCourierInfoRequestButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.hideCourierInfoRequestButton()
        }
        viewCommands.afterApply(command)
    }

    override fun showCourierInfoRequestButton() {
        val command = ShowCourierInfoRequestButtonCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showCourierInfoRequestButton()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowCourierInfoLoadingCommand : ViewCommand<CourierContract.View>("showCourierInfoLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CourierContract.View) {
            view.showCourierInfoLoading()
        }
    }

    inner class ShowDeliveryErrorInfoCommand(val text: String) : ViewCommand<CourierContract.View>("showDeliveryErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CourierContract.View) {
            view.showDeliveryErrorInfo(text)
        }
    }

    inner class ShowDateAndCourierInfoCommand(val timeTitleId: Int, val courierPhone: String, val time: String) : ViewCommand<CourierContract.View>("showDateAndCourierInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CourierContract.View) {
            view.showDateAndCourierInfo(timeTitleId, courierPhone, time)
        }
    }

    inner class ShowDeliveryErrorCommand : ViewCommand<CourierContract.View>("showDeliveryError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CourierContract.View) {
            view.showDeliveryError()
        }
    }

    /**
     * The class needs its own name to differ from the String variant's class, but it keeps the
     * same tag. That shared tag is what makes the two overloads replace each other.
     */
    inner class ShowDeliveryErrorInfo1Command(val textId: Int) : ViewCommand<CourierContract.View>("showDeliveryErrorInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CourierContract.View) {
            view.showDeliveryErrorInfo(textId)
        }
    }

    /**
     * This is the only command in the file that uses OneExecutionStateStrategy.
     */
    inner class NavigateToPhoneCallCommand(val phone: String) : ViewCommand<CourierContract.View>("navigateToPhoneCall", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CourierContract.View) {
            view.navigateToPhoneCall(phone)
        }
    }

    inner class HideCourierInfoRequestButtonCommand : ViewCommand<CourierContract.View>("hideCourierInfoRequestButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CourierContract.View) {
            view.hideCourierInfoRequestButton()
        }
    }

    inner class ShowCourierInfoRequestButtonCommand : ViewCommand<CourierContract.View>("showCourierInfoRequestButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CourierContract.View) {
            view.showCourierInfoRequestButton()
        }
    }
}
