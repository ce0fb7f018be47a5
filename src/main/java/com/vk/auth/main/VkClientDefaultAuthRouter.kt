/*
 * Routes the client app's auth screens on top of DefaultSignUpRouter. Each create*OpenInfo method
 * builds an OpenInfo from a fragment, a tag and an argument bundle, which openScreen then
 * displays. Most show* methods first log a RegistrationFunnel event and then open their screen.
 * When a password is needed and an external auth method is configured, the ask-password paths
 * start VK OAuth through AuthLibBridge instead. They also register a one-shot AuthCallback that
 * closes the current screen once the connection arrives.
 */
package com.vk.auth.main

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.vk.auth.DefaultSignUpRouter
import com.vk.auth.avatarpicker.AuthAvatarPickerActivity
import com.vk.auth.base.VkAuthModalDialogDelegate
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.external.VkExternalServiceAuthMethod
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.oauth.VkOAuthConnectionResult
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.oauth.vk.VkExternalAuthStartArgument
import com.vk.auth.screendata.VkExistingProfileScreenData
import com.vk.auth.ui.VkAuthBottomSheetFragment
import com.vk.auth.ui.odnoklassniki.VkAccountMigrationUnavailableFragment
import com.vk.auth.ui.password.askpassword.VkAskPasswordBottomSheetFragment
import com.vk.auth.ui.password.askpassword.VkAskPasswordData
import com.vk.auth.ui.password.askpassword.VkAskPasswordEmailLoginData
import com.vk.auth.ui.password.askpassword.VkAskPasswordSATLoginData
import com.vk.auth.ui.password.askpassword.VkExtendPartialTokenData
import com.vk.auth.ui.password.askpassword.VkExtendSilentTokenData
import com.vk.auth.ui.password.askpassword.VkcMigrationPasswordForLoginData
import com.vk.auth.ui.password.migrationpassword.VkcMigrationPasswordBottomSheetFragment
import com.vk.auth.unavailable.UnavailableAccountModal
import com.vk.auth.vkui.VkAuthBrowserFragment
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.dto.auth.VkAuthProfileInfo
import com.vk.superapp.browser.ui.VkBrowserFragment
import com.vk.superapp.core.api.models.BanInfo

/**
 * isEnterPhoneScreenDisabled only affects openSignUpScreen. The other methods override or add
 * screens regardless of it.
 */
open class VkClientDefaultAuthRouter(
    activity: VkClientAuthActivity,
    fragmentManager: FragmentManager,
    fragmentContainerId: Int,
    private val isEnterPhoneScreenDisabled: Boolean
) : DefaultSignUpRouter(activity, fragmentManager, fragmentContainerId), VkClientAuthRouter {

    override fun openSignUpScreen(
        sid: String?,
        preFillCountry: Country?,
        preFillPhoneWithoutCode: String?,
        authMetaInfo: VkAuthMetaInfo?
    ) {
        // With the flag set and no external auth info, the activity finishes instead of showing
        // phone entry. For example, flag=true and authMetaInfo=null finishes the activity, while
        // flag=true with externalAuthInfo present still calls super.
        if (isEnterPhoneScreenDisabled && authMetaInfo?.externalAuthInfo == null) {
            activity.finish()
        } else {
            super.openSignUpScreen(sid, preFillCountry, preFillPhoneWithoutCode, authMetaInfo)
        }
    }

    /**
     * The picker is started for a result, so its outcome comes back to the given fragment under
     * requestCode.
     */
    override fun openAvatarPicker(fragment: Fragment, requestCode: Int, enableDelete: Boolean) {
        AuthAvatarPickerActivity.startForResult(fragment, requestCode, enableDelete)
    }

    override fun showAccountUnavailable(authProfileInfo: VkAuthProfileInfo, phone: String, restrictedSubject: String) {
        // The modal is shown over the activity and tagged with the HAVE_ACCOUNT_SUPPORT stat
        // screen.
        UnavailableAccountModal(
            phone,
            VkAuthModalDialogDelegate(
                SchemeStatSak.EventScreen.HAVE_ACCOUNT_SUPPORT,
                true
            )
        ).show(activity)
    }

    override fun showAskPasswordScreen(askPasswordData: VkAskPasswordData) {
        // The first matching subtype picks the funnel event. Subtypes not listed log nothing but
        // still reach openScreen below.
        when {
            askPasswordData is VkExtendPartialTokenData -> RegistrationFunnel.onExtendPartialTokenAskPassword()
            askPasswordData is VkExtendSilentTokenData -> RegistrationFunnel.onExtendSilentTokenAskPassword()
            askPasswordData is VkAskPasswordEmailLoginData -> RegistrationFunnel.onEmailLoginAskPassword(funnelScreen())
            askPasswordData is VkAskPasswordSATLoginData -> RegistrationFunnel.onSatLoginAskPassword(funnelScreen())
            askPasswordData is VkcMigrationPasswordForLoginData -> RegistrationFunnel.onMigrationPasswordAskPassword()
        }
        openScreen(createAskPasswordOpenInfo(askPasswordData))
    }

    /**
     * Migration-for-login data gets its own sheet and args. Every other VkAskPasswordData goes to
     * the generic ask-password sheet. Both use the tag ASK_PASSWORD and are not added to the back
     * stack.
     */
    protected open fun createAskPasswordOpenInfo(askPasswordData: VkAskPasswordData): OpenInfo {
        val screenFragment: VkAuthBottomSheetFragment<*>
        val bundle: Bundle
        if (askPasswordData is VkcMigrationPasswordForLoginData) {
            screenFragment = VkcMigrationPasswordBottomSheetFragment()
            bundle = VkcMigrationPasswordBottomSheetFragment.createArgs(askPasswordData)
        } else {
            screenFragment = VkAskPasswordBottomSheetFragment()
            bundle = VkAskPasswordBottomSheetFragment.createArgs(askPasswordData)
        }
        return OpenInfo(screenFragment, "ASK_PASSWORD", bundle, addToBackStack = false)
    }

    override fun showUnavailableMigrationScreen() {
        RegistrationFunnel.onUnavailableMigrationScreen()
        openScreen(createMigrationUnavailableOpenInfo())
    }

    /**
     * Open so subclasses can supply a different fragment or tag for this screen.
     */
    protected open fun createMigrationUnavailableOpenInfo(): OpenInfo =
        OpenInfo(VkAccountMigrationUnavailableFragment(), "UNAVAILABLE_MIGRATION")

    override fun dismissAllDialogs() {
        // Only fragments that are DialogFragments are touched, and only their dialog is dismissed.
        // A fragment whose dialog is null is skipped.
        fragmentManager.fragments.forEach { fragment ->
            (fragment as? DialogFragment)?.let {
                it.dialog?.dismiss()
            }
        }
    }

    // Opens VK OAuth in the browser and closes the current screen once the connection succeeds
    override fun handleAskPasswordOauth(askPassword: Boolean, sid: String): Boolean {
        // If OAuth starts, the method returns true and the || skips super. Otherwise the result is
        // whatever super.handleAskPasswordOauth returns.
        return if (askPassword && VkClientAuthLib.externalServiceAuthMethod != VkExternalServiceAuthMethod.NONE) {
            val externalAuthArgs = VkOAuthService.createStartBundle(VkExternalAuthStartArgument.OpenWeb(sid))
            AuthLibBridge.oauthManager.startOAuth(VkOAuthService.VK, activity, externalAuthArgs)
            // The callback removes itself on its first onOauthConnected, so a later connection
            // does not close another screen.
            AuthLib.addCallback(object : AuthCallback {
                override fun onOauthConnected(result: VkOAuthConnectionResult) {
                    AuthLib.removeCallback(this)
                    val fragment = currentFragment()
                    // canCloseFragment gates the close. With back-stack entries the top one is
                    // popped synchronously; with none there is no earlier screen, so the activity
                    // finishes.
                    if (fragment != null && canCloseFragment(fragmentManager, fragment)) {
                        if (fragmentManager.backStackEntryCount > 0) {
                            fragmentManager.popBackStackImmediate()
                        } else {
                            activity.finish()
                        }
                    }
                }
            })
            true
        } else {
            false
        } || super.handleAskPasswordOauth(askPassword, sid)
    }

    override fun openExistingProfile(data: VkExistingProfileScreenData) {
        val needSwitch = data.askPassword
        val sid = data.sid
        // This is the same OAuth switch as handleAskPasswordOauth, driven by data.askPassword and
        // data.sid.
        val result = if (needSwitch && VkClientAuthLib.externalServiceAuthMethod != VkExternalServiceAuthMethod.NONE) {
            val externalAuthArgs = VkOAuthService.createStartBundle(VkExternalAuthStartArgument.OpenWeb(sid))
            AuthLibBridge.oauthManager.startOAuth(VkOAuthService.VK, activity, externalAuthArgs)
            AuthLib.addCallback(object : AuthCallback {
                override fun onOauthConnected(result: VkOAuthConnectionResult) {
                    AuthLib.removeCallback(this)
                    val fragment = currentFragment()
                    if (fragment != null && canCloseFragment(fragmentManager, fragment)) {
                        if (fragmentManager.backStackEntryCount > 0) {
                            fragmentManager.popBackStackImmediate()
                        } else {
                            activity.finish()
                        }
                    }
                }
            })
            true
        } else {
            false
        }
        // Super's existing-profile screen opens only when OAuth was not started, so the two flows
        // never both run.
        if (!result) {
            super.openExistingProfile(data)
        }
    }

    override fun createEnterPhoneOpenInfo(
        sid: String?,
        preFillCountry: Country?,
        preFillPhoneWithoutCode: String?,
        authMetaInfo: VkAuthMetaInfo?
    ): OpenInfo =
        super.createEnterPhoneOpenInfo(sid, preFillCountry, preFillPhoneWithoutCode, authMetaInfo).apply {
            // Marks the OpenInfo with clearBackStack so phone entry starts from an empty back
            // stack.
            clearBackStack = true
        }

    override fun createSupportOpenInfo(supportReason: SupportReason): OpenInfo {
        // The support reason turns into a URI against VkClientAuthLib.vkUiHost, which loads in a
        // plain VkBrowserFragment under the tag SUPPORT.
        val url = supportReason.getUri(VkClientAuthLib.vkUiHost).toString()
        return OpenInfo(VkBrowserFragment(), "SUPPORT", VkBrowserFragment.createArgs(url))
    }

    override fun createPassportOpenInfo(accessToken: String?, authCredentials: VkAuthCredentials?): OpenInfo {
        // Passport, restore and banned screens all use VkAuthBrowserFragment and differ only in
        // tag and argument builder.
        return OpenInfo(VkAuthBrowserFragment(), "PASSPORT", VkAuthBrowserFragment.createArgsForPassport(accessToken, authCredentials, true))
    }

    override fun createRestoreOpenInfo(restoreReason: RestoreReason): OpenInfo {
        // Besides the URL, the restore reason's extraParams go into the fragment arguments.
        val url = restoreReason.getUri(VkClientAuthLib.vkUiHost).toString()
        return OpenInfo(
            VkAuthBrowserFragment(),
            "RESTORE",
            VkAuthBrowserFragment.createArgsForRestore(url = url, extraParams = restoreReason.extraParams)
        )
    }

    override fun createBannedOpenInfo(banInfo: BanInfo): OpenInfo {
        return OpenInfo(VkAuthBrowserFragment(), "BANNED", VkAuthBrowserFragment.createArgsForBanned(banInfo))
    }

    companion object
}
