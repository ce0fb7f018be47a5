/*
 * Builds request descriptions for the auth.getExchangeToken and auth.checkAccess API methods and
 * decodes their replies. Each public method creates an InternalApiMethodCall named after the
 * remote method, together with a parser lambda. It then adds only the arguments that are non-null
 * and returns the call without running it. The parser later reads the JSON reply through the
 * shared GsonHolder.gson into a RootResponseDto wrapper and returns that wrapper's response field
 * as the expected DTO.
 */
package com.vk.superapp.api.generated.auth

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.auth.dto.AuthCheckAccessResponseDto
import com.vk.api.generated.auth.dto.AuthGetExchangeTokenResponseDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto

public interface AuthService {
  public fun getExchangeToken(createCommonToken: Boolean? = null, createTierTokens: Boolean? = null):
      ApiMethodCall<AuthGetExchangeTokenResponseDto> {
    // The lambda is stored with the call and runs only when a reply is read, routing the
    // JsonReader to the matching private parser.
    val call: InternalApiMethodCall<AuthGetExchangeTokenResponseDto> =
        InternalApiMethodCall<AuthGetExchangeTokenResponseDto>("auth.getExchangeToken") {
            reader: JsonReader ->
      parseGetExchangeTokenResponse(reader)
    }
    // A null argument adds no parameter at all, so the request carries only the flags the caller
    // set.
    if (createCommonToken != null) {
      call.addBooleanParam(name = "create_common_token", value = createCommonToken)
    }
    if (createTierTokens != null) {
      call.addBooleanParam(name = "create_tier_tokens", value = createTierTokens)
    }
    return call
  }

  public fun checkAccess(
    clientId: Int? = null,
    token: String? = null,
    password: String? = null,
    code: String? = null,
  ): ApiMethodCall<AuthCheckAccessResponseDto> {
    val call: InternalApiMethodCall<AuthCheckAccessResponseDto> =
        InternalApiMethodCall<AuthCheckAccessResponseDto>("auth.checkAccess") {
            reader: JsonReader ->
      parseCheckAccessResponse(reader)
    }
    // None of the four arguments is required, so checkAccess() with no arguments builds a call
    // with no parameters.
    if (clientId != null) {
      call.addIntParam(name = "client_id", value = clientId)
    }
    if (token != null) {
      call.addStringParam(name = "token", value = token)
    }
    if (password != null) {
      call.addStringParam(name = "password", value = password)
    }
    if (code != null) {
      call.addStringParam(name = "code", value = code)
    }
    return call
  }

  private fun parseCheckAccessResponse(reader: JsonReader): AuthCheckAccessResponseDto {
    // getParameterized builds the generic type RootResponseDto<AuthCheckAccessResponseDto> at
    // runtime. A reply without a response field makes the non-null cast throw.
    return GsonHolder.gson.fromJson<RootResponseDto<out AuthCheckAccessResponseDto>>(reader,
        TypeToken.getParameterized(RootResponseDto::class.java, AuthCheckAccessResponseDto::class.java).getType()).response
        as AuthCheckAccessResponseDto
  }

  private fun parseGetExchangeTokenResponse(reader: JsonReader): AuthGetExchangeTokenResponseDto {
    return GsonHolder.gson.fromJson<RootResponseDto<out AuthGetExchangeTokenResponseDto>>(reader,
        TypeToken.getParameterized(RootResponseDto::class.java, AuthGetExchangeTokenResponseDto::class.java).getType()).response
        as AuthGetExchangeTokenResponseDto
  }
}
