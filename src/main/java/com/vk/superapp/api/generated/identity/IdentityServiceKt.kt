/*
 * Supplies an IdentityService as an anonymous object that overrides nothing.
 */
package com.vk.superapp.api.generated.identity

fun createIdentityService(): IdentityService = object : IdentityService {}
