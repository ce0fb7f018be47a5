/*
 * Builds the groups.getById request and supplies the parser that unwraps its reply. The default
 * method creates an InternalApiMethodCall and stores each non-null argument as a checked string
 * parameter. The returned call carries a lambda that is invoked later with a JsonReader. Parsing
 * builds a parameterized Gson type for RootResponseDto and returns only its response field.
 */
package com.vk.common.api.generated.groups

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.groups.dto.GroupsFieldsDto
import com.vk.api.generated.groups.dto.GroupsGetByIdObjectResponseDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.common.api.generated.GsonHolder
import com.vk.common.api.generated.InternalApiMethodCall
import com.vk.common.api.generated.RootResponseDto
import com.vk.dto.common.id.UserId
import java.lang.reflect.Type

interface GroupsService {
    /**
     * @param groupIds IDs of the communities.
     * @param groupId ID of the community.
     * @param fields Group fields to return.
     * @return call of the groups.getById method
     */
    fun groupsGetById(groupIds: List<UserId>? = null, groupId: UserId? = null, fields: List<GroupsFieldsDto>? = null): ApiMethodCall<GroupsGetByIdObjectResponseDto> = 
        InternalApiMethodCall<GroupsGetByIdObjectResponseDto>(
            methodName = "groups.getById",
            parser = { jsonReader -> parseGroupsGetById(jsonReader) }
        ).apply {
            // With min = 1, any id of zero or below, such as -5, throws IllegalArgumentException
            // while the call is being built.
            groupIds?.let { putUserIds(name = "group_ids", userIds = it, min = 1) }
            putUserId(name = "group_id", userId = groupId, min = 1)
            // Fields are sent by their value property, joined with commas. A null list leaves the
            // parameter out, while an empty list sends an empty string.
            fields?.map { it.value }?.let { putIterable(name = "fields", values = it) }
        }

    private fun parseGroupsGetById(jsonReader: JsonReader): GroupsGetByIdObjectResponseDto {
        // The parameterized type is needed because erasure would otherwise leave Gson unable to
        // read response as GroupsGetByIdObjectResponseDto.
        val type: Type =
            TypeToken.getParameterized(
                RootResponseDto::class.java,
                GroupsGetByIdObjectResponseDto::class.java
            ).type
        return GsonHolder.gson.fromJson<RootResponseDto<GroupsGetByIdObjectResponseDto>>(
            jsonReader,
            type
        ).response
    }
}
