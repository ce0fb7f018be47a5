/*
 * Loads a page of the loyalty card's operation history and turns the backend contract into domain
 * models. invoke builds a request from the filter, limit and offset, calls the repository on the
 * IO dispatcher, then maps the response through toCardHistory and toCardHistoryData. Those copy
 * the card, each history item and the pagination field by field.
 */
package ru.telbevia.app.domain.useCase.profilepersonal.loyalty.card_history

import kotlinx.coroutines.withContext
import ru.telbevia.app.data.screens.profile.profilepersonal.loyalty.card_history.CardHistoryRepository
import ru.telbevia.app.library.coreimpl.common.DispatcherProvider
import ru.telbevia.domain.models.data.profile.loyalty.card_history.CardHistoryBffContract
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.BonusCard
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.CardHistory
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.FilterOperationType
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.OperationItem
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.Pagination

class CardHistoryUseCase(
    private val cardHistoryRepository: CardHistoryRepository,
    private val dispatchers: DispatcherProvider
) {

    companion object {
        private val DEFAULT_FILTER = FilterOperationType.ALL
    }

    /**
     * limit and offset go into the request as given, with no range check.
     */
    suspend operator fun invoke(
        operationType: FilterOperationType,
        limit: Int,
        offset: Int

    ): CardHistory = withContext(dispatchers.io) {
        // Arguments are positional, so their order must match the Request constructor.
        val request = CardHistoryBffContract.Request(
            operationType,
            limit,
            offset
        )
        cardHistoryRepository.getCardHistory(request).toCardHistory()
    }

    fun CardHistoryBffContract.Response.toCardHistory() = CardHistory(
        data.toCardHistoryData()
    )

    fun CardHistoryBffContract.Response.Data.toCardHistoryData(): CardHistory.Data {

        // The local card shadows the Data property; inside its own initializer the local is not
        // yet in scope, so card there still reads the contract's card.
        val card = BonusCard(
            loyaltyCardId = card.loyaltyCardId,
            phone = card.phone,
            commonBalance = card.commonBalance,
            bonusBalance = card.bonusBalance,
            disposeBonus = card.disposeBonus,
            disposeDate = card.disposeDate,
            cardStatus = card.cardStatus,
            possibilityWriteOff = card.possibilityWriteOff,
            modifiedDt = card.modifiedDt
        )

        // this.history is needed because a local of the same name is being declared; header, date
        // and amount are copied as they are.
        val history = this.history.map {
            // Each contract item becomes one OperationItem, so order and count match the response.
            OperationItem(
                operationType = it.operationType,
                header = it.header,
                description = it.description,
                date = it.date,
                amount = it.amount,
            )
        }

        // Pagination is copied as-is: total 40, limit 10, offset 20 stays 40, 10, 20.
        return CardHistory.Data(
            card = card,
            history = history,
            pagination = Pagination(
                total = pagination.total,
                limit = pagination.limit,
                offset = pagination.offset,
            )
        )
    }
}
