// Stand-in for com.vk.superapp.navigation.VkBridgeAnalytics of VK SuperApp Kit, which no registry
// serves: the host app's analytics of a mini app's bridge calls; none here (type name only).
package com.vk.superapp.navigation

interface VkBridgeAnalytics
