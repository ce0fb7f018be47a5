/*
 * Declares kotlinx.serialization models for a loyalty-card history exchange: Request sends an
 * operation-type filter plus limit and offset for paging, and Response returns a Result status
 * block with a Data payload. Data holds the card's balances and status, a list of history
 * operations, and a Pagination block with total, limit and offset for requesting further pages. In
 * Card, only commonBalance has a default, so it is the only field that may be missing when
 * decoding.
 */
package ru.telbevia.domain.models.data.profile.loyalty.card_history

import kotlinx.serialization.Serializable
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.FilterOperationType
import ru.telbevia.domain.models.domain.profile.loyalty.bonus_history.OperationType

/**
 * Request and Response are nested here rather than declared as subtypes, so each is encoded
 * through its own serializer, not polymorphically through this interface.
 */
@Serializable
sealed interface CardHistoryBffContract {
    /**
     * Запрос.
     */
    @Serializable
    data class Request(
        val operationType: FilterOperationType,
        val limit: Int,
        val offset: Int,
    )

    /**
     * Ответ.
     */
    @Serializable
    data class Response(
        val result: Result,
        val data: Data,
    ) {
        /**
         * Результат выполнения.
         */
        @Serializable
        data class Result(
            val code: String,
            val message: String,
            val status: Int,
            val timestamp: String,
        )

        /**
         * Основные данные.
         */
        @Serializable
        data class Data(
            val card: Card,
            val history: List<HistoryItem>,
            val pagination: Pagination,
        )

        /**
         * Информация о карте.
         */
        @Serializable
        data class Card(
            val loyaltyCardId: String,
            val phone: Long,
            val bonusBalance: Int,
            val commonBalance: Int? = null,
            val disposeBonus: Int,
            val disposeDate: String,
            val cardStatus: String,
            val possibilityWriteOff: Boolean,
            val modifiedDt: String,
        )

        /**
         * Элемент истории операций.
         */
        @Serializable
        data class HistoryItem(
            val operationType: OperationType,
            val header: String,
            val description: String,
            val date: String,
            val amount: Int,
        )

        /**
         * Пагинация.
         */
        @Serializable
        data class Pagination(
            val total: Int,
            val limit: Int,
            val offset: Int,
        )
    }
}
