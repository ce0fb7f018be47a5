// Stand-in for the UserId helpers of the VK Android SDK core (com.vk:android-sdk-core), which no
// registry serves. Only the forms the repo's code calls.
@file:JvmName("UserIdKt")

package com.vk.dto.common.id

fun toUserId(value: Long): UserId = UserId(value)

@JvmName("toUserIdReceiver")
fun Long.toUserId(): UserId = UserId(this)
