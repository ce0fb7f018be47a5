/*
 * Builds a deferred action that, when invoked, asks the presenter to end phone confirmation with
 * the given code and phone.
 */
package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

fun endPhoneValidateEndConfirmation(
    presenter: BonusRegistrationPresenter,
    code: BonusRegistrationPart.Main.ConfirmCode,
    phone: String
): () -> Unit = {
    presenter.callEndConfirmation(code = code, phone = phone)
}
