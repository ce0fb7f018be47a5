/*
 * Implements SuperappApi.SuperApp with only a lazily created CommonMapper and no overrides.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.CommonMapper

class `GeneratedSuperappApi$SuperApp` : SuperappApi.SuperApp {
    private val mapper by lazy { CommonMapper() }
}
