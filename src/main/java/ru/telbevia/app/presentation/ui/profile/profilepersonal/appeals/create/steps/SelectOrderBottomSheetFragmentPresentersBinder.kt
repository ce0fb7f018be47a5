/*
 * Links Moxy to the fragment's presenter field. getPresenterFields returns a single untagged
 * PresenterField named "presenter". When Moxy creates the presenter, it asks the fragment's
 * providePresenter for it, and bind writes the presenter Moxy keeps back into the field.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectOrderDialogPresenter

class `SelectOrderBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<SelectOrderBottomSheetFragment>() {

    inner class PresenterBinder : PresenterField<SelectOrderBottomSheetFragment>(
        "presenter",
        null,
        SelectOrderDialogPresenter::class.java
    ) {
        override fun bind(target: SelectOrderBottomSheetFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over any other presenter type.
            target.presenter = presenter as SelectOrderDialogPresenter
        }

        override fun providePresenter(target: SelectOrderBottomSheetFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SelectOrderBottomSheetFragment>> {
        val presenterFields: MutableList<PresenterField<in SelectOrderBottomSheetFragment>> =
            ArrayList(1)
        // The fragment has one presenter field, so the list holds one entry.
        presenterFields.add(PresenterBinder())
        return presenterFields
    }


}
