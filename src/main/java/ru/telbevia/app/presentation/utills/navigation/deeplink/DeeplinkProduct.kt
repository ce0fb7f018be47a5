/*
 * Handles a product deeplink by opening the product details screen for the given articul and
 * product id, with the source marked as a deeplink and the optional action passed through.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.navigation_api.Screens

class DeeplinkProduct(
        private var articul: String?,
        private var productId: String?,
        private val action: String? = null,
        private val actionId: Int? = null,
) : Deeplink() {

    @Inject
    lateinit var screens: Screens

    /**
     * Screens is injected in the constructor, so the lateinit field is ready when open runs.
     */
    init {
        App.appComponent.injectDeeplinkProduct(this)
    }

    override fun open(fragment: BaseFragment) {
        // A null actionId reaches the screen as no value, since the safe call keeps it null.
        fragment.navigateTo(
                screens.toProductDetailsScreen(
                        articul = articul,
                        productId = productId,
                        source = PageType.Deeplink,
                        action = action,
                        actionId = actionId?.toString(),
                )
        )
    }
}
