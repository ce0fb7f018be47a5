package com.vk.auth.oauth

/**
 * Outcome of connecting a service. The service is private, so subclasses cannot read it.
 */
sealed class VkOAuthConnectionResult(private val service: VkOAuthService) {
    class AlreadyConnected(service: VkOAuthService) : VkOAuthConnectionResult(service)
    class Activated(service: VkOAuthService) : VkOAuthConnectionResult(service)
    class AuthCompleted(service: VkOAuthService) : VkOAuthConnectionResult(service)
    class Error(service: VkOAuthService) : VkOAuthConnectionResult(service)
}
