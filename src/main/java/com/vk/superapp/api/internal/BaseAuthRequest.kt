/*
 * Base for requests that, on construction, pass each pair from RegistrationStatParamsFactory to g
 * and then apply the same three setters that withSuperAppToken applies.
 */
package com.vk.superapp.api.internal

import com.vk.superapp.api.analytics.RegistrationStatParamsFactory

abstract class BaseAuthRequest<T : Any>(methodName: String) : WebApiRequest<T>(methodName) {

    init {
        val params = RegistrationStatParamsFactory().createParams()
        for ((first, second) in params) {
            g(first, second)
        }
        setRemove(true)
        withDefaultFlags()
        setAllow(true)
    }
}
