/*
 * Connects SuitableDialogBS to the presenter framework through one field descriptor named
 * "presenter" of type SuitableDialogPresenter. The instance is obtained from the fragment's
 * providePresenter and then written back into the fragment's field.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.suitabledialog

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.productdetails.suitabledialog.SuitableDialogPresenter

class `SuitableDialogBS$$PresentersBinder` :
    moxy.PresenterBinder<SuitableDialogBS>() {
    inner class PresenterBinder :
        PresenterField<SuitableDialogBS>(
            "presenter",
            null,
            SuitableDialogPresenter::class.java,
        ) {
        override fun bind(
            fragment: SuitableDialogBS,
            presenter: MvpPresenter<*>,
        ) {
            // The cast is unchecked, so a presenter of another type throws ClassCastException
            // here.
            fragment.presenter = presenter as SuitableDialogPresenter
        }

        /**
         * This defers to the fragment, which hands back its already injected field.
         */
        override fun providePresenter(fragment: SuitableDialogBS) = fragment.providePresenter()
    }

    override fun getPresenterFields(): List<PresenterField<in SuitableDialogBS>> =
        arrayListOf<PresenterField<SuitableDialogBS>>(
            PresenterBinder(),
        )
}
