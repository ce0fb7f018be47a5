/*
 * Binds the fragment's presenter field for Moxy through a single PresenterField named "presenter"
 * with a null tag. Its providePresenter hands Moxy the fragment's injected instance, and bind
 * writes the instance Moxy supplies back into that field.
 */
package ru.telbevia.app.presentation.ui.profile.settings.rateapp

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.settings.rateapp.RateAppPresenter

class `RateAppDialogFragment$$PresentersBinder` : moxy.PresenterBinder<RateAppDialogFragment>() {
    override fun getPresenterFields(): List<PresenterField<in RateAppDialogFragment>> {
        return arrayListOf<PresenterField<in RateAppDialogFragment>>(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<RateAppDialogFragment>("presenter", null, RateAppPresenter::class.java) {
        override fun bind(target: RateAppDialogFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RateAppPresenter
        }

        override fun providePresenter(fragment: RateAppDialogFragment): RateAppPresenter {
            return fragment.providePresenter()
        }
    }

}
