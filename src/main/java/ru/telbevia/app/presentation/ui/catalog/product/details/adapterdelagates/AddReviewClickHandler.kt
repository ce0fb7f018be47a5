/*
 * Implements a no-argument callback that always sends the OnAddReviewClick action to the handler
 * it wraps.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAddReviewClick

internal class AddReviewClickHandler(handler: (Any) -> Unit) :
    () -> Unit by { handler(OnAddReviewClick) }
