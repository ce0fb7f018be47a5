// Stand-in for com.vk.superapp.bridges.LogoutReason of VK SuperApp Kit, which no registry serves: why the auth bridge logs out; no reason is named by the carried code.
package com.vk.superapp.bridges

enum class LogoutReason
