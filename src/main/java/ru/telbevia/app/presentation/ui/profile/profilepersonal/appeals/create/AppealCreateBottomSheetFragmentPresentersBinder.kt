/*
 * Wires AppealCreateBottomSheetFragment into Moxy. The descriptor list names one
 * AppealsCreateDialogPresenter field, Moxy asks that descriptor for an instance via
 * providePresenter, and bind stores the instance on the sheet.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `AppealCreateBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<AppealCreateBottomSheetFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in AppealCreateBottomSheetFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in AppealCreateBottomSheetFragment>>(field0)
    }

    /**
     * The "presenter" string is the field's tag, and the class tells Moxy which presenter type to
     * expect; the middle argument is left null.
     */
    public inner class PresenterBinder : PresenterField<AppealCreateBottomSheetFragment>("presenter", null,
            AppealsCreateDialogPresenter::class.java) {
        public override fun bind(target: AppealCreateBottomSheetFragment, presenter: MvpPresenter<*>) {
            // A presenter of the wrong type fails here with ClassCastException.
            target.presenter = presenter as AppealsCreateDialogPresenter
        }

        public override fun providePresenter(target: AppealCreateBottomSheetFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
