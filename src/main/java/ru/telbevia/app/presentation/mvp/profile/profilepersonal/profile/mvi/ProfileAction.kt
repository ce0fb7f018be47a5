/*
 * Sealed set of one-off commands for the profile screen, covering navigation resets, moving to a
 * screen, dialogs and opening outside contacts.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.profile.mvi

import com.github.terrakok.cicerone.androidx.FragmentScreen

sealed class ProfileAction {
    object ResetMainRoot : ProfileAction()
    object ResetProfileScreen : ProfileAction()
    /**
     * Holds a Cicerone FragmentScreen, so any destination can be passed without adding a new case.
     */
    data class Navigate(val fragment: FragmentScreen) : ProfileAction()
    object ShowLogoutAlert : ProfileAction()
    data class ShowQRCode(val cardNumber: String) : ProfileAction()
    data class ShowHelpBottomSheet(val phone: String) : ProfileAction()
    object OpenVk : ProfileAction()
    object OpenTelegram : ProfileAction()
    data class OpenPhone(val number: String) : ProfileAction()
}
