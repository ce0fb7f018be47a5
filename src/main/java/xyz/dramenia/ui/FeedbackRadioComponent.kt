/*
 * Renders the current scale state's items as radio options and keeps the chosen item in remembered
 * state. The state and callback are registered with the value binder under the state's title, so
 * other code can read or set the selection. Choosing an option stores it, reports it through the
 * callback, then starts a dialog interaction.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun FeedbackRadioComponent(resultCallback: (FieldItem) -> Unit) {
    val item = LocalScaleState.current
    val dialogCallbacks = LocalDialogCallbacks.current
    val resultCallbackLocal: (FieldItem) -> Unit = remember(resultCallback) {
        {
            resultCallback(it)
        }
    }
    // This is keyed on resultCallback, so passing a new callback resets the selection to the empty
    // placeholder with id 0.
    val selectedItem = remember(resultCallback) {
        mutableStateOf(FieldItem("", 0, "", false))
    }
    val stateAndCallback = remember {
        StateAndCallbackLambda(selectedItem as MutableState<Any>, resultCallbackLocal as (Any) -> Unit)
    }
    LocalValueBinder.current.register("${LocalScaleState.current.title}", stateAndCallback)

    val onItemSelected: (FieldItem) -> Unit = remember(resultCallback) {
        { option ->
            selectedItem.value = option
            resultCallbackLocal(option)
            dialogCallbacks.startInteraction()
        }
    }

    (item.items as List<FieldItem>).forEach {

        // Selection matches by id, not by object equality.
        FeedbackRadioItem(
            isSelected = selectedItem.value.id == it.id,
            item = it,
            onItemSelected = onItemSelected
        )

    }

}
