/*
 * Declares the Moxy contract for showing or hiding the appeal-creation button, with a presenter
 * that sets the button up from an optional order.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.data.global.network.model.OrderDetailModel

interface AppealsCreateContract {

    /**
     * Moxy replays these commands to a reattached view, keeping only the latest call of each
     * method.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView {

        fun hideAppealCreateButton()

        fun showAppealCreateButton()
    }

    interface Presenter {

        /**
         * The null default lets callers set up the button without passing an order.
         */
        fun initAppealsCreateButton(order: OrderDetailModel? = null)
    }

    enum class Source {
        ORDER,
        ORDERS,
        APPEALS
    }
}
