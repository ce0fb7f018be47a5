/*
 * Keeps a replay queue for the cards screen. Each MyCardsView method wraps its arguments in a
 * command, hands it to viewCommands.beforeApply so the command's strategy edits the queue, then
 * calls the same method on every attached view and ends with afterApply. When no view is attached
 * only the queue edit happens, and a view that attaches later receives the queued commands in
 * order. The strategy each command passes to ViewCommand decides what survives: only the latest
 * copy, one delivery, or nothing at all.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.mycards

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import ru.telbevia.domain.models.domain.ProfileGlobal

/**
 * The presenter calls this object as if it were the view, so every screen update goes through the
 * queue first.
 */
class `MyCardsView$$State` : MvpViewState<MyCardsView>(), MyCardsView {
    /**
     * AddToEndSingleStrategy removes any earlier ShowLoadingCommand by class before adding this
     * one, so showLoading(true) then showLoading(false) leaves a single queued command holding
     * false.
     */
    inner class ShowLoadingCommand(val show: Boolean) :
        ViewCommand<MyCardsView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyCardsView) {
            view.showLoading(show)
        }
    }

    /**
     * Its class is separate from ShowLoadingCommand, so both can be queued at once. After
     * showLoading(true) and then hideLoading() the queue is [show(true), hide], and a new view
     * replays both and ends hidden. Calling showLoading(true) again moves that command to the end:
     * [hide, show(true)].
     */
    inner class HideLoadingCommand : ViewCommand<MyCardsView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyCardsView) {
            view.hideLoading()
        }
    }

    /**
     * Paired with HideEmptyViewCommand in the same way as the loading pair: whichever of the two
     * was called most recently sits last in the queue and wins on replay.
     */
    inner class ShowEmptyViewCommand :
        ViewCommand<MyCardsView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyCardsView) {
            view.showEmptyView()
        }
    }

    inner class HideEmptyViewCommand :
        ViewCommand<MyCardsView>("hideEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyCardsView) {
            view.hideEmptyView()
        }
    }

    /**
     * Paired with EnableCardSelectingCommand, and each call moves its own class to the end of the
     * queue, so the latest toggle wins on replay.
     */
    inner class DisableCardSelectingCommand :
        ViewCommand<MyCardsView>("disableCardSelecting", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyCardsView) {
            view.disableCardSelecting()
        }
    }

    inner class EnableCardSelectingCommand :
        ViewCommand<MyCardsView>("enableCardSelecting", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MyCardsView) {
            view.enableCardSelecting()
        }
    }

    /**
     * OneExecutionStateStrategy adds this to the queue and removes it in afterApply once a view
     * has shown it. An error raised while no view is attached waits for the next view and is not
     * replayed after that.
     */
    inner class ShowErrorCommand(val message: String) : ViewCommand<MyCardsView>(
        "showError", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: MyCardsView) {
            view.showError(message)
        }
    }

    /**
     * The command stores the caller's list object without copying it, and only the newest history
     * command stays queued.
     */
    inner class ApplyCardHistoryCommand(val history: List<*>) : ViewCommand<MyCardsView>(
        "applyCardHistory", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyCardsView) {
            view.applyCardHistory(history)
        }
    }

    /**
     * Only the latest card list stays queued, so a re-attached view gets just the last one
     * applied.
     */
    inner class ApplyCardsCommand(val cards: List<*>) : ViewCommand<MyCardsView>(
        "applyCards", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyCardsView) {
            view.applyCards(cards)
        }
    }

    /**
     * The latest card passed in replaces any earlier queued one.
     */
    inner class ApplyCardDataCommand(val card: ProfileGlobal.BonusCard) : ViewCommand<MyCardsView>(
        "applyCardData", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyCardsView) {
            view.applyCardData(card)
        }
    }

    /**
     * SkipStrategy never adds this to the queue, so the dialog appears only on views attached at
     * call time and is lost if none are.
     */
    inner class ShowBonusCardRegSuccessDialogCommand : ViewCommand<MyCardsView>(
        "showBonusCardRegSuccessDialog", SkipStrategy::class.java
    ) {
        override fun apply(view: MyCardsView) {
            view.showBonusCardRegSuccessDialog()
        }
    }

    /**
     * Both arguments are kept together, and replay passes the pair from the latest call.
     */
    inner class SetupSolveProblemBottomSheetCommand(val phone: String, val cardNull: Boolean) : ViewCommand<MyCardsView>(
        "setupSolveProblemBottomSheet", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyCardsView) {
            view.setupSolveProblemBottomSheet(phone, cardNull)
        }
    }

    /**
     * Under SkipStrategy this is delivered only to views attached at call time and is never
     * replayed.
     */
    inner class ShowSoonAvailableBonusesBottomSheetCommand(val bonuses: List<*>) : ViewCommand<MyCardsView>(
        "showSoonAvailableBonusesBottomSheet", SkipStrategy::class.java
    ) {
        override fun apply(view: MyCardsView) {
            view.showSoonAvailableBonusesBottomSheet(bonuses)
        }
    }

    /**
     * Only the newest list passed here stays queued for replay.
     */
    inner class HideTransactionsCommand(val transactions: List<*>) : ViewCommand<MyCardsView>(
        "hideTransactions", AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MyCardsView) {
            view.hideTransactions(transactions)
        }
    }

    /**
     * Under SkipStrategy this is never queued, so with no view attached the call has no effect.
     */
    inner class CardNotFoundCommand : ViewCommand<MyCardsView>("cardNotFound", SkipStrategy::class.java) {
        override fun apply(view: MyCardsView) {
            view.cardNotFound()
        }
    }

    /**
     * Every override below follows the same steps: queue the command, stop if no view, call each
     * view directly rather than through command.apply, then run afterApply.
     */
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)
        // beforeApply has to come before the view check, or a call made while detached would never
        // be queued for replay.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // More than one view can be attached, and each gets the same call.
        views.forEach {
            it.showLoading(show)
        }

        // afterApply runs only after views were reached; for AddToEndSingleStrategy it leaves the
        // queue as it is.
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showEmptyView()
        }

        viewCommands.afterApply(command)
    }

    override fun hideEmptyView() {
        val command = HideEmptyViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideEmptyView()
        }

        viewCommands.afterApply(command)
    }

    override fun disableCardSelecting() {
        val command = DisableCardSelectingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.disableCardSelecting()
        }

        viewCommands.afterApply(command)
    }

    override fun enableCardSelecting() {
        val command = EnableCardSelectingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.enableCardSelecting()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(message: String) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the error stays queued until a view attaches and
        // shows it once.
        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showError(message)
        }

        // This is the step that drops the error from the queue, so a later attach does not show it
        // again.
        viewCommands.afterApply(command)
    }

    override fun applyCardHistory(history: List<*>) {
        val command = ApplyCardHistoryCommand(history)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.applyCardHistory(history)
        }

        viewCommands.afterApply(command)
    }

    override fun applyCards(cards: List<*>) {
        val command = ApplyCardsCommand(cards)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.applyCards(cards)
        }

        viewCommands.afterApply(command)
    }

    override fun applyCardData(card: ProfileGlobal.BonusCard) {
        val command = ApplyCardDataCommand(card)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.applyCardData(card)
        }

        viewCommands.afterApply(command)
    }

    override fun showBonusCardRegSuccessDialog() {
        val command = ShowBonusCardRegSuccessDialogCommand()
        // SkipStrategy's beforeApply leaves the queue unchanged.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showBonusCardRegSuccessDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun setupSolveProblemBottomSheet(phone: String, cardNull: Boolean) {
        val command = SetupSolveProblemBottomSheetCommand(phone, cardNull)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.setupSolveProblemBottomSheet(phone, cardNull)
        }

        viewCommands.afterApply(command)
    }

    override fun showSoonAvailableBonusesBottomSheet(totalBonusesInfo: List<*>) {
        val command = ShowSoonAvailableBonusesBottomSheetCommand(totalBonusesInfo)
        // Queued under SkipStrategy, so beforeApply changes nothing here.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.showSoonAvailableBonusesBottomSheet(totalBonusesInfo)
        }

        viewCommands.afterApply(command)
    }

    override fun hideTransactions(transactions: List<*>) {
        val command = HideTransactionsCommand(transactions)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.hideTransactions(transactions)
        }

        viewCommands.afterApply(command)
    }

    override fun cardNotFound() {
        val command = CardNotFoundCommand()
        // Nothing is queued, so the hasNotView return below drops this call completely.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach {
            it.cardNotFound()
        }

        viewCommands.afterApply(command)
    }
}
