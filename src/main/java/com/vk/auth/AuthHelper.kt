/*
 * Turns each kind of credential (a ready result, an auth state, a silent-auth user, an access
 * token, an exchange token or an OAuth code) into an Observable of AuthResult. Every entry point
 * except loginWithSilentUser with makeAfterAuthRoutine false goes through the private
 * authPipeline. The pipeline first recovers from NeedSilentAuthException by exchanging the silent
 * token, then logs in through the auth model and stores the returned users. It then tracks
 * analytics and the registration funnel, and saves the trusted hash when an auth state and
 * provider exist. loginWithState adds an earlier recovery for NeedCheckSilentTokenException, and
 * helpers from AuthLibBridge are read each time a chain is built.
 */
package com.vk.auth

import android.content.Context
import com.vk.api.sdk.auth.AccountProfileType
import com.vk.auth.api.models.AuthResult
import com.vk.auth.common.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthModel
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.TrustedHashProvider
import com.vk.auth.main.UsersStore
import com.vk.auth.main.VkAuthMetaInfo
import com.vk.auth.main.VkSilentTokenExchanger
import com.vk.auth.oauth.vk.VkExternalOauthManager
import com.vk.auth.oauth.vk.VkExternalOauthResult
import com.vk.dto.common.id.UserId
import com.vk.dto.common.id.toUserId
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.silentauth.SilentAuthInfo
import com.vk.silentauth.SilentAuthInfoUtils
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.AuthPayload
import com.vk.superapp.api.dto.auth.AuthTarget
import com.vk.superapp.api.dto.auth.VkAuthExchangeLoginData
import com.vk.superapp.api.exceptions.AuthExceptions
import com.vk.superapp.api.internal.extensions.asObservable
import com.vk.superapp.api.internal.oauthrequests.AuthGetAccessToken
import com.vk.superapp.api.states.VkAuthState
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.bridges.analyticsBridge
import com.vk.superapp.bridges.apiBridge
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * A helper class helps to log in by any authorization method.
 */
internal object AuthHelper {

    /**
     * Logging in with result after receiving it from other place (from activity result, for instance).
     *
     * @param context application context.
     * @param authResult result to use to login.
     * @param authMetaInfo for additional info.
     */
    fun loginWithResult(context: Context, authResult: AuthResult, authMetaInfo: VkAuthMetaInfo): Observable<AuthResult> {
        // observeOn moves the single emission to the main thread before authPipeline, so the
        // flatMap that starts authModel.login is entered there rather than on the caller's thread.
        return Observable.just(authResult)
                .observeOn(AndroidSchedulers.mainThread())
                .authPipeline(context, authMetaInfo)
    }

    /**
     * Logging in with an auth state.
     *
     * @param context application context.
     * @param authState auth state to use to login.
     * @param authMetaInfo for additional info.
     */
    fun loginWithState(context: Context, authState: VkAuthState, authMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.empty()): Observable<AuthResult> {
        // These are read once per call; when no trusted hash provider is configured the request is
        // sent with a null trusted hash.
        val authModel = AuthLibBridge.getAuthModel()
        val trustedHashProvider = AuthLibBridge.getTrustedHashProvider()
        val applicationContext = context.applicationContext

        // recoverCheckSilentToken sits before authPipeline, so the result of the authSilent retry
        // still passes through login, tracking and hash saving; authState is passed on so
        // saveTrustedHash can act.
        return apiBridge.auth
            .authByState(
                authState = authState,
                trustedHash = trustedHashProvider?.get(),
                appId = authModel.deviceInfo.appId,
                deviceId = authModel.deviceId,
                userAgent = authModel.userAgent
            )
            .recoverCheckSilentToken()
            .authPipeline(applicationContext, authMetaInfo, authState)
    }

    /**
     * Logging in with a silent auth user.
     *
     * @param context application context.
     * @param authState auth state to use to login.
     * @param silentUser silent auth user.
     * @param authMetaInfo for additional info.
     * @param sid optional session id.
     */
    fun loginSilent(context: Context, authState: VkAuthState, silentUser: SilentAuthInfo, authMetaInfo: VkAuthMetaInfo, sid: String? = null): Observable<AuthResult> {
        // Direct silent users skip authSilent. Their token is used as an exchange token with
        // UserId.DEFAULT, and authState and sid are not used on this path.
        if (silentUser.isDirect) {
            return loginWithExchangeToken(context, silentUser.token, UserId.DEFAULT, authMetaInfo)
        }
        val applicationContext = context.applicationContext
        // Non-direct users are authenticated with token, uuid and the optional sid; authState is
        // passed to the pipeline so a returned trusted hash can be saved.
        return apiBridge.auth
            .authSilent(
                authState = authState,
                token = silentUser.token,
                uuid = silentUser.uuid,
                sid = sid
            )
            .authPipeline(applicationContext, authMetaInfo, authState)
    }

    /**
     * Logging in with VK access token.
     *
     * @param context application context.
     * @param accessToken access token to use to login.
     * @param authMetaInfo for additional info.
     */
    @Suppress("UNUSED")
    fun loginWithAccessToken(context: Context, accessToken: String, authMetaInfo: VkAuthMetaInfo): Observable<AuthResult> {
        // No auth state is passed, so saveTrustedHash never stores a hash for results from this
        // path.
        return apiBridge.auth.authByAccessToken(accessToken)
            .authPipeline(context.applicationContext, authMetaInfo)
    }

    /**
     * Logging in with an exchange token previously getting from VK.
     *
     * @param context application context.
     * @param exchangeToken exchange token to use to login.
     * @param userId user id to use to login.
     * @param authMetaInfo for additional info.
     * @param authPayload may contain service name and service token.
     */
    fun loginWithExchangeToken(context: Context, exchangeToken: String, userId: UserId, authMetaInfo: VkAuthMetaInfo = VkAuthMetaInfo.empty(), authPayload: AuthPayload? = null, authTarget: AuthTarget = AuthTarget()): Observable<AuthResult> {
        // The exchange call is converted with toObservable to fit the pipeline; authPayload and
        // authTarget are copied onto the result later in exchangeLogin, not sent here.
        return apiBridge.auth
                .authByExchangeToken(userId, exchangeToken)
                .toObservable()
                .authPipeline(context.applicationContext, authMetaInfo, authPayload = authPayload, authTarget = authTarget)
    }

    /**
     * Logging in with VK OAuth result after receiving it from VkExternalOauthManager.
     *
     * @param appContext application context.
     * @param data data got from VkExternalOauthResult.Success.
     * @param authMetaInfo for additional info.
     */
    fun loginWithOauth(appContext: Context, data: VkExternalOauthResult.Success, authMetaInfo: VkAuthMetaInfo): Observable<AuthResult> {
        // A success result without oauth data yields an immediate UnknownException error and no
        // request is made.
        val oauth = data.oauth ?: return Observable.error(AuthExceptions.UnknownException())
        // The authorization code is exchanged for an access token; the code verifier goes in as
        // the client secret and the redirect URL comes from VkExternalOauthManager for this
        // context.
        return AuthGetAccessToken(
            baseHost = SuperappApiCore.baseHost,
            apiVersion = SuperappApiCore.apiVersion,
            clientSecret = oauth.codeVerifier,
            code = oauth.code,
            redirectUri = VkExternalOauthManager.getRedirectUrl(appContext)
        ).asObservable(SuperappApiCore.apiManager)
            .authPipeline(appContext, authMetaInfo)
    }

    /**
     * Logging in with a silent auth user.
     *
     * @param appContext application context.
     * @param user silent auth user.
     * @param authMetaInfo for additional info.
     * @param makeAfterAuthRoutine run the general auth pipeline.
     */
    fun loginWithSilentUser(appContext: Context, user: SilentAuthInfo, authMetaInfo: VkAuthMetaInfo, makeAfterAuthRoutine: Boolean = true, authPayload: AuthPayload? = null, authTarget: AuthTarget = AuthTarget()): Observable<AuthResult> {
        // The exchanger is fetched now, but fromCallable defers the exchange until subscription
        // and subscribeOn runs it on the io scheduler.
        val silentTokenExchanger = AuthLibBridge.getSilentTokenExchanger()
        val observable = Observable
                .fromCallable { exchangeSilentToken(authMetaInfo, user, silentTokenExchanger, appContext) }
                .subscribeOn(Schedulers.io())
        // retrySilentAuth passes false because it runs inside authPipeline's error recovery, whose
        // later steps already log in and track the result; running the pipeline here too would
        // repeat them.
        return if (makeAfterAuthRoutine) {
            observable.authPipeline(appContext, authMetaInfo, authPayload = authPayload, authTarget = authTarget)
        } else observable
    }

    /**
     * Order matters: error recovery comes first so a NeedSilentAuthException can still become a
     * result that is logged in, then login, analytics, hash saving, and finally delivery on the
     * main thread. The stores and model are captured when the chain is built, not per emission.
     */
    private fun Observable<AuthResult>.authPipeline(context: Context, info: VkAuthMetaInfo, authState: VkAuthState? = null, authPayload: AuthPayload? = null, authTarget: AuthTarget = AuthTarget()): Observable<AuthResult> {
        val trustedHashContainer = AuthLibBridge.getConfigUsersStore()
        val authModel = AuthLibBridge.getAuthModel()
        val trustedHashProvider = AuthLibBridge.getTrustedHashProvider()
        val usersStore = AuthLibBridge.getUsersStore()
        return this
            .onErrorResumeNext { t -> retrySilentAuth(info, context, t) }
            .flatMap { authResult ->
                exchangeLogin(
                    authPayload = authPayload,
                    authTarget = authTarget,
                    authModel = authModel,
                    trustedHashContainer = trustedHashContainer,
                    appContext = context,
                    usersStore = usersStore,
                    info = info,
                    authResult = authResult
                )
            }
            .doOnNext { authResult ->
                trackAuthResult(authResult)
            }
            .doOnNext { authResult ->
                saveTrustedHash(
                    authState = authState,
                    trustedHashProvider = trustedHashProvider,
                    authResult = authResult
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Only NeedSilentAuthException is recovered; any other throwable is passed on unchanged as an
     * error.
     */
    private fun retrySilentAuth(authMetaInfo: VkAuthMetaInfo, appContext: Context, throwable: Throwable): Observable<AuthResult> {
        return if (throwable is AuthExceptions.NeedSilentAuthException) {

            // The token, phone and uuid carried by the exception are combined with the session id
            // from the meta info to build the silent user.
            val silentAuthInfo = SilentAuthInfoUtils.createSilentAuthInfo(
                token = throwable.token,
                phone = throwable.phone,
                uuid = throwable.uuid,
                authSid = authMetaInfo.sessionId
            )

            // The exchanged result gets the exception's credentials attached before it continues
            // into the outer pipeline.
            loginWithSilentUser(
                appContext = appContext,
                user = silentAuthInfo,
                authMetaInfo = authMetaInfo,
                makeAfterAuthRoutine = false
            ).map { authResult -> attachSilentAuthSid(throwable, authResult) }
        } else {
            Observable.error(throwable)
        }
    }

    /**
     * Recovers only NeedCheckSilentTokenException, retrying authSilent with the token, uuid and
     * sid from the exception's answer and the auth state carried by the exception.
     */
    private fun retryCheckSilentToken(throwable: Throwable): Observable<AuthResult> {
        return if (throwable is AuthExceptions.NeedCheckSilentTokenException) {
            val checkSilentTokenAnswer = throwable.answer
            apiBridge.auth
                .authSilent(
                    authState = throwable.authState,
                    token = checkSilentTokenAnswer.token,
                    uuid = checkSilentTokenAnswer.uuid,
                    sid = checkSilentTokenAnswer.sid
                )
                .map { authResult -> attachCheckSilentTokenSid(throwable, authResult) }
        } else {
            Observable.error(throwable)
        }
    }

    /**
     * Only loginWithState applies this step, ahead of authPipeline.
     */
    private fun Observable<AuthResult>.recoverCheckSilentToken(): Observable<AuthResult> {
        return this.onErrorResumeNext { t -> retryCheckSilentToken(t) }
    }

    /**
     * Runs for each emitted result, setting both the analytics params and the analytics user id
     * from its uid.
     */
    private fun trackAuthResult(authResult: AuthResult) {
        analyticsBridge.updateParams(SuperappAnalyticsBridge.Params.toBundle(authResult.uid))
        analyticsBridge.setUserId(authResult.uid)
    }

    /**
     * Copies authPayload and authTarget onto the result, then calls authModel.login. The login
     * data is used only to store users and is then dropped, so the emitted value is the copied
     * AuthResult.
     */
    private fun exchangeLogin(
        authPayload: AuthPayload?,
        authTarget: AuthTarget,
        authModel: AuthModel,
        trustedHashContainer: UsersStore?,
        appContext: Context,
        usersStore: UsersStore?,
        info: VkAuthMetaInfo,
        authResult: AuthResult
    ): Observable<AuthResult> {
        val authResultWithServiceData = authResult.copy(
            authPayload = authPayload
        )
        val authResultWithTarget = authResultWithServiceData.copy(
            authTarget = authTarget
        )
        return authModel.login(authResultWithTarget)
            .doOnNext { data ->
                saveLoginUsers(
                    trustedHashContainer = trustedHashContainer,
                    appContext = appContext,
                    authResult = authResultWithTarget,
                    usersStore = usersStore,
                    info = info,
                    data = data
                )
            }
            .map { data ->
                keepAuthResult(
                    authResult = authResultWithTarget,
                    it = data
                )
            }
            .also {
                // This runs when exchangeLogin builds the chain, once for each result reaching the
                // flatMap, before login emits anything.
                RegistrationFunnel.start()
            }
    }

    /**
     * Returns authResult unchanged and ignores the login data.
     */
    private fun keepAuthResult(authResult: AuthResult, it: VkAuthExchangeLoginData) = authResult

    private fun saveLoginUsers(
        trustedHashContainer: UsersStore?,
        appContext: Context,
        authResult: AuthResult,
        usersStore: UsersStore?,
        info: VkAuthMetaInfo,
        data: VkAuthExchangeLoginData
    ) {
        // The same entries are written to both stores; a null store is skipped inside
        // storeUserEntries.
        storeUserEntries(trustedHashContainer, appContext, data, authResult)
        storeUserEntries(usersStore, appContext, data, authResult)
        // Maps the meta info's silent auth source to a funnel event; null and INTERNAL both map to
        // AUTH_BY_UNKNOWN. The event is tracked only after both stores are written.
        val eventType = when (info.silentAuthSource) {
            null -> SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_UNKNOWN
            SilentAuthSource.BY_PHONE -> SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_PHONE
            SilentAuthSource.BY_LOGIN -> SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_LOGIN
            SilentAuthSource.REGISTRATION -> SchemeStatSak.TypeRegistrationItem.EventType.REGISTRATION
            SilentAuthSource.FAST_LOGIN -> SchemeStatSak.TypeRegistrationItem.EventType.AUTH_SILENT
            SilentAuthSource.SILENT_LOGIN -> SchemeStatSak.TypeRegistrationItem.EventType.AUTH_FAST_SILENT
            SilentAuthSource.BY_OAUTH -> SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_OAUTH
            SilentAuthSource.BUTTON -> SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_BUTTON
            SilentAuthSource.INTERNAL -> SchemeStatSak.TypeRegistrationItem.EventType.AUTH_BY_UNKNOWN
        }
        RegistrationFunnel.track(eventType)
    }

    /**
     * A hash is saved only when it is non-blank, an auth state was passed in and a provider
     * exists. For example, loginWithAccessToken passes no auth state, so nothing is saved even if
     * the result carries a hash.
     */
    private fun saveTrustedHash(authState: VkAuthState?, trustedHashProvider: TrustedHashProvider?, authResult: AuthResult) {
        val hash = authResult.trustedHash
        if (!hash.isNullOrBlank() && authState != null && trustedHashProvider != null) {
            trustedHashProvider.saveTrustedHash(authResult.uid, hash)
        }
    }

    /**
     * Nothing is stored when data equals VkAuthExchangeLoginData.empty(). Additional accounts are
     * stored first as untrusted, then the main account as trusted, keyed by authResult.uid rather
     * than an id from data; an unknown account type id falls back to NORMAL.
     */
    private fun storeUserEntries(trustedHashContainer: UsersStore?, appContext: Context, data: VkAuthExchangeLoginData, authResult: AuthResult) {
        if (data != VkAuthExchangeLoginData.empty()) {
            for (additionalData in data.additionalData) {
                trustedHashContainer?.storeUser(appContext, UsersStore.UserEntry(
                    uid = additionalData.userId,
                    name = additionalData.name,
                    photo = additionalData.avatar,
                    accessToken = additionalData.exchangeToken,
                    trusted = false,
                    profileType = AccountProfileType.fromValue(additionalData.accountType.id)
                        ?: AccountProfileType.NORMAL
                ))
            }
            trustedHashContainer?.storeUser(appContext, UsersStore.UserEntry(
                uid = authResult.uid,
                name = data.name,
                photo = data.avatar,
                accessToken = data.exchangeToken,
                trusted = true,
                profileType = AccountProfileType.fromValue(data.accountType.id)
                    ?: AccountProfileType.NORMAL
            ))
        }
    }

    /**
     * The cast assumes a NeedSilentAuthException; retrySilentAuth calls this only after checking
     * that type.
     */
    private fun attachSilentAuthSid(throwable: Throwable?, authResult: AuthResult): AuthResult =
            authResult.copy(credentials = (throwable as AuthExceptions.NeedSilentAuthException).credentials)

    /**
     * Takes credentials from the auth state inside the exception; retryCheckSilentToken calls this
     * only after checking the exception type.
     */
    private fun attachCheckSilentTokenSid(throwable: Throwable?, authResult: AuthResult): AuthResult =
            authResult.copy(credentials = (throwable as AuthExceptions.NeedCheckSilentTokenException).authState.credentials)

    @Suppress("SpellCheckingInspection")
    private fun exchangeSilentToken(authMetaInfo: VkAuthMetaInfo, user: SilentAuthInfo, silentTokenExchanger: VkSilentTokenExchanger, appContext: Context): AuthResult {
        // Any throwable from tracking or from the exchange is logged and turned into a recoverable
        // Error, so both failure kinds reach the same throw below.
        val silentTokenExchangerResult = try {
            // A null source defaults to INTERNAL, which is also what the exchanger receives.
            val authSource = authMetaInfo.silentAuthSource ?: SilentAuthSource.INTERNAL
            // REGISTRATION, FAST_LOGIN and SILENT_LOGIN get dedicated events; every other source
            // falls back to SILENT_TOKEN_PROVIDED_AUTHORIZATION.
            val eventType = when (authSource) {
                SilentAuthSource.REGISTRATION -> SchemeStatSak.TypeRegistrationItem.EventType.SILENT_TOKEN_PROVIDED_REGISTRATION
                SilentAuthSource.FAST_LOGIN -> SchemeStatSak.TypeRegistrationItem.EventType.SILENT_TOKEN_PROVIDED_AUTHORIZATION
                SilentAuthSource.SILENT_LOGIN -> SchemeStatSak.TypeRegistrationItem.EventType.FAST_SILENT_TOKEN_PROVIDED_AUTHORIZATION
                else -> SchemeStatSak.TypeRegistrationItem.EventType.SILENT_TOKEN_PROVIDED_AUTHORIZATION
            }

            // Tracking happens before the exchange, so the event is recorded even when the
            // exchange then fails.
            RegistrationFunnelsTracker.track(user.token, user.uuid, eventType)

            silentTokenExchanger.exchange(
                silentAuthInfo = user,
                clientParams = authMetaInfo.clientParams,
                authSource = authSource
            )
        } catch (throwable: Throwable) {
            VKCLogger.logError("Exception during silent-token exchange", throwable)
            // The error text comes from a string resource, and the error is marked recoverable.
            VkSilentTokenExchanger.Result.Error(throwable, appContext.getString(R.string.w), recoverable = true)
        }

        // Success becomes an AuthResult built from the token and user id with null in the second
        // position. Error is thrown as ExchangeSilentTokenException, which fromCallable delivers
        // as onError to subscribers.
        return when (silentTokenExchangerResult) {
            is VkSilentTokenExchanger.Result.Success -> {
                // A user id of zero or below, for example 0 or -5, is rejected with a recoverable
                // exception whose message includes the id.
                if (silentTokenExchangerResult.userId <= 0L) throw AuthExceptions.ExchangeSilentTokenException(true, "Wrong user id (${silentTokenExchangerResult.userId})!", null)
                AuthResult(
                    silentTokenExchangerResult.token,
                    null,
                    silentTokenExchangerResult.userId.toUserId()
                )
            }
            is VkSilentTokenExchanger.Result.Error -> throw AuthExceptions.ExchangeSilentTokenException(silentTokenExchangerResult.recoverable, silentTokenExchangerResult.errorText, silentTokenExchangerResult.errorCause)
        }
    }
}
