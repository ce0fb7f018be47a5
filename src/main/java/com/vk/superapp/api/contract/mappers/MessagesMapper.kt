/*
 * Turns the group-messaging response into a status that is allowed only when the flag equals YES,
 * so null counts as not allowed. Intents are built from a list that may be null, which becomes
 * empty.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.messages.dto.MessagesIsMessagesFromGroupAllowedResponseDto
import com.vk.superapp.api.dto.app.AppIntent
import com.vk.superapp.api.dto.group.WebGroupMessageStatus

class MessagesMapper {
    fun mapMessageStatus(response: MessagesIsMessagesFromGroupAllowedResponseDto) = WebGroupMessageStatus(
        isAllowed = response.c() == BaseBoolIntDto.YES,
        intents = AppIntent.b.c(response.a().orEmpty(), response.b())
    )

}
