/*
 * Builds a deferred action that requests bonus user info, passing the confirm code's phone number
 * as the codeValue argument.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

fun endPhoneValidateRequestUserInfo(
    presenter: BonusRegistrationPresenter,
    code: BonusRegistrationPart.Main.ConfirmCode
): () -> Unit = {
    presenter.callRequestBonusUserInfo(codeValue = code.phone.number)
}
