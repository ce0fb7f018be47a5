/*
 * Abstracts analytics: callers log named events and set user properties.
 */
package ru.telbevia.services.analytics

import android.os.Bundle

interface ServiceAnalytics {

    fun logEvent(name: String, params: Bundle?)
    fun setUserProperty(name: String, value: String)
}
