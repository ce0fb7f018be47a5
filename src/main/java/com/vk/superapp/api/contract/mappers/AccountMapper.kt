/*
 * Converts generated account DTOs into superapp account models: anonymous-mode toggles,
 * password-check results and a short profile. The methods keep no state and do not depend on each
 * other, so one instance can serve any number of responses in any order.
 */
package com.vk.superapp.api.contract.mappers

import com.vk.api.generated.account.dto.AccountCheckPasswordResponseDto
import com.vk.api.generated.account.dto.AccountGetTogglesResponseDto
import com.vk.api.generated.account.dto.AccountUserSettingsDto
import com.vk.dto.common.id.toUserId
import com.vk.superapp.api.dto.account.AccountAnonymousFeature
import com.vk.superapp.api.dto.account.AccountAnonymousToggles
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import com.vk.superapp.api.dto.account.ProfileShortInfo

class AccountMapper {

    /**
     * Keeps the order of the toggles, and an empty toggles list gives an empty items list.
     */
    fun toAnonymousToggles(response: AccountGetTogglesResponseDto): AccountAnonymousToggles {
        return AccountAnonymousToggles(
            isAnonymous = response.anonymous,
            items = response.toggles.map { toggle ->
                AccountAnonymousFeature(
                    name = toggle.name,
                    isEnabled = toggle.enabled,
                    isDefault = toggle.isDefault,
                )
            },
        )
    }

    /**
     * The security level is passed on as its raw value through SecurityLevel.fromValue, not as the
     * generated enum itself.
     */
    fun toCheckPasswordResponse(response: AccountCheckPasswordResponseDto): AccountCheckPasswordResponse {
        return AccountCheckPasswordResponse(
            securityLevel = AccountCheckPasswordResponse.SecurityLevel.fromValue(response.securityLevel.value),
            isUserHasPassword = response.isUserHasPassword,
        )
    }

    fun toProfileShortInfo(settings: AccountUserSettingsDto): ProfileShortInfo {
        // tokenPayload is untyped; read it as a map when it is one.
        val payloadMap = (settings.tokenPayload as? Map<*, *>)?.let {
            // A missing key or a value of another type falls back to 0. For example, an app_id
            // stored as a Long becomes 0, because as? does not convert between number types.
            ProfileShortInfo.Payload(
                appId = (it["app_id"] as? Int) ?: 0,
                userId = toUserId((it["user_id"] as? Long) ?: 0L),
            )
        }
        // The birthday is always null here, and tokenPayload is null when the settings carry no
        // map.
        return ProfileShortInfo(
            firstName = settings.firstName,
            lastName = settings.lastName,
            phone = settings.phone,
            photo = settings.photo200,
            bdate = null,
            userHash = settings.userHash,
            tokenPayload = payloadMap,
        )
    }
}
