/*
 * Connects the dialog's presenter field to moxy through a single PresenterField. Moxy gets the
 * presenter from providePresenter, which returns the instance the dialog already holds, and bind
 * then writes it back into that same field.
 */
package ru.telbevia.app.presentation.ui.catalog.menu.categories

import moxy.MvpPresenter
import moxy.presenter.PresenterField

/** Binds the moxy presenter field of [CategoriesBottomSheetDialog]. */
class `CategoriesBottomSheetDialog$$PresentersBinder` : moxy.PresenterBinder<CategoriesBottomSheetDialog>() {

  /** Describes the "presenter" field: how it is provided and bound. */
  inner class PresenterBinder: PresenterField<CategoriesBottomSheetDialog>("presenter", null, 
      ru.telbevia.app.presentation.mvp.catalog.categories.CategoriesButtonSheetPresenter::class.java) {

    /**
     * The cast holds because the field is declared with CategoriesButtonSheetPresenter as its
     * presenter class.
     */
    override fun bind(target: CategoriesBottomSheetDialog, presenter: MvpPresenter<*>) {
      target.presenter = presenter as ru.telbevia.app.presentation.mvp.catalog.categories.CategoriesButtonSheetPresenter
    }

    /**
     * Returns the presenter that was injected in the dialog's onCreate before moxy's delegate ran.
     */
    override fun providePresenter(delegated: CategoriesBottomSheetDialog): MvpPresenter<*> =
      delegated.provideAppListPresenter()

  }

  override fun getPresenterFields() = mutableListOf<PresenterField<in CategoriesBottomSheetDialog>>(
      PresenterBinder())
}
