/*
 * Declares the view and router the phone-validation delegate relies on: the view shows loading,
 * field and general errors, and messages, and the router takes the validated phone info to the
 * next step.
 */
package com.vk.auth.delegates.validatephone

import com.vk.auth.VkValidatePhoneRouterInfo
import com.vk.auth.utils.VkAuthErrorsUtils

interface VkValidatePhoneContract {

    interface View {
        fun setLoading(loading: Boolean)
        fun showFieldError(error: VkAuthErrorsUtils.VkError)
        fun showError(error: VkAuthErrorsUtils.VkError)
        fun showErrorMessage(errorMessage: String)
        fun showMessage(message: String)

        /**
         * Silent errors are dropped; otherwise the error's message goes to `showErrorMessage` if
         * it is marked force-show-as-error, and to `showMessage` otherwise.
         */
        fun showErrorIfNotHandled(error: VkAuthErrorsUtils.VkError) {
            if (!error.isSilent()) {

                val forceShowAsError = error.isForceShowAsError()
                val errorMessage = error.getMessage()

                if (forceShowAsError) {
                    showErrorMessage(errorMessage)
                } else {
                    showMessage(errorMessage)
                }
            }
        }
    }

    interface Router {
        fun route(data: VkValidatePhoneRouterInfo)
    }
}
