/*
 * Runs the profile logout sequence as a suspend extension of ProfileViewModel, so it must be
 * called from a coroutine. It clears pending repayment state and logs out through the interactor.
 * It then resets analytics identity, the bonus-card flags and favorites sync, publishes a profile
 * update, and dispatches two reset actions.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile

import ru.telbevia.app.domain.global.enums.UserLoggedEnum
import ru.telbevia.app.domain.global.models.UpdatedProfileModel
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi.ProfileAction
import ru.telbevia.app.presentation.utills.BonusCardConfirmationState
import ru.telbevia.app.presentation.utills.ChangeTextActionBonus
import ru.telbevia.app.presentation.utills.navigation.deeplink.PendingUnpaidNotificationRepayment

internal suspend fun ProfileViewModel.logoutUserLaunchSafe() {
    PendingUnpaidNotificationRepayment.clear()
    profileInteractor.logout()
    // Suspends until jwtJob finishes, so the cart is refreshed only after that job completes.
    jwtJob.join()
    cartRepository.refreshCart()
    analytics.setUserId(null)
    analytics.trackStatusType(UserLoggedEnum.NOT_LOGIN.value)
    analytics.resetUser()
    BonusCardConfirmationState.setConfirmed(false)
    syncFavoritesTracking.set(true)
    updateProfileTracking.publish(UpdatedProfileModel(userBirthDate = false))
    // The main root is reset before the profile screen, in dispatch order.
    dispatchAction(ProfileAction.ResetMainRoot)
    dispatchAction(ProfileAction.ResetProfileScreen)
    ChangeTextActionBonus.setTextChangeEnabled(false)
}
