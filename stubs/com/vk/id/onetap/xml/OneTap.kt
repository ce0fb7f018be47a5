// Stand-in for com.vk.id.onetap.xml.OneTap of VK ID (com.vk.id:onetap-xml), which no registry
// serves. Only the members the app calls. No VK ID service is reached: a click answers onFail,
// not signed in.
package com.vk.id.onetap.xml

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.vk.id.AccessToken
import com.vk.id.VKIDAuthFail
import com.vk.id.auth.AuthCodeData
import com.vk.id.auth.VKIDAuthUiParams

class OneTap @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * In this stub these settings are stored but never read, and onAuth and onAuthCode are never
     * called; VK ID's OneTap uses them for the sign-in it starts.
     */
    private var fastAuthEnabled = false
    private var authParams: VKIDAuthUiParams? = null
    private var onAuth: (Any?, AccessToken) -> Unit = { _, _ -> }
    private var onAuthCode: (AuthCodeData, Boolean) -> Unit = { _, _ -> }
    private var onFail: (Any?, VKIDAuthFail) -> Unit = { _, _ -> }

    init {
        isClickable = true
    }

    fun setFastAuthEnabled(enabled: Boolean) {
        fastAuthEnabled = enabled
    }

    fun setAuthParams(params: VKIDAuthUiParams) {
        authParams = params
    }

    fun setCallbacks(
        onAuth: (oAuth: Any?, accessToken: AccessToken) -> Unit,
        onAuthCode: (data: AuthCodeData, isCompletion: Boolean) -> Unit = { _, _ -> },
        onFail: (oAuth: Any?, fail: VKIDAuthFail) -> Unit = { _, _ -> }
    ) {
        this.onAuth = onAuth
        this.onAuthCode = onAuthCode
        this.onFail = onFail
    }

    override fun performClick(): Boolean {
        val handled = super.performClick()
        onFail(null, VKIDAuthFail.Cancelled("Not signed in to VK ID"))
        return handled
    }
}
