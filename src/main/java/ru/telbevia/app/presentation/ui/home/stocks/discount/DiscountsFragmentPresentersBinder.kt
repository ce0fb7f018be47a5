/*
 * Moxy binder for DiscountsFragment: its one presenter field gets its instance from the fragment's
 * providePresenter, and bind then assigns that instance to the fragment's presenter property.
 */
package ru.telbevia.app.presentation.ui.home.stocks.discount

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.home.stocks.discounts.DiscountsPresenter

class `DiscountsFragment$$PresentersBinder` : moxy.PresenterBinder<DiscountsFragment>() {
        inner class PresenterBinder : PresenterField<DiscountsFragment>(
            "presenter", null, DiscountsPresenter::class.java
        ) {
            override fun bind(target: DiscountsFragment, presenter: MvpPresenter<*>?) {
                target.presenter = presenter as DiscountsPresenter
            }

            /**
             * The fragment supplies the instance itself, rather than Moxy constructing
             * DiscountsPresenter.
             */
            override fun providePresenter(target: DiscountsFragment): MvpPresenter<*> {
                return target.providePresenter()
            }
        }

        /**
         * One entry, matching the fragment's single presenter field.
         */
        override fun getPresenterFields(): List<PresenterField<in DiscountsFragment>> {
            val list = ArrayList<PresenterField<in DiscountsFragment>>(1)
            list.add(PresenterBinder())
            return list
        }
    }
