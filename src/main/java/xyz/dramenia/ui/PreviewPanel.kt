/*
 * Draws a 56dp translucent bar holding a centred "position of total" label and a white close icon
 * at the right end. The bar slides and fades in or out whenever panelVisible changes. The label's
 * text size comes from LocalFeedbackStore. A tap on the icon only calls closeClickListener.
 */
package xyz.dramenia.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.ixrenia.sdk.R

/**
 * Black with alpha 0x80, so the content behind the bar stays partly visible.
 */
private val scrimColor = Color(android.graphics.Color.parseColor("#80000000"))
/**
 * Fully opaque white, used for both the label and the close icon.
 */
private val whiteColor = Color(0xFFFFFFFF)

@Composable
internal fun FeedbackPreviewDialogPanel(
    currentPositionState: MutableIntState,
    totalCount: Int,
    panelVisible: MutableState<Boolean>,
    closeClickListener: () -> Unit
) {
    val store = LocalFeedbackStore.current
    // Reads panelVisible.value, so writing that state elsewhere starts the animation: enter fades
    // and expands, exit shrinks and then fades.
    AnimatedVisibility(
        visible = panelVisible.value,
        enter = fadeIn() + expandVertically(),
        exit = shrinkVertically() + fadeOut()
    ) {
        // CenterEnd puts the close box at the right. The title box fills the full width, so its
        // text is centred across the whole bar.
        Box(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth()
                .background(scrimColor),
            contentAlignment = Alignment.CenterEnd
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // currentPositionState is zero-based and is shown one-based: intValue 0 with
                // totalCount 3 passes 1 and 3 to the format string.
                val title = stringResource(
                    id = R.string.feedback_screenshots_count_hint, currentPositionState.intValue + 1, totalCount
                )
                ButtonLabel(
                    text = title,
                    fontSize = store.bodyTextSize,
                    color = ColorParser.parse(whiteColor.toArgb().toHexString())
                )
            }
            Box(
                modifier = Modifier.padding(end = 16.dp).wrapContentSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = closeIconPainter(ColorParser.parse(whiteColor.toArgb().toHexString())),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        // clickable comes before padding, so the 8dp padding is inside the tap
                        // target.
                        closeClickListener()
                    }.padding(8.dp)
                )
            }
        }
    }
}
