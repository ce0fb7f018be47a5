/*
 * Decides whether a host package is accepted; DUMMY accepts every package name.
 */
package com.vk.silentauth.client

interface VkProviderFilter {
    fun accepts(hostPackage: String): Boolean

    companion object {
        val DUMMY: VkProviderFilter = object : VkProviderFilter {
            override fun accepts(hostPackage: String) = true
        }
    }
}
