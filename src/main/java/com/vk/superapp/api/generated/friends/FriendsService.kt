/*
 * Builds the friends.get call and decodes its reply into FriendsGetFieldsResponseDto. Every
 * argument is optional and is added only when non-null. Enum-like arguments are turned into their
 * value strings before they are sent, and the field and filter lists are passed as iterable
 * parameters. The reply is unwrapped from RootResponseDto through the shared Gson instance.
 */
package com.vk.superapp.api.generated.friends

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.friends.dto.FriendsGetFieldsResponseDto
import com.vk.api.generated.friends.dto.FriendsGetFiltersDto
import com.vk.api.generated.friends.dto.FriendsGetOrderDto
import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto

public interface FriendsService {
  public fun get(
    userId: UserId? = null,
    order: FriendsGetOrderDto? = null,
    listId: Int? = null,
    count: Int? = null,
    offset: Int? = null,
    fields: List<UsersFieldsDto>? = null,
    nameCase: String? = null,
    extended: Boolean? = null,
    ref: String? = null,
    filters: List<FriendsGetFiltersDto>? = null,
  ): ApiMethodCall<FriendsGetFieldsResponseDto> {
    val call: InternalApiMethodCall<FriendsGetFieldsResponseDto> =
        InternalApiMethodCall<FriendsGetFieldsResponseDto>("friends.get") { reader: JsonReader ->
      parseGetResponse(reader)
    }
    if (userId != null) {
      // user_id goes through addUserIdParam with a lower bound of 1L, so an id of 0 or below lies
      // outside the range.
      call.addUserIdParam(name = "user_id", value = userId, minValue = 1L)
    }
    if (order != null) {
      // Only the order's value string is sent, not the enum object itself.
      call.addStringParam(name = "order", value = order.value)
    }
    if (listId != null) {
      call.addIntParam(name = "list_id", value = listId, minValue = 0)
    }
    if (count != null) {
      call.addIntParam(name = "count", value = count, minValue = 0)
    }
    if (offset != null) {
      call.addIntParam(name = "offset", value = offset, minValue = 0)
    }
    // An empty list still maps to a non-null empty list, so "fields" is added with no values. Only
    // a null list leaves the parameter out.
    val fieldValues: List<String>? = fields?.map { it.value }
    if (fieldValues != null) {
      call.addIterableParam("fields", fieldValues)
    }
    if (nameCase != null) {
      call.addStringParam(name = "name_case", value = nameCase)
    }
    if (extended != null) {
      call.addBooleanParam(name = "extended", value = extended)
    }
    if (ref != null) {
      // ref is the only string here with a length cap, 255 characters.
      call.addStringParam(name = "ref", value = ref, maxLength = 255)
    }
    // Filters go through the same mapping as fields, so an empty list is still sent as a
    // parameter.
    val filterValues: List<String>? = filters?.map { it.value }
    if (filterValues != null) {
      call.addIterableParam("filters", filterValues)
    }
    return call
  }

  private fun parseGetResponse(reader: JsonReader): FriendsGetFieldsResponseDto {
    // The generic wrapper type is built at runtime, and a reply without a response field makes the
    // non-null cast throw.
    return GsonHolder.gson.fromJson<RootResponseDto<out FriendsGetFieldsResponseDto>>(reader,
        TypeToken.getParameterized(RootResponseDto::class.java, FriendsGetFieldsResponseDto::class.java).getType()).response
        as FriendsGetFieldsResponseDto
  }
}
