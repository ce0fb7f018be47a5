/*
 * Declares the state, input events and one-shot actions of the bonus card history screen.
 * BonusCardState nests a header (card number, available bonuses, soonest accrual and expiration)
 * and an operations list with its filter and paging flags, plus a list of upcoming events.
 * BonusCardEvent lists user clicks and load requests, including LoadMoreOperations for paging,
 * while BonusCardAction lists navigation, info screens, barcode display and errors.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.loyalty.card_history.mvvm

import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.FilterOperationType

object BonusCardContract {

    /**
     * A default state reports loading, with empty data and no error, so it describes a screen
     * whose data has not arrived yet.
     */
    data class BonusCardState(
        val isLoading: Boolean = true,
        val headerState: HeaderState = HeaderState(),
        val upcomingEvents: List<UpcomingEvent> = emptyList(),
        val operationsState: OperationsState = OperationsState(),
        val error: String? = null
    ) {
        data class HeaderState(
            val cardNumber: String? = null,
            val availableBonuses: Int = 0,
            val accrualSoon: UpcomingEvent = UpcomingEvent(
                type = UpcomingEvent.EventType.ACCRUAL,
                amount = 0,
                description = ""
            ),
            val expirationSoon: UpcomingEvent = UpcomingEvent(
                type = UpcomingEvent.EventType.EXPIRATION,
                amount = 0,
                description = ""
            )
        )

        /**
         * Defaults describe an unfiltered list (ALL) that may still have more pages and is not
         * loading one; operations is List<Any>, so items of different kinds can share it.
         */
        data class OperationsState(
            val operationsFilterTitle: String = "",
            val filter: FilterOperationType = FilterOperationType.ALL,
            val operations: List<Any> = emptyList(),
            val hasMoreOperations: Boolean = true,
            val isLoadingMore: Boolean = false
        )
    }

    sealed interface BonusCardEvent {
        object OnBackPressed : BonusCardEvent
        object OnBarcodeClick : BonusCardEvent
        object OnMoreInfoClicked : BonusCardEvent
        object OnAccrualFilterClicked : BonusCardEvent
        object OnWriteOffFilterClicked : BonusCardEvent
        object OnExpirationFilterClicked : BonusCardEvent
        object OnUpcomingEventsInfoClicked : BonusCardEvent
        object LoadInitialData : BonusCardEvent
        object LoadMoreOperations : BonusCardEvent
        object OnPageVisit : BonusCardEvent
    }

    sealed interface BonusCardAction {
        object NavigateBack : BonusCardAction
        object ShowHoffBonusMoreInfo : BonusCardAction
        object UpcomingEventsMoreInfo : BonusCardAction
        data class ShowBarcode(val cardNumber: String) : BonusCardAction
        /**
         * Both subclasses carry a message, so code can read message from any ErrorAction without
         * matching the subclass.
         */
        sealed class ErrorAction(open val message: String) : BonusCardAction {

            data class ShowBffError(override val message: String) : ErrorAction(message)
            data class ShowError(override val message: String) : ErrorAction(message)
        }
    }
}
