// Stand-in for com.vk.auth.main.SilentAuthSource of VK SuperApp Kit (VK Connect), which no
// registry serves. The entries the repo's code names.
package com.vk.auth.main

enum class SilentAuthSource {
    BY_LOGIN,
    BY_PHONE,
    BY_OAUTH,
    REGISTRATION,
    SILENT_LOGIN,
    FAST_LOGIN,
    BUTTON,
    INTERNAL
}
