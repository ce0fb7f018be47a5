// Stand-in for com.vk.superapp.navigation.VkBrowserAnalytics of VK SuperApp Kit, which no registry
// serves: the host app's analytics of the mini-app browser; none here (type name only).
package com.vk.superapp.navigation

interface VkBrowserAnalytics
