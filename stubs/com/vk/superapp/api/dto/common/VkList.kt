// Stand-in for com.vk.superapp.api.dto.common.VkList of VK SuperApp Kit, which no registry serves: a record of the API contract (SuperappApi); no VK server here, so none is ever read.
package com.vk.superapp.api.dto.common

class VkList<T>(val count: Int, val content: List<T>)
