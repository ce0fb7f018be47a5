/*
 * Defines the two-way contract for a login confirmation screen: the view forwards confirm, skip
 * and another-account clicks and status changes to the presenter, which drives the view's
 * progress, user info, info items, buttons and status display.
 */
package com.vk.auth.loginconfirmation

import com.vk.auth.base.AuthPresenter
import com.vk.auth.base.AuthView

interface VkLoginConfirmationContract {
    interface Presenter : AuthPresenter<View> {

        fun onConfirmClick()

        fun onSkipClick()

        fun onAnotherAccountClick()

        fun handleStatus(statusType: VkLoginConfirmationStatusType)
    }

    interface View : AuthView {

        fun showProgress()

        fun showInfoItems(infoItems: List<InfoItem>)

        fun showStatus(statusType: VkLoginConfirmationStatusType)

        fun showSkipButton()

        fun showConfirmButton()

        fun showAnotherAccountButton()

        /**
         * Avatar URL and city may be null, while username is required.
         */
        fun showUserInfo(avatarUrl: String?, username: String, city: String?)

        fun hideAvatar()

        fun showLoginSuccess()

        fun hideProgress()
    }

    /**
     * Holds one title and subtitle pair, shown as a list through showInfoItems.
     */
    data class InfoItem(val title: String, val subtitle: String)
}
