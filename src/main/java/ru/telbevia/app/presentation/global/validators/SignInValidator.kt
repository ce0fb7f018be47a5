/*
 * Gives sign-in screens one entry point that forwards each check to the injected email or password
 * validator. The caller's callback is passed through unchanged, so results arrive exactly as each
 * validator reports them.
 */
package ru.telbevia.app.presentation.global.validators

class SignInValidator(
    private val emailValidator: EmailValidator,
    private val cardNumberValidator: CardNumberValidator,
    private val passwordValidator: PasswordValidator
) {

    fun validateEmail(email: String, block: (Boolean) -> Unit) {
        emailValidator.checkEmail(email, block)
    }

    fun validatePassword(password: String, block: (Boolean, Int) -> Unit) {
        passwordValidator.checkPassword(password, block)
    }

    fun validatePasswordWithRepeat(
        password: String,
        passwordRepeat: String,
        block: (Boolean, Int) -> Unit
    ) {
        passwordValidator.checkPasswordWithRepeat(password, passwordRepeat, block)
    }
}
