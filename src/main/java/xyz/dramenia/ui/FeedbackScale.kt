/*
 * Renders a row of numbered scale buttons for a rating or NPS item, but only when the scale state
 * from LocalScaleState has a rating. The selected value is kept in remembered state and registered
 * with the value binder under the item's title. Each tap stores the value, passes it to the caller
 * and starts a dialog interaction.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import xyz.dramenia.ui.ScaleLocals.LocalScaleState

@Composable
fun FeedbackScale(resultCallback: (Int) -> Unit) {
    val currentSettings = LocalScaleState.current
    val dialogCallbacks = LocalDialogCallbacks.current
    val rating = currentSettings.rating
    if (rating != null) {
        val scaleCallback: (Int) -> Unit = remember(resultCallback) { { value: Int -> resultCallback(value) } }
        // Starts at -1, which no button produces because the lowest value is 0 or 1. Keyed on
        // resultCallback, so a new callback clears the selection.
        val selectedValue = remember(resultCallback) { mutableStateOf(-1) }
        val stateAndCallback = remember { StateAndCallbackLambda(selectedValue as MutableState<Any>, scaleCallback as (Any) -> Unit) }
        val settings= LocalScaleState.current
        val valueBinder = LocalValueBinder.current
        valueBinder.register(settings.title.toString(), stateAndCallback)
        val localCallback: (Int) -> Unit = remember(resultCallback) {
            { value: Int ->
                selectedValue.value = value
                scaleCallback(value)
                dialogCallbacks.startInteraction()
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().height(46.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // First value and exclusive end of the scale
            val (start, count) = when (currentSettings.itemType) {
                // Rating with rating.index 4 gives 1 to 5, so buttons 1..4. NPS with index 10
                // gives 0 to 10, so buttons 0..9.
                ScreenItemType.Rating -> 1 to rating.index + 1
                ScreenItemType.Nps -> 0 to rating.index
                else -> throw IllegalStateException()
            }

            // Draws count - start buttons, each labelled index + start.
            repeat(count - start) { index ->
                ScaleButton(index + start, selectedValue.value, localCallback)
            }
        }

        ScalePreview()
    }
}
