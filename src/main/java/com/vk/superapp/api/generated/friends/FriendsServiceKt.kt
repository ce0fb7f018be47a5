@file:JvmName("FriendsServiceKt")

package com.vk.superapp.api.generated.friends

/**
 * Returns a new FriendsService that relies wholly on the interface's default methods.
 */
public fun createFriendsService(): FriendsService = object : FriendsService {
  }
