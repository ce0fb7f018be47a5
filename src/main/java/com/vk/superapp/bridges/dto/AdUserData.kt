/*
 * User attributes for ads, defaulting to no vkId, not female, age -1.
 */
package com.vk.superapp.bridges.dto

data class AdUserData(
    val vkId: String? = null,
    val isFemale: Boolean = false,
    val age: Int = -1,
)
