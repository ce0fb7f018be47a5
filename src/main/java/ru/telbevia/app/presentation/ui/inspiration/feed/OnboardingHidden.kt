/*
 * Reducer that turns off showOnboarding and changes nothing else in the feed state.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

internal object OnboardingHidden : (InspirationsFeedState) -> InspirationsFeedState {
    override fun invoke(state: InspirationsFeedState): InspirationsFeedState =
        state.copy(showOnboarding = false)
}
