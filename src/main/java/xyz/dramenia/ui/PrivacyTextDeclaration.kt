package xyz.dramenia.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun PrivacyTextDeclaration(
    modifier: Modifier = Modifier.padding(start = 8.dp),
) {
    val scale: ScreenContent = LocalScaleState.current
    val dialogCallbacks: CoreDialogsCallbacks = LocalDialogCallbacks.current

    // Renders nothing when the current ScreenContent has no field privacy, and LocalFeedbackStore is
    // read only inside that branch.
    scale.fieldPrivacy?.also { privacy ->
        val store = LocalFeedbackStore.current

        FeedbackText(
            text = privacy.declaration,
            modifier = modifier,
            fontSize = store.smallTextSize,
            selectedTextColor = store.grayText,
            borderColor = store.primaryColor,
            applyTextFormat = dialogCallbacks.urlClick,
        )
    }
}
