/*
 * Holds a sub-app's name and title; the empty companion object lets extensions attach to it.
 */
package com.vk.superapp.api.dto.auth

data class VkAuthSubAppInfoItem(
        val name: String,
        val title: String
) {

    companion object
}
