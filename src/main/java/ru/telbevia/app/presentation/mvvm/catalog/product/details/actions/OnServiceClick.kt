/*
 * UiAction with three required strings: code, name and link, none nullable.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details.actions

data class OnServiceClick(
    val code: String,
    val name: String,
    val link: String
) : UiAction()
