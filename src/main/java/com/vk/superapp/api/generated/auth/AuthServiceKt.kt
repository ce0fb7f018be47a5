/*
 * Returns a new AuthService that uses only the interface's default method bodies.
 */
@file:JvmName("AuthServiceKt")

package com.vk.superapp.api.generated.auth

public fun createAuthService(): AuthService = object : AuthService {
  }
