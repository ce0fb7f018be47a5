/*
 * Maps onboarding entries from the network into OnboardingRemoteModel. A missing title or
 * description becomes an empty string, and a missing button text becomes a string resource.
 */
package ru.telbevia.app.data.global.mappers

import ru.telbevia.app.R
import ru.telbevia.app.data.global.network.onboarding.OnboardingNetModel
import ru.telbevia.app.domain.global.models.OnboardingRemoteModel
import ru.telbevia.app.library.coreimpl.common.AndroidResourceManager

class OnboardingMapper(
    private val resourceManager: AndroidResourceManager
) {

    fun toOnboardingModels(
        onboardingFromNet: List<OnboardingNetModel>?
    ): List<OnboardingRemoteModel>? {
        // A null input gives null. After mapping, entries without a non-empty webp image URL are
        // dropped, so the result can be shorter than the input or empty.
        return onboardingFromNet?.map {
            val title = it.title.orEmpty()
            val description = it.description.orEmpty()
            val buttonText = it.buttonText ?: resourceManager
                .getString(R.string.onboarding_next_button_title)
            val imageURL = it.image?.webp
            val usageRequestType = it.usageRequestType

            OnboardingRemoteModel(
                title = title,
                description = description,
                imageURL = imageURL,
                buttonText = buttonText,
                usageRequestType = usageRequestType
            )
        }?.filter { it.imageURL.isNullOrEmpty().not() }
    }

}
