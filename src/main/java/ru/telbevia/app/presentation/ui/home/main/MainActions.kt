/*
 * Closed set of one-off commands for the main home screen; being sealed, a when over it can be
 * exhaustive without an else, and commands without payload are singleton objects.
 */
package ru.telbevia.app.presentation.ui.home.main

import androidx.annotation.StringRes
import ru.telbevia.domain.models.domain.ProductSmall

sealed class MainActions {

    data class ShowError(val message: String) : MainActions()

    /**
     * Carries a resource id, not text, so it must be resolved before display.
     */
    data class ShowToast(@StringRes val message: Int) : MainActions()

    /**
     * Element type is unchecked, so readers must cast each city.
     */
    data class ShowSelectLocationDialog(val cities: List<*>) : MainActions()

    data class RetryOnError(val message: String) : MainActions()

    object OpenDeeplink : MainActions()

    object CheckGeoPermission : MainActions()

    object RestartRecycler : MainActions()

    object ChooseCity : MainActions()

    object ShowInAppStoriesOnBoarding : MainActions()

    object ShowTurnNotificationView : MainActions()

    data class ShowFavoritesSnack(val product: ProductSmall) : MainActions()

    data class ShowRelatedProducts(val product: ProductSmall) : MainActions()

    object ShowAtmosphereSnack : MainActions()

    object RefreshContent : MainActions()
}
