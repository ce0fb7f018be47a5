/*
 * Column content that draws one feedback button item calling the given click handler; the column
 * scope is unused.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class FeedbackButtonColumnContent(
    private val onClick: () -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        FeedbackButtonItem(resultButton = onClick)
    }
}
