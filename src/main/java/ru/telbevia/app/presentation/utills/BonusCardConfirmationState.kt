package ru.telbevia.app.presentation.utills

/**
 * Whether the bonus card of the current user is confirmed; checkout reads it to decide whether to
 * ask for the card's confirmation again.
 */
object BonusCardConfirmationState {

    @Volatile
    private var confirmed: Boolean = false

    fun isConfirmed(): Boolean = confirmed

    fun setConfirmed(isConfirmed: Boolean) {
        confirmed = isConfirmed
    }
}
