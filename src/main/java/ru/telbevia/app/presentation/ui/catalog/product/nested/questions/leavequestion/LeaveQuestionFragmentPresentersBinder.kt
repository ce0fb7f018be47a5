/*
 * Binds the fragment's single presenter field for Moxy. getPresenterFields returns one
 * PresenterField for the field tagged "presenter", and bind stores the presenter Moxy hands over
 * into the fragment. providePresenter asks the fragment's own providePresenter for the instance.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.questions.leavequestion

import moxy.MvpPresenter
import moxy.presenter.PresenterField

import ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.leavequestion.LeaveQuestionPresenter

import java.util.ArrayList

class `LeaveQuestionFragment$$PresentersBinder` : moxy.PresenterBinder<LeaveQuestionFragment>() {

    override fun getPresenterFields(): List<PresenterField<in LeaveQuestionFragment>> {
        val list = ArrayList<PresenterField<in LeaveQuestionFragment>>(1)
        list.add(PresenterBinder())
        return list
    }

    inner class PresenterBinder :
        PresenterField<LeaveQuestionFragment>(
            "presenter",
            null,
            LeaveQuestionPresenter::class.java
        ) {

        override fun bind(target: LeaveQuestionFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing the presenter created for this field's class.
            target.presenter = presenter as LeaveQuestionPresenter
        }

        override fun providePresenter(delegateView: LeaveQuestionFragment) =
            delegateView.providePresenter()
    }
}
