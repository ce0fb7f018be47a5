/*
 * Registers the single presenter field of OrderCancellationCauseBottomSheetFragment with Moxy
 * under the tag "presenter", typed to OrderCancellationCausePresenter. On each call
 * getPresenterFields returns a new list holding one inner PresenterBinder. The inner class ties
 * that field to the binder instance that created it.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.cancellation.cause

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.cancellationcause.OrderCancellationCausePresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from providePresenter
 * and assigns it to the presenter property.
 */
public class `OrderCancellationCauseBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<OrderCancellationCauseBottomSheetFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in OrderCancellationCauseBottomSheetFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in OrderCancellationCauseBottomSheetFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<OrderCancellationCauseBottomSheetFragment>("presenter", null,
            OrderCancellationCausePresenter::class.java) {
        public override fun bind(target: OrderCancellationCauseBottomSheetFragment, presenter: MvpPresenter<*>) {
            // Assumes the instance is an OrderCancellationCausePresenter. Any other type fails the
            // cast with ClassCastException.
            target.presenter = presenter as OrderCancellationCausePresenter
        }

        /**
         * Delegates to the sheet's providePresenter, so the sheet decides which instance Moxy
         * keeps.
         */
        public override fun providePresenter(target: OrderCancellationCauseBottomSheetFragment): MvpPresenter<*> =
                target.providePresenter()
    }
}
