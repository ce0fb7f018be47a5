/*
 * Connects LandingFragment's single presenter field to Moxy. The field entry names "presenter"
 * with type LandingPresenter, gets the instance from the fragment's providePresenter, and writes
 * the bound instance back into that field.
 */
package ru.telbevia.app.presentation.ui.landing

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `LandingFragment$$PresentersBinder` : moxy.PresenterBinder<LandingFragment>() {

    inner class PresenterBinder : PresenterField<LandingFragment>(
        "presenter",
        null,
        LandingPresenter::class.java
    ) {
        override fun bind(target: LandingFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LandingPresenter
        }
        override fun providePresenter(target: LandingFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in LandingFragment>> {
        // The list has capacity one because the fragment declares exactly one presenter field.
        val presenters = ArrayList<PresenterField<in LandingFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }
}
