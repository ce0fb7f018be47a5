/*
 * Renders the current feedback page as a vertical column of field composables. MainContent looks
 * up the page at the selected index, maps each screen item to a composable by its item type,
 * registers that list with the field state, and then draws each one in order. The list is cached
 * and rebuilt only when the page index value changes.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import xyz.dramenia.ui.ComposeLocals.Companion.LocalFieldState

/**
 * Draws the fields of the page selected by LocalPageIndex. The page list comes from LocalScreenInfo
 * and the field state from LocalFieldState.
 */
@Composable
public fun MainContent() {
    val state = LocalPageIndex.current
    val screenInfo = LocalScreenInfo.current
    val scrollController = LocalFieldState.current
    // Builds the field composables of the current page and hands them to the field state
    val keys = remember(state.value) {

        // getOrNull yields null for an index outside the page list, so an out-of-range index ends
        // in an empty list rather than a crash.
        val screen = screenInfo.items.getOrNull(state.value)
        val keys = screen?.items?.map { record ->
            when (record.itemType) {
                /**
                 * Header and Text share TextFieldComposable; likewise Email reuses CommentField,
                 * and both Nps and Rating use FeedbackParamsComposable.
                 */
                ScreenItemType.Header -> {
                    TextFieldComposable(
                        field = record
                    )
                }

                ScreenItemType.Text -> {
                    TextFieldComposable(
                        field = record
                    )
                }

                ScreenItemType.Comment -> {
                    CommentField(
                        field = record
                    )
                }

                ScreenItemType.Smiles -> {
                    FeedbackInputComposable(
                        field = record
                    )
                }

                ScreenItemType.Email -> {
                    CommentField(
                        field = record
                    )
                }

                ScreenItemType.Image -> {
                    ImageFieldContent(
                        field = record
                    )
                }

                ScreenItemType.RadioButtons -> {
                    RadioField(
                        field = record
                    )
                }

                ScreenItemType.CheckBoxes -> {
                    CheckField(
                        field = record
                    )
                }

                ScreenItemType.Nps -> {
                    FeedbackParamsComposable(
                        field = record
                    )
                }

                ScreenItemType.Screenshot -> {
                    ScreenshotField(
                        field = record
                    )
                }

                ScreenItemType.Rating -> {
                    FeedbackParamsComposable(
                        field = record
                    )
                }

                ScreenItemType.Privacy -> {
                    // A Privacy item on a page throws an IllegalStateException while the list is
                    // built, so such items must not reach this composable.
                    error("Неприменимо для MainContent, см. PrivacyContent")
                }

                ScreenItemType.Button -> {
                    ButtonFieldComposable(
                        field = record
                    )
                }

                ScreenItemType.Stars -> {
                    FeedbackRatingComposable(
                        field = record

                    )
                }
            }
        } ?: emptyList()
        // The field state receives the same list that is drawn, as a side effect inside remember,
        // so it runs once per page change.
        scrollController.setItems(keys)
        keys
    }

    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        keys.forEach { composable ->
            key(composable) {
                composable.Content()
            }
        }
    }
}
