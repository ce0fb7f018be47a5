/*
 * Groups the list of products sent in a loyalty request.
 */
package ru.telbevia.domain.models.domain.loyalty

data class LoyaltyRequest(
    val products: List<ProductObject>
)
