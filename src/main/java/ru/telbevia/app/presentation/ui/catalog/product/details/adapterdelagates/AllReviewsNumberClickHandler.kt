/*
 * Accepts a Long but ignores it, always sending OnAllReviewsClick with the fixed source "bottom"
 * to the handler.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllReviewsClick

internal class AllReviewsNumberClickHandler(handler: (Any) -> Unit) :
    (Long) -> Unit by { handler(OnAllReviewsClick("bottom")) }
