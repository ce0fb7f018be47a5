package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card

import moxy.MvpView

object BonusCardContract {

  interface View : MvpView {
    fun renderState(state: State)

    fun showStatProgress()

    fun hideStatProgress()
  }

  /**
   * The profile names three commands onBonusCardAction, onPause and onDetachBonusCard, the bonus
   * card delegate onShowHistory, onTransactionsClick and onProfileClick: each pair is one command,
   * and a presenter overrides one name of each pair.
   */
  interface Presenter {
    fun onCardDetailsClick()

    fun onCardNumberClick()

    fun onClose()

    fun onShowHistory() {
      onBonusCardAction()
    }

    fun onBonusCardAction() {
      onShowHistory()
    }

    fun onTransactionsClick() {
      onPause()
    }

    fun onPause() {
      onTransactionsClick()
    }

    fun onProfileClick() {
      onDetachBonusCard()
    }

    fun onDetachBonusCard() {
      onProfileClick()
    }
  }


  /**
   * A sealed class, so a when over State covers every case without an else branch.
   */
  sealed class State {
    data class NoCard(val closed: Boolean) : State()
    object Loading : State()
    data class Exists(val cardNumber: String,
                      val amount: Int,
                      val addNumber: Int,
                      val fireNumber: Int) : State()
  }


  interface LocalRouter {
    fun openCardDetails()

    fun openTransactions()

    fun openCardNumber(cardNumber: String)
  }
}
