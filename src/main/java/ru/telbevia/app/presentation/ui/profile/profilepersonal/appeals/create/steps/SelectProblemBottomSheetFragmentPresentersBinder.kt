/*
 * Registers SelectProblemBottomSheetFragment's single presenter property with Moxy. The descriptor
 * carries the tag "presenter" and the SelectProblemDialogPresenter class, fetches an instance from
 * the sheet and then assigns it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectProblemDialogPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `SelectProblemBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<SelectProblemBottomSheetFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in SelectProblemBottomSheetFragment>> {
        val field0 = PresenterBinder()
        // Returns a new list each time, holding just this descriptor.
        return arrayListOf<PresenterField<in SelectProblemBottomSheetFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<SelectProblemBottomSheetFragment>("presenter", null,
            SelectProblemDialogPresenter::class.java) {
        public override fun bind(target: SelectProblemBottomSheetFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectProblemDialogPresenter
        }

        /**
         * Instance creation stays in the sheet's providePresenter, so any injection that method
         * relies on must have run before Moxy calls this.
         */
        public override fun providePresenter(target: SelectProblemBottomSheetFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
