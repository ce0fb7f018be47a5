/*
 * Declares the commands a presenter sends to the personal profile screen, merged with the
 * bonus-card and notification contracts into one view type. Each method's strategy annotation
 * decides how a call is kept for replay. One-shot messages and dialogs use OneExecution. Progress,
 * profile and network states use AddToEndSingle.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.OneExecution
import ru.telbevia.app.domain.global.enums.BSheetBonusCardABTestState
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.notification.NotificationsContract
import ru.telbevia.domain.models.domain.ProfileGlobal

/**
 * Sets the default strategy for methods without their own annotation, such as initProfileFields
 * and setBonuses, so only the latest call of each is kept for a view that attaches later.
 */
@AddToEndSingle
interface ProfileView: MvpView, BonusCardContract.View, NotificationsContract.View {
    fun initProfileFields(profile: ProfileGlobal)
    @OneExecution
    fun showYouNeedToConfirmPhone()
    @OneExecution
    fun showIxreNia()
    @AddToEndSingle
    fun hideUserInfoProgress()
    @OneExecution
    fun initBSheetBonus(abValue: BSheetBonusCardABTestState)
    fun setBonuses(phoneConfirm: Boolean)
    @OneExecution
    fun showError(message: String)
    @AddToEndSingle
    fun hideProgress()
    @AddToEndSingle
    fun showProgress()
    @OneExecution
    fun showWelcomeMessage(authMessage: String)
    @AddToEndSingle
    fun hideProgressAndShowProfile()
    @OneExecution
    fun showSuccessSetNewPasswordDialog()
    @AddToEndSingle
    fun showUserInfoProgress()
    @AddToEndSingle
    fun resetMainRoot()
    @AddToEndSingle
    fun checkImageProfile()
    @AddToEndSingle
    fun noNetworkState()
}
