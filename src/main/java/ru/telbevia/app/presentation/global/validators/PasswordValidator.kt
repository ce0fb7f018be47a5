/*
 * Validates a password, alone or together with its repeat, and reports success plus an error code
 * through a callback. Rules are checked in a fixed order, and only the first failing rule is
 * reported.
 */
package ru.telbevia.app.presentation.global.validators

class PasswordValidator {
    /**
     * Codes passed as the callback's second argument, where 0 means valid. Because they are
     * private, callers must compare against the raw numbers.
     */
    private companion object {
        const val PASSWORD_ERROR_IN_VALID = 1
        const val PASSWORD_ERROR_EMPTY = 2
        const val PASSWORD_ERROR_SPACE = 3
        const val PASSWORD_ERROR_NOT_EQUAL = 4
    }

    fun checkPassword(password: String, block: (Boolean, Int) -> Unit) {
        when {
            password.isEmpty() -> block.invoke(false, PASSWORD_ERROR_EMPTY)
            password.length < 6 -> block.invoke(false, PASSWORD_ERROR_IN_VALID)
            password.contains("\\s".toRegex()) -> block.invoke(false, PASSWORD_ERROR_SPACE)
            else -> block.invoke(true, 0)
        }
    }

    fun checkPasswordWithRepeat(
        password: String,
        passwordRepeat: String,
        block: (Boolean, Int) -> Unit
    ) {
        when {
            // Mismatch comes first, so "" against "abc" reports 4, not 2.
            password != passwordRepeat -> block.invoke(false, PASSWORD_ERROR_NOT_EQUAL)
            password.isEmpty() || passwordRepeat.isEmpty() -> block.invoke(
                false,
                PASSWORD_ERROR_EMPTY
            )

            password.length < 6 -> block.invoke(false, PASSWORD_ERROR_IN_VALID)
            // Checking only password is enough because both strings are equal by now. Tabs and
            // newlines also fail this rule.
            password.contains("\\s".toRegex()) -> block.invoke(false, PASSWORD_ERROR_SPACE)
            else -> block.invoke(true, 0)
        }
    }
}
