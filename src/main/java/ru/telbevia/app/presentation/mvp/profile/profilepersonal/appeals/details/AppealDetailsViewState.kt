/*
 * Implements AppealDetailsView as a Moxy view state that sits between the presenter and the
 * attached views. Each call wraps its arguments in a command and records it in the viewCommands
 * queue according to that command's strategy. The call is then forwarded to every attached view,
 * and the strategy finishes with the command. Moxy replays this queue when a view attaches later,
 * so calls made while no view is attached are not lost.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.details

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import ru.telbevia.app.data.global.network.model.AppealDetailsResponseNet

class AppealDetailsViewState :MvpViewState<AppealDetailsView>(),AppealDetailsView{


    /**
     * Every method follows the same four steps, and the order matters. beforeApply must run before
     * the hasNotView check; otherwise a call made with no view attached would be dropped instead
     * of waiting in the queue.
     */
    override fun showLoading() {
        val command= ShowLoadingCommand()
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and afterApply is skipped. Even a
        // one-shot command such as showError therefore survives until a view attaches and is
        // applied then.
        if (hasNotView()) return
        views.forEach { it.showLoading() }
        // For OneExecutionStateStrategy commands, afterApply removes the command, so it is not
        // replayed on the next attach; AddToEndSingleStrategy commands stay queued.
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        // showLoading and hideLoading are separate commands, so both can sit in the queue, and
        // their order decides the replayed outcome. Example: show, hide, show leaves hide then
        // show in the queue, so a reattached view ends up showing the loader.
        val command= HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideLoading() }
        viewCommands.afterApply(command)
    }

    override fun hideFileLoading() {
        val command= HideFileLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.hideFileLoading() }
        viewCommands.afterApply(command)
    }

    override fun showError(error: String) {
        val command= ShowErrorCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(error) }
        viewCommands.afterApply(command)
    }

    override fun applyData(model: AppealDetailsResponseNet) {
        val command= ApplyDataCommand(model)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.applyData(model) }
        viewCommands.afterApply(command)
    }

    override fun openPhoneActivity(phone: String) {
        val command= OpenPhoneActivityCommand(phone)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openPhoneActivity(phone) }
        viewCommands.afterApply(command)
    }

    override fun openEmailActivity(email: String) {
        val command= OpenEmailActivityCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.openEmailActivity(email) }
        viewCommands.afterApply(command)
    }

    override fun showMessagesButton(
        unReadMessagesCount: Int,
        totalMessageCount: Int,
        readOnly: Boolean
    ) {
        val command= ShowMessagesButtonCommand(unReadMessagesCount, totalMessageCount, readOnly)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showMessagesButton(unReadMessagesCount, totalMessageCount, readOnly) }
        viewCommands.afterApply(command)
    }

    override fun showAddFileDialog(appealId: String, customerId: String) {
        val command= ShowAddFileDialogCommand(appealId, customerId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showAddFileDialog(appealId, customerId) }
        viewCommands.afterApply(command)
    }

    override fun showToast(resId: Int) {
        val command= ShowToastCommand(resId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showToast(resId) }
        viewCommands.afterApply(command)
    }

    /**
     * Each command's strategy class must match the annotation on the matching AppealDetailsView
     * method, because the queue consults the command's own strategy, not the interface.
     */
    inner class ShowLoadingCommand :ViewCommand<AppealDetailsView>("showLoading",AddToEndSingleStrategy::class.java){
        override fun apply(view: AppealDetailsView)=view.showLoading()
    }
    inner class HideLoadingCommand :ViewCommand<AppealDetailsView>("hideLoading",AddToEndSingleStrategy::class.java){
        override fun apply(view: AppealDetailsView)=view.hideLoading()
    }
    inner class HideFileLoadingCommand :ViewCommand<AppealDetailsView>("hideFileLoading",AddToEndSingleStrategy::class.java){
        override fun apply(view: AppealDetailsView)=view.hideFileLoading()
    }
    /**
     * The command stores its arguments, so a later or delayed apply passes the same values the
     * presenter sent.
     */
    inner class ShowErrorCommand(val message: String) :ViewCommand<AppealDetailsView>("showError",
        OneExecutionStateStrategy::class.java){
        override fun apply(view: AppealDetailsView)=view.showError(message)
    }
    inner class ApplyDataCommand(val model: AppealDetailsResponseNet) :ViewCommand<AppealDetailsView>("applyData",AddToEndSingleStrategy::class.java){
        override fun apply(view: AppealDetailsView)=view.applyData(model)
    }
    inner class OpenPhoneActivityCommand(val phone: String) :ViewCommand<AppealDetailsView>("openPhoneActivity",
        OneExecutionStateStrategy::class.java){
        override fun apply(view: AppealDetailsView)=view.openPhoneActivity(phone)
    }
    inner class OpenEmailActivityCommand(val email: String) :ViewCommand<AppealDetailsView>("openEmailActivity",
        OneExecutionStateStrategy::class.java){
        override fun apply(view: AppealDetailsView)=view.openEmailActivity(email)
    }
    /**
     * As an AddToEndSingleStrategy command, it keeps only the latest counts: calling with 2 unread
     * of 5 and then 0 of 5 replays just 0 of 5.
     */
    inner class ShowMessagesButtonCommand(
        val unReadMessagesCount: Int,
        val totalMessageCount: Int,
        val readOnly: Boolean,

    ) :ViewCommand<AppealDetailsView>("showMessagesButton",AddToEndSingleStrategy::class.java){
        override fun apply(view: AppealDetailsView)=view.showMessagesButton(unReadMessagesCount,totalMessageCount,readOnly)
    }
    inner class ShowAddFileDialogCommand(
        val appealId: String,
        val customerId: String
    ) :ViewCommand<AppealDetailsView>("showAddFileDialog",OneExecutionStateStrategy::class.java){
        override fun apply(view: AppealDetailsView)=view.showAddFileDialog(appealId,customerId)
    }
    inner class ShowToastCommand(val resId:Int) :ViewCommand<AppealDetailsView>("showToast",OneExecutionStateStrategy::class.java){
        override fun apply(view: AppealDetailsView)=view.showToast(resId)
    }

}
