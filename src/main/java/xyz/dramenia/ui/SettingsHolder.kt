package xyz.dramenia.ui

import ru.ixrenia.pub.sdk.UxFbSettings

/**
 * Holds the settings the SDK was set up with, for the parts of the SDK graph that read them.
 */
class SettingsHolder(val settings: UxFbSettings) {
    fun isDebugEnabled(): Boolean = settings.debugEnabled
}
