// Stand-in for com.vk.api.generated.users.dto.UsersSearchResponseDto of VK's generated API models,
// which no registry serves: the users.search response. No member is read by the carried code.
package com.vk.api.generated.users.dto

class UsersSearchResponseDto
