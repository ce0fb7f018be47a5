/*
 * Declares the read-only data that a cart product entry exposes, covering identity, pricing,
 * category, availability and quantity; summaryDiscount and size are its only nullable fields.
 */
package ru.telbevia.app.presentation.cart.ui.adapterdelegates

interface CartItem {
    val articul: String
    val productId: String
    val name: String
    val summaryOldPrice: Int
    val summaryNewPrice: Int
    val summaryDiscount: Int?
    val size: String?
    val imageUrl: String
    val isFavorite: Boolean
    val categoryId: String
    val categoryTitle: String
    val categoryType: String
    val isAvailable: Boolean
    val status: String
    val quantity: Int
    val type: String
}
