package xyz.dramenia.ui

/**
 * One option of a radio or check field: its id, its place in the field's list, its text, and
 * whether choosing it excludes the other options.
 */
data class FieldItem(val id: String, val index: Int, val value: String, val isException: Boolean)
