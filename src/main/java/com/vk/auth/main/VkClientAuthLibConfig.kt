/*
 * Gathers the client auth library's settings into one immutable config object, which only the
 * nested builder can create because the constructor is private. Callers chain setters that store a
 * value and return the same builder, then call build. build sets up the device id provider,
 * resolves the auth model, derives the API config and fills in defaults for storage, libverify,
 * silent auth and sign-up screens. It throws IllegalStateException when the auth model, UI
 * manager, legal info links or silent token exchanger were not set, so those setters must run
 * before it.
 */
package com.vk.auth.main

import android.content.Context
import android.content.pm.PackageManager
import com.vk.api.sdk.VKApiConfig
import com.vk.auth.api.VkClientOkHttpProvider
import com.vk.auth.api.xowner.XOwnerConfig
import com.vk.auth.external.VkExternalAuthProviderComparator
import com.vk.auth.external.VkExternalServiceAuthMethod
import com.vk.auth.oauth.VkOAuthManager
import com.vk.auth.oauth.VkOAuthService
import com.vk.auth.verification.libverify.LibverifyControllerProviderImpl
import com.vk.core.util.DeviceIdProvider
import com.vk.oauth.ok.VkOkAppKeyProvider
import com.vk.silentauth.client.CachedSilentAuthInfoProvider
import com.vk.silentauth.client.SilentAuthInfoProvider
import com.vk.silentauth.client.VkOneTimeCacheSilentAuthInfoProvider
import com.vk.silentauth.client.VkSilentAuthInfoProvider
import com.vk.silentauth.client.VkSilentAuthServicesProvider
import io.reactivex.rxjava3.functions.Consumer

/**
 * Holds the resolved values for the library. The fastLoginUsersModifier constructor parameter is
 * not stored, and avatarUploadBlocking and superappTokenManager are private, so they cannot be
 * read from outside.
 */
class VkClientAuthLibConfig private constructor(
    val context: Context,
    val authModel: VkClientAuthModel,
    val authUiManager: VkClientAuthUiManager,
    val apiConfig: VKApiConfig,
    val errorConsumer: Consumer<Throwable>?,
    val storage: VkClientStorage,
    val usersStore: UsersStore?,
    val libverifyControllerProvider: LibverifyControllerProvider?,
    val clientId: String?,
    val legalInfo: VkClientLegalInfo,
    val silentAuthInfoProvider: CachedSilentAuthInfoProvider,
    val signUpDataScreens: List<SignUpRouter.DataScreen>,
    val oAuthManager: VkOAuthManager,
    val isServiceAuthEnabled: Boolean,
    val externalAuthMethod: VkExternalServiceAuthMethod,
    val isFastLoginEnabled: Boolean,
    fastLoginUsersModifier : VkFastLoginUsersModifier?,
    val silentTokenExchanger: VkSilentTokenExchanger,
    val okAppKeyProvider: VkOkAppKeyProvider?,
    val isSilentAuthEnabled: Boolean,
    val isExchangeTokenEnabled: Boolean,
    private val avatarUploadBlocking : Boolean,
    private val superappTokenManager: VkSuperappTokenManager,
    val isMailLegalInfo: Boolean,
    val statEventConfig: StatEventConfig,
    val isIgnoreSuccessAuth: Boolean
){

    // The modifier passed in is not kept; no modifier is ever exposed.
    val fastLoginUsersModifier: VkFastLoginUsersModifier?
        get() = null

    class Builder(context: Context) {

        /**
         * Keeps the application context rather than the given one, so a config that outlives an
         * Activity does not hold on to it.
         */
        private val appContext = context.applicationContext
        private var authModel: VkClientAuthModel? = null
        private var authModelData: AuthModelData? = null
        private var authUiManager: VkClientAuthUiManager? = null
        private var apiConfig: VKApiConfig? = null
        /**
         * Only takes effect when an API config was also set; build then uses that config exactly
         * as given.
         */
        private var apiConfigDisabled = false
        private var errorConsumer: Consumer<Throwable>? = null
        private var storage: VkClientStorage? = null
        private var usersStore: UsersStore? = null
        private var libverifyControllerProvider: LibverifyControllerProvider? = null
        private var clientId: String? = null
        private var appDomain: String? = null
        private var legalInfo: VkClientLegalInfo? = null
        private var silentAuthInfoProvider: SilentAuthInfoProvider? = null
        private var signUpDataScreens: List<SignUpRouter.DataScreen>? = null
        /**
         * These default services go straight into the VkOAuthManager created in build.
         */
        private var oAuthServices: Collection<VkOAuthService> = setOf(VkOAuthService.GOOGLE, VkOAuthService.FAKE_VK)
        private var fastLoginEnabled: Boolean = false
        private var externalAuthMethod: VkExternalServiceAuthMethod = VkExternalServiceAuthMethod.NONE
        private var exchangeTokenEnabled: Boolean = false
        private var silentTokenExchanger: VkSilentTokenExchanger? = null
        private var okAppKeyProvider: VkOkAppKeyProvider? = null
        private var ignoreSuccessAuth = true
        private var mailLegalInfo = false
        private var cacheEnabled = true
        private var superappTokenManager = VkSuperappTokenManager.default
        private var xOwnerConfig = XOwnerConfig.default
        private var useEsiaTestDomain = false
        private var statEventConfig = StatEventConfig.default
        private var statEventsEnabled = true

        /**
         * The support link may be null, but build rejects a missing legalInfo, so this setter is
         * required.
         */
        fun setLegalInfoLinks(
            serviceUserAgreement: String,
            servicePrivacyPolicy: String,
            serviceSupport: String?
        ): Builder {
            legalInfo = VkClientLegalInfo(serviceUserAgreement, servicePrivacyPolicy, serviceSupport)
            return this
        }

        fun setSilentTokenExchanger(silentTokenExchanger: VkSilentTokenExchanger): Builder {
            this.silentTokenExchanger = silentTokenExchanger
            return this
        }

        fun setExternalAuthMethod(method: VkExternalServiceAuthMethod): Builder {
            externalAuthMethod = method
            return this
        }

        fun setApiConfigDisabled(disable: Boolean): Builder {
            apiConfigDisabled = disable
            return this
        }

        fun setCacheEnabled(enable: Boolean): Builder {
            cacheEnabled = enable
            return this
        }

        fun setApiConfig(apiConfig: VKApiConfig): Builder {
            this.apiConfig = apiConfig
            return this
        }

        fun setAuthModelData(authModelData: AuthModelData): Builder {
            this.authModelData = authModelData
            return this
        }

        fun setAuthUiManager(clientUiInfo: VkClientUiInfo, enablePhoneSelector: Boolean): Builder {
            this.authUiManager = VkClientAuthUiManager(clientUiInfo, enablePhoneSelector)
            return this
        }

        @Throws(PackageManager.NameNotFoundException::class)
        fun build(): VkClientAuthLibConfig {
            // The provider is initialised from prefs on the application context before the device
            // id is read, and that id is later fed into the rebuilt API config.
            DeviceIdProvider.init(DeviceIdPrefs(appContext))
            val deviceId = DeviceIdProvider.getDeviceId(appContext)

            // When the configured id matches the local device id, the config's other id is used instead.
            var configDeviceId = apiConfig?.o()?.value
            val fallbackDeviceId = apiConfig?.r()?.value
            // Example: local id "d1", configured id "d1", other id "d2" gives configDeviceId "d2";
            // a configured id "d3" stays "d3". With no API config, both ids are null and the
            // result is null.
            if (configDeviceId == deviceId) configDeviceId = fallbackDeviceId

            // Precedence: an explicit model wins, then one built from authModelData; if neither is
            // present, build fails here.
            val authModel = this.authModel
                ?: authModelData?.let { VkClientAuthModel(appContext, it) }
                ?: throw IllegalStateException("AuthModel wasn't set. Call setAuthModel or setAuthModelData")

            // With apiConfigDisabled set and a config present, that config is used untouched.
            // Otherwise a new one is chained from the set config, or from VkClientAuthLib when
            // none was set. The chain takes the model's app id, the local device id, a
            // VkClientOkHttpProvider built with cacheEnabled and xOwnerConfig, and configDeviceId.
            // Disabling without a config still takes this path.
            val apiConfig = if (apiConfigDisabled && this.apiConfig != null) this.apiConfig!! else {
                (this.apiConfig?.a()
                    ?: VkClientAuthLib.get(appContext).a().b { appDomain ?: VKApiConfig.D.a() })
                    .c(authModel.appId)
                    .d(deviceId)
                    .f(VkClientOkHttpProvider(appContext, cacheEnabled, xOwnerConfig))
                    .e(configDeviceId)
                    .a()
            }

            val authUiManager = this.authUiManager
                ?: throw IllegalStateException("AuthUiManager wasn't set. Call setAuthUiManager or setAuthUiManagerData")

            return VkClientAuthLibConfig(
                appContext,
                authModel,
                authUiManager,
                apiConfig,
                errorConsumer,
                storage ?: VkClientStorageImpl(appContext),
                usersStore,
                // Libverify is optional; if it cannot be created the provider stays null.
                libverifyControllerProvider = libverifyControllerProvider ?: try {
                    // Any Throwable, including an Error, thrown while creating the default
                    // provider leaves libverify as null instead of failing build.
                    LibverifyControllerProviderImpl()
                } catch (e: Throwable) {
                    null
                },
                clientId = clientId,
                legalInfo = if (mailLegalInfo) {
                    (legalInfo ?: error("Legal info links wasn't set. Call setLegalInfoLinks()")).let {
                        VkMailLegalInfo(it.userAgreementLink, it.privacyPolicyLink, it.supportServiceLink).apply {
                            setTermsLinks(it.termsLinks)
                        }
                    }
                } else {
                    legalInfo ?: error("Legal info links wasn't set. Call setLegalInfoLinks()")
                },
                silentAuthInfoProvider = VkOneTimeCacheSilentAuthInfoProvider((silentAuthInfoProvider ?: VkSilentAuthInfoProvider(appContext)).apply {
                    val silentAuthProvider = when {
                        // The external-provider comparator is attached only when some external
                        // auth method other than NONE was chosen.
                        externalAuthMethod == VkExternalServiceAuthMethod.NONE -> VkSilentAuthServicesProvider.Default(context = appContext)
                        else -> VkSilentAuthServicesProvider.Default(
                            context = appContext,
                            externalServiceAuthProviderComparator = VkExternalAuthProviderComparator(appContext)
                        )
                    }
                    setServicesProvider(silentAuthProvider)
                }),
                signUpDataScreens = signUpDataScreens ?: VkSignUpStrategyInfo.defaultDataScreens,
                oAuthManager = VkOAuthManager(appContext, VkClientAuthActivity.OauthActivity::class.java, oAuthServices),
                isServiceAuthEnabled = fastLoginEnabled,
                externalAuthMethod = externalAuthMethod,
                isFastLoginEnabled = exchangeTokenEnabled,
                fastLoginUsersModifier = null,
                silentTokenExchanger = silentTokenExchanger ?: error("VkSilentTokenExchanger wasn't set. Call setSilentTokenExchanger"),
                okAppKeyProvider = okAppKeyProvider,
                isSilentAuthEnabled = ignoreSuccessAuth,
                isExchangeTokenEnabled = mailLegalInfo,
                avatarUploadBlocking = cacheEnabled,
                superappTokenManager = superappTokenManager,
                isMailLegalInfo = useEsiaTestDomain,
                statEventConfig = statEventConfig,
                isIgnoreSuccessAuth = statEventsEnabled
            )
        }
    }

    /**
     * Inputs for building a VkClientAuthModel when no model object was set. build reads this
     * object only by passing it whole to that constructor.
     */
    class AuthModelData(
        val clientSecret: String,
        val libverifyInfo: VkClientLibverifyInfo,
        val ignoreSuccessAuth: Boolean = false,
        val useEsiaTestDomain: Boolean = false,
        val isAvatarUploadBlocking: Boolean = false
    )
}
