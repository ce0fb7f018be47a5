/*
 * Passes the received Long id unchanged into OnShowMoreAnswersClick and sends it to the wrapped
 * handler.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnShowMoreAnswersClick

internal class ShowMoreAnswersClickHandler(handler: (Any) -> Unit) :
    (Long) -> Unit by { handler(OnShowMoreAnswersClick(it)) }
