/*
 * Four error kinds, kept as plain constants with no extra data.
 */
package ru.telbevia.app.presentation.cart.mvvm

enum class ErrorType { POPUP, WARNING, ERROR, NO_CONNECTION }
