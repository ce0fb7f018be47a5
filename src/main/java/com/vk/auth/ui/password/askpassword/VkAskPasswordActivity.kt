/*
 * Hosts the ask-password flow in its own activity. start packs a VkAskPasswordData into the
 * intent, and parseIntent reads it back. openFirstScreen then routes to the ask-password screen
 * through the sign-up router, and openBrowser uses the same data. finish is deferred by 150 ms to
 * finishWithAnimation, which closes the activity and, unless authorization completed, calls
 * onCancel on every registered callback. The other Router methods start the auth activity with an
 * extend-token marker for login or sign-up.
 */
package com.vk.auth.ui.password.askpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.RegistrationTrackingElement
import com.vk.auth.VkExtendTokenData
import com.vk.auth.client.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.main.VkClientAuthRouter
import com.vk.auth.vkui.VkAuthBrowserFragment
import com.vk.superapp.bridges.uiDesignBridge
import com.vk.superapp.browser.ui.VkBrowserActivity

internal class VkAskPasswordActivity : VkClientAuthActivity(), VkAskPasswordContract.Router {

    companion object {

        fun start(
            context: Context,
            askPasswordData: VkAskPasswordData,
            trackingElements: List<RegistrationTrackingElement>? = null
        ) {
            val intent = Intent(context, VkAskPasswordActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra_extend_token_password_data", askPasswordData)
            trackingElements?.let { DefaultAuthActivity.putRegTrackingElements(intent, it) }
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in parseIntent; openFirstScreen and openBrowser both read it afterwards.
     */
    private lateinit var askPasswordData: VkAskPasswordData

    private fun finishWithAnimation() {
        // Calls super.finish because this class's own finish only schedules this method; calling
        // it here would just schedule another delayed call.
        super.finish()
        // Callbacks learn about the cancellation unless authorization has completed
        if (isAuthCompleted().not()) {
            VkClientAuthLib.forEachCallback { it.onCancel() }
        }
        // Passing zero for both animations turns off the exit transition; setupActivity does the
        // same for the enter transition.
        overridePendingTransition(0, 0)
    }

    override fun parseIntent(intent: Intent?) {
        super.parseIntent(intent)
        askPasswordData =
            intent?.getParcelableExtra<VkAskPasswordData?>("extra_extend_token_password_data")!!
    }

    override fun getThemeId(): Int {
        // Picks the dark or light theme variant from the UI design bridge.
        return if (uiDesignBridge().isDarkTheme()) R.style.VkAskPasswordActivityTheme_Dark else R.style.VkAskPasswordActivityTheme_Light
    }

    override fun setupActivity(savedInstanceState: Bundle?) {
        // Turns off the enter transition before the base setup runs.
        overridePendingTransition(0, 0)
        super.setupActivity(savedInstanceState)
    }

    /**
     * Works only when the configured sign-up router is a VkClientAuthRouter; any other router
     * makes the cast throw ClassCastException.
     */
    override fun openFirstScreen() {
        (getAuthConfig().getSignUpRouter() as VkClientAuthRouter).openAskPassword(askPasswordData)
    }

    /**
     * Left empty, so this activity adds no preparation step of its own.
     */
    override fun prepareAuth() {
    }

    override fun goBack() {
        (getAuthConfig().getSignUpRouter() as VkClientAuthRouter).goBack()
    }

    override fun openBrowser() {
        // The url stays null unless the data is a VkExtendPartialTokenData; it is still passed on
        // to the browser fragment as null.
        val url = (askPasswordData as? VkExtendPartialTokenData)?.getUrl()
        VkBrowserActivity.startFragment(
            this,
            VkAuthBrowserFragment::class.java,
            VkAuthBrowserFragment.createArgs(url, null, null)
        )
    }

    override fun finish() {
        // The Handler posts to the calling thread's looper, and the real finish runs 150 ms later.
        Handler().postDelayed({ finishWithAnimation() }, 150L)
    }

    override fun openLoginByPassword() {
        val intent = Intent(this, AuthLibBridge.authActivityClass)
        // The EnterByLoginPassword marker tells the auth activity which path to open; openSignUp
        // does the same with SignUp.
        DefaultAuthActivity.putExtendTokenData(intent, VkExtendTokenData.EnterByLoginPassword)
        startActivity(intent)
    }

    override fun openSignUp() {
        val intent = Intent(this, AuthLibBridge.authActivityClass)
        DefaultAuthActivity.putExtendTokenData(intent, VkExtendTokenData.SignUp)
        startActivity(intent)
    }
}
