/*
 * Forwards each analytics call unchanged to Firebase Analytics, using one instance obtained when
 * the object is created and reused by both methods.
 */
package ru.telbevia.services.analyticsimpl

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import ru.telbevia.services.analytics.ServiceAnalytics

internal class ServiceAnalyticsImpl : ServiceAnalytics {

    private val firebase: FirebaseAnalytics = Firebase.analytics

    override fun logEvent(name: String, params: Bundle?) {
        firebase.logEvent(name, params)
    }

    override fun setUserProperty(name: String, value: String) {
        firebase.setUserProperty(name, value)
    }
}
