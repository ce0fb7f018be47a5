/*
 * Onboarding page with text and an image URL, overriding both inherited nullable fields.
 */
package ru.telbevia.app.domain.global.models

data class OnboardingRemoteModel(
    val title: String,
    val description: String,
    val imageURL: String?,
    override val buttonText: String?,
    override val usageRequestType: String?,
): OnboardingModel(buttonText)
