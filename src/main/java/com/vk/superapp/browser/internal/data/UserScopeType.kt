/*
 * User-scoped permission kind of type "user", titled by a localized string filled with the app
 * name given at construction; unlike GroupScopeType, it has no setter for that name.
 */
package com.vk.superapp.browser.internal.data

import android.content.Context

import com.vk.superapp.browser.R

class UserScopeType(private var appNameForTitle: String) : ScopeType() {

    private val type = "user"

    override fun getType() = type

    override fun getTitle(context: Context): String = context.getString(R.string.user_scopes_title, appNameForTitle)

}
