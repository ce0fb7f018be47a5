/*
 * Pairs an orders block's load state with its orders; a default instance is LOADING with no
 * orders.
 */
package ru.telbevia.domain.models.domain

data class MainOrdersModel(
    val status: OrdersBlockStatus = OrdersBlockStatus.LOADING,
    val orders: List<MainOrder> = emptyList()
) {
    companion object {
        enum class OrdersBlockStatus {
            LOADING,
            EMPTY,
            ERROR,
            SHOW
        }
    }
}
