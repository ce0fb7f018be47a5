/*
 * Connects BonusPinFragment's presenter property to Moxy. getPresenterFields returns one
 * PresenterField; its providePresenter takes the instance from the fragment, and its bind casts
 * that instance to BonusPinPresenter and stores it in target.presenter.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.bonuscard.pin

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.basket.orderregistration.bonuscard.pin.BonusPinPresenter

// Generated code

class `BonusPinFragment$$PresentersBinder` : moxy.PresenterBinder<BonusPinFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in BonusPinFragment>> {
    // The list is sized for exactly one entry because the fragment has a single presenter
    // property.
    val presenters = ArrayList<PresenterField<in BonusPinFragment>>(1)
    presenters.add(PresenterBinder())
    return presenters
  }

  inner class PresenterBinder : PresenterField<BonusPinFragment>(
      "presenter",
      null,
      BonusPinPresenter::class.java
  ) {
    override fun bind(target: BonusPinFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as BonusPinPresenter
    }

    /**
     * The presenter is the one the component injected into the fragment before Moxy asks for it.
     */
    override fun providePresenter(delegateTag: BonusPinFragment): MvpPresenter<*> = delegateTag.providePresenter()
  }
}
