/*
 * Builds request objects for two messages API methods about whether a group may message a user.
 * Each default method names the remote method, pairs it with the parser that will read the reply,
 * and then attaches only the arguments that were given. The private parsers unwrap the
 * RootResponseDto envelope and return its inner response. Because all the logic lives in default
 * methods, an empty anonymous object is a complete implementation.
 */
package com.vk.superapp.api.generated.messages

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.messages.dto.MessagesIsMessagesFromGroupAllowedResponseDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto

interface MessagesService {
    /**
     * Both identifiers are passed with a minimum of 1. A null intents or subscribeIds list is left
     * out of the request rather than sent empty.
     */
    fun isMessagesFromGroupAllowed(groupId: UserId, userId: UserId, intents: List<String>?, subscribeIds: List<Int>?): ApiMethodCall<MessagesIsMessagesFromGroupAllowedResponseDto> {
        return InternalApiMethodCall("messages.isMessagesFromGroupAllowed", ::parseIsMessagesFromGroupAllowedResponse).apply {
            addUserIdParam("group_id", groupId, minValue = 1L)
            addUserIdParam("user_id", userId, minValue = 1L)
            intents?.let { this.addIterableParam("intents", it) }
            subscribeIds?.let { this.addIterableParam("subscribe_ids", it) }
        }
    }

    /**
     * Unlike the check above, user_id is optional here and its minimum is 0, not 1. The key is
     * capped at 256 characters, and every null argument is simply omitted.
     */
    fun allowMessagesFromGroup(groupId: UserId, userId: UserId?, key: String?, appId: Int?, intents: List<String>?, subscribeIds: List<Int>?): ApiMethodCall<BaseOkResponseDto> {
        return InternalApiMethodCall("messages.allowMessagesFromGroup", ::parseBaseOkResponse).apply {
            addUserIdParam("group_id", groupId, minValue = 1L)
            if (userId != null) {
                addUserIdParam("user_id", userId, minValue = 0L)
            }
            if (key != null) {
                addStringParam("key", key, maxLength = 256)
            }
            if (appId != null) {
                addIntParam("app_id", appId, minValue = 0)
            }
            intents?.let { this.addIterableParam("intents", it) }
            subscribeIds?.let { this.addIterableParam("subscribe_ids", it) }
        }
    }

    /**
     * Reads the whole reply as RootResponseDto wrapping BaseOkResponseDto and returns only the
     * inner response. The type is built as a runtime parameterized type because the generic
     * argument is otherwise erased.
     */
    private fun parseBaseOkResponse(reader: JsonReader): BaseOkResponseDto {
        val gson = GsonHolder.gson
        return gson.fromJson<RootResponseDto<BaseOkResponseDto>>(reader, TypeToken.getParameterized(RootResponseDto::class.java, BaseOkResponseDto::class.java).getType()).response
    }

    /**
     * Uses the same envelope unwrapping as parseBaseOkResponse, but for the permission check
     * result.
     */
    private fun parseIsMessagesFromGroupAllowedResponse(reader: JsonReader): MessagesIsMessagesFromGroupAllowedResponseDto {
        val gson = GsonHolder.gson
        return gson.fromJson<RootResponseDto<MessagesIsMessagesFromGroupAllowedResponseDto>>(reader, TypeToken.getParameterized(RootResponseDto::class.java, MessagesIsMessagesFromGroupAllowedResponseDto::class.java).getType()).response
    }
}
