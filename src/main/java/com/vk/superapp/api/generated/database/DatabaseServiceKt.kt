@file:JvmName("DatabaseServiceKt")

package com.vk.superapp.api.generated.database

/**
 * Returns a new DatabaseService that relies wholly on the interface's default methods.
 */
public fun createDatabaseService(): DatabaseService = object : DatabaseService {
  }
