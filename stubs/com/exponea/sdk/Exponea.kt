// Stand-in for the Exponea (Bloomreach) SDK (com.exponea.sdk), which no registry serves: the app never configures it with a project, so nothing is tracked or sent.
package com.exponea.sdk

import android.content.Context
import com.exponea.sdk.models.CustomerIds
import com.exponea.sdk.models.PropertiesList

object Exponea {

    /** False: the app never configures the SDK with a project. */
    val isInitialized: Boolean = false

    fun identifyCustomer(customerIds: CustomerIds, properties: PropertiesList) = Unit

    fun anonymize() = Unit

    fun trackEvent(properties: PropertiesList, timestamp: Double? = null, eventType: String?) = Unit

    fun handleNewToken(context: Context, token: String) = Unit

    fun handleNewHmsToken(context: Context, token: String) = Unit
}
