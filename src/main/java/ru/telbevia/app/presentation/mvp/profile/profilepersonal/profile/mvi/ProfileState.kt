/*
 * Immutable snapshot of the profile screen; the default values give its look before any data
 * arrives.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate.ProfileOrderShimDelegateItem
import ru.telbevia.domain.models.domain.ProfileGlobal

data class ProfileState(
    val profile: ProfileGlobal? = null,
    val notificationCount: Int = 0,
    val bonus: BonusCardContract.State = BonusCardContract.State.Loading,
    val orders: List<Any> = listOf(
        ProfileOrderShimDelegateItem(),
        ProfileOrderShimDelegateItem(),
        ProfileOrderShimDelegateItem()
    ),
    val isRefreshing: Boolean = false,
    val abPromocode: String? = null
)
