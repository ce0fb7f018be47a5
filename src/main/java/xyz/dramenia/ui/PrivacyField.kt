/*
 * Privacy consent field whose callback clears the error flag and stores "true" when accepted, or
 * nothing otherwise. It then notifies the controller captured during composition, so it must
 * compose before the callback runs.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class PrivacyField(
    field: ScreenContent,
) : FieldComposable(field) {
    private lateinit var changeListener: ScrollController

    private val privacyCallback: (Boolean) -> Unit = {
        isError = false
        result.values.apply {
            clear()
            if (it) add(it.toString())
        }
        changeListener.setState(this)
    }

    @Composable
    override fun OnComposeContent() {
        changeListener = ComposeLocals.LocalFieldState.current
        PrivacyFieldComposables.PrivacyField(privacyCallback)
    }
}
