/*
 * Exposes VK API calls as SuperappApi contracts. Each method builds a call from a generated
 * service and turns it into a request, either with toWebApiRequest or, in VkUtils, with asRequest
 * plus applyConfig. It may then adjust tokens, auth or flags, and it returns a Single or
 * Observable whose DTO result is mapped to a web-layer type or a Boolean. Mappers are lazy per
 * instance and are built only when first read. Shared state comes from SuperappApiCore (settings,
 * host, OkHttp config, api manager); sendPixelHit and sendGetAccessToken bypass the generated
 * services and use that state directly.
 */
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
import com.vk.api.generated.identity.dto.IdentityAddAddressLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddEmailLabelIdDto
import com.vk.api.generated.identity.dto.IdentityAddPhoneLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditAddressLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditEmailLabelIdDto
import com.vk.api.generated.identity.dto.IdentityEditPhoneLabelIdDto
import com.vk.api.generated.identity.dto.IdentityGetLabelsTypeDto
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.contract.mappers.IdentityMapper
import com.vk.superapp.api.dto.app.AppIntent
import com.vk.superapp.api.dto.group.WebGroupMessageStatus
import com.vk.superapp.api.dto.identity.WebIdentityAddress
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.dto.identity.WebIdentityEmail
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.dto.identity.WebIdentityPhone
import com.vk.superapp.api.generated.apps.appsService
import com.vk.superapp.api.generated.identity.identityService
import com.vk.superapp.api.generated.messages.messagesService
import com.vk.superapp.api.generated.settings.settingsService
import com.vk.api.generated.utils.dto.UtilsGuessUserSexResponseDto
import com.vk.superapp.api.contract.mappers.VkWorkoutMapper
import com.vk.superapp.api.generated.utils.createUtilsService
import com.vk.superapp.api.internal.extensions.applyConfig
import com.vk.superapp.api.internal.extensions.asRequest
import com.vk.superapp.core.api.models.VkGender

/**
 * Each nested class implements one SuperappApi contract by calling the generated services.
 * Groups the API areas; each nested class wraps one generated service and turns its responses into
 * Rx streams of web-layer types.
 */
@Suppress("UNUSED_PARAMETER", "unused")
internal class GeneratedSuperappApi {

    internal class Friends : SuperappApi.Friends {
        /**
         * Built only on first read; FriendsMapper receives its own fresh ImageMapper rather than a
         * shared one.
         */
        private val mapper by lazy { FriendsMapper(ImageMapper()) }
    }

    internal open class Birthday : SuperappApi.Birthday {
        /**
         * Lazily built with fresh CommonMapper and ImageMapper instances on first read.
         */
        private val mapper by lazy { BirthdayMapper(CommonMapper(), ImageMapper()) }
    }

    internal class Database : SuperappApi.Database {

        private val mapper by lazy { DatabaseMapper() }

        /**
         * Passes the country id and optional query to databaseGetCities, and a null query is
         * forwarded as null. setAllow(true) is applied inside apply before toSingle, so the flag
         * is already on the request when it runs. The result list is converted by mapCities.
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

        /**
         * The try turns any exception thrown while the request is being built, which happens
         * synchronously in this call, into an error Single, so callers only ever see failures
         * through the stream. A non-null accessToken replaces the request's token; with null, the
         * request keeps its default auth.
         */
        override fun createEmail(
            username: String,
            accessToken: String?
        ): Single<EmailCreationResponse> = try {
            EmailService()
                .createEmail(username)
                .toWebApiRequest()
                .apply { accessToken?.let { this.withAccessToken(it, null) } }
                .toSingle()
                .map(mapper::map)
        } catch (e: Exception) {
            // Building failed, so the exception is delivered to the subscriber instead of being
            // thrown to the caller.
            Single.error(e)
        }

        /**
         * Same flow as createEmail, with the adsAcceptance flag passed to the service as well; the
         * same EmailMapper.map converts the response.
         */
        override fun createEmailWithAdsAcceptance(
            username: String,
            adsAcceptance: Boolean,
            accessToken: String?
        ): Single<EmailCreationResponse> = try {
            EmailService()
                .createEmailWithAdsAcceptance(username, adsAcceptance)
                .toWebApiRequest()
                .apply { accessToken?.let { this.withAccessToken(it, null) } }
                .toSingle()
                .map(mapper::map)
        } catch (e: Exception) {
            // Construction errors reach the subscriber as onError, mirroring createEmail.
            Single.error(e)
        }
    }

    internal class Account : SuperappApi.Account {

        private val mapper by lazy { AccountMapper() }

        /**
         * Asks accountGetPhone and converts the reply with the companion's toSignedResponse, which
         * carries the phone number. appId is narrowed with toInt, so values above Int.MAX_VALUE
         * wrap, e.g. 2147483648 becomes -2147483648.
         */
        override fun getSignedAccountForApp(appId: Long): Observable<AccountSignedResponse> =
            AccountService()
                .accountGetPhone(fromApp = appId.toInt())
                .toWebApiRequest()
                .toObservable()
                .map { it.toSignedResponse() }

        /**
         * Same as getSignedAccountForApp but calls accountGetEmail, so the signed response carries
         * the email. A null sign becomes an empty string.
         */
        override fun getSignedAccount(appId: Long): Observable<AccountSignedResponse> =
            AccountService()
                .accountGetEmail(fromApp = appId.toInt())
                .toWebApiRequest()
                .toObservable()
                .map { response -> response.toSignedResponse() }

        /**
         * superappToken is used twice: it is passed to accountGetUserSettings as a parameter and
         * also attached to the request as the superapp token. Each token is applied only when
         * non-null, so passing both as null sends the request with its default auth.
         */
        override fun fetchProfileShortInfo(
            accessToken: String?,
            superappToken: String?
        ): Single<ProfileShortInfo> {
            return AccountService()
                .accountGetUserSettings(superappToken)
                .toWebApiRequest()
                .apply {
                    // The second argument to withAccessToken is always null here, as in the email
                    // calls.
                    accessToken?.let { this.withAccessToken(it, null) }
                    superappToken?.let { this.withSuperAppToken(it) }
                }
                .toSingle()
                .map(mapper::mapToProfileShortInfo)
        }

        /**
         * Any of the three credentials may be null and is forwarded as is. setAllow(true) is
         * called after withDefaultFlags, so the allow flag is set last. The response token is
         * copied into CheckAccessResponse.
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

        /**
         * Building the request inside fromCallable defers it to subscription time, so an exception
         * thrown while building arrives as onError. flatMap then runs the built request, and its
         * DTO is converted by mapToAccountCheckPasswordResponse.
         */
        override fun checkPassword(
            password: String,
            firstName: String?,
            lastName: String?,
            birthday: String?,
            phone: String?
        ): Single<AccountCheckPasswordResponse> =
            Single.fromCallable {
                // Optional profile fields are forwarded unchanged; null ones are passed as null.
                AccountService()
                    .accountCheckPassword(password, firstName, lastName, birthday, phone)
                    .toWebApiRequest()
                    .withDefaultFlags()
                    .setAllow(true)
            }
                .flatMap { it.toSingle() }
                .map(mapper::mapToAccountCheckPasswordResponse)

        /**
         * clearAuth strips authentication from the request before it is sent. The result is true
         * only when the server answers BaseOkResponseDto.OK; any other value gives false.
         */
        override fun validateBirthday(birthday: String): Single<Boolean> =
            AccountService()
                .accountValidateBirthday(birthday)
                .toWebApiRequest()
                .apply { clearAuth() }
                .toSingle()
                .map { it.toBoolean() }

        /**
         * The flags are set in this order: setRemove(true), then the defaults, then
         * setAllow(true). The toggle names are forwarded as one list, and the reply is converted
         * by mapToAccountAnonymousToggles.
         */
        override fun fetchAnonymousToggles(toggles: List<String>): Single<AccountAnonymousToggles> =
            AccountService()
                .accountGetToggles(toggles)
                .toWebApiRequest()
                .setRemove(true)
                .withDefaultFlags()
                .setAllow(true)
                .toSingle()
                .map(mapper::mapToAccountAnonymousToggles)

        /**
         * Returns the OAuth answer stream from WebAuthApiCommand, which is run by the shared api
         * manager.
         */
        override fun sendGetAccessToken(
            appId: Long,
            args: VkGetOauthTokenArgs,
            tokenKey: String?
        ): Observable<WebAuthAnswer> {
            // A null tokenKey falls back to the companion's ACCESS_TOKEN_KEY.
            val key = tokenKey ?: ACCESS_TOKEN_KEY
            // The host is read from the settings provider on every call, so a changed provider
            // affects the next request. The URL is https on that host with path /authorize.
            val host = SuperappApiCore.settings.apiHostProvider()
            return WebAuthApiCommand("https://$host/authorize", args, key)
                .executeCommand(SuperappApiCore.apiManager)
        }
    }

    internal class Advertisement : SuperappApi.Advertisement {
        /**
         * Each subscription builds a new GET request and enqueues it asynchronously, so
         * subscribing twice sends two hits. The body text is emitted once and the stream then
         * completes; the HTTP status is not inspected, so any response with a body is emitted.
         */
        override fun sendPixelHit(params: Map<String, String>): Observable<String> =
            Observable.create { emitter ->
                val httpUrl = SuperappApiCore.apiHost
                    .newBuilder()
                    .apply {
                        // Every map entry becomes one query parameter on the API host URL; an
                        // empty map sends the bare host URL.
                        params.forEach { (key, value) -> addQueryParameter(key, value) }
                    }
                    .build()

                val request = Request.Builder()
                    .url(httpUrl)
                    .build()

                SuperappApiCore.apiConfig.okHttpProvider.client
                    .newCall(request)
                    .enqueue(object : Callback {
                        // Network-level failures such as timeouts or refused connections end the
                        // stream with the IOException.
                        override fun onFailure(call: Call, e: IOException) {
                            emitter.onError(e)
                        }

                        override fun onResponse(call: Call, response: Response) {
                            try {
                                // A null body makes the !! throw, and that exception is caught and
                                // emitted as an error like any failure reading the body.
                                emitter.onNext(response.body!!.string())
                                emitter.onComplete()
                            } catch (e: Throwable) {
                                emitter.onError(e)
                            }
                        }
                    })
            }

        /**
         * A null conversionEvent is sent as an empty string via orEmpty. trackingId is narrowed
         * with toInt when present and stays null otherwise. The result is true only for
         * BaseBoolIntDto.YES.
         */
        override fun sendConversionHit(params: SuperappApi.Advertisement.ConversionHitParams)
                : Observable<Boolean> {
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

        /**
         * The optional ids targetGroupId, priceListId and trackingId are narrowed with toInt, and
         * nulls stay null. Product event and params are forwarded unchanged; the success flag is
         * read by checkSuccess.
         */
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
         * A null success counts as false, as does an explicit false.
         */
        private fun checkSuccess(response: AdsRetargetingHitDto): Boolean = response.success == true
    }

    /**
     * Holds conversion helpers shared by Account, plus the default OAuth token key.
     */
    companion object {

        /**
         * Used by sendGetAccessToken when the caller passes no tokenKey.
         */
        private const val ACCESS_TOKEN_KEY = "access_token"

        /**
         * A null sign becomes an empty string; the email is passed through unchanged, null
         * included.
         */
        private fun AccountGetEmailResponseDto.toSignedResponse(): AccountSignedResponse =
            AccountSignedResponse(sign ?: "", email)

        /**
         * Same rule as the email variant: a missing sign becomes an empty string, and the phone
         * number goes through as is.
         */
        private fun AccountGetPhoneResponseDto.toSignedResponse(): AccountSignedResponse =
            AccountSignedResponse(sign ?: "", phoneNumber)

        /**
         * Only the token is carried over from the DTO.
         */
        private fun AuthCheckAccessResponseDto.toCheckAccessResponse(): CheckAccessResponse =
            CheckAccessResponse(token)

        /**
         * True only for OK; any other enum value gives false.
         */
        private fun BaseOkResponseDto.toBoolean(): Boolean = this == BaseOkResponseDto.OK
    }

    /**
     * The lazy value is produced by MessagesMapperFactory and is read through mapper.value.
     */
    internal open class Messages : SuperappApi.Messages {
        private val mapper = lazy(MessagesMapperFactory)

        /**
         * groupId is wrapped in UserId and appId is narrowed to Int as uid. The intents list is
         * split into interactions and event ids by the AppIntent helpers, and groupsId is always
         * sent as null. The result is true only for an OK response.
         */
        override fun sendAppIntents(
            appId: Long,
            groupId: Long,
            intents: List<AppIntent>,
            key: String?,
        ): Observable<Boolean> {
            return messagesService()
                .allowMessagesFromGroup(
                    groupId = UserId(value = groupId),
                    groupsId = null,
                    key = key,
                    uid = appId.toInt(),
                    interactions = AppIntent.toInteractions(intents),
                    eventIds = AppIntent.toEventIds(intents),
                )
                .toWebApiRequest()
                .toObservable()
                .map { response -> response == BaseOkResponseDto.OK }
        }

        /**
         * The bound reference mapper.value::toWeb reads mapper.value when this method runs, so the
         * mapper is created on the first call rather than on the first response.
         */
        override fun getGroupMessageStatus(
            groupId: Long,
            userId: UserId,
            intents: List<AppIntent>,
        ): Observable<WebGroupMessageStatus> {
            return messagesService()
                .isMessagesFromGroupAllowed(
                    groupId = UserId(value = groupId),
                    userId = userId,
                    interactions = AppIntent.toInteractions(intents),
                    eventIds = AppIntent.toEventIds(intents),
                )
                .toWebApiRequest()
                .toObservable()
                .map(mapper.value::toWeb)

        }
    }

    /**
     * Identity edits keep the caller's label object in the result instead of reading one back from
     * the server.
     */
    internal class Identity : SuperappApi.Identity {
        private val mapper = lazy { IdentityMapper() }

        /**
         * The card DTO is converted by IdentityMapper.toWeb; mapper.value is read when the chain
         * is assembled.
         */
        override fun getIdentityCardData(): Single<WebIdentityCardData> {
            return identityService()
                .getCard()
                .toWebApiRequest()
                .toSingle()
                .map(mapper.value::toWeb)
        }

        /**
         * Matches type against each enum constant's value string. An unknown type gives null, and
         * that null is passed to getLabels.
         */
        override fun getIdentityLabels(type: String): Single<List<WebIdentityLabel>> {
            val typeDto = IdentityGetLabelsTypeDto.values().firstOrNull { it.value == type }
            return identityService()
                .getLabels(typeDto)
                .toWebApiRequest()
                .toSingle()
                .map(mapper.value::toWebLabels)
        }

        /**
         * Only label ids 1 to 3 have an enum constant. A non-custom label with another id, e.g. 5,
         * sends neither labelId nor labelName. The returned phone keeps the caller's label and
         * takes the number and id from the response.
         */
        override fun addIdentityPhone(label: WebIdentityLabel, phoneNumber: String): Single<WebIdentityPhone> {
            val labelId = when (label.id) {
                1 -> IdentityAddPhoneLabelIdDto.ONE_
                2 -> IdentityAddPhoneLabelIdDto.TWO_
                3 -> IdentityAddPhoneLabelIdDto.THREE_
                else -> null
            }
            // Custom labels are sent by name, predefined ones by id
            return identityService()
                .addPhone(
                    phone = phoneNumber,
                    labelId = if (label.isCustom) null else labelId,
                    labelName = if (label.isCustom) label.name else null,
                )
                .toWebApiRequest()
                .toSingle()
                .map { response ->
                    WebIdentityPhone(label, response.phone, response.id)
                }
        }

        /**
         * Sends formattedNumber as the phone value, and mapperPhone rebuilds the result from the
         * response DTO using the original label.
         */
        override fun editIdentityPhone(phone: WebIdentityPhone): Single<WebIdentityPhone> {
            val label = phone.label
            val labelId = when (phone.label.id) {
                1 -> IdentityEditPhoneLabelIdDto.ONE_
                2 -> IdentityEditPhoneLabelIdDto.TWO_
                3 -> IdentityEditPhoneLabelIdDto.THREE_
                else -> null
            }
            return identityService()
                .editPhone(
                    phoneId = phone.id,
                    phone = phone.formattedNumber,
                    labelId = if (label.isCustom) null else labelId,
                    labelName = if (label.isCustom) label.name else null,
                )
                .toWebApiRequest()
                .toSingle()
                .map { dto -> mapper.value.mapperPhone(dto, label) }
        }

        /**
         * True only when the delete answers OK.
         */
        override fun deleteIdentityPhone(id: Int): Single<Boolean> {
            return identityService()
                .deletePhone(phoneId = id)
                .toWebApiRequest()
                .toSingle()
                .map { dto -> dto == BaseOkResponseDto.OK }
        }


        /**
         * Only label ids 1 and 3 map to enum constants here, so any other non-custom id, including
         * 2, sends a null labelId. The result uses the email string passed in, not one echoed by
         * the server, together with the id from the response.
         */
        override fun addIdentityEmail(label: WebIdentityLabel, email: String): Single<WebIdentityEmail> {
            val labelId = when (label.id) {
                1 -> IdentityAddEmailLabelIdDto.ONE_
                3 -> IdentityAddEmailLabelIdDto.THREE_
                else -> null
            }
            return identityService()
                .addEmail(
                    email = email,
                    labelId = if (label.isCustom) null else labelId,
                    labelName = if (label.isCustom) label.name else null,
                )
                .toWebApiRequest()
                .toSingle()
                .map { dto -> WebIdentityEmail(label, email, dto.id) }

        }

        /**
         * Only ids 1 and 3 are mapped, as in addIdentityEmail. The response body is ignored, and
         * on success the same WebIdentityEmail object passed in is emitted.
         */
        override fun editIdentityEmail(email: WebIdentityEmail): Single<WebIdentityEmail> {
            val label = email.label
            val labelId = when (label.id) {
                1 -> IdentityEditEmailLabelIdDto.ONE_
                3 -> IdentityEditEmailLabelIdDto.THREE_
                else -> null
            }
            return identityService()
                .editEmail(
                    emailId = email.id,
                    email = email.email,
                    labelId = if (label.isCustom) null else labelId,
                    labelName = if (label.isCustom) label.name else null,
                )
                .toWebApiRequest()
                .toSingle()
                .map { email }
        }

        /**
         * True only when the server answers OK.
         */
        override fun deleteIdentityEmail(id: Int): Single<Boolean> {
            return identityService()
                .deleteEmail(emailId = id)
                .toWebApiRequest()
                .toSingle()
                .map { dto -> dto == BaseOkResponseDto.OK }
        }


        /**
         * Same OK-to-true rule as the other identity deletes.
         */
        override fun deleteIdentityAddress(id: Int): Single<Boolean> {
            return identityService()
                .deleteAddress(addressId = id)
                .toWebApiRequest()
                .toSingle()
                .map { dto -> dto == BaseOkResponseDto.OK }
        }

        /**
         * Only label ids 1 and 2 map to enum constants. The result combines the caller's label,
         * postal code, address text, city and country with the server's fullAddress and id.
         */
        override fun addIdentityAddress(
            label: WebIdentityLabel,
            specifiedAddress: String,
            countryId: Int,
            cityId: Int,
            postalCode: String
        ): Single<WebIdentityAddress> {
            val labelId = when (label.id) {
                1 -> IdentityAddAddressLabelIdDto.ONE_
                2 -> IdentityAddAddressLabelIdDto.TWO_
                else -> null
            }
            return identityService()
                .addAddress(
                    countryId = countryId,
                    cityId = cityId,
                    address = specifiedAddress,
                    postalCode = postalCode,
                    labelId = if (!label.isCustom) labelId else null,
                    labelName = if (label.isCustom) label.name else null,
                )
                .toWebApiRequest()
                .toSingle()
                .map { dto ->
                    WebIdentityAddress(
                        label,
                        dto.fullAddress,
                        postalCode,
                        specifiedAddress,
                        dto.id,
                        cityId,
                        countryId,
                    )
                }
        }

        /**
         * Sends every stored field of the address. copy replaces only fullAddress with the
         * server's value and keeps all other fields from the input.
         */
        override fun editIdentityAddress(address: WebIdentityAddress): Single<WebIdentityAddress> {
            val label = address.label
            val labelId = when (label.id) {
                1 -> IdentityEditAddressLabelIdDto.ONE_
                2 -> IdentityEditAddressLabelIdDto.TWO_
                else -> null
            }
            return identityService()
                .editAddress(
                    addressId = address.id,
                    countryId = address.countryId,
                    cityId = address.cityId,
                    address = address.specifiedAddress,
                    postalCode = address.postalCode,
                    labelId = if (!label.isCustom) labelId else null,
                    labelName = if (label.isCustom) label.name else null,
                )
                .toWebApiRequest()
                .toSingle()
                .map { dto -> address.copy(fullAddress = dto.fullAddress) }

        }
    }

    internal class Settings : SuperappApi.Settings {
        /**
         * Created by SettingsMapperFactory on first access to mapper.value.
         */
        private val mapper = lazy(SettingsMapperFactory)

        /**
         * authLabel is sent as the login and the flag as deactivateAllServices; null values are
         * forwarded as null. The result is true only for OK.
         */
        override fun deactivateService(
            service: String,
            authLabel: String?,
            isDeactivateAllAuthLabels: Boolean?,
        ): Observable<Boolean> {
            return settingsService()
                .deactivateService(
                    serviceName = service,
                    login = authLabel,
                    deactivateAllServices = isDeactivateAllAuthLabels
                )
                .toWebApiRequest()
                .toObservable()
                .map { result -> result == com.vk.api.generated.base.dto.BaseOkResponseDto.OK }
        }

        /**
         * The arguments are positional, so their order must match the generated signature. The
         * fifth argument is always null, and codeVerifier may be null.
         */
        override fun authorizeExternalService(
            externalCode: String,
            vkExternalClient: String,
            redirectUri: String,
            service: String,
            codeVerifier: String?,
        ): Observable<Boolean> {
            return settingsService()
                .authorizeExternalService(
                    externalCode,
                    vkExternalClient,
                    redirectUri,
                    service,
                    null,
                    codeVerifier,
                )
                .toWebApiRequest()
                .toObservable()
                .map { result -> result == com.vk.api.generated.base.dto.BaseOkResponseDto.OK }
        }
    }

    /**
     * All three calls narrow appId to Int before sending it.
     */
    internal class Notification : SuperappApi.Notification {
        /**
         * True only when allowNotifications answers OK.
         */
        override fun enableNotifications(appId: Long): Observable<Boolean> {
            return appsService()
                .allowNotifications(appId = appId.toInt())
                .toWebApiRequest()
                .toObservable()
                .map { it == BaseOkResponseDto.OK }
        }

        /**
         * True only when denyNotifications answers OK.
         */
        override fun disableNotifications(appId: Long): Observable<Boolean> {
            return appsService()
                .denyNotifications(appId = appId.toInt())
                .toWebApiRequest()
                .toObservable()
                .map { it == BaseOkResponseDto.OK }
        }

        /**
         * Emits the response's isAllowed value directly, without comparing against OK.
         */
        override fun getNotificationSettings(appId: Long): Observable<Boolean> {
            return appsService()
                .isNotificationsAllowed(appId = appId.toInt())
                .toWebApiRequest()
                .toObservable()
                .map { it.isAllowed }
        }
    }

    /**
     * Declares no overrides of its own.
     */
    class Widgets : SuperappApi.Widgets

    /**
     * Unlike the other classes, these calls go through asRequest, applyConfig and execute rather
     * than toWebApiRequest.
     */
    class VkUtils : SuperappApi.VkUtils {

        /**
         * applyConfig runs in also, before execute sends the request. The name pair is accepted
         * only when the answer is OK.
         */
        override fun validateName(firstName: String, lastName: String): Observable<Boolean> {
            val req = createUtilsService().checkUserName(
                firstName = firstName,
                lastName = lastName,
            )
            return req.asRequest()
                .also { it.applyConfig() }
                .execute()
                .map { resp: BaseOkResponseDto -> resp.isOkForName() }
        }

        /**
         * Same checkUserName endpoint, given only fullName; an OK answer means the full name is
         * accepted.
         */
        override fun validateFullName(fullName: String): Observable<Boolean> {
            val req = createUtilsService().checkUserName(
                fullName = fullName,
            )
            return req.asRequest()
                .also { it.applyConfig() }
                .execute()
                .map { resp: BaseOkResponseDto -> resp.isOkForFullName() }
        }

        /**
         * Converts the response's sex value to VkGender through VkGender.fromValue.
         */
        override fun guessGender(firstName: String, lastName: String): Observable<VkGender> =
            createUtilsService()
                .guessUserSex(
                    firstName = firstName,
                    lastName = lastName,
                )
                .asRequest()
                .also { it.applyConfig() }
                .execute()
                .map { resp: UtilsGuessUserSexResponseDto -> resp.toGender() }

        /**
         * True only for BaseOkResponseDto.OK.
         */
        private fun BaseOkResponseDto.isOkForName(): Boolean = this == BaseOkResponseDto.OK

        /**
         * Same check as isOkForName, kept as a separate helper for full-name validation.
         */
        private fun BaseOkResponseDto.isOkForFullName(): Boolean = this == BaseOkResponseDto.OK

        /**
         * Looks up the VkGender that matches the numeric sex value from the DTO.
         */
        private fun UtilsGuessUserSexResponseDto.toGender(): VkGender =
            VkGender.fromValue(sex.value)
    }

    /**
     * Implements no SuperappApi contract and holds only a lazily created VkWorkoutMapper.
     */
    class VkWorkout {
        @Suppress("unused")
        private val mapper: Lazy<VkWorkoutMapper> = lazy { VkWorkoutMapper() }
    }
}
