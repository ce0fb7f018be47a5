/*
 * Connects Moxy to the sheet's single presenter field: Moxy asks providePresenter for an instance,
 * which delegates to presenterForBinder and so returns the injected presenter, and bind then
 * writes that presenter into the sheet's property.
 */
package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range

import moxy.MvpPresenter
import moxy.presenter.PresenterField

class `RangeFastFilterBottomSheet$$PresentersBinder` : moxy.PresenterBinder<RangeFastFilterBottomSheet>() {
    override fun getPresenterFields(): MutableList<PresenterField<in RangeFastFilterBottomSheet>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<RangeFastFilterBottomSheet>("presenter",null, RangeFastFilterPresenter::class.java) {
        override fun bind(target: RangeFastFilterBottomSheet, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RangeFastFilterPresenter
        }

        override fun providePresenter(delegateTarget: RangeFastFilterBottomSheet): MvpPresenter<*> {
            return delegateTarget.presenterForBinder()
        }
    }
}
