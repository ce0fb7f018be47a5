/*
 * Carries app details for session events, with a user id read through a function.
 */
package com.vk.stat.sak.model.builders

data class SuperappStatConfig(
    val sakVersion: String,
    val packageName: String,
    val appId: Int,
    val deviceId: String,
    val userIdProvider: () -> Long
)
