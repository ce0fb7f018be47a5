/*
 * Draws one radio option as a full-width rounded row. The caller passes in isSelected, so the row
 * keeps no state of its own, and a tap only reports the item back through onItemSelected.
 * Rounding, highlight colour and text style come from LocalFeedbackStore.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * One option of a radio field: the radio circle and the option's text; a tap chooses it.
 */
@Composable
fun FeedbackRadioItem(isSelected: Boolean, item: FieldItem, onItemSelected: (FieldItem) -> Unit) {
    val theme = LocalFeedbackStore.current
    // Clip comes before background, so the selected highlight is rounded, and unselected rows stay
    // transparent. Clickable comes after both, so the whole rounded row takes the tap.
    OptionsItemBackground(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 4.dp)
            .clip(RoundedCornerShape(theme.spacing.toDp))
            .background(if (isSelected) theme.surfaceBlue.toColor() else Color.Transparent)
            .clickable { onItemSelected(item) },
        selected = isSelected,
    ) {
        FeedbackRadioItemImage(Modifier.padding(start = 8.dp), selected = isSelected)
        ButtonLabel(item.value, Modifier.padding(8.dp), theme.bodyTextSize, theme.textLight)
    }
}
