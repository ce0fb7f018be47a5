package ru.ixrenia.pub.sdk

/**
 * SDK settings passed to [IxreNia.setup].
 *
 * @property debugEnabled writes the SDK's log lines and network log to Logcat as well
 * @property defaultLifecycleActivityRule rule for activities that carry no [UxFbLifecycleActivity]
 * annotation and have no rule applied; null leaves them untracked
 */
class UxFbSettings(
    val debugEnabled: Boolean = false,
    val defaultLifecycleActivityRule: UxFbLifecycleRule? = UxFbLifecycleRule.ON_RESUME
) {
    companion object {
        val default: UxFbSettings
            get() = UxFbSettings()
    }
}
