/*
 * Gives Moxy one descriptor for SelectPlaceBottomSheetFragment's SelectPlaceDialogPresenter
 * property. Moxy gets the instance from the descriptor and passes it to bind for assignment.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectPlaceDialogPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from createPresenter
 * and assigns it to the presenter property.
 */
public class `SelectPlaceBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<SelectPlaceBottomSheetFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in SelectPlaceBottomSheetFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in SelectPlaceBottomSheetFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<SelectPlaceBottomSheetFragment>("presenter", null,
            SelectPlaceDialogPresenter::class.java) {
        public override fun bind(target: SelectPlaceBottomSheetFragment, presenter: MvpPresenter<*>) {
            // Casts without a check, so a wrong type shows up as ClassCastException.
            target.presenter = presenter as SelectPlaceDialogPresenter
        }

        /**
         * Unlike the claim and problem sheets, this calls the fragment's createPresenter, so
         * renaming that method means changing this line too.
         */
        public override fun providePresenter(target: SelectPlaceBottomSheetFragment): MvpPresenter<*> =
                target.createPresenter()
    }
}
