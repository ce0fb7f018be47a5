package ru.telbevia.app.presentation.cart.ui.adapterdelegates

/**
 * Cart entry contract; price, quantity and stock are whole numbers.
 */
interface CartItem {
    val code: String
    val quantity: Int
    val brand: String
    val price: Int
    val isAvailable: Boolean
    val name: String
    val status: String
    val type: String
    val stock: Int
    val imageUrl: String
    val description: String
    val category: String
}
