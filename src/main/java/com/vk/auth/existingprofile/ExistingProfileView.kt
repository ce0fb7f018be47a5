/*
 * Login view contract adding error display; the defaults do nothing, so implementers may skip
 * errors.
 */
package com.vk.auth.existingprofile

import com.vk.auth.base.LoginView

internal interface ExistingProfileView : LoginView {

    fun clearError() {
        // do nothing
    }

    fun showError(error: String) {
        // do nothing
    }
}
