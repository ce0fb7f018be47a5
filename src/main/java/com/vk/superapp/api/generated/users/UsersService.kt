/*
 * Builds the users.search call. usersSearch adds each non-null argument to an
 * InternalApiMethodCall under its snake_case name, so a filter left null never appears in the
 * request. The reply goes through parseSearchResponse, which uses Gson to take the response
 * payload out of the root object as a UsersSearchResponseDto. Enum arguments are sent as their int
 * value, and field enums are sent as a list of their values.
 */
package com.vk.superapp.api.generated.users

import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.api.generated.users.dto.UsersSearchResponseDto
import com.vk.api.generated.users.dto.UsersSearchSexDto
import com.vk.api.generated.users.dto.UsersSearchSortDto
import com.vk.api.generated.users.dto.UsersSearchStatusDto
import com.vk.common.api.generated.ApiMethodCall
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.generated.GsonHolder
import com.vk.superapp.api.generated.InternalApiMethodCall
import com.vk.superapp.api.generated.RootResponseDto
import com.vk.common.api.generated.users.UsersService as CommonUsersService

/**
 * Adds usersSearch on top of whatever CommonUsersService already declares.
 */
interface UsersService : CommonUsersService {

    /**
     * Returns a list of users matching the search criteria.
     */
    fun usersSearch(
        q: String? = null,
        sort: UsersSearchSortDto? = null,
        offset: Int? = null,
        count: Int? = null,
        fields: List<UsersFieldsDto>? = null,
        city: Int? = null,
        cityId: Int? = null,
        country: Int? = null,
        countryId: Int? = null,
        hometown: String? = null,
        universityCountry: Int? = null,
        university: Int? = null,
        universityYear: Int? = null,
        universityFaculty: Int? = null,
        universityChair: Int? = null,
        sex: UsersSearchSexDto? = null,
        status: UsersSearchStatusDto? = null,
        ageFrom: Int? = null,
        ageTo: Int? = null,
        birthDay: Int? = null,
        birthMonth: Int? = null,
        birthYear: Int? = null,
        online: Boolean? = null,
        hasPhoto: Boolean? = null,
        schoolCountry: Int? = null,
        schoolCity: Int? = null,
        schoolClass: Int? = null,
        school: Int? = null,
        schoolYear: Int? = null,
        religion: String? = null,
        company: String? = null,
        position: String? = null,
        groupId: UserId? = null,
        fromList: List<String>? = null
    ): ApiMethodCall<UsersSearchResponseDto> =
        InternalApiMethodCall("users.search", ::parseSearchResponse).apply {
            // The query string is passed with no maxLength, unlike the length-capped strings in
            // the other services.
            q?.let { addStringParam("q", it) }
            // The sort order is sent as the enum's int value, with no bounds given.
            sort?.let { addIntParam("sort", it.value) }
            offset?.let { addIntParam("offset", it, 0) }
            // Same 0 to 1000 range as storage.getKeys, so a count of 1001 falls outside the given
            // bounds.
            count?.let { addIntParam("count", it, 0, 1000) }
            // Each UsersFieldsDto is mapped to its value first; an empty list still reaches
            // addIterableParam.
            fields?.map { it.value }?.let { addIterableParam("fields", it) }
            // city and city_id are separate parameters, and either or both may be sent.
            city?.let { addIntParam("city", it, 0) }
            cityId?.let { addIntParam("city_id", it, 0) }
            country?.let { addIntParam("country", it, 0) }
            countryId?.let { addIntParam("country_id", it, 0) }
            hometown?.let { addStringParam("hometown", it) }
            universityCountry?.let { addIntParam("university_country", it, 0) }
            university?.let { addIntParam("university", it, 0) }
            universityYear?.let { addIntParam("university_year", it, 0) }
            universityFaculty?.let { addIntParam("university_faculty", it, 0) }
            universityChair?.let { addIntParam("university_chair", it, 0) }
            // sex and status are enum values sent as plain ints, with no bounds.
            sex?.let { addIntParam("sex", it.value) }
            status?.let { addIntParam("status", it.value) }
            // No check ties age_from to age_to, so a range such as 30 to 20 is passed unchanged.
            ageFrom?.let { addIntParam("age_from", it, 0) }
            ageTo?.let { addIntParam("age_to", it, 0) }
            birthDay?.let { addIntParam("birth_day", it, 0) }
            birthMonth?.let { addIntParam("birth_month", it, 0) }
            // birth_year alone is bounded by 1900 and 2100; the other date parts only by 0.
            birthYear?.let { addIntParam("birth_year", it, 1900, 2100) }
            // online and has_photo are added only when the caller sets them, so false is sent
            // explicitly.
            online?.let { addBooleanParam("online", it) }
            hasPhoto?.let { addBooleanParam("has_photo", it) }
            schoolCountry?.let { addIntParam("school_country", it, 0) }
            schoolCity?.let { addIntParam("school_city", it, 0) }
            schoolClass?.let { addIntParam("school_class", it, 0) }
            school?.let { addIntParam("school", it, 0) }
            schoolYear?.let { addIntParam("school_year", it, 0) }
            religion?.let { addStringParam("religion", it) }
            company?.let { addStringParam("company", it) }
            position?.let { addStringParam("position", it) }
            // The group id goes through the same UserId helper and 0L bound used for user_id in
            // storage calls.
            groupId?.let { addUserIdParam("group_id", it, 0L) }
            // Strings in from_list are forwarded unchanged.
            fromList?.let { addIterableParam("from_list", it) }
        }
}

// Unwraps the payload of the root response object.
private fun parseSearchResponse(it: JsonReader): UsersSearchResponseDto =
    GsonHolder.gson.fromJson<RootResponseDto<UsersSearchResponseDto>>(
        it,
        TypeToken.getParameterized(RootResponseDto::class.java, UsersSearchResponseDto::class.java).type
    ).response
