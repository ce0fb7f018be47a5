package com.vk.superapp.api.contract

import com.vk.api.generated.account.dto.AccountGetEmailResponseDto
import com.vk.api.generated.account.dto.AccountGetPhoneResponseDto
import com.vk.api.generated.ads.dto.AdsRetargetingHitDto
import com.vk.api.generated.auth.dto.AuthCheckAccessResponseDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.superapp.api.contract.mappers.AccountMapper
import com.vk.superapp.api.contract.mappers.BirthdayMapper
import com.vk.superapp.api.contract.mappers.CommonMapper
import com.vk.superapp.api.contract.mappers.DatabaseMapper
import com.vk.superapp.api.contract.mappers.EmailMapper
import com.vk.superapp.api.contract.mappers.FriendsMapper
import com.vk.superapp.api.contract.mappers.ImageMapper
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.account.AccountAnonymousToggles
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import com.vk.superapp.api.dto.account.AccountSignedResponse
import com.vk.superapp.api.dto.account.ProfileShortInfo
import com.vk.superapp.api.dto.auth.CheckAccessResponse
import com.vk.superapp.api.dto.email.EmailCreationResponse
import com.vk.superapp.api.dto.identity.WebCity
import com.vk.superapp.api.generated.account.AccountService
import com.vk.superapp.api.generated.ads.AdsService
import com.vk.superapp.api.generated.auth.AuthService
import com.vk.superapp.api.generated.database.DatabaseService
import com.vk.superapp.api.generated.email.EmailService
import com.vk.superapp.api.internal.extensions.clearAuth
import com.vk.superapp.api.internal.extensions.executeCommand
import com.vk.superapp.api.internal.extensions.toWebApiRequest
import com.vk.superapp.api.internal.oauthrequests.WebAuthApiCommand
import com.vk.superapp.api.states.VkGetOauthTokenArgs
import com.vk.superapp.core.api.models.WebAuthAnswer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response

internal class GeneratedSuperappApi {

    internal class Friends : SuperappApi.Friends {
        private val mapper by lazy { FriendsMapper(ImageMapper()) }
    }

    internal open class Birthday : SuperappApi.Birthday {
        private val mapper by lazy { BirthdayMapper(CommonMapper(), ImageMapper()) }
    }

    internal class Database : SuperappApi.Database {

        private val mapper by lazy { DatabaseMapper() }

        /**
         * A null query is passed through unchanged.
         */
        override fun searchCities(
            country: Int,
            query: String?
        ): Single<List<WebCity>> =
            DatabaseService()
                .databaseGetCities(country, query = query)
                .toWebApiRequest()
                .apply { setAllow(true) }
                .toSingle()
                .map(mapper::mapCities)
    }

    internal open class Email : SuperappApi.Email {

        private val mapper by lazy { EmailMapper() }

        override fun createEmail(
            username: String,
            accessToken: String?
        ): Single<EmailCreationResponse> = try {
            // The request is built eagerly when createEmail is called, not on subscription. The
            // try/catch turns any exception thrown while building it into a failed Single.
            EmailService()
                .createEmail(username)
                .toWebApiRequest()
                .apply { accessToken?.let { this.withAccessToken(it, null) } }
                .toSingle()
                .map(mapper::map)
        } catch (e: Exception) {
            Single.error(e)
        }

        override fun createEmailWithAdsAcceptance(
            username: String,
            adsAcceptance: Boolean,
            accessToken: String?
        ): Single<EmailCreationResponse> = try {
            // Built eagerly like createEmail, with the same conversion of build-time exceptions
            // into Single.error.
            EmailService()
                .createEmailWithAdsAcceptance(username, adsAcceptance)
                .toWebApiRequest()
                .apply { accessToken?.let { this.withAccessToken(it, null) } }
                .toSingle()
                .map(mapper::map)
        } catch (e: Exception) {
            Single.error(e)
        }
    }

    internal class Account : SuperappApi.Account {

        private val mapper by lazy { AccountMapper() }

        /**
         * This variant requests the phone number; getSignedAccount requests the email. appId is
         * narrowed with toInt, so ids above Int.MAX_VALUE keep only their low 32 bits. For
         * example, 4294967297 becomes 1.
         */
        override fun getSignedAccountForApp(appId: Long): Observable<AccountSignedResponse> =
            AccountService()
                .accountGetPhone(fromApp = appId.toInt())
                .toWebApiRequest()
                .toObservable()
                .map { it.toSignedResponse() }

        override fun getSignedAccount(appId: Long): Observable<AccountSignedResponse> =
            AccountService()
                .accountGetEmail(fromApp = appId.toInt())
                .toWebApiRequest()
                .toObservable()
                .map { response -> response.toSignedResponse() }

        override fun fetchProfileShortInfo(
            accessToken: String?,
            superappToken: String?
        ): Single<ProfileShortInfo> {
            return AccountService()
                .accountGetUserSettings(superappToken)
                .toWebApiRequest()
                .apply {
                    accessToken?.let { this.withAccessToken(it, null) }
                    // The super-app token is passed both as the method argument and through
                    // withSuperAppToken. A null token skips the second step.
                    superappToken?.let { this.withSuperAppToken(it) }
                }
                .toSingle()
                .map(mapper::mapToProfileShortInfo)
        }

        /**
         * The SAT token, password and SMS code are all optional. Each one is passed through as
         * given, including null.
         */
        override fun checkAccess(
            smsCode: String?,
            password: String?,
            satToken: String?
        ): Single<CheckAccessResponse> =
            AuthService()
                .authCheckAccess(token = satToken, password = password, code = smsCode)
                .toWebApiRequest()
                .withDefaultFlags()
                .setAllow(true)
                .toSingle()
                .map { it.toCheckAccessResponse() }

        override fun checkPassword(
            password: String,
            firstName: String?,
            lastName: String?,
            birthday: String?,
            phone: String?
        ): Single<AccountCheckPasswordResponse> =
            Single.fromCallable {
                // Building the request inside fromCallable defers it to subscription, so any
                // exception thrown while building reaches the subscriber as an error instead of
                // escaping this call.
                AccountService()
                    .accountCheckPassword(password, lastName, firstName, birthday, phone)
                    .toWebApiRequest()
                    .withDefaultFlags()
                    .setAllow(true)
            }
                .flatMap { it.toSingle() }
                .map(mapper::mapToAccountCheckPasswordResponse)

        /**
         * clearAuth runs on the built request, so birthday validation is sent without the usual
         * authorization.
         */
        override fun validateBirthday(birthday: String): Single<Boolean> =
            AccountService()
                .accountValidateBirthday(birthday)
                .toWebApiRequest()
                .apply { clearAuth() }
                .toSingle()
                .map { it.toBoolean() }

        override fun fetchAnonymousToggles(toggles: List<String>): Single<AccountAnonymousToggles> =
            AccountService()
                .accountGetToggles(toggles)
                .toWebApiRequest()
                .setRemove(true)
                .withDefaultFlags()
                .setAllow(true)
                .toSingle()
                .map(mapper::mapToAccountAnonymousToggles)

        override fun sendGetAccessToken(
            appId: Long,
            args: VkGetOauthTokenArgs,
            tokenKey: String?
        ): Observable<WebAuthAnswer> {
            // A null tokenKey falls back to "access_token".
            val key = tokenKey ?: ACCESS_TOKEN_KEY
            val host = SuperappApiCore.settings.apiHostProvider()
            // The host is read from the provider on every call, so a changed host takes effect on
            // the next request.
            return WebAuthApiCommand("https://$host/authorize", args, key)
                .executeCommand(SuperappApiCore.apiManager)
        }
    }

    internal class Advertisement : SuperappApi.Advertisement {
        override fun sendPixelHit(params: Map<String, String>): Observable<String> =
            Observable.create { emitter ->
                val httpUrl = SuperappApiCore.apiHost
                    .newBuilder()
                    .apply {
                        // Each map entry is appended as one query parameter on the API host URL.
                        // Because a Map is used, a key appears at most once.
                        params.forEach { (key, value) -> addQueryParameter(key, value) }
                    }
                    .build()

                val request = Request.Builder()
                    .url(httpUrl)
                    .build()

                // enqueue is asynchronous, so the emitter is signalled from OkHttp's callback
                // thread rather than the subscribing thread.
                SuperappApiCore.apiConfig.okHttpProvider.client
                    .newCall(request)
                    .enqueue(object : Callback {
                        override fun onFailure(call: Call, e: IOException) {
                            emitter.onError(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            try {
                                // A null body makes the !! throw. The catch routes that, and any
                                // failure reading the body, to onError, so onComplete only follows
                                // a successful onNext.
                                emitter.onNext(response.body!!.string())
                                emitter.onComplete()
                            } catch (e: Throwable) {
                                emitter.onError(e)
                            }
                        }
                    })
            }

        override fun sendConversionHit(params: SuperappApi.Advertisement.ConversionHitParams)
                : Observable<Boolean> {
            // trackingId is narrowed with toInt. Only BaseBoolIntDto.YES maps to true; every other
            // value yields false.
            return AdsService()
                .adsConversionHit(
                    params.baseParams.sign,
                    params.conversionEvent.orEmpty(),
                    params.conversionValue,
                    params.baseParams.source,
                    params.baseParams.trackingId?.toInt()
                )
                .toWebApiRequest()
                .toObservable()
                .map { it == BaseBoolIntDto.YES }
        }

        override fun sendRetargetingHit(params: SuperappApi.Advertisement.RetargetingHitParams)
                : Observable<Boolean> {
            return AdsService()
                .adsRetargetingHit(
                    params.baseParams.sign,
                    params.event,
                    params.targetGroupId?.toInt(),
                    params.priceListId?.toInt(),
                    params.productsEvent,
                    params.productsParams,
                    params.baseParams.source,
                    params.baseParams.trackingId?.toInt()
                )
                .toWebApiRequest()
                .toObservable()
                .map { checkSuccess(it) }
        }

        /**
         * A null success is treated as failure.
         */
        private fun checkSuccess(response: AdsRetargetingHitDto): Boolean = response.success == true
    }

    companion object {

        private const val ACCESS_TOKEN_KEY = "access_token"

        /**
         * A missing sign becomes an empty string so AccountSignedResponse always receives a
         * non-null value.
         */
        private fun AccountGetEmailResponseDto.toSignedResponse(): AccountSignedResponse =
            AccountSignedResponse(sign ?: "", email)

        private fun AccountGetPhoneResponseDto.toSignedResponse(): AccountSignedResponse =
            AccountSignedResponse(sign ?: "", phoneNumber)

        private fun AuthCheckAccessResponseDto.toCheckAccessResponse(): CheckAccessResponse =
            CheckAccessResponse(token)

        /**
         * Only OK maps to true.
         */
        private fun BaseOkResponseDto.toBoolean(): Boolean = this == BaseOkResponseDto.OK
    }
}
