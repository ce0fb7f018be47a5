// Stand-ins for com.vk.stat.utils.EventData and Platform of the VK stat library, which no registry
// serves: an event's serialized body and the product it is sent for.
package com.vk.stat.utils

data class Platform(val productType: String)

data class EventData(val data: String, val platform: Platform)
