// Stand-in for com.vk.api.generated.friends.dto.FriendsGetFieldsResponseDto of VK's generated API
// models, which no registry serves: the friends.get response. No member is read by the carried
// code.
package com.vk.api.generated.friends.dto

class FriendsGetFieldsResponseDto
