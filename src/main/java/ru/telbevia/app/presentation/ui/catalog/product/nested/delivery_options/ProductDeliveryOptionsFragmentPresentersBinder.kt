/*
 * Tells Moxy that ProductDeliveryOptionsFragment has a single presenter field, so Moxy can obtain
 * a ProductDeliveryOptionsPresenter from the fragment and write it back into that field.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.delivery_options

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.product.deliveryoptions.ProductDeliveryOptionsPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `ProductDeliveryOptionsFragment$$PresentersBinder` : moxy.PresenterBinder<ProductDeliveryOptionsFragment>() {
    /**
     * One entry only: the fragment's presenter property is the only field Moxy will fill.
     */
    public override fun getPresenterFields(): List<PresenterField<in ProductDeliveryOptionsFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in ProductDeliveryOptionsFragment>>(field0)
    }

    /**
     * The tag "presenter" names this field to Moxy, and the class passed here must agree with the
     * cast in bind below.
     */
    public inner class PresenterBinder : PresenterField<ProductDeliveryOptionsFragment>("presenter", null,
            ProductDeliveryOptionsPresenter::class.java) {
        public override fun bind(target: ProductDeliveryOptionsFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException when the instance is not a
            // ProductDeliveryOptionsPresenter.
            target.presenter = presenter as ProductDeliveryOptionsPresenter
        }

        public override fun providePresenter(target: ProductDeliveryOptionsFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
