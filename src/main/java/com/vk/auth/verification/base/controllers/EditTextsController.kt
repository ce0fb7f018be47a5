/*
 * Keeps the code input in step with code-state changes: a real switch to a state other than
 * NotReceive empties and refocuses the input, and every state except NotReceive clears its error
 * mark.
 */
package com.vk.auth.verification.base.controllers

import com.vk.auth.verification.base.CodeState
import com.vk.auth.verification.base.delegates.EditTextDelegate

internal class EditTextsController(private val editTextDelegate: EditTextDelegate) {

    private var codeState: CodeState? = null

    fun updateCodeState(codeState: CodeState) {
        val prevState = this.codeState
        // The first call never clears the input, because there is no previous state yet; a
        // repeated equal state does not clear it either.
        if (prevState != null && prevState != codeState && codeState !is CodeState.NotReceive) {
            editTextDelegate.setCode("")
            editTextDelegate.focusInput()
        }
        this.codeState = codeState
        // NotReceive leaves the current error mark as it is.
        if (codeState is CodeState.NotReceive) return
        editTextDelegate.setErrorState(false)
    }
}
