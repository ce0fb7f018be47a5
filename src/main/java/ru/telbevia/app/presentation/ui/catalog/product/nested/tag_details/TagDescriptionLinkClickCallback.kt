/*
 * Receives the link string tapped inside a tag's description text.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.tag_details

fun interface TagDescriptionLinkClickCallback {

    fun onLinkClick(link: String)
}
