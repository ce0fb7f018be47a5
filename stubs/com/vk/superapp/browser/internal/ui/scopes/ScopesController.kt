// Stand-in for com.vk.superapp.browser.internal.ui.scopes.ScopesController of VK SuperApp Kit, which
// the repo does not carry: asks the user to grant a mini app's scopes for the user or a group. Nobody
// is signed in to VK here, so no scope can be granted: the request ends in the callback's error.
package com.vk.superapp.browser.internal.ui.scopes

import android.content.Context
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.data.ScopeType
import com.vk.superapp.browser.ui.router.VkWebAppPermissionCallback

internal class ScopesController(context: Context, app: WebApiApplication, val scopeType: ScopeType) {

    fun requestScopes(context: Context, scopes: List<String>, callback: VkWebAppPermissionCallback) {
        callback.onError(VKApiExecutionException(-1, "scopes", false, "no VK server"))
    }
}
