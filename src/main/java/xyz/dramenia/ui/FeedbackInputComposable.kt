package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/**
 * A smiles field: header, the five smiles and the error text; the chosen smile's index is its one
 * value.
 */
internal class FeedbackInputComposable(field: ScreenContent) : FieldComposable(field) {
    private lateinit var fieldListener: ScrollController

    private val smileListener: (Int) -> Unit = { index ->
        result.values.clear()
        result.values.add(index.toString())
        showError(false)
        fieldListener.setState(this)
    }

    @Composable
    override fun OnComposeContent() {
        fieldListener = ComposeLocals.LocalFieldState.current
        FeedbackVisibleContent {
            CheckboxWidget {
                headerTextLambda()
                FeedbackSmilesComponent(smileListener)
                FeedbackErrorTextField()
            }
        }
    }
}
