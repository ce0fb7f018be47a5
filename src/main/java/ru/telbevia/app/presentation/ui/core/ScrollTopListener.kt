/*
 * Callback contract for scrolling a screen back to its top.
 */
package ru.telbevia.app.presentation.ui.core

interface ScrollTopListener {
    fun onScrollToTop()
}
