/*
 * Wraps option content in a row with a 1 dp rounded border, colored from the shared error state,
 * with its children centered vertically.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun OptionsItemBackground(
    modifier: Modifier = Modifier,
    selected: Boolean,
    content: @Composable RowScope.() -> Unit
) {
    val theme = LocalFeedbackStore.current
    // The border uses badgeColor while the error flag is true and textDim otherwise, so changing
    // the flag recolors this border on recomposition.
    val borderColor = when (LocalErrorState.current.value) {
        true -> theme.badgeColor; false -> theme.textDim
    }
    val bgModifier = modifier.border(
        width = 1.dp,
        color = borderColor.toColor(),
        shape = RoundedCornerShape(theme.spacing.toDp)
    )
    Row(bgModifier, verticalAlignment = Alignment.CenterVertically, content = content)
}
