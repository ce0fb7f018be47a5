package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun FeedbackRadioComponent(resultCallback: (FieldItem) -> Unit) {
    val item = LocalScaleState.current
    val theme = LocalFeedbackTheme.current
    val resultCallbackLocal: (FieldItem) -> Unit = remember(resultCallback) {
        {
            resultCallback(it)
        }
    }
    // The selection resets to an empty item whenever a new callback instance is passed.
    val selectedItem = remember(resultCallback) {
        mutableStateOf(FieldItem("", 0, title = "", isChecked = false))
    }
    val stateAndCallback = remember {
        StateAndCallbackLambda(selectedItem, resultCallbackLocal)
    }
    // Entries are keyed by item title, so items sharing a title overwrite each other.
    CallbackLocal.current["${LocalScaleState.current.title}"] = stateAndCallback

    val onItemSelected: (FieldItem) -> Unit = remember(resultCallback) {
        { option ->
            selectedItem.value = option
            resultCallbackLocal(option)
            theme.startInteraction()
        }
    }

    item.items.forEach {

        // Selection matches by referencesTo, not by object equality.
        FeedbackRadioItem(
            isSelected = selectedItem.value.referencesTo == it.referencesTo,
            item = it,
            onItemSelected = onItemSelected
        )

    }

}
