/*
 * Lets Moxy supply SelectClaimBottomSheetFragment with a SelectClaimDialogPresenter through one
 * field descriptor. The descriptor's providePresenter defers to the sheet, and its bind assigns
 * the result.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectClaimDialogPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `SelectClaimBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<SelectClaimBottomSheetFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in SelectClaimBottomSheetFragment>> {
        val field0 = PresenterBinder()
        // Builds a fresh single-item list on each call; a second presenter property on the sheet
        // would need a second descriptor here.
        return arrayListOf<PresenterField<in SelectClaimBottomSheetFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<SelectClaimBottomSheetFragment>("presenter", null,
            SelectClaimDialogPresenter::class.java) {
        public override fun bind(target: SelectClaimBottomSheetFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SelectClaimDialogPresenter
        }

        /**
         * Whatever the sheet's providePresenter returns must be a SelectClaimDialogPresenter, or
         * the cast in bind fails.
         */
        public override fun providePresenter(target: SelectClaimBottomSheetFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
