package xyz.dramenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The texts under a scale: the negative one at its low end, the positive one at its high end.
 * Draws nothing when the field has no rating messages.
 */
@Composable
fun ScalePreview() {
    val messages = LocalScaleState.current.rating?.content ?: return
    val theme = LocalFeedbackStore.current
    Row(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        ButtonLabel(messages.negative, fontSize = theme.smallTextSize, color = theme.textSecondary)
        ButtonLabel(messages.positive, fontSize = theme.smallTextSize, color = theme.textSecondary, align = TextAlign.End)
    }
}
