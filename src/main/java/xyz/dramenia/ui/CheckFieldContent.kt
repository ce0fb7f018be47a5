package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Header, check options, then error text. Each tap sends the checked options to resultCallback;
 * an exceptional option unchecks the others, and any other option unchecks the exceptional ones.
 */
@Composable
internal fun CheckFieldContent(resultCallback: (List<FieldItem>) -> Unit) {
    val field = LocalScaleState.current
    val dialogCallbacks = LocalDialogCallbacks.current
    val checkedItems = remember(resultCallback) { mutableStateListOf<FieldItem>() }
    val restore = remember(resultCallback) {
        ListMergeLambda(checkedItems as SnapshotStateList<Any?>) { resultCallback(checkedItems.toList()) }
    }
    LocalValueBinder.current.register(field.title.toString(), restore)
    headerTextLambda()
    (field.items as List<FieldItem>).forEach { option ->
        FeedbackCheckItemButton(checked = checkedItems.contains(option), option = option, itemCallback = { item ->
            if (checkedItems.contains(item)) {
                checkedItems.remove(item)
            } else {
                if (item.isException) checkedItems.clear() else checkedItems.removeAll { it.isException }
                checkedItems.add(item)
            }
            resultCallback(checkedItems.toList())
            dialogCallbacks.startInteraction()
        })
    }
    FeedbackErrorTextField()
}
