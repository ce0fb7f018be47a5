package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class PrivacyField(
    field: FieldKind,
) : FieldComposable(field) {

    private val privacyCallback: (Boolean) -> Unit = {
        isError = false
        value.apply {
            // Only a checked box is stored, as "true"; unchecking leaves the value list empty.
            value.clear()
            if (it) value.add(it.toString())
        }
        changeListener.onFieldChanged(this)
    }

    @Composable
    override fun OnComposeContent() {
        PrivacyFieldCompose(privacyCallback)
    }
}
