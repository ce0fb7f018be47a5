/*
 * Replaces the text and, if asked, puts the cursor back at its old index clamped to the new
 * length; any exception comes back as a failed Result.
 */
package ru.telbevia.core_ui

import android.widget.EditText

fun EditText.setTextSafely(text: String, saveCursorPosition: Boolean): Result<Unit> {
    return runCatching {
        val savedPosition = selectionStart
        setText(text)
        if (saveCursorPosition) {
            setSelection(
                if (savedPosition > length() - 1) {
                    length()
                } else {
                    savedPosition
                }
            )
        }
    }
}
