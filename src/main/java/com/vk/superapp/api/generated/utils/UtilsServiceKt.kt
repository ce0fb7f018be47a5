package com.vk.superapp.api.generated.utils

/**
 * This object overrides nothing, so every call uses the interface defaults.
 */
public fun createUtilsService(): UtilsService =
    object : UtilsService {
  // method impls defined by default here.
}
