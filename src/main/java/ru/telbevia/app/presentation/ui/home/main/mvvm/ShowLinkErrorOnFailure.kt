package ru.telbevia.app.presentation.ui.home.main.mvvm

/**
 * Drops the error and shows the link error for the given link.
 */
internal fun MainViewModel.showLinkErrorOnFailure(error: Throwable, link: String) {
    showLinkError(link)
}
