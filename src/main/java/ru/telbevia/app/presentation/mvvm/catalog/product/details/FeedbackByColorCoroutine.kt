/*
 * Suspending extension that passes the product and the click's feedbackByColor value to
 * updateFeedbackByColor and returns when that call completes.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.mvvm.catalog.product.details.actions.OnFeedbackByColorClick
import ru.telbevia.domain.models.domain.Product

suspend fun ProductDetailsViewModel.feedbackByColorCoroutine(product: Product,click: OnFeedbackByColorClick){
    updateFeedbackByColor(product, click.feedbackByColor)
}
