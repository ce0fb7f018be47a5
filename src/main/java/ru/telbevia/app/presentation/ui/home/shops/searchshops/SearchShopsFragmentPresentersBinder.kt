/*
 * getPresenterFields tells Moxy that SearchShopsFragment has one presenter property. When Moxy has
 * no stored instance for it, Moxy calls providePresenter and then passes the result to bind.
 */
package ru.telbevia.app.presentation.ui.home.shops.searchshops

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.home.shops.searchshops.SearchShopsPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from getPresenterForMoxy
 * and assigns it to the presenter property.
 */
public class `SearchShopsFragment$$PresentersBinder` : moxy.PresenterBinder<SearchShopsFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in SearchShopsFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in SearchShopsFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<SearchShopsFragment>("presenter", null,
            SearchShopsPresenter::class.java) {
        public override fun bind(target: SearchShopsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException for anything but a SearchShopsPresenter.
            target.presenter = presenter as SearchShopsPresenter
        }

        public override fun providePresenter(target: SearchShopsFragment): MvpPresenter<*> =
                target.getPresenterForMoxy()
    }
}
