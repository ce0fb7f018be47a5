// Stand-in for com.vk.api.generated.messages.dto.MessagesIsMessagesFromGroupAllowedResponseDto of
// VK's generated API models, which no registry serves: the messages.isMessagesFromGroupAllowed
// response. No VK server here, so none is ever read: its intents and their statuses (a, b) and
// whether messages are allowed (c) are never sent.
package com.vk.api.generated.messages.dto

import com.vk.api.generated.base.dto.BaseBoolIntDto

class MessagesIsMessagesFromGroupAllowedResponseDto {
    fun a(): List<String>? = null

    fun b(): List<String>? = null

    fun c(): BaseBoolIntDto? = null
}
