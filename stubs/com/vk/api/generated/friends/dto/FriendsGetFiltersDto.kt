// Stand-in for com.vk.api.generated.friends.dto.FriendsGetFiltersDto of VK's generated API models,
// which no registry serves: a filter of friends.get, with the API's value of each. Only the
// constants the carried code names.
package com.vk.api.generated.friends.dto

enum class FriendsGetFiltersDto(val value: String) {
}
