// Stand-in for com.vk.superapp.api.analytics.RegistrationStatParamsFactory of VK SuperApp Kit,
// which no registry serves: the registration funnel's stat params that auth requests carry. Only
// the members the carried code calls (createParams, also called params); no registration flow runs here, so there are none.
package com.vk.superapp.api.analytics

class RegistrationStatParamsFactory {
    fun createParams(): List<Pair<String, String>> = emptyList()

    fun params(): List<Pair<String, String>> = createParams()
}
