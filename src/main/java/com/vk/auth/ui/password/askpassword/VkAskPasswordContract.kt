/*
 * Groups the view and router interfaces of the ask-password screen under one name.
 */
package com.vk.auth.ui.password.askpassword

internal interface VkAskPasswordContract {

    interface View {
        fun setPasswordText(text: String)
        fun showProgress()
        fun hideProgress()
        fun clearPassword()
        fun hideKeyboard()
        fun showPasswordHint()
        fun showErrorText(text: String)
        /**
         * Every user field may be null; canChangeAccount comes as a separate flag.
         */
        fun showUserInfo(fullName: String?, phone: String?, avatar: String?, canChangeAccount: Boolean)
    }

    /**
     * VkAskPasswordActivity implements these navigation calls.
     */
    interface Router {
        fun openSignUp()
        fun openBrowser()
        fun goBack()
        fun finish()
        fun openLoginByPassword()
    }
}
