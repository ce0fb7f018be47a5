/*
 * Starts sign-in through several external providers and routes other services to the configured
 * DefaultAuthActivity subclass. Flows that need data first (the OK app key, Sber hashes, an ESIA
 * signature, an external auth URL) are Rx chains passed through wrapProgress. On success they
 * launch the provider screen. On failure they show a toast, log the error and call onCancel, and
 * onCancel is also hooked to disposal of the chain. Router launches put a VkOAuthRouterInfo into
 * an intent for oauthActivityClass, and launchAuthIfNeeded and launchSilentAuthIfNeeded skip any
 * service listed in handleByService.
 */
package com.vk.auth.oauth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.annotation.CheckResult
import com.vk.auth.DefaultAuthActivity
import com.vk.auth.common.R
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.oauth.esia.VkEsiaOauthManager
import com.vk.auth.oauth.esia.VkEsiaUriHelper
import com.vk.auth.oauth.vk.VkExternalAuthStartArgument
import com.vk.auth.oauth.vk.VkExternalAuthUriBuilder
import com.vk.auth.oauth.vk.VkExternalAuthUrlProvider
import com.vk.auth.oauth.vk.VkExternalOauthManager
import com.vk.auth.oauth.vk.VkExternalOauthStartParams
import com.vk.auth.utils.VkAuthErrorsUtils
import com.vk.oauth.mail.VkMailOAuthHelper
import com.vk.oauth.ok.VkOkAuthActivity
import com.vk.oauth.ok.VkOkOauthManager
import com.vk.oauth.sber.VkSberOauthActivity
import com.vk.silentauth.SilentAuthInfo
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.auth.VkAuthHashes
import com.vk.superapp.api.dto.auth.VkEsiaSignature
import com.vk.superapp.bridges.superappApi
import com.vk.superapp.core.extensions.wrapProgress
import com.vk.superapp.core.utils.VKCLogger
import com.vk.superapp.core.utils.VkPkceUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.security.SecureRandom
import java.util.UUID
import kotlin.random.asKotlinRandom
import ru.mail.auth.sdk.MailRuAuthSdk
import ru.ok.android.sdk.Odnoklassniki

/**
 * Менеджер для отображения авторизации через OAuth сервисы.
 *
 * @param context контекст приложения
 * @param oauthActivityClass класс [DefaultAuthActivity]
 * @param handleByService список OAuth сервисов, для которых [DefaultAuthActivity] не запускается
 */
class VkOAuthManager(
    context: Context,
    private val oauthActivityClass: Class<out DefaultAuthActivity>,
    private val handleByService: Collection<VkOAuthService>
) {

    private val appContext = context.applicationContext

    /**
     * Авторизоваться через mail.ru
     *
     * @param context который будет использоваться для старта
     */
    fun loginWithMailRu(context: Context) {
        // The context must be an Activity or the cast throws ClassCastException; the map is passed
        // to startLogin as extra parameters.
        MailRuAuthSdk.getInstance().startLogin(context as Activity, mapOf("from" to "vkc"))
    }

    /**
     * Авторизоваться через ОК
     *
     * @param context который будет использоваться для старта
     * @param onCancel колбек вызываемый когда произошла ошибка или отмена авторизации
     */
    @CheckResult
    fun loginWithOk(context: Context, onCancel: () -> Unit): Disposable {
        // The key provider runs on the io scheduler and the result is observed on the main thread,
        // so startOkAuth starts the activity from the main thread.
        return Observable.fromCallable { fetchOkAppKey(context) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { onCancel() }
            .wrapProgress(context)
            .subscribe(
                { okAppKey -> startOkAuth(context, okAppKey) },
                { e -> showGenericErrorAndCancel(context, onCancel, e) }
            )
    }

    /**
     * Авторизоваться через Сбер ID
     *
     * @param activity которая будет использоваться для старта
     * @param onCancel колбек вызываемый когда произошла ошибка или отмена авторизации
     */
    @CheckResult
    fun loginWithSber(activity: Activity, onCancel: () -> Unit): Disposable {
        // No schedulers are set here, so threading is whatever getHashes() emits on; disposing
        // this chain calls onCancel through doOnDispose.
        return superappApi
            .auth
            .getHashes()
            .doOnDispose { onCancel() }
            .wrapProgress(activity)
            .subscribe(
                { hashes -> startSberAuth(activity, hashes) },
                { error -> showHashesErrorAndCancel(activity, onCancel, error) }
            )
    }

    /**
     * Авторизоваться через Esia
     *
     * @param context который будет использоваться для старта
     * @param onCancel колбек вызываемый когда произошла ошибка или отмена авторизации
     */
    @CheckResult
    fun loginWithEsia(context: Context, onCancel: () -> Unit): Disposable {
        // Same shape as loginWithSber: the server signature feeds startEsiaAuth, and errors get
        // the detailed error text from VkAuthErrorsUtils.
        return superappApi
            .auth
            .getEsiaSignature()
            .doOnDispose { onCancel() }
            .wrapProgress(context)
            .subscribe(
                { esiaSignature -> startEsiaAuth(context, esiaSignature) },
                { error -> showAuthErrorAndCancel(context, onCancel, error) }
            )
    }

    /**
     * Запускает [DefaultAuthActivity] для авторизации через сервис.
     *
     * Возвращает false если сервис входит в handleByService
     *
     * @param context который будет использоваться для старта
     * @param args которые нужно передать [DefaultAuthActivity]
     */
    @CheckResult
    fun launchAuthIfNeeded(service: VkOAuthService, context: Context, args: Bundle?): Boolean {
        // Services the host app handles itself are left to the caller, and false tells it nothing
        // was started.
        return if (!handleByService.contains(service)) {
            val oauthRouterInfo = VkOAuthRouterInfo(service, goal = VkOAuthGoal.AUTH, args = args)
            // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context such as the
            // application context; without it Android throws when starting an activity from
            // outside an Activity.
            context.startActivity(DefaultAuthActivity.putOAuthRouterInfo(Intent(context, oauthActivityClass), oauthRouterInfo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } else {
            false
        }
    }

    /**
     * Запускает [DefaultAuthActivity] для сайлент входа.
     *
     * Возвращает false если сервис не определён или входит в handleByService
     *
     * @param context который будет использоваться для старта
     * @param silentAuthInfo для авторизации
     */
    @CheckResult
    fun launchSilentAuthIfNeeded(context: Context, silentAuthInfo: SilentAuthInfo): Boolean {
        // An unknown service name returns false before the handleByService check, so no activity
        // is started for it.
        val oAuthService = VkOAuthService.fromName(silentAuthInfo.service) ?: return false
        return if (!handleByService.contains(oAuthService)) {
            val oauthRouterInfo = VkOAuthRouterInfo(oAuthService, silentAuthInfo = silentAuthInfo, goal = VkOAuthGoal.AUTH)
            context.startActivity(DefaultAuthActivity.putOAuthRouterInfo(Intent(context, oauthActivityClass), oauthRouterInfo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } else {
            false
        }
    }

    /**
     * Запустить сайлент вход через mail.ru
     *
     * @param context который будет использоваться для старта
     * @param silentAuthInfo для авторизации
     */
    @CheckResult
    fun startMailSilentLogin(
        context: Context,
        silentAuthInfo: SilentAuthInfo,
        onSuccess: (code: String, deviceId: String) -> Unit,
        onError: (e: String?) -> Unit
    ) {
        // The token must be non-null or `!!` throws NullPointerException; results come back only
        // through onSuccess (code and device id) or onError.
        VkMailOAuthHelper.startSilentLogin(silentAuthInfo.token!!, onSuccess, onError)
    }

    /**
     * Запустить активацию OAuth сервиса.
     *
     * @param context который будет использоваться для старта
     * @param service который надо активировать
     */
    fun startActivation(service: VkOAuthService, context: Context) {
        // Unlike the auth launches, activation does not consult handleByService and always starts
        // the activity, with no args bundle.
        val oauthRouterInfo = VkOAuthRouterInfo(service, goal = VkOAuthGoal.ACTIVATION)
        context.startActivity(DefaultAuthActivity.putOAuthRouterInfo(Intent(context, oauthActivityClass), oauthRouterInfo).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Запустить авторизацию ВК через внешний сервис
     *
     * @param context который будет использоваться для старта
     * @param args аргументы с [VkExternalAuthStartArgument]
     * @param onCancel колбек вызываемый когда произошла ошибка или отмена авторизации
     */
    @CheckResult
    fun startExternalAuth(
        context: Activity,
        args: Bundle?,
        onCancel: () -> Unit
    ): Disposable {
        // The bundle and its "vk_start_arg" parcelable are both required; either missing throws
        // IllegalArgumentException before any work starts.
        val startParams = requireNotNull(requireNotNull(args).getParcelable<VkExternalAuthStartArgument>("vk_start_arg"))
        val apiVersion = SuperappApiCore.getApiVersion()
        val uuid = UUID.randomUUID().toString()
        val redirectUri = VkExternalOauthManager.getRedirectUrl(context)
        val debugEnabled = SuperappApiCore.isDebugEnabled()
        // PKCE pair: the verifier is kept locally and passed to startAuth, while only the
        // challenge derived from it is sent out.
        val codeVerifier = VkPkceUtils.generateCodeVerifier(SecureRandom())
        var codeChallenge: String? = VkPkceUtils.createCodeChallenge(codeVerifier)
        val stateChars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        val stateRandom = SecureRandom().asKotlinRandom()
        // Each of 32 positions draws from 62 characters (26 upper, 26 lower, 10 digits), for
        // example a string like "k3ZpQ…" of exactly 32 chars, using SecureRandom as the source.
        val state32bit = (1..32).map { stateChars.random(stateRandom) }.joinToString("")

        // OpenProvider builds the URI locally and finishes synchronously; OpenWeb needs an
        // asynchronous URL request and so returns a live Disposable.
        return when (startParams) {
            is VkExternalAuthStartArgument.OpenProvider -> {
                val uri = VkExternalAuthUriBuilder()
                    .setUuid(uuid)
                    .setRedirectUri(redirectUri)
                    .also {
                        // PKCE, state and challenge are added to the URI only in debug mode, but
                        // codeVerifier and state32bit are still handed to startAuth in both modes.
                        if (debugEnabled) {
                            it.enablePkce()
                            it.setState(state32bit)
                            it.setCodeChallenge(codeChallenge)
                        }
                    }.build(startParams.packageName)

                VkExternalOauthManager.startAuth(
                    activity = context,
                    VkExternalOauthStartParams(
                        uri = uri,
                        openOnProvider = true,
                        uuid = uuid,
                        codeVerifier = codeVerifier,
                        state32bit = state32bit
                    )
                )
                // Nothing asynchronous is pending, so an already-disposed Disposable is returned
                // and onCancel is never called on this path.
                Disposable.disposed()
            }
            is VkExternalAuthStartArgument.OpenWeb -> {
                // Outside debug mode the challenge is cleared and state32bit is passed as null
                // below, so neither goes into the URL request.
                if (!debugEnabled) {
                    codeChallenge = null
                }

                // A non-null sid selects the PhoneConfirmation source; otherwise Default. Both use
                // the random uuid as state and the same redirect URI.
                val params = when {
                    startParams.sid != null -> VkExternalAuthUrlProvider.GetAuthUrlSource.PhoneConfirmation(
                        sid = startParams.sid,
                        apiVersion = apiVersion,
                        state = uuid,
                        redirectUrl = redirectUri,
                        codeChallenge = codeChallenge,
                        state32bit = state32bit.takeIf { debugEnabled }
                    )
                    else -> VkExternalAuthUrlProvider.GetAuthUrlSource.Default(
                        apiVersion = apiVersion,
                        state = uuid,
                        redirectUrl = redirectUri,
                        codeChallenge = codeChallenge,
                        state32bit = state32bit.takeIf { debugEnabled }
                    )
                }

                // On success the returned URI opens with openOnProvider = false; errors show the
                // detailed message and call onCancel.
                AuthLibBridge.externalAuthUrlProvider.getAuthUrl(params)
                    .doOnDispose { onCancel() }
                    .wrapProgress(context)
                    .subscribe(
                        { uri ->
                            VkExternalOauthManager.startAuth(
                                activity = context,
                                VkExternalOauthStartParams(
                                    uri = uri,
                                    openOnProvider = false,
                                    uuid = uuid,
                                    codeVerifier = codeVerifier,
                                    state32bit = state32bit
                                )
                            )
                        },
                        { error -> showActivityErrorAndCancel(context, onCancel, error) }
                    )
            }
        }
    }

    private fun fetchOkAppKey(context: Context): String {
        // Called from loginWithOk on the io scheduler.
        return AuthLibBridge.okAppKeyProvider.invoke(context)
    }

    private fun startOkAuth(context: Context, okAppKey: String) {
        // A blank key (empty or whitespace only) throws IllegalStateException here, before any SDK
        // call.
        if (okAppKey.isBlank()) {
            error("OK app key should not be empty! Add vk_odnoklassniki_app_key in resources or call config.setOkAppKeyProvider with correct provider on SAK init.")
        }

        val clientId = VkOkOauthManager.getAppId(context)
        val redirectUri = VkOkOauthManager.getOkRedirectUri()

        // The SDK instance is created with the same client id and key that are passed to the auth
        // activity on the next line.
        Odnoklassniki.createInstance(context, clientId, okAppKey)
        // Requires an Activity context, or the cast throws ClassCastException.
        VkOkAuthActivity.startAuth(context as Activity, clientId, okAppKey, redirectUri)
    }

    private fun startSberAuth(activity: Activity, hashes: VkAuthHashes) {
        // Started for result, so the outcome is delivered to the given activity's result callback
        // with this request code.
        VkSberOauthActivity.startForResult(activity, 13245, hashes.sberHash)
    }

    private fun startEsiaAuth(context: Context, esiaSignature: VkEsiaSignature) {
        // The URI combines the server-issued secret, scope, state and timestamp with the base URL
        // from the current auth model.
        val uri = VkEsiaUriHelper.buildUri(
            context,
            esiaSignature.secret,
            esiaSignature.scope,
            esiaSignature.state,
            esiaSignature.timestamp,
            AuthLibBridge.authModel.baseUrl
        )
        // Requires an Activity context, or the cast throws ClassCastException.
        VkEsiaOauthManager.startAuth(context as Activity, uri)
    }

    private fun showGenericErrorAndCancel(
        context: Context,
        onCancel: () -> Unit,
        error: Throwable
    ) {
        // Uses a fixed generic message instead of the error's details, unlike the other error
        // handlers.
        Toast.makeText(context, R.string.vk_auth_error, Toast.LENGTH_SHORT).show()
        VKCLogger.logError(error)
        // onCancel runs last, after the toast and the log.
        onCancel()
    }

    private fun showHashesErrorAndCancel(
        context: Context,
        onCancel: () -> Unit,
        error: Throwable
    ) {
        // showHashesErrorAndCancel, showAuthErrorAndCancel and showActivityErrorAndCancel follow
        // the same steps: a detailed error text toast, a log entry, then onCancel.
        val errorInfo = VkAuthErrorsUtils.getDetailedError(context, error)

        Toast.makeText(
            context,
            errorInfo.text,
            Toast.LENGTH_SHORT
        ).show()
        VKCLogger.logError(error)
        onCancel()
    }

    private fun showAuthErrorAndCancel(
        context: Context,
        onCancel: () -> Unit,
        error: Throwable
    ) {
        val errorInfo = VkAuthErrorsUtils.getDetailedError(context, error)
        Toast.makeText(
            context,
            errorInfo.text,
            Toast.LENGTH_SHORT
        ).show()
        VKCLogger.logError(error)
        onCancel()
    }

    private fun showActivityErrorAndCancel(
        context: Activity,
        onCancel: () -> Unit,
        error: Throwable
    ) {
        val errorInfo = VkAuthErrorsUtils.getDetailedError(context, error)
        Toast.makeText(
            context,
            errorInfo.text,
            Toast.LENGTH_SHORT
        ).show()
        VKCLogger.logError(error)
        onCancel()
    }

}
