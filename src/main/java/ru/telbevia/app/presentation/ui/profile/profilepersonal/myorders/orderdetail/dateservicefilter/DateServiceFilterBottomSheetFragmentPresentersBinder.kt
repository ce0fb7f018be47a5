/*
 * Declares to Moxy the one presenter field of DateServiceFilterBottomSheetFragment, tagged
 * "presenter" and typed to FilterDateServicePresenter. Each call to getPresenterFields creates a
 * new single-entry list.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdateservice.FilterDateServicePresenter

/**
 * Moxy binder for the fragment's presenter field. It takes the presenter from createPresenter
 * and assigns it to the presenter property.
 */
public class `DateServiceFilterBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<DateServiceFilterBottomSheetFragment>() {
    public override fun getPresenterFields(): List<PresenterField<in DateServiceFilterBottomSheetFragment>> {
        val field0 = PresenterBinder()
        return arrayListOf<PresenterField<in DateServiceFilterBottomSheetFragment>>(field0)
    }

    public inner class PresenterBinder : PresenterField<DateServiceFilterBottomSheetFragment>("presenter", null,
            FilterDateServicePresenter::class.java) {
        public override fun bind(target: DateServiceFilterBottomSheetFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException for any presenter other than
            // FilterDateServicePresenter.
            target.presenter = presenter as FilterDateServicePresenter
        }

        /**
         * The sheet's method is named createPresenter, not providePresenter, and this line calls
         * it by that name.
         */
        public override fun providePresenter(target: DateServiceFilterBottomSheetFragment): MvpPresenter<*> =
                target.createPresenter()
    }
}
