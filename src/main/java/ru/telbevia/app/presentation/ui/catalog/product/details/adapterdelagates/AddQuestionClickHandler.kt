/*
 * Turns a Long id click into an OnAddQuestionClick action carrying that id as text, e.g. 42
 * becomes "42".
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddQuestionClick

internal class AddQuestionClickHandler(handler: (Any) -> Unit) :
    (Long) -> Unit by { handler(OnAddQuestionClick(it.toString())) }
