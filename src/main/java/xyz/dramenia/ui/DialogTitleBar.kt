/*
 * Draws a 48 dp dialog title row with an optional centered page counter and a close icon aligned
 * to the end. The theme, screen info, close callback and current page all come from composition
 * locals, so this must sit under their providers. The counter only appears when the screen info
 * asks for progress.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun DialogTitleBar() {
    val theme = LocalFeedbackStore.current
    val campaignInfo = LocalScreenInfo.current
    val dialogCallbacks = LocalDialogCallbacks.current
    Box(modifier = Modifier.height(48.dp).verticalScroll(state = rememberScrollState(0))
        .fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        if (campaignInfo.isProgressShown) {
            val pageIndex = LocalPageIndex.current
            // The page index is zero-based, so index 0 with 5 items shows 1/5.
            ButtonLabel(
                text = "${pageIndex.value + 1}/${campaignInfo.items.size}",
                modifier = Modifier.padding(horizontal = 48.dp).fillMaxWidth(),
                fontSize = theme.smallTextSize,
                color = theme.grayText, align = TextAlign.Center
            )
        }
        // The null description gives the icon no accessibility label, and taps on its clipped area
        // go to closeClick.
        Image(
            painter = closeIconPainter(theme.textSecondary),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = 16.dp).clip(RoundedCornerShape(2.dp))
                .clickable(onClick = dialogCallbacks.closeClick)
        )
    }
}
