package xyz.dramenia.ui

import androidx.compose.runtime.Composable

/**
 * A comment or e-mail field: its header, the text input and the required-field warning; each
 * edit's text goes to resultCallback.
 */
@Composable
internal fun CommentFieldCompose(resultCallback: (String) -> Unit) {
    FeedbackVisibleContent {
        CheckboxWidget {
            headerTextLambda()
            FeedbackOutlinedTextField(resultCallback)
            FeedbackErrorTextField()
        }
    }
}
