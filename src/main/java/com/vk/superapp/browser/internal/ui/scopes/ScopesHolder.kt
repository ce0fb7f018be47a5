/*
 * Sends a web app's permission request to one of two lazily created ScopesController instances,
 * one for user scopes and one for group scopes. A user request goes straight to the user
 * controller, which is built with the app title. A group request first loads the group through the
 * API bridge, then creates the group controller or updates its group name before asking it. If
 * loading the group fails, the error goes to the callback's onError and no controller is touched.
 * Each controller is kept for the holder's lifetime, so the app passed on later calls is not used
 * to rebuild it.
 */
package com.vk.superapp.browser.internal.ui.scopes

import android.content.Context
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.browser.internal.data.GroupScopeType
import com.vk.superapp.browser.internal.data.UserScopeType
import com.vk.superapp.browser.ui.router.VkWebAppPermissionCallback

internal class ScopesHolder(private val context: Context) {

    private var userScopesController: ScopesController? = null

    private var groupScopesController: ScopesController? = null

    private fun onGroupLoaded(
        app: WebApiApplication,
        scopes: List<String>,
        permissionCallback: VkWebAppPermissionCallback,
        group: WebGroup
    ) {
        // The controller is created once; later requests only update the group name
        if (groupScopesController == null) {
            groupScopesController = ScopesController(
                context,
                app,
                GroupScopeType(group.name)
            )
        } else {
            (groupScopesController!!.scopeType as GroupScopeType)
                .setGroupName(group.name)
        }
        groupScopesController?.requestScopes(context, scopes, permissionCallback)
    }

    private fun onGroupLoadFailed(permissionCallback: VkWebAppPermissionCallback, throwable: Throwable) {
        permissionCallback.onError(throwable)
    }

    private fun requestGroupScopes(
        scopes: List<String>, app: WebApiApplication,
        groupId: Long, permissionCallback: VkWebAppPermissionCallback
    ) {
        val onGroupLoaded: (WebGroup) -> Unit = {
            onGroupLoaded(app, scopes, permissionCallback, it)
        }
        val onGroupLoadFailed: (throwable: Throwable) -> Unit = {
            onGroupLoadFailed(permissionCallback, it)
        }
        // On success the group goes to onGroupLoaded and on error to onGroupLoadFailed; the
        // subscription returned by subscribe is not kept.
        apiBridge.getGroupApi()
            .getGroup(groupId)
            .subscribe({ group -> onGroupLoaded(group) }, { throwable -> onGroupLoadFailed(throwable) })
    }

    fun requestScopes(
        scopesList: List<String>,
        groupId: Long?,
        app: WebApiApplication,
        callback: VkWebAppPermissionCallback
    ) {
        // A null groupId means the request is for the current user's own scopes.
        if (groupId == null) {
            if (userScopesController == null) userScopesController = ScopesController(
                context,
                app,
                UserScopeType(app.title)
            )
            userScopesController?.requestScopes(context, scopesList, callback)
        } else {
            requestGroupScopes(scopesList, app, groupId, callback)
        }
    }
}
