/*
 * Shows the footer's privacy field when the current page qualifies, reading the screen, field
 * state and page index from composition locals. The field is remembered once, but it is registered
 * as the sole item on every recomposition.
 */
package xyz.dramenia.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun PrivacyDialogContent() {
    val campaign = LocalScreenInfo.current
    val scrollController = ComposeLocals.LocalFieldState.current
    val index = LocalPageIndex.current

    campaign.footer?.let { f ->

        // Shown on every page when the page list is empty, otherwise only on the listed pages
        fun check(): Boolean {
            val pages = f.fieldPrivacy?.privacyPages
            if (pages != null && pages.isEmpty()) return true
            // An index past the item list gives an empty title, which is then matched like any
            // other title.
            val title = campaign.items.getOrNull(index.value)?.title ?: ""
            // When privacyPages is null this yields false, so the field stays hidden.
            return f.fieldPrivacy?.privacyPages?.contains(title) == true
        }

        if (check()) {
            val field = remember(Unit) { PrivacyField(f) }.also {
                scrollController.setItems(listOf(it))
            }
            field.Content()
        }
    }
}
