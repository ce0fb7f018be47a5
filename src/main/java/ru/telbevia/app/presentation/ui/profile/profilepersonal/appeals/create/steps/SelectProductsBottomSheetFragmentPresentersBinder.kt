/*
 * Hooks SelectProductsBottomSheetFragment into Moxy with a single descriptor for its
 * SelectProductsDialogPresenter property. The descriptor asks the sheet for an instance, and bind
 * stores it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.steps

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.steps.SelectProductsDialogPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenterInstance
 * and assigns it to the presenter property.
 */
public class `SelectProductsBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<SelectProductsBottomSheetFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in SelectProductsBottomSheetFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in SelectProductsBottomSheetFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<SelectProductsBottomSheetFragment>("presenter", null,
            SelectProductsDialogPresenter::class.java) {
        public override fun bind(target: SelectProductsBottomSheetFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException if the instance is not a SelectProductsDialogPresenter.
            target.presenter = presenter as SelectProductsDialogPresenter
        }

        /**
         * The sheet exposes its instance as providePresenterInstance rather than providePresenter,
         * and this override depends on that exact name.
         */
        public override fun providePresenter(target: SelectProductsBottomSheetFragment): MvpPresenter<*> =
                target.providePresenterInstance()
    }
}
