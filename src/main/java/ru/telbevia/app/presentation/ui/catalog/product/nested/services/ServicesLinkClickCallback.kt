/*
 * Lets a parent fragment of ServicesBS receive a tapped service's code, name and link.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.services

interface ServicesLinkClickCallback {
    fun onServiceLinkClick(code: String, name: String, link: String)
}
