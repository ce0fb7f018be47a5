@file:JvmName("EmailServiceKt")

package com.vk.superapp.api.generated.email

/**
 * Returns a new EmailService that uses only the interface's default method bodies.
 */
public fun createEmailService(): EmailService = object : EmailService {
  }
