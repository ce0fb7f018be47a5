/*
 * Pairs a button's label text with its required link target.
 */
package ru.telbevia.landing.model

data class ButtonItem (
    val link: LinkItem,
    val text: String
)
