/*
 * Implements a no-argument callback that sends OnAllReviewsClick with the fixed source "bottom" to
 * the wrapped handler.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnAllReviewsClick

internal class AllReviewsClickHandler(handler: (Any) -> Unit) :
    () -> Unit by { handler(OnAllReviewsClick("bottom")) }
