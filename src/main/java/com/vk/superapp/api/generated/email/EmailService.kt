/*
 * Builds the email.create and email.canCreate calls, and both decode their replies into
 * EmailCreationResponseDto. Each method requires a username, sent with the same length limits of 2
 * to 31 characters. create may also send the ads_acceptance flag. Each call is returned unrun, and
 * its parser unwraps the RootResponseDto reply through the shared Gson instance.
 */
package com.vk.superapp.api.generated.email

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.email.dto.EmailCreationResponseDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto

public interface EmailService {
  /**
   * adsAcceptance has no default value, so callers must pass it, even if only as null. A null
   * value leaves ads_acceptance out of the request.
   */
  public fun create(username: String, adsAcceptance: Boolean?):
      ApiMethodCall<EmailCreationResponseDto> {
    val call: InternalApiMethodCall<EmailCreationResponseDto> =
        InternalApiMethodCall<EmailCreationResponseDto>("email.create") { reader: JsonReader ->
      parseCreateResponse(reader)
    }
    // The username length must lie in 2..31, so "ab" sits at the lower bound and a 32-character
    // name falls outside the range.
    call.addStringParam(name = "username", value = username, minLength = 2, maxLength = 31)
    if (adsAcceptance != null) {
      call.addBooleanParam(name = "ads_acceptance", value = adsAcceptance)
    }
    return call
  }

  public fun canCreate(username: String): ApiMethodCall<EmailCreationResponseDto> {
    val call: InternalApiMethodCall<EmailCreationResponseDto> =
        InternalApiMethodCall<EmailCreationResponseDto>("email.canCreate") {
            reader: JsonReader ->
      parseCanCreateResponse(reader)
    }
    // canCreate sends only the username, with the same limits as create.
    call.addStringParam(name = "username", value = username, minLength = 2, maxLength = 31)
    return call
  }

  /**
   * This parser and parseCreateResponse decode the same DTO type in the same way, and a missing
   * response field makes the cast throw.
   */
  private fun parseCanCreateResponse(reader: JsonReader): EmailCreationResponseDto {
    return GsonHolder.gson.fromJson<RootResponseDto<out EmailCreationResponseDto>>(reader,
        TypeToken.getParameterized(RootResponseDto::class.java, EmailCreationResponseDto::class.java).getType()).response
        as EmailCreationResponseDto
  }

  private fun parseCreateResponse(reader: JsonReader): EmailCreationResponseDto {
    return GsonHolder.gson.fromJson<RootResponseDto<out EmailCreationResponseDto>>(reader,
        TypeToken.getParameterized(RootResponseDto::class.java, EmailCreationResponseDto::class.java).getType()).response
        as EmailCreationResponseDto
  }
}
