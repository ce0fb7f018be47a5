package xyz.dramenia.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The privacy consent: a check box before the field's declaration text, then the required-field
 * warning. Each tap on the box sends the new checked state to resultCallback.
 */
@Composable
internal fun PrivacyFieldContent(resultCallback: (Boolean) -> Unit) {
    var checked by remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            FeedbackCheckItemImage(
                Modifier.padding(start = 8.dp).noRippleClickable {
                    checked = !checked
                    resultCallback(checked)
                },
                checked = checked
            )
            PrivacyTextDeclaration()
        }
        FeedbackErrorTextField()
    }
}
