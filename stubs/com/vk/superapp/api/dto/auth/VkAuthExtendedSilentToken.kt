// Stand-in for com.vk.superapp.api.dto.auth.VkAuthExtendedSilentToken of VK SuperApp Kit, which no
// registry serves: the extended silent token an auth step hands on. The carried code only passes
// it along, so it holds nothing here.
package com.vk.superapp.api.dto.auth

class VkAuthExtendedSilentToken
