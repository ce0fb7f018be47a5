// Stand-in for com.vk.superapp.api.internal.requests.app.ConfirmResult of VK SuperApp Kit, which no
// registry serves: how confirming a mini app's order ended. Only the values the carried code names.
package com.vk.superapp.api.internal.requests.app

enum class ConfirmResult {
    OK,
    FAILURE
}
