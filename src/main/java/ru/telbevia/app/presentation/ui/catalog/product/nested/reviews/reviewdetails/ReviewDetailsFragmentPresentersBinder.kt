/*
 * Lets Moxy find ReviewDetailsFragment's presenter field: Moxy asks the fragment for a
 * ReviewDetailsPresenter and writes it into that property.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewdetails

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewdetail.ReviewDetailsPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `ReviewDetailsFragment$$PresentersBinder` : moxy.PresenterBinder<ReviewDetailsFragment>() {
    /**
     * The list always has one element, matching the fragment's single presenter property.
     */
    public override fun getPresenterFields(): List<PresenterField<in ReviewDetailsFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in ReviewDetailsFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<ReviewDetailsFragment>("presenter", null,
            ReviewDetailsPresenter::class.java) {
        public override fun bind(target: ReviewDetailsFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the supplied presenter is not a ReviewDetailsPresenter;
            // the class given to PresenterField must stay in step with this cast.
            target.presenter = presenter as ReviewDetailsPresenter
        }

        public override fun providePresenter(target: ReviewDetailsFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
