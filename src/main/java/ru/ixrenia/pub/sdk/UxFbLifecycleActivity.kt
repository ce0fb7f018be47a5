package ru.ixrenia.pub.sdk

import androidx.activity.ComponentActivity
import xyz.dramenia.ui.ActivityTracker

fun UxFbLifecycleActivity.applyToActivity(activity: ComponentActivity) {
    // Keyed by simple class name, so a later call for the same class replaces the rule. Classes
    // without a simple name fall back to this instance's hash.
    ActivityTracker.ruleByClassName[activity::class.simpleName ?: activity.hashCode().toString()] = lifecycleRule()
}
