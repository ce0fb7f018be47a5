/*
 * Connects PvzDetailFragment's presenter property to Moxy. getPresenterFields returns one
 * PresenterField; its bind casts the presenter to PvzDetailPresenter and stores it in
 * target.presenter.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pvz

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.basket.orderregistration.pvz.PvzDetailPresenter

// Generated code

class `PvzDetailFragment$$PresentersBinder` : moxy.PresenterBinder<PvzDetailFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in PvzDetailFragment>> {
    // The list is sized for exactly one entry because the fragment has a single presenter
    // property.
    val presenters = ArrayList<PresenterField<in PvzDetailFragment>>(1)
    presenters.add(PresenterBinder())
    return presenters
  }

  inner class PresenterBinder : PresenterField<PvzDetailFragment>(
      "presenter",
      null,
      PvzDetailPresenter::class.java
  ) {
    override fun bind(target: PvzDetailFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as PvzDetailPresenter
    }

    /**
     * The presenter is the one the component injected into the fragment before Moxy asks for it.
     */
    override fun providePresenter(delegateTag: PvzDetailFragment): MvpPresenter<*> = delegateTag.providePresenter()
  }
}
