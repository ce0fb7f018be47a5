/*
 * Composable callable that draws a field's text. Header and Text items show their value in header
 * or body size; every other item type shows no value. Any item with a subtitle also gets that
 * subtitle below, in body style. All the text shares primaryColor for links and the same urlClick
 * handler.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class FieldTextLambda(
    private val field: ScreenContent,
    private val style: ThemeSpec,
    private val colors: CoreDialogsCallbacks
) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier
            .padding(start = 6.dp, bottom = 24.dp)
            .fillMaxWidth()
        when (field.itemType) {
            // A null value is drawn as empty text instead of being skipped.
            ScreenItemType.Header -> FeedbackText(
                field.value ?: "",
                modifier,
                style.headerTextSize,
                style.white,
                style.primaryColor,
                colors.urlClick
            )

            ScreenItemType.Text -> FeedbackText(
                field.value ?: "",
                modifier,
                style.bodyTextSize,
                style.textLight,
                style.primaryColor,
                colors.urlClick
            )

            else -> {}
        }
        // The subtitle is drawn for every item type, not only Header and Text.
        field.subtitle?.let {
            FeedbackText(
                it,
                Modifier
                    .padding(start = 6.dp, bottom = 24.dp)
                    .fillMaxWidth(),
                style.bodyTextSize,
                style.textLight,
                style.primaryColor,
                colors.urlClick
            )
        }
    }
}
