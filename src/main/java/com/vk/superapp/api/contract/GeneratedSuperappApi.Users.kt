/*
 * Queries user profiles through the generated users service and returns them as Observables.
 * getUserInfo returns the raw JSON response for a fixed set of profile fields. searchUsers and
 * getUsersShortInfo request a shared short-info field set and convert their typed responses with a
 * lazily built UsersMapper. searchUsers also translates the app-level gender and relation enums
 * into the search DTO enums and signs the request with the caller's access token.
 */
package com.vk.superapp.api.contract

import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.api.generated.users.dto.UsersSearchSexDto
import com.vk.api.generated.users.dto.UsersSearchStatusDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.VkRelation
import com.vk.superapp.api.contract.mappers.ImageMapper
import com.vk.superapp.api.contract.mappers.UsersMapper
import com.vk.superapp.api.dto.common.VkList
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.api.generated.users.createUsersService
import com.vk.superapp.api.internal.extensions.toApiRequest
import com.vk.superapp.api.internal.extensions.toJsonApiRequest
import com.vk.superapp.core.api.models.VkGender
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

open class `GeneratedSuperappApi$Users` : SuperappApi.Users {
    private val mapper by lazy { UsersMapper(ImageMapper()) }

    /**
     * appId is not used. The result is the unmapped JSON from toJsonApiRequest, so callers must
     * parse it themselves.
     */
    override fun getUserInfo(appId: Long, userId: Long): Observable<JSONObject> {
        val fields = listOf(
            UsersFieldsDto.CITY,
            UsersFieldsDto.SEX,
            UsersFieldsDto.COUNTRY,
            UsersFieldsDto.PHOTO_100,
            UsersFieldsDto.PHOTO_200,
            UsersFieldsDto.TIMEZONE,
            UsersFieldsDto.BDATE,
            UsersFieldsDto.PHOTO_MAX_ORIG,
            UsersFieldsDto.BDATE_VISIBILITY
        )
        // A userId of 0 yields null, so usersGet is called without user_ids. Any other value is
        // wrapped, so 42 becomes listOf(UserId(42)).
        val userIds = userId.takeIf { it != 0L }?.let { listOf(UserId(it)) }

        return createUsersService()
            .usersGet(user_ids = userIds, fields = fields)
            .toJsonApiRequest()
            .toObservable()
    }

    override fun searchUsers(
        accessToken: String,
        query: String?,
        limit: Int,
        offset: Int,
        countryId: Int,
        cityId: Int,
        gender: VkGender,
        ageFrom: Int,
        ageTo: Int,
        relationsStatus: VkRelation
    ): Observable<VkList<WebUserShortInfo>> {
        // This is the same field list as in getUsersShortInfo, so changing one list without the
        // other gives search results and short-info results different fields.
        val fields = listOf(
            UsersFieldsDto.FIRST_NAME_NOM,
            UsersFieldsDto.LAST_NAME_NOM,
            UsersFieldsDto.SEX,
            UsersFieldsDto.CITY,
            UsersFieldsDto.PHOTO,
            UsersFieldsDto.PHOTO_50,
            UsersFieldsDto.PHOTO_100,
            UsersFieldsDto.PHOTO_200,
            UsersFieldsDto.PHOTO_400
        )
        // limit is sent as count, while offset, the ages and the city and country ids are sent as
        // given, with no checks. withAccessToken is applied to the built request before
        // toObservable, so the search runs with the supplied token.
        return createUsersService()
            .usersSearch(
                query = query,
                offset = offset,
                count = limit,
                fields = fields,
                city_id = cityId,
                country_id = countryId,
                sex = when (gender) {
                    // UNDEFINED maps to ANY, so the search is not filtered by sex.
                    VkGender.UNDEFINED -> UsersSearchSexDto.ANY
                    VkGender.FEMALE -> UsersSearchSexDto.FEMALE
                    VkGender.MALE -> UsersSearchSexDto.MALE
                },
                status = when (relationsStatus) {
                    VkRelation.NONE -> UsersSearchStatusDto.NOT_SPECIFIED
                    VkRelation.NOT_MARRIED -> UsersSearchStatusDto.NOT_MARRIED
                    VkRelation.MEETS -> UsersSearchStatusDto.RELATIONSHIP
                    VkRelation.ENGAGED -> UsersSearchStatusDto.ENGAGED
                    VkRelation.MARRIED -> UsersSearchStatusDto.MARRIED
                    VkRelation.COMPLICATED -> UsersSearchStatusDto.COMPLICATED
                    VkRelation.ACTIVELY_LOOKING -> UsersSearchStatusDto.ACTIVELY_SEARCHING
                    VkRelation.IN_LOVE -> UsersSearchStatusDto.IN_LOVE
                    // CIVIL_MARRIAGE has no search status of its own here and maps to
                    // NOT_SPECIFIED, the same as NONE.
                    VkRelation.CIVIL_MARRIAGE -> UsersSearchStatusDto.NOT_SPECIFIED
                },
                age_from = ageFrom,
                age_to = ageTo
            )
            .toApiRequest()
            .apply { withAccessToken(accessToken, null) }
            .toObservable()
            .map { mapper.mapSearchResponse(it) }
    }

    /**
     * appId is ignored, and the call behaves exactly like getUsersShortInfo.
     */
    override fun getUsersShortInfoForApp(appId: Long, userIds: List<UserId>): Observable<List<WebUserShortInfo>> =
        getUsersShortInfo(userIds)

    /**
     * All ids go into one usersGet request, and an empty list is passed through as it is.
     */
    override fun getUsersShortInfo(userIds: List<UserId>): Observable<List<WebUserShortInfo>> {
        val fields = listOf(
            UsersFieldsDto.FIRST_NAME_NOM,
            UsersFieldsDto.LAST_NAME_NOM,
            UsersFieldsDto.SEX,
            UsersFieldsDto.CITY,
            UsersFieldsDto.PHOTO,
            UsersFieldsDto.PHOTO_50,
            UsersFieldsDto.PHOTO_100,
            UsersFieldsDto.PHOTO_200,
            UsersFieldsDto.PHOTO_400
        )
        return createUsersService()
            .usersGet(user_ids = userIds, fields = fields)
            .toApiRequest()
            .toObservable()
            .map { mapper.mapUsers(it) }
    }
}
