/*
 * Presenter for a catalog screen with two tabs, where tab index 0 maps to PageType.Categories and
 * any other index maps to PageType.RoomCategories. Each navigation method logs an analytics event
 * and then pushes a screen through the router. When the view is shown, the presenter registers a
 * selection listener that opens a product screen for the picked ProductSmall.
 * clearItemSelectionListener detaches that listener again.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories

import com.github.terrakok.cicerone.Router
import moxy.InjectViewState
import ru.telbevia.analytics_api.Analytics
import ru.telbevia.app.data.global.network.model.itemselection.ItemSelectionResult
import ru.telbevia.app.presentation.global.base.BasePresenter
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl
import ru.telbevia.domain.models.domain.PageType
import ru.telbevia.domain.models.domain.ProductSmall
import ru.telbevia.domain.models.domain.ScreenName
import ru.telbevia.localstorage_api.PreferenceStorage

@InjectViewState
class CategoriesPresenter(
    private var router: Router,
    private val analytics: Analytics,
    private val prefs: PreferenceStorage,
    private val itemSelectionResult : ItemSelectionResult
) : BasePresenter<CategoriesView>() {

    /**
     * Selected tab index, set from outside. The selection callback and trackPageType read it at
     * the moment they run, so it must be current before a selection or a navigation happens.
     */
    var tabPosition: Int = 0

    override fun onViewShown() {
        super.onViewShown()
        initItemSelection()
    }

    fun clearItemSelectionListener(){
        itemSelectionResult.setOnChangeListener(null)
    }

    fun initItemSelection(){
        // Detaches any earlier listener before registering a new one, so repeated onViewShown
        // calls leave only the latest callback in place.
        itemSelectionResult.setOnChangeListener(null)
        itemSelectionResult.setOnChangeListener { item ->
            when (item) {
                is ProductSmall -> {
                    // Only ProductSmall items act here, and other types are ignored. The tab is
                    // read from tabPosition when the item arrives, not when the listener is
                    // registered.
                    openCatalog(id = item.id.toString(), position = tabPosition)
                }
            }
        }
    }

    /**
     * The destination tab comes from position, but trackPageType logs from tabPosition, so the two
     * can differ. For example, position 1 opens with RoomCategories.
     */
    fun openCatalog(articul: String? = null, id: String? = null, position: Int) {
        analytics.trackScreenView(ScreenName.CATALOG.value)
        trackPageType()
        router.navigateTo(
            ScreensImpl.productScreen(
                articul = articul,
                id = id,
                tab = if (position == 0) PageType.Categories else PageType.RoomCategories
            )
        )
    }

    fun openOrientedScreen(orientation: Int, position: Int) {
        val tab = if (position == 0) PageType.Categories else PageType.RoomCategories
        analytics.trackOrientationClick(tab)
        trackPageType()
        router.navigateTo(ScreensImpl.orientationScreen(orientation, tab))
    }

    fun openCategoriesScreen(position: Int) {
        analytics.trackCategoriesClick(if (position == 0) PageType.Categories else PageType.RoomCategories)
        trackPageType()
        router.navigateTo(ScreensImpl.categoriesScreen(tab = if (position == 0) PageType.Categories else PageType.RoomCategories))
    }

    fun updatePermissionsFlag(currentPermissions: Boolean) {
        // The preference is written and the analytics event is sent only when the value changes.
        // Repeating the same value sends nothing.
        if (prefs.permissionNotification != currentPermissions) {
            prefs.permissionNotification = currentPermissions
            analytics.trackHasPermission(prefs.permissionNotification)
        }
    }

    fun trackCatalogView() {
        analytics.trackScreenView(ScreenName.CATALOG.value)
    }

    // Reports the page type of the currently selected tab
    private fun trackPageType() {
        val type = if (tabPosition == 0) PageType.Categories else PageType.RoomCategories
        analytics.trackPageView(type)
    }

    override fun onBackPressed() {
        router.exit()
    }
}
