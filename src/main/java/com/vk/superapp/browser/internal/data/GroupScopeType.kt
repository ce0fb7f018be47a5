/*
 * Group-scoped permission kind of type "group", titled by a localized string filled with a group
 * name; setGroupName replaces that name, so later getTitle calls show the newest value.
 */
package com.vk.superapp.browser.internal.data

import android.content.Context

import com.vk.superapp.browser.R

class GroupScopeType(private var groupNameForTitle: String) : ScopeType() {

    private val type = "group"

    override fun getType() = type

    fun setGroupName(groupName: String) {
        this.groupNameForTitle = groupName
    }

    override fun getTitle(context: Context): String = context.getString(R.string.group_scope_title, groupNameForTitle)

}
