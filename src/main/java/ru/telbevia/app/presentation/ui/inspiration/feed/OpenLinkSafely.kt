/*
 * Launches openLink in viewModelScope with ToLinkExceptionHandler installed, so a thrown failure
 * reaches that handler instead.
 */
package ru.telbevia.app.presentation.ui.inspiration.feed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun InspirationFeedViewModel.openLinkSafely(link: String) = viewModelScope.launch(ToLinkExceptionHandler(scope = viewModelScope, dispatcher = Dispatchers.IO)) {
    openLink(link)
}
