/*
 * Loads the short order list for the phone in the shared ProfileGlobal and turns the repository
 * result into a suspend call with awaitSingle.
 */
package ru.telbevia.app.data.screens.profile.screen

import ru.telbevia.app.data.screens.profile.profilepersonal.orders.OrdersRepository
import ru.telbevia.app.presentation.utills.extension.awaitSingle
import ru.telbevia.domain.models.domain.ProfileGlobal

class LoadMyOrdersUseCase(
    private val repository: OrdersRepository,
    private val profileGlobal: ProfileGlobal
) {

    suspend fun loadMyOrders() = repository.getOrdersShort(profileGlobal.phone).awaitSingle()
}
