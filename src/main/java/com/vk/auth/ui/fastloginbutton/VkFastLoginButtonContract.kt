/*
 * Pairs a presenter whose one method re-requests silent auth users with a view that supplies its
 * activity and shows loading, a silent user, errors and results.
 */
package com.vk.auth.ui.fastloginbutton

import androidx.fragment.app.FragmentActivity
import com.vk.silentauth.SilentAuthInfo

internal interface VkFastLoginButtonContract {
    interface Presenter {
        fun requestSilentAuth(showLoader: Boolean)
    }

    interface View {
        val activity: FragmentActivity
        fun onSilentAuthResult(user: SilentAuthInfo?)
        fun setLoading(isLoading: Boolean)
        fun showSilentUser(user: SilentAuthInfo?)
        fun showError(errorMessage: String)
    }
}
