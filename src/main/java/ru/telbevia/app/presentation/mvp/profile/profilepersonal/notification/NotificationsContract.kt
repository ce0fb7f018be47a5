/*
 * Contract for the profile notifications block. The view renders one State, and the presenter
 * handles clicks on either the card or the button variant plus banner dismissal. State is Loading,
 * Exists with a count and a closed flag, or Disabled.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface NotificationsContract {

    enum class NotificationView {
        CARD,
        BUTTON
    }

    /**
     * AddToEndSingleStrategy keeps only the latest renderNotificationState call, so a re-attached
     * view receives just the current State.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    interface View : MvpView {
        fun renderNotificationState(state: State)
    }

    interface Presenter {

        /**
         * Нажатие на нотификацию
         *
         * @param notificationView - вариант представления нотификаций в профиле
         */
        fun onNotificationViewClick(notificationView: NotificationView)

        /**
         * Событие закртия баннера
         */
        fun onBannerClosed()
    }

    interface LocalRouter {

        fun close()
    }

    sealed class State {

        object Loading : State()

        data class Exists(val notificationsNumber: Int, val closed: Boolean) : State()

        object Disabled : State()
    }
}
