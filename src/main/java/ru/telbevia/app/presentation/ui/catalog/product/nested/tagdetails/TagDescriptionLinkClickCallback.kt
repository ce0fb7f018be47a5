/*
 * Declares the callback a host implements to handle links tapped in tag descriptions.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.tagdetails

interface TagDescriptionLinkClickCallback {
    fun onLinkClicked(link: String)
}
