/*
 * Sends OnFeedbackByColorClick carrying the inverse of the received flag, so true becomes false.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnFeedbackByColorClick

internal class FeedbackByColorClickHandler(handler: (Any) -> Unit) :
    (Boolean) -> Unit by { handler(OnFeedbackByColorClick(it.not())) }
