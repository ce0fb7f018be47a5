/*
 * Base for onboarding pages; button text and request type default to null.
 */
package ru.telbevia.app.domain.global.models

sealed class OnboardingModel(
    open val buttonText: String? = null,
    open val usageRequestType: String? = null,
)
