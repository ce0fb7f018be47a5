package xyz.dramenia.ui

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

/**
 * The screenshots one per page, swiped sideways, opened at [currentPositionState]; the page shown
 * is written back there. A tap on a page toggles [panelVisible].
 */
@Composable
fun PreviewDialogItems(
    currentPositionState: MutableIntState,
    screenshots: List<ImageData>,
    panelVisible: MutableState<Boolean>
) {
    val listState = rememberLazyListState(currentPositionState.intValue)
    LaunchedEffect(listState) {
        snapshotFlow { listState.firstVisibleItemIndex }.collect { currentPositionState.intValue = it }
    }
    LazyRow(state = listState, flingBehavior = rememberSnapFlingBehavior(listState)) {
        itemsIndexed(screenshots) { _, item -> PreviewDialogListItem(item, panelVisible) }
    }
}
