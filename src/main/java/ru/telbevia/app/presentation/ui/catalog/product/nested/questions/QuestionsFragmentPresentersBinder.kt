/*
 * Connects the fragment's presenter field to Moxy. getPresenterFields returns one PresenterField
 * that describes the field named "presenter", with a null tag and the QuestionsPresenter type.
 * Moxy gets the instance through providePresenter, which asks the fragment, and bind writes it
 * back into target.presenter.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.questions

/**
 * Needed because bind casts a generic MvpPresenter to the concrete type.
 */
@Suppress("unchecked_cast")
class `QuestionsFragment$$PresentersBinder` : moxy.PresenterBinder<ru.telbevia.app.presentation.ui.catalog.product.nested.questions.QuestionsFragment>() {

    override fun getPresenterFields(): List<moxy.presenter.PresenterField<in ru.telbevia.app.presentation.ui.catalog.product.nested.questions.QuestionsFragment>> {
        val presenterFields = ArrayList<moxy.presenter.PresenterField<in ru.telbevia.app.presentation.ui.catalog.product.nested.questions.QuestionsFragment>>(1)
            presenterFields.add(PresenterBinder())
        return presenterFields
    }

    inner class PresenterBinder : moxy.presenter.PresenterField<ru.telbevia.app.presentation.ui.catalog.product.nested.questions.QuestionsFragment>(
            "presenter",
            null,
            ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.QuestionsPresenter::class.java)
    {

        /**
         * The cast throws ClassCastException if a presenter of another type is passed in.
         */
        override fun bind(target: ru.telbevia.app.presentation.ui.catalog.product.nested.questions.QuestionsFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as ru.telbevia.app.presentation.mvp.catalog.productdetails.questions.QuestionsPresenter
        }

        /**
         * Delegates to the fragment's providePresenter, which returns its presenter field.
         */
        override fun providePresenter(delegateTarget: ru.telbevia.app.presentation.ui.catalog.product.nested.questions.QuestionsFragment): moxy.MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
