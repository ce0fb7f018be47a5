/*
 * Debounces SearchView typing. Each text change cancels the pending coroutine and starts a new one
 * on the main dispatcher, which waits debouncePeriod milliseconds before reporting the trimmed
 * text. Submits are reported at once, with whitespace runs collapsed.
 */
package ru.telbevia.app.presentation.global

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DebouncingQueryTextListener(
    private val debouncePeriod: Long = 500,
    private val onDebouncingQueryTextChange: (String) -> Unit,
    private val onDebouncingQueryTextSubmit: (String?) -> Unit,
    private val showOrHideCloseImage: ((String) -> Unit)? = null
) : SearchView.OnQueryTextListener {

    private val scope = CoroutineScope(Dispatchers.Main)

    private var searchJob: Job? = null

    private var previousText: String = ""
    private var currentText: String = ""

    fun cancelPendingSearch() = searchJob?.cancel()

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Collapses each whitespace run to one space and then trims, so "  red   sofa " is
        // reported as "red sofa"; a null query stays null.
        onDebouncingQueryTextSubmit(query?.replace(Regex("\\s+"), " ")?.trim())
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        previousText = currentText
        currentText = newText?.trim().orEmpty()
        // Cancelling before relaunching means only the last change inside the window reaches
        // onDebouncingQueryTextChange.
        cancelPendingSearch()

        searchJob = scope.launch {
            // Runs before the delay, so the close-icon update follows every keystroke.
            showOrHideCloseImage?.invoke(currentText)
            delay(debouncePeriod)
            onDebouncingQueryTextChange(currentText)
        }
        return false
    }
}
