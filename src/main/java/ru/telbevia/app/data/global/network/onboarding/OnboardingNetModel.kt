/*
 * Decodes one onboarding screen's texts, nested image and usage-request type with
 * kotlinx.serialization; any absent field becomes null.
 */
package ru.telbevia.app.data.global.network.onboarding

import kotlinx.serialization.Serializable

@Serializable
data class OnboardingNetModel(
  val title: String? = null,
  val description: String? = null,
  val buttonText: String? = null,
  val image: Image? = null,
  val usageRequestType: String? = null,
) {
  @Serializable
  data class Image(
    val webp: String? = null,
  )
}
