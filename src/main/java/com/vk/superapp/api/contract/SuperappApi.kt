/*
 * Declares the client-side contract for a superapp's server calls, split into nested interfaces by
 * area: cities, statistics, ad pixels, identity data, apps and payments, messages, account
 * restore, auth, groups, users, name checks, permissions, friends, surveys, service settings,
 * email, account, notifications and key-value storage. Every method returns an RxJava Single or
 * Observable, so results and failures reach the caller through the stream rather than as return
 * values or thrown exceptions. No shared state or required call order is declared here. The only
 * concrete types are the ad-hit parameter data classes, where ConversionHitParams and
 * RetargetingHitParams each wrap a BasePixelParams.
 */
package com.vk.superapp.api.contract

import com.google.gson.JsonObject
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.base.dto.BaseOkResponseDto
import com.vk.auth.api.models.AuthResult
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.VkRelation
import com.vk.superapp.api.dto.account.AccountAnonymousToggles
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import com.vk.superapp.api.dto.account.AccountSignedResponse
import com.vk.superapp.api.dto.account.ProfileShortInfo
import com.vk.superapp.api.dto.app.ActionMenuApps
import com.vk.superapp.api.dto.app.AppIntent
import com.vk.superapp.api.dto.app.AppLaunchParams
import com.vk.superapp.api.dto.app.AppLifecycleEvent
import com.vk.superapp.api.dto.app.AppPermissions
import com.vk.superapp.api.dto.app.AppsSecretHash
import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.dto.app.GameSubscription
import com.vk.superapp.api.dto.app.ResolvingResult
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebAppEmbeddedUrl
import com.vk.superapp.api.dto.app.WebGameLeaderboard
import com.vk.superapp.api.dto.app.WebOrderInfo
import com.vk.superapp.api.dto.auth.CheckAccessResponse
import com.vk.superapp.api.dto.auth.VkAuthAppCredentials
import com.vk.superapp.api.dto.auth.VkAuthAppScope
import com.vk.superapp.api.dto.auth.VkAuthConfirmResponse
import com.vk.superapp.api.dto.auth.VkAuthExchangeTokenInfo
import com.vk.superapp.api.dto.auth.VkAuthExtendedSilentToken
import com.vk.superapp.api.dto.auth.VkAuthGetContinuationForServiceResponse
import com.vk.superapp.api.dto.auth.VkAuthHashes
import com.vk.superapp.api.dto.auth.VkAuthSignUpResult
import com.vk.superapp.api.dto.auth.VkAuthSilentAuthProvider
import com.vk.superapp.api.dto.auth.VkAuthValidateAccountResponse
import com.vk.superapp.api.dto.auth.VkAuthValidateLoginResponse
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneCheckResponse
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.api.dto.auth.VkConnectRemoteConfig
import com.vk.superapp.api.dto.auth.VkEsiaSignature
import com.vk.superapp.api.dto.common.VkList
import com.vk.superapp.api.dto.email.EmailCreationResponse
import com.vk.superapp.api.dto.group.WebGroup
import com.vk.superapp.api.dto.group.WebGroupMessageStatus
import com.vk.superapp.api.dto.group.WebGroupShortInfo
import com.vk.superapp.api.dto.identity.WebCity
import com.vk.superapp.api.dto.identity.WebIdentityAddress
import com.vk.superapp.api.dto.identity.WebIdentityCardData
import com.vk.superapp.api.dto.identity.WebIdentityEmail
import com.vk.superapp.api.dto.identity.WebIdentityLabel
import com.vk.superapp.api.dto.identity.WebIdentityPhone
import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import com.vk.superapp.api.dto.survey.SurveyData
import com.vk.superapp.api.dto.user.WebUserShortInfo
import com.vk.superapp.api.internal.requests.app.AddActionSuggestion
import com.vk.superapp.api.internal.requests.app.ConfirmResult
import com.vk.superapp.api.internal.requests.app.CreateSubscriptionResult
import com.vk.superapp.api.internal.requests.app.OrdersCancelUserSubscription
import com.vk.superapp.api.internal.requests.app.SubscriptionConfirmResult
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.api.states.VkGetOauthTokenArgs
import com.vk.superapp.core.api.models.VkGender
import com.vk.superapp.core.api.models.WebAuthAnswer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.json.JSONArray
import org.json.JSONObject

/**
 * SuperappApi has no members of its own and acts as a namespace; each nested interface can be
 * implemented on its own, so a component can depend on just the area it calls.
 */
interface SuperappApi {

    interface Database {
        /**
         * The query is nullable while country is a required Int; the Single emits one list of
         * WebCity or an error.
         */
        fun searchCities(country: Int, query: String?): Single<List<WebCity>>
    }

    /**
     * SuperApp, VkRun, Geo, Widgets and Birthday declare no members, so implementing them requires
     * nothing; adding a method without a body to any of them makes every implementer supply it.
     */
    interface SuperApp

    interface VkRun

    interface Geo

    interface Widgets

    interface Birthday

    /**
     * The four send methods share one signature, a list of Gson JsonObject mapped to
     * Observable<Boolean>, and differ only by name, so the compiler cannot catch events sent to
     * the wrong one.
     */
    interface Stat {
        fun sendStatViews(events: List<JsonObject>): Observable<Boolean>
        fun sendStatErrors(events: List<JsonObject>): Observable<Boolean>
        fun sendStatPlatform(events: List<JsonObject>): Observable<Boolean>
        fun sendStatEvents(events: List<JsonObject>): Observable<Boolean>
        /**
         * Unlike the others, this takes the events already serialized as a String plus an app id,
         * and it emits Any, so a caller needing a concrete type has to cast.
         */
        fun sendStatEventRaw(events: String, appId: Long): Observable<Any>
        fun flushStat(appId: Long): Observable<Boolean>
    }

    /**
     * Conversion and retargeting hits take typed parameter classes, while sendPixelHit takes a raw
     * string map and emits a String instead of a Boolean.
     */
    interface Advertisement {
        fun sendConversionHit(params: ConversionHitParams): Observable<Boolean>
        fun sendRetargetingHit(params: RetargetingHitParams): Observable<Boolean>
        fun sendPixelHit(params: Map<String, String>): Observable<String>

        /**
         * Holds the fields both hit kinds share: code is required, httpRef and appId may be null.
         * As a data class it compares by value, so two instances with equal code, httpRef and
         * appId are equal.
         */
        data class BasePixelParams(
            val code: String,
            val httpRef: String?,
            val appId: Long?
        )

        /**
         * Wraps the base instead of repeating its fields, so a hit is built base first; for
         * example ConversionHitParams(BasePixelParams(code, null, null), null, null) is a valid
         * value with every optional field left empty.
         */
        data class ConversionHitParams(
            val baseParams: BasePixelParams,
            val conversionEvent: String?,
            val conversionValue: Float?
        )

        /**
         * Besides the base, only event is non-null; the target group, price list and product
         * fields are optional. copy is shallow, so changing the code means passing a new or copied
         * baseParams.
         */
        data class RetargetingHitParams(
            val baseParams: BasePixelParams,
            val event: String,
            val targetGroupId: Long?,
            val priceListId: Long?,
            val productsEvent: String?,
            val productsParams: String?
        )
    }

    /**
     * Add methods take a WebIdentityLabel plus raw values and return the typed record; edit
     * methods take and return a record of the same type; delete methods take only an Int id and
     * emit a Boolean.
     */
    interface Identity {
        fun getIdentityCardData(): Single<WebIdentityCardData>
        fun getIdentityLabels(type: String): Single<List<WebIdentityLabel>>
        /**
         * All five arguments are non-null, so a caller without a postal code must still pass some
         * String.
         */
        fun addIdentityAddress(
            label: WebIdentityLabel,
            specifiedAddress: String,
            countryId: Int,
            cityId: Int,
            postalCode: String
        ): Single<WebIdentityAddress>

        fun addIdentityPhone(label: WebIdentityLabel, phoneNumber: String): Single<WebIdentityPhone>
        fun addIdentityEmail(label: WebIdentityLabel, email: String): Single<WebIdentityEmail>
        fun deleteIdentityEmail(id: Int): Single<Boolean>
        fun deleteIdentityPhone(id: Int): Single<Boolean>
        fun deleteIdentityAddress(id: Int): Single<Boolean>
        fun editIdentityEmail(email: WebIdentityEmail): Single<WebIdentityEmail>
        fun editIdentityAddress(address: WebIdentityAddress): Single<WebIdentityAddress>
        fun editIdentityPhone(phone: WebIdentityPhone): Single<WebIdentityPhone>
    }

    interface Common {

        /**
         * Вызывает api метод
         *
         * @param appId id приложения, метод которого используем
         * @param method api метод
         */
        fun callApiMethod(
            appId: Long,
            url: String,
            method: String,
            params: Map<String, String>?
        ): Observable<JSONObject>
    }

    /**
     * Methods here mix Observable and Single; isAppRecommended and getActionMenuApps take appId as
     * Int while the rest take Long, so passing a Long id to them needs toInt(), which keeps only
     * the low 32 bits for values above 2147483647.
     */
    interface App {
        fun getAppInfo(appId: Long, ref: String?): Observable<WebApiApplication>
        fun getAppSecretHash(appId: Long, requestId: String?): Single<AppsSecretHash>
        fun getAppSettings(appId: Long, name: String): Observable<Map<String, String>>
        fun addActionSuggestion(
            appId: Long,
            url: String?
        ): Observable<AddActionSuggestion>

        /**
         * These four checks share the signature Long to Observable<Boolean> and differ only by
         * name.
         */
        fun checkAppBlocked(appId: Long): Observable<Boolean>
        fun checkAppSupport(appId: Long): Observable<Boolean>
        fun checkAppVisible(appId: Long): Observable<Boolean>
        fun checkAppStatus(appId: Long): Observable<Boolean>
        fun checkUsersApp(appId: Long, userIds: List<UserId>): Observable<Boolean>
        fun getAppCode(
            groupId: Long,
            appId: Long,
            code: String,
            type: String
        ): Observable<JSONObject>

        fun sendLifecycleEvent(
            appId: Long,
            event: AppLifecycleEvent,
            actionType: String
        ): Observable<Boolean>

        /**
         * itemId is required while orderId is a nullable Int, so an order lookup can be made by
         * item alone.
         */
        fun getOrderInfo(
            appId: Long,
            itemId: String,
            orderId: Int?
        ): Observable<WebOrderInfo>

        /**
         * createSubscription keys by an Int subscriptionId and createSubscriptionItem by a String
         * itemId; both return the same CreateSubscriptionResult.
         */
        fun createSubscription(
            appId: Long,
            subscriptionId: Int,
            orderId: Int?
        ): Observable<CreateSubscriptionResult>

        fun createSubscriptionItem(
            appId: Long,
            itemId: String,
            orderId: Int?
        ): Observable<CreateSubscriptionResult>

        /**
         * Here orderId and confirmHash are non-null, unlike the nullable orderId of the create
         * calls, so the order id must be known by the time a purchase is confirmed.
         */
        fun confirmPurchase(
            appId: Long,
            orderId: Int,
            confirmHash: String,
            autoBuyStatus: AutoBuyStatus
        ): Observable<ConfirmResult>

        fun confirmSubscription(
            appId: Long,
            orderId: Int,
            confirmHash: String
        ): Observable<SubscriptionConfirmResult>

        fun cancelUserSubscription(
            appId: Long,
            subscriptionId: Int
        ): Observable<OrdersCancelUserSubscription.CancelResult>

        /**
         * global and userResult are Ints rather than Booleans, so the caller passes numeric
         * values.
         */
        fun getGameLeaderboard(
            appId: Long,
            global: Int,
            userResult: Int
        ): Observable<List<WebGameLeaderboard>>

        /**
         * Paging is by offset and count; the next page starts at offset plus count.
         */
        fun getAppFriendsList(
            appId: Long,
            offset: Int,
            count: Int
        ): Observable<List<WebUserShortInfo>>

        fun setAppGroupPush(
            appId: Long,
            groupId: Long,
            shouldSendPush: Boolean,
        ): Observable<Boolean>

        fun sendAppRequest(
            appId: Long,
            userTo: UserId,
            message: String,
            requestKey: String
        ): Observable<Boolean>

        fun getIsAppAdded(
            appId: Long
        ): Observable<Boolean>

        fun setAppAllowedStatus(
            appId: Long,
            isAllowed: Boolean
        ): Observable<BaseBoolIntDto>

        /**
         * referrer is required while groupId may be null.
         */
        fun getLaunchParams(
            appId: Long,
            referrer: String,
            groupId: Long?,
        ): Observable<AppLaunchParams>

        /**
         * The result maps scope names to a Boolean per name.
         */
        fun getScopeAccess(
            appId: Long,
            scopes: List<String>
        ): Observable<Map<String, Boolean>>

        fun isAppRecommended(appId: Int): Single<Boolean>

        fun setAppRecommended(appId: Long, isRecommended: Boolean): Single<BaseOkResponseDto>

        fun getGameSubscription(
            appId: Long,
            subscriptionId: Int
        ): Observable<GameSubscription>

        /**
         * Kotlin lets an interface declare default arguments; implementations inherit ref = null
         * and may not redeclare it, so calls through this interface with only a url always send a
         * null ref.
         */
        fun sendAppResolveByUrl(url: String, ref: String? = null): Observable<ResolvingResult>

        fun getActionMenuApps(appId: Int): Observable<ActionMenuApps>

        /**
         * A call with just appId and url gets ownerId 0L and a null ref from these defaults.
         */
        fun sendGetEmbeddedUrl(
            appId: Long,
            url: String,
            ownerId: Long = 0L,
            ref: String? = null
        ): Observable<WebAppEmbeddedUrl>
    }

    interface Messages {
        /**
         * key is nullable while groupId and the intent list are required.
         */
        fun sendAppIntents(
            appId: Long,
            groupId: Long,
            intents: List<AppIntent>,
            key: String?
        ): Observable<Boolean>

        fun getGroupMessagesStatus(
            groupId: Long,
            userId: UserId,
            intents: List<AppIntent>
        ): Observable<WebGroupMessageStatus>
    }

    interface VkRestore {
        /**
         * Both restore calls identify the request by the same Int code.
         */
        fun getRestoreInstantAuth(code: Int): Single<VkRestoreInstantAuth>
        fun confirmRestoreInstant(
            code: Int,
            isConfirmed: Boolean
        ): Single<VkRestoreConfirmInstantResult>
    }

    /**
     * Auth results come back in both shapes: authByExchangeToken returns Single<AuthResult> while
     * the silent, access and partial token calls return Observable<AuthResult>, so code combining
     * them must convert one to the other.
     */
    interface VkAuth {
        fun getSilentAuthProviders(): Single<List<VkAuthSilentAuthProvider>>

        fun authBySilentToken(
            authState: VkAuthState,
            silentToken: String,
            uuid: String,
            sid: String?
        ): Observable<AuthResult>

        fun authByExchangeToken(
            userId: UserId,
            exchangeToken: String,
        ): Single<AuthResult>

        fun authByAccessToken(
            accessToken: String,
        ): Observable<AuthResult>

        fun authByPartialToken(
            partialToken: String,
            password: String,
            extendHash: String,
            appId: Int
        ): Observable<AuthResult>

        /**
         * sid and phone are nullable; omitted flags default to removing the access token and
         * keeping partial mode allowed.
         */
        fun validatePhone(
            sid: String?,
            phone: String?,
            voice: Boolean,
            libverifySupport: Boolean,
            forceRemoveAccessToken: Boolean = true,
            disablePartial: Boolean = false
        ): Observable<VkAuthValidatePhoneResult>

        fun validateLogin(
            login: String,
            sid: String?,
            source: String,
        ): Observable<VkAuthValidateLoginResponse>

        /**
         * sid is non-null here although validatePhone accepts a null one, and every Boolean must
         * be passed explicitly since none has a default.
         */
        fun confirmPhone(
            phone: String?,
            sid: String,
            code: String?,
            session: String?,
            token: String?,
            forceRemoveAccessToken: Boolean,
            canSkipPassword: Boolean,
            isCodeAutocomplete: Boolean
        ): Observable<VkAuthConfirmResponse>

        /**
         * sid is required and forceRemoveAccessToken defaults to true, the same default
         * validateEmailConfirm uses.
         */
        fun validateEmail(
            sid: String,
            forceRemoveAccessToken: Boolean = true
        ): Observable<String>

        fun validateEmailConfirm(
            sid: String,
            code: String,
            forceRemoveAccessToken: Boolean = true
        ): Observable<VkAuthConfirmResponse>

        fun isAuthAvailable(): Observable<Boolean>

        fun getAuthHashes(): Observable<VkAuthHashes>

        fun validateAccount(
            login: String,
            forcePassword: Boolean
        ): Observable<VkAuthValidateAccountResponse>

        /**
         * Of the twelve parameters only gender, sid, extendedAuth and canSkipPassword are
         * non-null; the many nullable Strings share one type, so named arguments keep first name,
         * last name, phone and email from being swapped.
         */
        fun signUp(
            firstName: String?,
            lastName: String?,
            fullName: String?,
            gender: VkGender,
            birthday: String?,
            phone: String?,
            sid: String,
            password: String?,
            extendedAuth: Boolean,
            profileType: String?,
            email: String?,
            canSkipPassword: Boolean
        ): Observable<VkAuthSignUpResult>

        fun getAppScopes(): Observable<List<VkAuthAppScope>>

        /**
         * appId is an Int here; the silent token, its uuid and the phone validation sid may all be
         * null.
         */
        fun getContinuationForService(
            appId: Int,
            silentToken: String?,
            silentTokenUuid: String?,
            phoneValidationSid: String?,
            forceRemoveAccessToken: Boolean
        ): Single<VkAuthGetContinuationForServiceResponse>

        /**
         * appId is nullable, so the check can be made without an app.
         */
        fun validatePhoneCheck(
            isAuth: Boolean,
            appId: Long?
        ): Single<VkAuthValidatePhoneCheckResponse>

        fun getExtendedSilentToken(
            silentToken: String,
            password: String,
            silentTokenUuid: String,
            providedTokens: List<String>,
            providedUuids: List<String>
        ): Observable<VkAuthExtendedSilentToken>

        fun getExchangeTokenInfo(exchangeToken: String): Single<VkAuthExchangeTokenInfo>

        fun getEsiaSignature(): Observable<VkEsiaSignature>

        /**
         * trustedHash and scope may be null while all three Booleans are required.
         */
        fun authByTrustedHash(
            authState: VkAuthState,
            trustedHash: String?,
            libverifySupport: Boolean,
            scope: String?,
            receiveCookiesSupport: Boolean
        ): Observable<AuthResult>

        fun getConnectRemoteConfig(appId: Int): Single<VkConnectRemoteConfig>

        /**
         * appId is a Long here while getConnectRemoteConfig takes an Int.
         */
        fun getAppCredentials(appId: Long): Single<List<VkAuthAppCredentials>>
    }

    interface Group {
        fun isGroupSubscribed(groupId: Long): Observable<Boolean>
        fun sendGroupEvent(
            appId: Long,
            groupId: Long,
            payload: String,
            time: Long
        ): Observable<Boolean>

        fun getGroup(groupId: Long): Observable<WebGroup>
        fun isGroupMemberUser(
            groupId: Long,
            userId: UserId
        ): Observable<Boolean>

        /**
         * Only groupId is needed; unsure defaults to false and refer and inviteCode to null.
         */
        fun sendGroupsJoin(
            groupId: Long,
            unsure: Boolean = false,
            refer: String? = null,
            inviteCode: String? = null
        ): Observable<Boolean>

        fun getGroupShortInfo(groupId: Long): Observable<WebGroupShortInfo>
    }

    interface Users {

        /**
         * userId is a raw Long here, while the other user calls take UserId.
         */
        fun getUserInfo(appId: Long, userId: Long): Observable<JSONObject>

        /**
         * accessToken is passed explicitly; gender and relation status use the typed VkGender and
         * VkRelation, and limit with offset page the VkList result.
         */
        fun searchUsers(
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
        ): Observable<VkList<WebUserShortInfo>>

        fun getUsersShortInfoForApp(
            appId: Long,
            userIds: List<UserId>,
        ): Observable<List<WebUserShortInfo>>

        fun getUsersShortInfo(userIds: List<UserId>): Observable<List<WebUserShortInfo>>
    }

    interface VkUtils {

        /**
         * Both names are required; validateFullName covers a single combined name.
         */
        fun validateName(firstName: String, lastName: String): Observable<Boolean>

        fun validateFullName(fullName: String): Observable<Boolean>

        fun guessGender(firstName: String, lastName: String): Observable<VkGender>

    }

    interface Permission {
        fun getAppPermission(
            appId: Long,
            name: String
        ): Observable<Boolean>

        /**
         * getAppPermission checks one permission by name, while this fetches the whole
         * AppPermissions set.
         */
        fun getAppPermissions(
            appId: Long
        ): Observable<AppPermissions>
    }

    interface Friends {
        /**
         * Same offset and count paging as getAppFriendsList, without an app id.
         */
        fun getFriendsList(
            offset: Int,
            count: Int
        ): Observable<List<WebUserShortInfo>>
    }

    interface Survey {
        fun getIsSurveyAvailable(appId: Int): Single<Boolean>
        /**
         * preload and testMode are Boolean?, so each has three states: true, false and null.
         */
        fun getSurveyData(
            appId: Int,
            preload: Boolean?,
            requestId: String?,
            testMode: Boolean?
        ): Single<SurveyData>
    }

    interface Settings {
        /**
         * codeVerifier may be null while the other four Strings are required.
         */
        fun authorizeService(
            externalCode: String,
            vkExternalClient: String,
            redirectUri: String,
            service: String,
            codeVerifier: String?
        ): Observable<Boolean>

        /**
         * authLabel may be null and isDeactivateAllAuthLabels is a nullable Boolean, giving three
         * possible values.
         */
        fun deactivateService(
            service: String,
            authLabel: String?,
            isDeactivateAllAuthLabels: Boolean?
        ): Observable<Boolean>
    }

    interface Email {
        /**
         * accessToken may be null; createEmailWithAdsAcceptance adds a required adsAcceptance
         * flag.
         */
        fun createEmail(username: String, accessToken: String?): Single<EmailCreationResponse>
        fun createEmailWithAdsAcceptance(
            username: String,
            adsAcceptance: Boolean,
            accessToken: String?
        ): Single<EmailCreationResponse>
    }

    interface Account {
        fun sendGetProfileShortInfo(
            accessToken: String? = null,
            superappToken: String? = null
        ): Single<ProfileShortInfo>

        /**
         * Every argument defaults to null, so checkAccess() compiles with no arguments at all.
         */
        fun checkAccess(
            smsCode: String? = null,
            password: String? = null,
            satToken: String? = null
        ): Single<CheckAccessResponse>

        fun validateBirthday(birthday: String): Single<Boolean>

        fun fetchAnonymousToggles(toggles: List<String>): Single<AccountAnonymousToggles>

        fun checkPassword(
            password: String,
            firstName: String?,
            lastName: String?,
            birthday: String?,
            phone: String?
        ): Single<AccountCheckPasswordResponse>

        /**
         * Both signed-info methods share the signature Long to Observable<AccountSignedResponse>
         * and differ only by name.
         */
        fun getAccountSignedInfo(appId: Long): Observable<AccountSignedResponse>

        fun getAccountSignedInfoForApp(appId: Long): Observable<AccountSignedResponse>

        /**
         * tokenKey defaults to null; args carries the rest of the token request.
         */
        fun sendGetAccessToken(
            appId: Long,
            args: VkGetOauthTokenArgs,
            tokenKey: String? = null
        ): Observable<WebAuthAnswer>
    }

    interface Notification {
        /**
         * All three methods take only an app id and emit a Boolean.
         */
        fun enableNotifications(appId: Long): Observable<Boolean>

        fun disableNotifications(appId: Long): Observable<Boolean>

        fun getNotificationsSettings(appId: Long): Observable<Boolean>
    }

    interface Storage {
        /**
         * setValue takes appId last while getRange takes it first, so positional calls must follow
         * each signature.
         */
        fun setValue(key: String, value: String, appId: Long): Observable<Boolean>

        fun getRange(appId: Long, offset: Int, count: Int): Observable<JSONArray>

        /**
         * keys is an Array rather than a List, and results come back as a raw JSONArray, as with
         * getRange.
         */
        fun getValues(keys: Array<String>, appId: Long): Observable<JSONArray>
    }
}
