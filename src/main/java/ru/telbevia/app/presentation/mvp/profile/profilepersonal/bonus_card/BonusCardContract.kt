package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card

import moxy.MvpView

object BonusCardContract {

  interface View : MvpView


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
  }
}
