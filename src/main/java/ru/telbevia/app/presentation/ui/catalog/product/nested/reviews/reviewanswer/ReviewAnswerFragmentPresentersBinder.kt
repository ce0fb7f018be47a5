/*
 * Hands Moxy the one presenter field of ReviewAnswerFragment, with the fragment itself supplying
 * the ReviewAnswerPresenter instance.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.reviews.reviewanswer

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.telbevia.app.presentation.mvp.catalog.productdetails.reviews.reviewanswer.ReviewAnswerPresenter

/**
 * This binds ReviewAnswerFragment's presenter field for Moxy.
 */
class `ReviewAnswerFragment$$PresentersBinder` : moxy.PresenterBinder<ReviewAnswerFragment>() {
    inner class PresenterBinder : PresenterField<ReviewAnswerFragment>(
        "presenter",
        null,
        ReviewAnswerPresenter::class.java,
    ) {

        override fun bind(target: ReviewAnswerFragment?, presenter: MvpPresenter<*>?) {
            // target!! throws NullPointerException if Moxy passes a null fragment, and the cast
            // throws if the presenter is not a ReviewAnswerPresenter.
            target!!.presenter = presenter as ReviewAnswerPresenter
        }

        override fun providePresenter(delegateTarget: ReviewAnswerFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }

    /**
     * One field in the list, so Moxy manages a single presenter here.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in ReviewAnswerFragment>> = mutableListOf(PresenterBinder())
}
