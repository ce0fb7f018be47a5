/*
 * Binds AnswerFragment's presenter for Moxy. getPresenterFields returns a single field named
 * "presenter", whose providePresenter defers to the fragment's own method and whose bind writes
 * the presenter back into the fragment.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.questions.answerquestion

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.answerquestion.AnswerPresenter

class `AnswerFragment$$PresentersBinder` : moxy.PresenterBinder<AnswerFragment>() {
    inner class PresenterBinder : PresenterField<AnswerFragment>(
        "presenter",
        null,
        AnswerPresenter::class.java,
    ) {

        override fun bind(target: AnswerFragment?, presenter: MvpPresenter<*>?) {
            // target must be non-null; a presenter of any other type makes the cast throw.
            target!!.presenter = presenter as AnswerPresenter
        }

        override fun providePresenter(delegateTarget: AnswerFragment): MvpPresenter<*> = delegateTarget.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in AnswerFragment>> = mutableListOf(PresenterBinder())
}
