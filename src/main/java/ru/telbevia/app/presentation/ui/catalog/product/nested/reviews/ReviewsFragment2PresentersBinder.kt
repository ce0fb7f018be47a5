/*
 * Connects ReviewsFragment2 to Moxy. It declares one presenter field named "presenter" with a null
 * tag, obtains the instance through the fragment's providePresenter, and assigns it back to the
 * fragment's lateinit presenter property.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.ReviewsPresenter
import java.util.ArrayList

class `ReviewsFragment2$$PresentersBinder` : moxy.PresenterBinder<ReviewsFragment2>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReviewsFragment2>> {
        val presenterFields: MutableList<PresenterField<in ReviewsFragment2>> = ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : PresenterField<ReviewsFragment2>("presenter", null, ReviewsPresenter::class.java) {

        override fun bind(target: ReviewsFragment2, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another type is passed in.
            target.presenter = presenter as ReviewsPresenter
        }

        override fun providePresenter(delegateTarget: ReviewsFragment2): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
