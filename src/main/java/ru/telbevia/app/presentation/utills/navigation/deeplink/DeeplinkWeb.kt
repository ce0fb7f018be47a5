/*
 * Opens a web link from a deeplink, choosing the destination screen by the type of the fragment
 * that handles it. The init block injects prefs and screens through App.appComponent, so that
 * component must exist before construction, and open() relies on both fields. Only MainFragment
 * still navigates for a null or empty link, sending it to the gift screen; every other branch does
 * nothing in that case.
 */
package ru.telbevia.app.presentation.utills.navigation.deeplink

import android.net.Uri
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.catalog.product.details.ProductDetailsFragment
import ru.telbevia.app.presentation.ui.home.main.MainFragment
import ru.telbevia.app.presentation.ui.home.stocks.discountsandpromotions.DiscountsCategoryFragment
import ru.telbevia.app.presentation.ui.landing.LandingFragment
import ru.telbevia.core_ui.getLandingPath
import ru.telbevia.domain.models.domain.LandingOpenBlock
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.Screens

class DeeplinkWeb(private val link: String?) : Deeplink() {
    @Inject
    lateinit var prefs: PreferenceStorage

    @Inject
    lateinit var screens: Screens

    init {
        App.appComponent.injectDeeplinkWeb(this)
    }

    override fun open(fragment: BaseFragment) {

        when {
            fragment is MainFragment -> {
                fragment.navigateTo(if (link.isNullOrEmpty()) screens.toGiftScreen() else screens.toUrlWebScreen(url = link))
            }

            fragment is LandingFragment -> {
                if (!link.isNullOrEmpty()) {
                    // A testingHost saved in preferences replaces the default host when it is set.
                    val host = prefs.testingHost ?: HOFF_HOST
                    val full =
                        if (Uri.parse(link).host == null) "${PREFIX}${host}$link"
                        else link
                    val path = full.getLandingPath()
                    // When a landing path can be extracted, a native landing screen opens with the
                    // DEEPLINK block; otherwise the full URL opens in a web screen.
                    val screen =
                        if (path != null) screens.toLandingScreen(
                            id = path,
                            openBlock = LandingOpenBlock.DEEPLINK
                        )
                        else screens.toUrlWebScreen(url = full)
                    fragment.navigateTo(screen)
                }
            }
            fragment is ProductDetailsFragment -> {
                if (!link.isNullOrEmpty()) {
                    // Product details and the fallback branch use the web-or-PDF screen, while
                    // discounts uses the plain web screen.
                    fragment.navigateTo(screens.toUrlWebOrPdfScreen(url = link))
                }
            }

            fragment is DiscountsCategoryFragment -> {
                if (!link.isNullOrEmpty()) {
                    fragment.navigateTo(screens.toUrlWebScreen(url = link))
                }
            }

            else -> {
                if (!link.isNullOrEmpty()) {
                    fragment.navigateTo(screens.toUrlWebOrPdfScreen(url = link))
                }
            }
        }
    }

    companion object {
        private const val PREFIX = "https://"
        private const val HOFF_HOST = "telbevia.ru"
    }
}
