/*
 * Immutable value type for a community widget, carrying its app and group ids and names.
 */
package com.vk.superapp.bridges.dto

data class CommunityWidget(
    val name: String,
    val appName: String,
    val appIcon: String,
    val groupName: String,
    val appId: Long,
    val groupId: Long,
    val code: String,
    val type: String
)
