// Stand-in for com.vk.registration.funnels.TrackingElement of VK SuperApp Kit's registration
// funnels, which no registry serves: the form fields whose first and last touch the funnel times,
// the entries the carried code names.
package com.vk.registration.funnels

sealed interface TrackingElement {

    enum class Registration : TrackingElement {
        PHONE_NUMBER,
        PASSWORD,
        PASSWORD_VERIFY;

        fun toFieldName(): String = name.lowercase()
    }
}
