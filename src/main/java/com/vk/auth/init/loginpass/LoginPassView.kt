/*
 * This is the view contract the login and password presenter drives: progress, the
 * saved-credentials dialog and its callbacks, hiding that option, OAuth services and the password
 * field.
 */
package com.vk.auth.init.loginpass

import com.vk.auth.base.LoginView
import com.vk.auth.oauth.VkOAuthService

internal interface LoginPassView : LoginView {

    fun setProgressVisible(isVisible: Boolean)

    fun showUseCredentialsDialog(onConfirmAction: () -> Unit, onDenyOrCancelAction: () -> Unit)

    fun hideCredentialsOption()

    fun showOAuthServices(services: List<VkOAuthService>)

    fun showPasswordField()

}
