/*
 * Builds the database.getCities request and decodes its reply into DatabaseGetCitiesResponseDto.
 * countryId is required, while region, query, need_all and paging are added only when non-null.
 * Each numeric argument goes to addIntParam with the bounds that InternalApiMethodCall is to
 * apply. The reply is unwrapped from RootResponseDto through the shared Gson instance.
 */
package com.vk.superapp.api.generated.database

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.database.dto.DatabaseGetCitiesResponseDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto

public interface DatabaseService {
  public fun getCities(
    countryId: Int,
    regionId: Int? = null,
    q: String? = null,
    needAll: Boolean? = null,
    offset: Int? = null,
    count: Int? = null,
  ): ApiMethodCall<DatabaseGetCitiesResponseDto> {
    val call: InternalApiMethodCall<DatabaseGetCitiesResponseDto> =
        InternalApiMethodCall<DatabaseGetCitiesResponseDto>("database.getCities") {
            reader: JsonReader ->
      parseGetCitiesResponse(reader)
    }
    // country_id is the only parameter that is always added, with a lower bound of 0.
    call.addIntParam(name = "country_id", value = countryId, minValue = 0)
    if (regionId != null) {
      call.addIntParam(name = "region_id", value = regionId, minValue = 0)
    }
    if (q != null) {
      call.addStringParam(name = "q", value = q)
    }
    if (needAll != null) {
      call.addBooleanParam(name = "need_all", value = needAll)
    }
    if (offset != null) {
      call.addIntParam(name = "offset", value = offset, minValue = 0)
    }
    if (count != null) {
      // count is the only argument here with an upper bound: it must fall within 0..1000, so a
      // value of 1500 lies outside the range given to addIntParam.
      call.addIntParam(name = "count", value = count, minValue = 0, maxValue = 1000)
    }
    return call
  }

  private fun parseGetCitiesResponse(reader: JsonReader): DatabaseGetCitiesResponseDto {
    // The generic wrapper type is built at runtime, and the non-null cast throws if the reply has
    // no response field.
    return GsonHolder.gson.fromJson<RootResponseDto<out DatabaseGetCitiesResponseDto>>(reader,
        TypeToken.getParameterized(RootResponseDto::class.java, DatabaseGetCitiesResponseDto::class.java).getType()).response
        as DatabaseGetCitiesResponseDto
  }
}
