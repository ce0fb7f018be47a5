// Stand-in for com.vk.auth.oauth.MailRuAuthInfoProvider of VK SuperApp Kit (Mail.ru silent auth), which
// no registry serves: no Mail.ru app is asked here, so it gives no account.
package com.vk.auth.oauth

import android.content.Context
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.client.SilentAuthInfoProvider

class MailRuAuthInfoProvider(context: Context) : SilentAuthInfoProvider {
    override val deadlineTimeout: Long = 0L

    override fun getSilentAuthInfos(timeout: Long): List<SilentAuthInfo> = emptyList()

    override fun release() = Unit
}
