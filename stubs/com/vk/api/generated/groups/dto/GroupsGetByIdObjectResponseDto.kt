// Stand-in for com.vk.api.generated.groups.dto.GroupsGetByIdObjectResponseDto of VK's generated API
// models, which no registry serves: the groups.getById response. No member is read by the carried
// code.
package com.vk.api.generated.groups.dto

class GroupsGetByIdObjectResponseDto
