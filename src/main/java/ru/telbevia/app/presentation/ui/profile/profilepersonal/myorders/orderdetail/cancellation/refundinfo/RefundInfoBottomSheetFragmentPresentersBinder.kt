/*
 * Supplies Moxy with RefundInfoBottomSheetFragment's one presenter field, tagged "presenter" and
 * typed to RefundInfoPresenter. getPresenterFields creates a fresh one-element list per call. The
 * field gets its instance from the sheet's providePresenter method.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.refundinfo

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.refundinfo.RefundInfoPresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `RefundInfoBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<RefundInfoBottomSheetFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in RefundInfoBottomSheetFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in RefundInfoBottomSheetFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<RefundInfoBottomSheetFragment>("presenter", null,
            RefundInfoPresenter::class.java) {
        public override fun bind(target: RefundInfoBottomSheetFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter that is not a
            // RefundInfoPresenter.
            target.presenter = presenter as RefundInfoPresenter
        }

        public override fun providePresenter(target: RefundInfoBottomSheetFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
