/*
 * Connects the fragment's presenter field to Moxy. It lists one PresenterField named "presenter",
 * whose presenter comes from the fragment's createPresenter, and bind casts that presenter back to
 * ScannerCardsPresenter and stores it in the fragment.
 */
package ru.telbevia.app.presentation.ui.home.scannercards.ui

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.ui.home.scannercards.mvp.ScannerCardsPresenter

class `ScannerCardsFragment$$PresentersBinder` : moxy.PresenterBinder<ScannerCardsFragment>() {

    override fun getPresenterFields(): List<PresenterField<in ScannerCardsFragment>> {
        return listOf(PresenterBinder())
    }

    inner class PresenterBinder : PresenterField<ScannerCardsFragment>(
        "presenter",
        null,
        ScannerCardsPresenter::class.java
    ) {

        override fun bind(
            fragment: ScannerCardsFragment,
            presenter: MvpPresenter<*>
        ) {
            // A presenter of any other type throws ClassCastException here.
            fragment.presenter = presenter as ScannerCardsPresenter
        }

        override fun providePresenter(fragment: ScannerCardsFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }

    }

}
