/*
 * Supplies onboarding slides from two sources: a fixed local set built from app resources, and
 * remote slides fetched from the API and mapped to domain models.
 */
package ru.telbevia.app.data.screens.onboarding

import ru.telbevia.app.R
import ru.telbevia.app.data.global.mappers.OnboardingMapper
import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.domain.global.models.OnboardingLocalModel

class OnboardingRepository(
    private val api: ApiService,
    private val onboardingMapper: OnboardingMapper
) {

    /**
     * Builds four slides, first to fourth, each pairing a title and subtitle string resource with
     * a drawable; no network call is made.
     */
    fun getLocalSlides(): List<OnboardingLocalModel> {
        return listOf(
            OnboardingLocalModel(
                R.string.onboarding_new_slide_first_title,
                R.string.onboarding_new_slide_first_subtitle,
                R.drawable.ic_new_onboarding_slide_first
            ),
            OnboardingLocalModel(
                R.string.onboarding_new_slide_second_title,
                R.string.onboarding_new_slide_second_subtitle,
                R.drawable.ic_new_onboarding_slide_second
            ),
            OnboardingLocalModel(
                R.string.onboarding_new_slide_third_title,
                R.string.onboarding_new_slide_third_subtitle,
                R.drawable.ic_new_onboarding_slide_third
            ),
            OnboardingLocalModel(
                R.string.onboarding_new_slide_fourth_title,
                R.string.onboarding_new_slide_fourth_subtitle,
                R.drawable.ic_new_onboarding_slide_fourth
            )
        )
    }

    /**
     * Yields null when the API returns null, otherwise the mapper's models; errors thrown by the
     * call propagate to the caller.
     */
    suspend fun fetchRemoteSlides() = api.getOnboarding()?.let {
        onboardingMapper.toOnboardingModels(it)
    }
}
