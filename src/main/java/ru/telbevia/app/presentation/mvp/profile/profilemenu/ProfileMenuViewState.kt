/*
 * Implements ProfileMenuView for Moxy. Each call wraps its arguments in a command, lets the
 * command's strategy see it, forwards the call to every attached view, then reports it as applied.
 * All four commands use SkipStrategy, which keeps nothing in the command queue. A call made while
 * no view is attached is therefore lost and is not delivered on reattach.
 */
package ru.telbevia.app.presentation.mvp.profile.profilemenu

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class ProfileMenuViewState : MvpViewState<ProfileMenuView>(), ProfileMenuView {

    override fun openTelegram() {
        val command = OpenTelegramCommand()
        viewCommands.beforeApply(command)

        // Returning here also skips afterApply. With SkipStrategy neither hook stores the command,
        // so nothing is left behind.
        if (hasNotView()) return
        views.forEach { it.openTelegram() }

        viewCommands.afterApply(command)
    }

    override fun openVk() {
        val command = OpenVkCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.openVk() }

        viewCommands.afterApply(command)
    }

    override fun openPhone(phone: String) {
        val command = OpenPhoneCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.openPhone(phone) }

        viewCommands.afterApply(command)
    }

    override fun callUs(phone: String) {
        val command = ToCallUsCommand(phone)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        views.forEach { it.callUs(phone) }

        viewCommands.afterApply(command)
    }

    /**
     * Each command is an inner class bound to this view state instance. Its apply repeats the
     * original view call with the arguments captured at construction. The string is the tag Moxy
     * uses to identify the command.
     */
    inner class OpenVkCommand : ViewCommand<ProfileMenuView>("openVk", SkipStrategy::class.java) {
        override fun apply(view: ProfileMenuView) {
            view.openVk()
        }
    }

    inner class OpenTelegramCommand : ViewCommand<ProfileMenuView>("openTelegram", SkipStrategy::class.java) {
        override fun apply(view: ProfileMenuView) {
            view.openTelegram()
        }
    }

    inner class OpenPhoneCommand(val phone: String) : ViewCommand<ProfileMenuView>("openPhone", SkipStrategy::class.java) {
        override fun apply(view: ProfileMenuView) {
            view.openPhone(phone)
        }
    }

    /**
     * The tag here is "toCallUs" while the view method is callUs. Tags are kept as written, since
     * they identify commands rather than naming methods.
     */
    inner class ToCallUsCommand(val phone: String) : ViewCommand<ProfileMenuView>("toCallUs", SkipStrategy::class.java) {
        override fun apply(view: ProfileMenuView) {
            view.callUs(phone)
        }
    }
}
