// Stand-in for com.vk.superapp.browser.internal.bridges.BackgroundWork of VK SuperApp Kit, which no registry serves: whether a mini app's VK Bridge event may run while the app is in the background.
package com.vk.superapp.browser.internal.bridges

enum class BackgroundWork { ALLOWED, PARTIALLY_ALLOWED, FORBIDDEN }
