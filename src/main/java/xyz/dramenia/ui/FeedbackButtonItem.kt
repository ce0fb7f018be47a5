/*
 * Renders a filled action button labelled with the scale state's value, and draws nothing while
 * that value is null.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun FeedbackButtonItem(resultButton: () -> Unit) {
    val screenState = LocalScaleState.current
    val store = LocalFeedbackStore.current
    screenState.value?.let { text ->
        val visibility = LocalVisibilityState.current.value
        Button(
            onClick = resultButton,
            enabled = visibility,
            shape = RoundedCornerShape(store.dividerSpacing.toDp),
            colors = ButtonDefaults.buttonColors(
                containerColor = store.primaryColor.toColor(),
                disabledContainerColor = withAlpha(0x4d, store.accentBlue).let {
                    Color(android.graphics.Color.parseColor(it.colorString))
                }
            )
        ){
            ButtonLabel(
                text = text,
                fontSize = store.captionTextSize,
                color = store.iconWhite
            )
        }
    }
}
