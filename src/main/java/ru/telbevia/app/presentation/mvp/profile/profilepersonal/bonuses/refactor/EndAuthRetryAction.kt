package ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.refactor

import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonuses.refactor.model.BonusRegistrationPart

/**
 * Retry action for a failed auth ending
 * Repeats endAuth with the same code after exception handling
 */
internal class EndAuthRetryAction(
    private val presenter: BonusRegistrationPresenter,
    private val code: BonusRegistrationPart.Main.ConfirmCode,
    private val smsCode: String
) : () -> Unit {
    /**
     * Uses the code and smsCode captured at construction, so a retry repeats the same request
     * rather than reading new input.
     */
    override fun invoke() = with(presenter)
    { endAuth(code, smsCode) }
}
