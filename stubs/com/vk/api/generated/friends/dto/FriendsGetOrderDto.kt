// Stand-in for com.vk.api.generated.friends.dto.FriendsGetOrderDto of VK's generated API models,
// which no registry serves: the order of friends.get, with the API's value of each. Only the
// constants the carried code names.
package com.vk.api.generated.friends.dto

enum class FriendsGetOrderDto(val value: String) {
}
