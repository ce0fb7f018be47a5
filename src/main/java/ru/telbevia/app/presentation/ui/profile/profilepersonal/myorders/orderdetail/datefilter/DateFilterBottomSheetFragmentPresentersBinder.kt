package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.datefilter

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.filterdate.FilterDatePresenter

/**
 * Tells Moxy which field of the sheet receives FilterDatePresenter and how to obtain it.
 */
open class `DateFilterBottomSheetFragment$$PresentersBinder` : moxy.PresenterBinder<DateFilterBottomSheetFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DateFilterBottomSheetFragment>> {
        return mutableListOf<PresenterField<in DateFilterBottomSheetFragment>>().apply {
            add(PresenterBinder())
        }
    }

    open inner class PresenterBinder : PresenterField<DateFilterBottomSheetFragment>(
        "presenter",
        null,
        FilterDatePresenter::class.java
    ) {

        override fun bind(target: DateFilterBottomSheetFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FilterDatePresenter
        }

        /**
         * Uses the instance injected in onCreate instead of letting Moxy construct one.
         */
        override fun providePresenter(delegateTarget: DateFilterBottomSheetFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }
}
