/*
 * Lays out the dialog as a top-aligned, horizontally centred column, with the title bar above a
 * scrollable body built from scrollableColumnContent.
 */
package xyz.dramenia.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
fun CoreDialogCompose() {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DialogTitleBar()
        DialogScrollableContent(scrollableColumnContent)
    }
}
