/*
 * Fetches the SDK component's cacheProvider value, untyped, on every call.
 */
package xyz.dramenia.ui

internal object SdkCacheProvider : () -> Any? {
    override fun invoke(): Any? {
        return FeedbackSdk2.SdkLauncher.getSdkComponent().cacheProvider.get()
    }
}
