/*
 * Builds calls for two utility API methods that each take an optional first, last and full name.
 * Each default interface method creates an InternalApiMethodCall with the API method name and a
 * parser lambda. It adds only the non-null names as string params and returns the call without
 * running it. The private readers parse the response JSON with the shared Gson instance into a
 * RootResponseDto wrapper and return its response field.
 */
package com.vk.superapp.api.generated.utils

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto

public interface UtilsService {
  public fun utilsGuessUserSex(
    firstName: String? = null,
    lastName: String? = null,
    fullName: String? = null,
  ): ApiMethodCall<UtilsGuessUserSexResponseDto> {
    // The lambda runs only when the response is parsed.
    val call = InternalApiMethodCall<UtilsGuessUserSexResponseDto>("utils.guessUserSex") { reader ->
      readGuessUserSex(reader)
    }
    // Null arguments are left out rather than sent empty, so with all three null the call carries
    // no name params.
    if (firstName != null) {
      call.addStringParam(name = "first_name", value = firstName)
    }
    if (lastName != null) {
      call.addStringParam(name = "last_name", value = lastName)
    }
    if (fullName != null) {
      call.addStringParam(name = "full_name", value = fullName)
    }
    return call
  }

  public fun utilsCheckUserName(
    firstName: String? = null,
    lastName: String? = null,
    fullName: String? = null,
  ): ApiMethodCall<BaseOkResponseDto> {
    val call = InternalApiMethodCall<BaseOkResponseDto>("utils.checkUserName") { reader ->
      readCheckUserName(reader)
    }
    if (firstName != null) {
      call.addStringParam(name = "first_name", value = firstName)
    }
    if (lastName != null) {
      call.addStringParam(name = "last_name", value = lastName)
    }
    if (fullName != null) {
      call.addStringParam(name = "full_name", value = fullName)
    }
    return call
  }
}

/**
 * The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can build the
 * nested DTO inside the root wrapper.
 */
private fun readCheckUserName(reader: JsonReader): BaseOkResponseDto =
    GsonHolder.gson.fromJson<RootResponseDto<BaseOkResponseDto>>(reader, object :
    TypeToken<RootResponseDto<BaseOkResponseDto>>() {}.type).response

private fun readGuessUserSex(reader: JsonReader): UtilsGuessUserSexResponseDto =
    GsonHolder.gson.fromJson<RootResponseDto<UtilsGuessUserSexResponseDto>>(reader, object :
    TypeToken<RootResponseDto<UtilsGuessUserSexResponseDto>>() {}.type).response
