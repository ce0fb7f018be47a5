/*
 * Sends the bonus registration analytics event with the source name, the phone confirmation flag
 * and the stored login status, which falls back to NOT_LOGIN when storage returns null.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import ru.telbevia.app.domain.global.enums.UserLoggedEnum

internal fun reportBonusRegistration(presenter: BonusRegistrationPresenter) {
    presenter.analytics.trackBonusRegistration(
        presenter.getSourceName(),
        presenter.profileGlobal.phoneConfirm,
        presenter.preferenceStorage.getUserLoggedStatus() ?: UserLoggedEnum.NOT_LOGIN.value,
    )
}
