// Stand-in for com.vk.api.sdk.auth.AccountProfileType of the VK Android SDK core
// (com.vk:android-sdk-core), which no registry serves. Only the members the repo's code calls.
package com.vk.api.sdk.auth

enum class AccountProfileType(val value: Int) {
    NORMAL(0),
    EDU(1);

    companion object {
        @JvmStatic
        fun fromValue(value: Int?): AccountProfileType? = values().firstOrNull { it.value == value }
    }
}
