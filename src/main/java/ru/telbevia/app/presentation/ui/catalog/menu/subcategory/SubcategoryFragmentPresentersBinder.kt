package ru.telbevia.app.presentation.ui.catalog.menu.subcategory

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `SubcategoryFragment$$PresentersBinder` : moxy.PresenterBinder<SubcategoryFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in SubcategoryFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in SubcategoryFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<SubcategoryFragment>("presenter", null,
            SubcategoryPresenter::class.java) {
        public override fun bind(target: SubcategoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SubcategoryPresenter
        }

        public override fun providePresenter(target: SubcategoryFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
