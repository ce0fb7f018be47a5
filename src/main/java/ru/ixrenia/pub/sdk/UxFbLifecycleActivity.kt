package ru.ixrenia.pub.sdk

import androidx.activity.ComponentActivity
import xyz.dramenia.ui.ActivityTracker

/**
 * Marks an activity class as a campaign host: the SDK tracks it at [lifecycleRule].
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class UxFbLifecycleActivity(val lifecycleRule: UxFbLifecycleRule)

fun UxFbLifecycleActivity.applyToActivity(activity: ComponentActivity) {
    // Keyed by simple class name, so a later call for the same class replaces the rule. Classes
    // without a simple name fall back to this instance's hash.
    ActivityTracker.ruleByClassName[activity::class.simpleName ?: activity.hashCode().toString()] = lifecycleRule
}
