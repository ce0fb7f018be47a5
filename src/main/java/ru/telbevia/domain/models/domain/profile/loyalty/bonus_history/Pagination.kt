/*
 * Holds total, limit and offset integers for paging the bonus history.
 */
package ru.telbevia.domain.models.domain.profile.loyalty.bonus_history

data class Pagination(
    val total: Int,
    val limit: Int,
    val offset: Int
)
