package ru.telbevia.app.presentation.utills

/**
 * Whether the bonus action text may be changed for the current user; reset on sign-out.
 */
object ChangeTextActionBonus {

    @Volatile
    private var textChangeEnabled: Boolean = false

    fun setTextChangeEnabled(enabled: Boolean) {
        textChangeEnabled = enabled
    }
}
