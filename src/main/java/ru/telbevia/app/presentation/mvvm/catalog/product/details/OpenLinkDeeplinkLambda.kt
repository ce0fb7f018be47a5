/*
 * Opens a product-card link through the deeplink service after first resolving it to a universal
 * link.
 */
package ru.telbevia.app.presentation.mvvm.catalog.product.details

import ru.telbevia.app.presentation.mvvm.catalog.product.details.sideeffect.OpenDeeplink

class OpenLinkDeeplinkLambda(
    private val model: ProductDetailsViewModel,
    private val link: String,
) {
    operator suspend fun invoke() {
        with(model) {
            val openWebPageResult = deeplinkService.universalLink(
                universalLinkUseCase.getUniversalLink(link),
                isFromCardProduct = true
            )
            // On false, the raw link opens as a web page, and nothing happens if linkRouterHelper
            // is null.
            if (openWebPageResult) postSideEffect(OpenDeeplink)
            else linkRouterHelper?.openWebPage(link)

        }

    }

}
