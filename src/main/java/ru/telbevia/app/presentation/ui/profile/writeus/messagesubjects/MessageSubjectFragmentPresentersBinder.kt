/*
 * Binds MessageSubjectFragment's single presenter field for Moxy. getPresenterFields returns one
 * PresenterBinder. Moxy gets the instance through providePresenter, which delegates to the
 * fragment's own providePresenter, and then bind writes it back into the fragment's presenter
 * field.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects

// Generated code
class `MessageSubjectFragment$$PresentersBinder` : moxy.PresenterBinder<ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment>> {
        val presenterFields = ArrayList<moxy.presenter.PresenterField<in ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment>>(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    /**
     * The field is registered under the tag "presenter" with a null presenter id, and its type is
     * checked against MessageSubjectsPresenter.
     */
    inner class PresenterBinder : moxy.presenter.PresenterField<ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment>("presenter", null, ru.telbevia.app.presentation.mvp.profile.writeus.MessageSubjectsPresenter::class.java) {
        override fun bind(target: ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment, presenter: moxy.MvpPresenter<*>) {
            // The cast fails if Moxy hands over a presenter of any other type.
            target.presenter=(presenter as ru.telbevia.app.presentation.mvp.profile.writeus.MessageSubjectsPresenter)
        }

        override fun providePresenter(delegateTarget: ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment): moxy.MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

    }

}
