package xyz.dramenia.ui

import android.content.Context

// Accessor for SDK component
class SdkComponentAccessor : () -> Context {
    companion object {
        @JvmField
        val instance = SdkComponentAccessor() // Singleton instance
    }

    override fun invoke(): Context {
        // This is read on every call, not cached in the singleton.
        return FeedbackSdk2.SdkLauncher.getSdkComponent().context // Read from the SDK component
    }
}
