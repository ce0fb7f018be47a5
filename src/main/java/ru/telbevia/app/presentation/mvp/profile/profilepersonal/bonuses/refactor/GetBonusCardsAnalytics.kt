/*
 * Logs that bonus cards were shown, with the source name, phone-confirmed flag and login state.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import ru.telbevia.app.domain.global.enums.UserLoggedEnum

fun getBonusCardsAnalytics(presenter: BonusRegistrationPresenter) {
    // Falls back to the NOT_LOGIN value when storage holds no login state.
    presenter.analytics.logBonusCardsShown(
        from = presenter.callGetSourceName(),
        phoneIsConfirm = presenter.profileGlobal.phoneConfirm,
        isLogged = presenter.preferenceStorage.getUserLogged() ?: UserLoggedEnum.NOT_LOGIN.value,
    )
}
