// Stand-in for com.vk.superapp.bridges.dto.tapandpay.VkTokenizationNetworkName of VK SuperApp Kit, which no registry serves: a card network of tap-and-pay; never tokenized here.
package com.vk.superapp.bridges.dto.tapandpay

enum class VkTokenizationNetworkName
