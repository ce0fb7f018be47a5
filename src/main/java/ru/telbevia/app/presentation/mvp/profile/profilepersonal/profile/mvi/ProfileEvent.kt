/*
 * Sealed set of inputs the profile screen can receive: lifecycle and refresh signals, logout, and
 * clicks on menu items, bonus cards, help and orders. Most cases are objects without data, while a
 * few carry the value needed to act on the click.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi

import ru.telbevia.app.presentation.ui.profile.profilepersonal.needhelp.NeedHelpBottomSheet
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate.ProfileOrderDelegateItem
import ru.telbevia.app.presentation.ui.profile.profilepersonal.screen.delegate.ProfileOrderRateDelegateItem

sealed class ProfileEvent {
    object OnResume : ProfileEvent()
    object OnRefresh : ProfileEvent()
    object Logout : ProfileEvent()
    object ShowQRCode : ProfileEvent()
    object ShowBonusCards : ProfileEvent()
    object OnNotificationClicked : ProfileEvent()

    object OnExitClicked : ProfileEvent()
    /**
     * The flag travels with the click so the receiver can tell a normal edit from one that should
     * draw attention to the phone.
     */
    data class OnEditProfileClicked(val attentionToPhone: Boolean) : ProfileEvent()
    object OnMyOrdersClicked : ProfileEvent()

    object OnMyAppealsClicked : ProfileEvent()
    object OnRecentlyViewedClicked : ProfileEvent()
    object OnMyFavoritesClicked : ProfileEvent()

    object OnMySettingsClicked : ProfileEvent()
    object OnMyAddressesClicked : ProfileEvent()
    object OnPromocodesClicked : ProfileEvent()

    object OnCreateBonusCardClicked : ProfileEvent()

    object OnBonusCardHistoryClicked : ProfileEvent()


    object OnMailingsClicked : ProfileEvent()

    object OnHelpClicked : ProfileEvent()
    /**
     * Carries which help option was picked in the NeedHelpBottomSheet.
     */
    data class SelectHelpButton(val button: NeedHelpBottomSheet.Companion.HelpButton) :
        ProfileEvent()

    /**
     * Order clicks carry the whole list item rather than an id.
     */
    data class ClickOnOrder(val order: ProfileOrderDelegateItem) :
        ProfileEvent()

    data class ClickOnRateOrder(val order: ProfileOrderRateDelegateItem) :
        ProfileEvent()
}
