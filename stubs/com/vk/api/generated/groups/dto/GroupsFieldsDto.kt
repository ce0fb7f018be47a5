// Stand-in for com.vk.api.generated.groups.dto.GroupsFieldsDto of VK's generated API models, which
// no registry serves: a community field to return, with the API's value of each. Only the constants
// the carried code names.
package com.vk.api.generated.groups.dto

enum class GroupsFieldsDto(val value: String) {
}
