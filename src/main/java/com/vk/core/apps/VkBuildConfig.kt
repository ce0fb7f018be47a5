/*
 * Exposes build settings read from the Android context and a metadata Bundle. Each setting is
 * computed by its provider object on first access and then kept. Providers read context or
 * metadata without checks, so those must be initialized before first access. The exception is
 * isAutotest, which yields false when metadata is unset.
 */
package com.vk.core.apps

import android.content.Context
import android.os.Bundle

object VkBuildConfig {

    @Volatile
    private lateinit var context: Context

    lateinit var metadata: Bundle
        private set

    /**
     * One-argument lazy uses synchronized mode, so a successful value is computed once even under
     * concurrent first access.
     */
    val appStore: VkBuildAppStore by lazy(AppStoreProvider)
    val packageName: String by lazy(PackageNameProvider)
    val versionName: String by lazy(VersionNameProvider)
    val standaloneMessengerFlag: Boolean by lazy(StandaloneMessengerProvider)
    val dynamicBuildFlag: Boolean by lazy(DynamicBuildProvider)
    val bugtrackerAppId: Int by lazy(BugtrackerAppIdProvider)
    val isAutotest: Boolean by lazy(AutotestProvider)
    val sslPinningFlag: Boolean by lazy(SslPinningProvider)

    private object AppStoreProvider : () -> VkBuildAppStore {
        override fun invoke(): VkBuildAppStore {
            return metadata.getString("com.vk.APP_STORE_NAME")
                ?.let { VkBuildAppStore.fromSerializeName(it) }
                ?: VkBuildAppStore.getDefault()
        }
    }

    private object PackageNameProvider : () -> String {
        override fun invoke(): String {
            return context.packageName
        }
    }

    private object VersionNameProvider : () -> String {
        override fun invoke(): String {
            // A null package manager or version name throws instead of caching a value, so the
            // next read retries the lookup.
            return context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
                ?: throw IllegalStateException("Please specify version name!")
        }
    }

    private object AutotestProvider : () -> Boolean {
        override fun invoke(): Boolean {
            return if (::metadata.isInitialized) metadata.getBoolean("com.vk.is.autotest", false) else false
        }
    }

    private object StandaloneMessengerProvider : () -> Boolean {
        override fun invoke(): Boolean {
            return metadata.getBoolean("com.vk.STANDALONE_MESSENGER", false)
        }
    }

    private object DynamicBuildProvider : () -> Boolean {
        override fun invoke(): Boolean {
            return metadata.getBoolean("com.vk.IS_DYNAMIC_BUILD", false)
        }
    }

    private object BugtrackerAppIdProvider : () -> Int {
        override fun invoke(): Int {
            // Yields -1 when the key is absent.
            return metadata.getInt("com.vk.bugtracker.android.appIdentifier", -1)
        }
    }

    private object SslPinningProvider : () -> Boolean {
        /**
         * An absent key defaults to true, unlike the other boolean flags here, which default to
         * false.
         */
        override fun invoke(): Boolean {
            return metadata.getBoolean("com.vk.network.is_ssl_pinning", true)
        }
    }
}
