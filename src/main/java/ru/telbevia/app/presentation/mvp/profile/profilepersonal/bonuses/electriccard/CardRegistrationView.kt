/*
 * Declares what the card registration screen must do: fill in user data, show or hide progress,
 * show a general error or per-field validation errors, open a link and show a consent sheet.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.electriccard

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.domain.models.domain.ProfileGlobal

/**
 * Sets the queue strategy for every method here, since none has its own annotation: each call
 * keeps only its latest entry for replay.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface CardRegistrationView : MvpView {
    fun setupUserInfo(profile: ProfileGlobal)
    fun showError(message: String)
    fun hideProgress()
    fun showProgress()
    fun showNameEmptyError()
    fun showEmailValidError(error: String)
    fun showBirthDateError()
    fun showSurnameEmptyError()
    fun showGenderChooseError()
    fun showPrivacyPolicyError()
    fun openLinkInBrowser(link: String)
    fun showConsentBottomSheetFragment()
}
