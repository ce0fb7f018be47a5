package com.vk.superapp.api.generated.settings

// Every method of SettingsService has a default body, so an empty object is a complete implementation.
fun createSettingsService(): SettingsService = object : SettingsService {}
