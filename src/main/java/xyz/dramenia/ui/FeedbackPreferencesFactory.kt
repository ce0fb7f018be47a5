package xyz.dramenia.ui

/**
 * Opens the SDK's preferences with the context and settings of the running SDK graph.
 */
internal object FeedbackPreferencesFactory : () -> FeedbackPreferences {
    override fun invoke(): FeedbackPreferences {
        val component = FeedbackSdk2.SdkLauncher.getSdkComponent()
        return FeedbackPreferences(component.context, component.appContextSettings)
    }
}
