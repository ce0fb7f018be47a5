// Stand-in for com.vk.superapp.bridges.dto.tapandpay.VkTokenizationData of VK SuperApp Kit, which no registry serves: Google Pay tap-and-pay tokenization data; never tokenized here.
package com.vk.superapp.bridges.dto.tapandpay

class VkTokenizationData
