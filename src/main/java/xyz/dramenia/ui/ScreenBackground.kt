package xyz.dramenia.ui

/**
 * How a field takes text input: one or several values, and the placeholder shown while it is empty.
 */
data class ScreenBackground(val mode: SelectionMode, val placeholder: String)
