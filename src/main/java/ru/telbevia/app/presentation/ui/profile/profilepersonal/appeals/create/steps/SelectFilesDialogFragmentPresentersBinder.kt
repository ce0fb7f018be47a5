/*
 * Connects Moxy to the fragment's presenter field. It reports one field, and that field's
 * providePresenter returns the instance the fragment already holds, namely its injected presenter.
 * Its bind method then stores the presenter Moxy supplies back into that field.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectFilesDialogPresenter

class `SelectFilesDialogFragment$$PresentersBinder` :
    moxy.PresenterBinder<SelectFilesDialogFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in SelectFilesDialogFragment>> {
        val count = 1
        val presenters =
            ArrayList<PresenterField<in SelectFilesDialogFragment>>(count)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<SelectFilesDialogFragment>(
        "presenter",
        null,
        SelectFilesDialogPresenter::class.java
    ) {
        override fun bind(
            target: SelectFilesDialogFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws if Moxy supplies any other presenter type.
            target.presenter = (presenter as SelectFilesDialogPresenter)
        }

        override fun providePresenter(delegated: SelectFilesDialogFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
