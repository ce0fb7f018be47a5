/*
 * Holds one process-wide recovering flag that setRecovering overwrites.
 */
package ru.telbevia.app.presentation.utills

object CartRecover {

    private var recovering = false

    fun setRecovering(recovering: Boolean) {
        this.recovering = recovering
    }

}
