package ru.telbevia.app.presentation.model

/**
 * number holds the digits only, text the phone as the user typed it.
 */
data class Phone(val number: String, val text: String)
