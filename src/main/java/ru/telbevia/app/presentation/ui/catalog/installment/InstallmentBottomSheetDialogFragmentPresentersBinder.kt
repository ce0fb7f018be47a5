/*
 * Registers the fragment's single presenter field with Moxy. getPresenterFields returns one
 * PresenterField, whose providePresenter obtains the instance from the fragment's createPresenter,
 * and whose bind casts that instance and assigns it to the fragment's presenter field.
 */
package ru.telbevia.app.presentation.ui.catalog.installment

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.catalog.installment.InstallmentPresenter

// Generated code

class `InstallmentBottomSheetDialogFragment$$PresentersBinder` : moxy.PresenterBinder<InstallmentBottomSheetDialogFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in InstallmentBottomSheetDialogFragment>> {
    // Capacity 1 matches the single field added below.
    val presenters = ArrayList<PresenterField<in InstallmentBottomSheetDialogFragment>>(1)
    presenters.add(PresenterBinder())
    return presenters
  }

  inner class PresenterBinder : PresenterField<InstallmentBottomSheetDialogFragment>(
      "presenter",
      null,
      InstallmentPresenter::class.java
  ) {
    override fun bind(target: InstallmentBottomSheetDialogFragment, presenter: MvpPresenter<*>) {
      // The cast throws if the presenter passed in is not an InstallmentPresenter.
      target.presenter = presenter as InstallmentPresenter
    }

    override fun providePresenter(delegateTag: InstallmentBottomSheetDialogFragment): MvpPresenter<*> = delegateTag.createPresenter()
  }
}
