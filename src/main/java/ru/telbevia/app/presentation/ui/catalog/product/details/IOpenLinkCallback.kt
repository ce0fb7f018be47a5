/*
 * Declares callbacks for links opened inside the app or externally.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details

interface IOpenLinkCallback {
    fun onLinkOpenedInApp(link: String)
    fun onLinkOpenedExternally(link: String)
}
