/*
 * Singleton zero-argument function that builds a new SettingsMapper on every invocation.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.api.contract.mappers.SettingsMapper

internal object SettingsMapperFactory : () -> SettingsMapper {
    override fun invoke(): SettingsMapper = SettingsMapper()
}
