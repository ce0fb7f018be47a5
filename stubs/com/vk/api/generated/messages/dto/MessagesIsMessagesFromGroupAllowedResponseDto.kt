// Stand-in for com.vk.api.generated.messages.dto.MessagesIsMessagesFromGroupAllowedResponseDto of
// VK's generated API models, which no registry serves: the messages.isMessagesFromGroupAllowed
// response. No member is read by the carried code.
package com.vk.api.generated.messages.dto

class MessagesIsMessagesFromGroupAllowedResponseDto
