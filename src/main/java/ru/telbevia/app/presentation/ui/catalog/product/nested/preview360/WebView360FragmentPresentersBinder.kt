/*
 * Describes WebView360Fragment's one presenter field to Moxy, so Moxy can get a
 * WebView360Presenter from the fragment and store it in that field.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.preview360

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.productdetails.preview360.WebView360Presenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `WebView360Fragment$$PresentersBinder` : moxy.PresenterBinder<WebView360Fragment>() {
    /**
     * A single-element list, so Moxy handles just the presenter property of this fragment.
     */
    public override fun getPresenterFields(): List<PresenterField<in WebView360Fragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in WebView360Fragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<WebView360Fragment>("presenter", null,
            WebView360Presenter::class.java) {
        public override fun bind(target: WebView360Fragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException if the instance is of any other presenter
            // type.
            target.presenter = presenter as WebView360Presenter
        }

        public override fun providePresenter(target: WebView360Fragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
