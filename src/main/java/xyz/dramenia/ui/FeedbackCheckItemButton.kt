/*
 * Draws one selectable option row, tinted with the theme's surfaceBlue while checked and
 * transparent otherwise, which reports its option through itemCallback on tap. The row never flips
 * checked itself: the caller owns that state and must recompose with a new value before the tint
 * and check image change.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun FeedbackCheckItemButton(
    modifier: Modifier = Modifier,
    checked: Boolean,
    option: FieldItem,
    itemCallback: (FieldItem) -> Unit,
) {
    val feedbackTheme = LocalFeedbackStore.current
    val backgroundColor = if (checked) feedbackTheme.surfaceBlue.toColor() else Color.Transparent
    // Padding comes before clip and background, so the 4dp vertical gaps stay outside the rounded,
    // tinted area.
    val hoverModifier = modifier
        .fillMaxWidth()
        .padding(top = 4.dp, bottom = 4.dp)
        .clip(RoundedCornerShape(feedbackTheme.spacing.toDp))
        .background(backgroundColor)
    // These are remembered so the interaction source and indication persist across recompositions
    // instead of being rebuilt each time.
    val interactionSource = remember { MutableInteractionSource() }
    val globalData = remember { CustomColorIndication(feedbackTheme.surfaceBlue.toColor()) }
    OptionsItemBackground(
        modifier = hoverModifier.clickable(
            enabled = true,
            interactionSource = interactionSource,
            indication = globalData,
            onClick = {
                itemCallback(option)
            }
        ),
        selected = checked,
    ) {
        FeedbackCheckItemImage(Modifier.padding(start = 8.dp), checked = checked)
        ButtonLabel(option.value, Modifier.padding(8.dp), LocalFeedbackStore.current.bodyTextSize, LocalFeedbackStore.current.textLight)
    }
}
