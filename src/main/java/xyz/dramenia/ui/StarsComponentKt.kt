/*
 * Renders a row of five tappable stars. A tap stores the zero-based index in starState; a
 * LaunchedEffect keyed on it steps starsForDrawing toward that index, 25 ms per step, then passes
 * the choice to the callback. The selection holder is also registered with the value binder under
 * the scale title.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.NoWhenBranchMatchedException
import kotlin.math.abs

@Composable
fun StarsComponent(resultCallback: (Int) -> Unit) {
    // Index -1 means no selection and is dropped, so a tap on index 4 reaches the caller as 5.
    val callback: (Int) -> Unit = remember(resultCallback) { { finalValue: Int -> if (finalValue != -1) resultCallback(finalValue + 1) } }

    val scale = LocalScaleState.current
    val valueBinder = LocalValueBinder.current

    val starState = remember(resultCallback) { mutableStateOf(-1) }

    val stars = remember(starState, callback) { StateAndCallbackLambda(starState as MutableState<Any>, callback as (Any) -> Unit) }

    valueBinder.register(scale.title.toString(), stars)

    val starsForDrawing = remember(resultCallback) { mutableIntStateOf(-1) }

    val campaignInfo = LocalScreenInfo.current
    val dialogCallbacks = LocalDialogCallbacks.current
    // IndexMath.previousIndex of the page count must be 0 (280 dp) or 1 (328 dp); anything else
    // throws.
    val width = when (IndexMath.previousIndex(campaignInfo.pageCount)) {
        0 -> 280.dp
        1 -> 328.dp
        else -> throw NoWhenBranchMatchedException()
    }

    // Initially both values are -1, giving a single step and a dropped -1 callback.
    LaunchedEffect(starState.value) {
        val startIndex = starsForDrawing.intValue
        val finalIndex = starState.value
        // From 1 to 3: range 3, steps 1,2,3; from 3 to 0: steps 3,2,1,0. A new tap cancels the
        // running effect and restarts from the index drawn so far.
        val range = abs(startIndex - finalIndex) + 1

        // Последовательность индексов от начального до конечного включительно
        val steps = IntArray(range) { if (startIndex > finalIndex) startIndex - it else startIndex + it }

        // Анимация изменения состояния звезд с задержкой
        for (step in steps) {
            delay(25)  // Задержка между шагами анимации
            starsForDrawing.intValue = step
        }

        // Окончательный вызов callback
        callback(starState.value)
    }

    val onValueChange = remember(resultCallback) {
        {index : Int ->
            starState.value = index
            dialogCallbacks.startInteraction()
        }
    }

    Row(modifier = Modifier
        .width(width)
        .wrapContentHeight(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        // Equal weights split the row width among the five stars.
        StarItem(Modifier.weight(1f), 0, starsForDrawing, onValueChange)
        StarItem(Modifier.weight(1f), 1, starsForDrawing, onValueChange)
        StarItem(Modifier.weight(1f), 2, starsForDrawing, onValueChange)
        StarItem(Modifier.weight(1f), 3, starsForDrawing, onValueChange)
        StarItem(Modifier.weight(1f), 4, starsForDrawing, onValueChange)
    }
}
