/*
 * Lists what the cards presenter can tell its screen: loading, empty-state and card-selection
 * toggles, an error message, history, card list and card data, a dialog and bottom sheets. The
 * interface annotation names AddToEndSingleStrategy, while each command in the state class passes
 * its own strategy.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.mycards

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.ProfileGlobal

@StateStrategyType(AddToEndSingleStrategy::class)
interface MyCardsView : MvpView {

    /**
     * showLoading and hideLoading are queued as separate command classes, so replay runs them in
     * the order of their last calls.
     */
    fun showLoading(show: Boolean)

    fun hideLoading()

    fun showEmptyView()

    fun hideEmptyView()

    fun disableCardSelecting()

    fun enableCardSelecting()

    fun showError(message: String)

    fun applyCardHistory(history: List<*>)

    fun applyCards(cards: List<*>)

    fun applyCardData(card: ProfileGlobal.BonusCard)

    fun showBonusCardRegSuccessDialog()

    fun setupSolveProblemBottomSheet(phone: String, cardNull: Boolean)

    fun showSoonAvailableBonusesBottomSheet(totalBonusesInfo: List<*>)

    fun hideTransactions(transactions: List<*>)

    fun cardNotFound()
}
