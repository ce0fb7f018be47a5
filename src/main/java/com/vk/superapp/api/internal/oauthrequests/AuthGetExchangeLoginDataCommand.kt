/*
 * Fetches exchange-login data by running three API calls together and merging their results into
 * one VkAuthExchangeLoginData. The calls are an exchange-token request, a users request for the
 * photo field and an account-info request for the country field. The three call objects are built
 * once, when the command is created. c first hands the constructor's credentials to the manager,
 * then zips the three requests and blocks until all of them finish. buildLoginData picks the token
 * that belongs to the returned user, and an API error whose payload parses as BanInfo is rethrown
 * as a banned-user exception.
 */
package com.vk.superapp.api.internal.oauthrequests

import com.vk.api.generated.account.dto.AccountGetInfoFieldsDto
import com.vk.api.generated.account.dto.AccountInfoDto
import com.vk.api.generated.auth.dto.AuthGetExchangeTokenResponseDto
import com.vk.api.generated.users.dto.UsersFieldsDto
import com.vk.api.generated.users.dto.UsersUserFullDto
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.api.sdk.internal.ApiCommand
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.api.exceptions.AuthExceptions
import com.vk.superapp.api.generated.account.createAccountService
import com.vk.superapp.api.generated.auth.createAuthService
import com.vk.superapp.api.generated.users.createUsersService
import com.vk.superapp.api.internal.extensions.observe
import com.vk.superapp.api.internal.extensions.toWebApiRequest
import com.vk.superapp.core.api.models.BanInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class AuthGetExchangeLoginDataCommand(
    private val accessToken: String,
    private val secret: String?,
    private val expiresInSec: Int,
    private val createdMs: Long
) : ApiCommand<VkAuthExchangeLoginData>() {

    private val exchangeTokenCall = createAuthService().getExchangeToken()

    private val userInfoCall = createUsersService().get(
        fields = listOf(UsersFieldsDto.PHOTO_100)
    )

    private val accountInfoCall = createAccountService().getInfo(
        fields = listOf(AccountGetInfoFieldsDto.COUNTRY)
    )

    override fun c(manager: VKApiManager): VkAuthExchangeLoginData {
        // The manager receives the token, secret, expiry and creation time before any of the three
        // requests is started.
        manager.t(accessToken, secret, expiresInSec, createdMs)
        return try {
            // zip only emits once all three results are present; if any request fails, the zip
            // fails with that error, and blockingGet sends it to the catch below.
            Single.zip(
                exchangeTokenCall.toWebApiRequest().toSingle(),
                userInfoCall.toWebApiRequest().toSingle(),
                accountInfoCall.toWebApiRequest().toSingle()
            ) { exchangeTokenResponse, userInfoResponse, accountInfo ->
                buildLoginData(
                    exchangeTokenResponse,
                    userInfoResponse,
                    accountInfo,
                )
            }.blockingGet()
        } catch (ex: Throwable) {
            // An API error may carry ban details; report those as a banned user
            (ex as? VKApiExecutionException)?.o()?.let { json ->
                runCatching { BanInfo.parse(json) }.getOrNull()?.let { banInfo ->
                    throw AuthExceptions.BannedUserException(banInfo)
                }
            }
            // An error that is not an API error, or whose ban lookup yields nothing or fails to
            // parse, is rethrown unchanged.
            throw ex
        }
    }

    private fun buildLoginData(
        exchangeTokenResponse: AuthGetExchangeTokenResponseDto,
        userInfoResponse: List<UsersUserFullDto>,
        accountInfo: AccountInfoDto
    ): VkAuthExchangeLoginData {
        val userInfo = userInfoResponse.firstOrNull()
        // The token comes from the entry whose userId matches the first user's id. If the users
        // list is empty, userInfo is null and the check below rejects the result whatever is
        // matched here.
        val exchangeToken = exchangeTokenResponse.users
            ?.firstOrNull {
                it.userId == userInfo?.id
            }?.token

        val result = if (userInfo != null && exchangeToken != null) {
            // Missing names become empty strings, so fullName never contains the text null; for
            // example, firstName Ann with no lastName gives fullName "Ann " with a trailing space.
            val firstName = userInfo.firstName.orEmpty()
            val lastName = userInfo.lastName.orEmpty()

            VkAuthExchangeLoginData(
                firstName = firstName,
                photo100 = userInfo.photo100,
                exchangeToken = exchangeToken,
                fullName = "$firstName $lastName"
            )
        } else {
            null
        }

        // The message tells which part was missing; for example, no token for the returned user
        // gives "Exchange token is null? true; User info is null? false".
        return result ?: throw EmptyDataException(
            "AuthGetExchangeLoginDataCommand: exchange token or user info is null. " +
                    "Exchange token is null? ${exchangeToken == null}; User info is null? ${userInfo == null}"
        )
    }

    /**
     * Runs this command through the shared SuperappApiCore.apiManager under the name
     * AuthGetExchangeLoginData.
     */
    fun observeLoginData(): Observable<VkAuthExchangeLoginData> {
        return observe<VkAuthExchangeLoginData>(
            SuperappApiCore.apiManager,
            null,
            "AuthGetExchangeLoginData"
        )
    }
}
