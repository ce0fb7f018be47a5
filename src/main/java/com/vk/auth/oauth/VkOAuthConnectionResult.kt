/*
 * Four closed outcomes, each carrying its service, so a when over them needs no else branch.
 */
package com.vk.auth.oauth

/**
 * Outcome of connecting a service.
 */
sealed class VkOAuthConnectionResult(val service: VkOAuthService) {
    class AlreadyConnected(service: VkOAuthService) : VkOAuthConnectionResult(service)
    class Activated(service: VkOAuthService) : VkOAuthConnectionResult(service)
    class AuthCompleted(service: VkOAuthService) : VkOAuthConnectionResult(service)
    class Error(service: VkOAuthService) : VkOAuthConnectionResult(service)
}
