package xyz.dramenia.ui

import androidx.compose.runtime.Composable

internal class CommentField(field: ScreenContent) : FieldComposable(field) {
    @Composable
    override fun OnComposeContent() = CommentFieldCompose(valueChangeHandler)

    private val valueChangeHandler: (String) -> Unit = { value ->
        with(fieldState) {
            // Keeps at most one item: the latest text, or none once the comment is emptied.
            items.clear()
            if (value.isNotEmpty()) items += value
        }
        notifyChanged(false)
        listener.onFieldChanged(this)
    }
}
