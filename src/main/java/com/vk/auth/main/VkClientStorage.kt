/*
 * Exposes a readable and writable cached short profile, which may be null.
 */
package com.vk.auth.main

import com.vk.superapp.api.dto.account.ProfileShortInfo

interface VkClientStorage {
    var profileInfo: ProfileShortInfo?
}
