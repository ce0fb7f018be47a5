package ru.telbevia.app.presentation.ui.catalog.product.nested.pvzmap

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.productdetails.pvzmap.PvzMapPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from getPresenterInstance
 * and assigns it to the presenter property.
 */
public class `PvzMapFragment$$PresentersBinder` : moxy.PresenterBinder<PvzMapFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in PvzMapFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in PvzMapFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<PvzMapFragment>("presenter", null,
            PvzMapPresenter::class.java) {
        public override fun bind(target: PvzMapFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PvzMapPresenter
        }

        public override fun providePresenter(target: PvzMapFragment): MvpPresenter<*> =
                target.getPresenterInstance()
    }
}
