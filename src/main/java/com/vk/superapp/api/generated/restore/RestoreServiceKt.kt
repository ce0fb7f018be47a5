/*
 * Returns an anonymous implementation that relies entirely on RestoreService's default methods.
 */
package com.vk.superapp.api.generated.restore

fun createRestoreService(): RestoreService = object : RestoreService {}
