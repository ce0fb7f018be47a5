/*
 * Returns an anonymous StorageService that uses every default method body from the interface.
 */
package com.vk.superapp.api.generated.storage

fun createStorageService(): StorageService = object : StorageService {}
