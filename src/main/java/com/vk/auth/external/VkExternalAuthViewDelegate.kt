/*
 * Implements the external-auth view on a FragmentActivity: progress comes from withProgress on
 * that activity, and errors appear as toasts through uiRouterBridge.
 */
package com.vk.auth.external

import androidx.fragment.app.FragmentActivity
import com.vk.auth.ui.fastlogin.VkFastLoginBottomSheetFragment
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.bridges.uiRouterBridge
import com.vk.superapp.core.extensions.withProgress
import io.reactivex.rxjava3.core.Single

internal class VkExternalAuthViewDelegate(private val activity: FragmentActivity) : VkExternalAuthContract.View {

    fun showFastLogin(user: SilentAuthInfo?) {
        val fragmentManager = activity.supportFragmentManager
        // A null user yields an empty list, so the fast-login sheet gets no users; a non-null user
        // becomes a single-item list.
        val silentUsers = user?.let(::listOf).orEmpty()
        VkFastLoginBottomSheetFragment.Builder()
            .setUsers(silentUsers)
            .show(fragmentManager, TAG)
    }

    override fun <T> wrapProgress(single: Single<T>): Single<T> {
        return single.withProgress(activity)
    }

    override fun showError(error: String) {
        uiRouterBridge.showToast(activity, error)
    }

    private companion object {

        private const val TAG = "FastLogin"

    }
}
