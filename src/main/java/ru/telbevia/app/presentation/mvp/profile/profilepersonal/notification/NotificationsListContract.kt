/*
 * Defines the contract between a notifications-list presenter and its Moxy view. The presenter
 * loads notifications and changes the category filter. The view receives a complete State snapshot
 * to render each time: per-category counters, the current selection, the items, and a loaded flag.
 * Items form a sealed hierarchy of order, appeal and promo entries that share common fields.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification

import android.net.Uri
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface NotificationsListContract {

    interface Presenter {
        fun loadNotifications()
        fun selectFilter(selector: Selector)
    }

    enum class Selector {
        ALL, ORDERS, APPEALS, PROMO;
    }

    enum class LoadingState {
        LOADED, LOADING, REFRESH;
    }

    /**
     * Counter keys are a nullable Selector, so a count can be stored under null as well as under
     * each category.
     */
    data class State(val counter : Map<Selector?, Int>, val selection : Selector, val notifications : List<NotificationsListContract.NotificationItem>, val isLoaded : Boolean)

    /**
     * Because the class is sealed, a `when` over items covers Order, Appeal and Promo exhaustively
     * without an else branch.
     */
    sealed class NotificationItem(open val id: String, open val date: String, open val title: String, open val info: String, open val isNew: Boolean, open val isBusy: Boolean) {

        data class Order(override val id: String, override val date: String, override val title: String, override val info: String, override val isNew: Boolean, override val isBusy: Boolean, val orderId: String) : NotificationItem(id, date, title, info, isNew, isBusy)
        data class Appeal(override val id: String, override val date: String, override val title: String, override val info: String, override val isNew: Boolean, override val isBusy: Boolean, val appealId: String) : NotificationItem(id, date, title, info, isNew, isBusy)
        data class Promo(override val id: String, override val date: String, override val title: String, override val info: String, override val isNew: Boolean, override val isBusy: Boolean, val newsUrl: String, val imageUrl: String?, val fromDate: String?, val toDate: String?) : NotificationItem(id, date, title, info, isNew, isBusy)

    }

    /**
     * AddToEndSingleStrategy keeps only the latest render call, so a reattached view gets the last
     * snapshot again.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView {
        fun renderNotificationListState(state : State)
        /**
         * SkipStrategy drops these navigation commands when no view is attached and never replays
         * them.
         */
        @StateStrategyType(SkipStrategy::class)
        fun openWithIntent(uri: Uri) {}
        @StateStrategyType(SkipStrategy::class)
        fun openDeeplink() {}
        /**
         * OneExecutionStateStrategy delivers an error once, at the next attach if needed, and does
         * not repeat it.
         */
        @StateStrategyType(OneExecutionStateStrategy::class)
        fun showError(error: String) {}
    }
}
