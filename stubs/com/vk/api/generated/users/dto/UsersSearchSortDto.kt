// Stand-in for com.vk.api.generated.users.dto.UsersSearchSortDto of VK's generated API models,
// which no registry serves: the order of users.search, with the API's value of each. Only the
// constants the carried code names.
package com.vk.api.generated.users.dto

enum class UsersSearchSortDto(val value: Int) {
}
