package ru.ixrenia.pub.sdk

/**
 * The lifecycle callback of an activity at which the SDK starts tracking it as the campaign host.
 */
enum class UxFbLifecycleRule {
    ON_START,
    ON_RESUME
}
