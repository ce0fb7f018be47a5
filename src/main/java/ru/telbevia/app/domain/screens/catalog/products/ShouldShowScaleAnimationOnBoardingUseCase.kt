/*
 * Decides whether to show the image-scale onboarding from a 14-day cycle whose start date is kept
 * as an ISO string in preferences.
 */
package ru.telbevia.app.domain.screens.catalog.products

import ru.telbevia.localstorage_api.PreferenceStorage
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class ShouldShowScaleAnimationOnBoardingUseCase(
    private val prefs: PreferenceStorage
) {
    companion object

    /**
     * The first call saves today and returns true. Later calls return true only if the flag is
     * false and the cycle has ended, so a cycle saved on day 0 ends on day 14 and gives true from
     * day 15.
     */
    fun shouldShow(): Boolean {
        if (prefs.lastScaleAnimationOnboardingCheckTime.isNullOrEmpty()) {
            prefs.lastScaleAnimationOnboardingCheckTime = LocalDate.now().toString()
        } else {
            val today = LocalDate.now()
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val cycleStartDate = LocalDate.parse(prefs.lastScaleAnimationOnboardingCheckTime, formatter)
            val cycleEndDate = cycleStartDate.plusDays(14)
            // A new 14-day cycle starts once the previous one has ended
            if (cycleEndDate < today) {
                // The start moves to today, but the return below still compares the old
                // cycleEndDate.
                prefs.lastScaleAnimationOnboardingCheckTime = today.toString()
            }

            return !prefs.isScaleAnimationOnboardingShown && cycleEndDate < today
        }
        return true
    }
}
