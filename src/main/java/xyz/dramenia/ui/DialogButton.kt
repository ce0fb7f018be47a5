/*
 * Draws one rounded, clickable button whose corner radius, fill, text size and label colour all
 * come from the theme in LocalFeedbackStore.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A button of the screenshot message dialog: [text] on the theme's button colour.
 */
@Composable
fun DialogButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val theme = LocalFeedbackStore.current
    // Clip comes before background and clickable, so both the fill and the touch feedback keep the
    // rounded corners; padding comes last, so the whole padded box reacts to taps.
    Box(
        modifier
            .clip(RoundedCornerShape(theme.dividerSpacing.toDp))
            .background(theme.buttonColor.toColor())
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        // The label is always white and centred, whatever the theme's body text colour is.
        ButtonLabel(text, fontSize = theme.bodyTextSize, color = theme.white, align = TextAlign.Center)
    }
}
