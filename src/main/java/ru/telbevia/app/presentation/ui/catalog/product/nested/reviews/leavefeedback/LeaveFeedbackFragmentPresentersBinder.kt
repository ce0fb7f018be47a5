/*
 * Connects the fragment to Moxy's presenter machinery. getPresenterFields reports a single field
 * named "presenter". Its providePresenter asks the fragment for its injected instance, and bind
 * writes the presenter Moxy keeps back into the fragment's lateinit field.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.leavefeedback

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.leavefeedback.LeaveFeedBackPresenter

class `LeaveFeedbackFragment$$PresentersBinder` : moxy.PresenterBinder<LeaveFeedbackFragment>() {

    inner class PresenterBinder : PresenterField<LeaveFeedbackFragment>(
        "presenter", null, LeaveFeedBackPresenter::class.java
    ) {
        override fun bind(target: LeaveFeedbackFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as LeaveFeedBackPresenter
        }

        override fun providePresenter(delegateProvider: LeaveFeedbackFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in LeaveFeedbackFragment>> {
        val presenters: MutableList<PresenterField<in LeaveFeedbackFragment>> =
            ArrayList(1)
        // One entry, matching the single @InjectPresenter field.
        presenters.add(PresenterBinder())
        return presenters
    }
}
