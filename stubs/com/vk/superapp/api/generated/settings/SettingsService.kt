// Stand-in for com.vk.superapp.api.generated.settings.SettingsService of VK SuperApp Kit's generated API services,
// which the repo does not carry: the settings section's methods. None is called by the carried code.
package com.vk.superapp.api.generated.settings

interface SettingsService
