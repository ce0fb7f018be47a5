/*
 * Forwards both callback arguments, the id and the AnswerType, unchanged into an
 * OnAnswerReplyClick action sent to the wrapped handler.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAnswerReplyClick
import ru.telbevia.domain.models.presentation.AnswerType

internal class AnswerReplyClickHandler(handler: (Any) -> Unit) :
    (Long, AnswerType) -> Unit by { id, type -> handler(OnAnswerReplyClick(id, type)) }
