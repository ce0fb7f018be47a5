/*
 * Moxy binder for RecommendedProductsAddedBottomSheetDialog. It reports one presenter field, gets
 * the presenter from the dialog's providePresenter, and writes it back into the dialog's presenter
 * property.
 */
package ru.telbevia.app.presentation.ui.recommended

import moxy.MvpPresenter
import moxy.presenter.PresenterField

// Generated code

class `RecommendedProductsAddedBottomSheetDialog$$PresentersBinder` : moxy.PresenterBinder<RecommendedProductsAddedBottomSheetDialog>() {
  override fun getPresenterFields(): MutableList<PresenterField<in RecommendedProductsAddedBottomSheetDialog>> {
    // The capacity is 1 because the dialog has exactly one presenter field.
    val presenters = ArrayList<PresenterField<in RecommendedProductsAddedBottomSheetDialog>>(1)
    presenters.add(PresenterBinder())
    return presenters
  }

  inner class PresenterBinder : PresenterField<RecommendedProductsAddedBottomSheetDialog>(
      "presenter",
      null,
      RecommendedProductsAddedPresenter::class.java
  ) {
    override fun bind(target: RecommendedProductsAddedBottomSheetDialog, presenter: MvpPresenter<*>) {
      // The cast assumes providePresenter returned a RecommendedProductsAddedPresenter. Any other
      // type throws ClassCastException.
      target.presenter = presenter as RecommendedProductsAddedPresenter
    }

    /**
     * delegateTag is the dialog instance itself. The presenter is built by the dialog, not by this
     * binder.
     */
    override fun providePresenter(delegateTag: RecommendedProductsAddedBottomSheetDialog): MvpPresenter<*> = delegateTag.providePresenter()
  }
}
