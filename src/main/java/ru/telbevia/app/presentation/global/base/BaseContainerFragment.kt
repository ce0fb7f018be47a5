/*
 * Base for tab containers that each keep their own navigation stack. The router and navigator
 * holder come from the Cicerone that LocalCiceroneHolder returns for screenKey. The Navigator over
 * childFragmentManager and getContainerId is attached on resume and removed on pause, so commands
 * change fragments only while the tab is resumed. Back presses and tab selection go down to the
 * fragment in the container, while bottom navigation visibility and tab switching go up to
 * parentBaseFragment.
 */
package ru.telbevia.app.presentation.global.base

import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider
import ru.telbevia.app.presentation.ui.core.LocalCiceroneHolder
import ru.telbevia.app.presentation.ui.core.MainFlowFragment
import ru.telbevia.app.presentation.utills.extension.uiLazy
import ru.telbevia.app.presentation.utills.navigation.Navigator
import ru.telbevia.localstorage_api.PreferenceStorage
import ru.telbevia.navigation_api.RouterProvider
import ru.telbevia.services.remoteconfig.FeatureObserver

abstract class BaseContainerFragment : BaseFragment(), RouterProvider {

    @Inject
    lateinit var ciceroneHolder: LocalCiceroneHolder

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var featureObserver: FeatureObserver

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var initHolder: InitHolder

    /**
     * Returns the logged-in flag from preferenceStorage and nothing else.
     */
    protected fun isFeatureEnabled(): Boolean = preferenceStorage.isLogged

    private val navigator: Navigator by uiLazy { Navigator(requireActivity(), childFragmentManager, getContainerId()) }

    private fun createCicerone(): Cicerone<Router> {
        // The Cicerone is looked up by screenKey on every call, so router and the navigator holder
        // always come from ciceroneHolder.
        return ciceroneHolder.getCicerone(screenKey)
    }

    override val router: Router
        get() = createCicerone().router

    override fun onPageActivated() {
        // Cicerone's backTo with null returns to the root screen, so re-activating the page drops
        // everything opened above this tab's first fragment.
        router.backTo(null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // After recreation the child fragment manager restores the previous fragment, so the
        // initial one is added only when the container is empty, which avoids a duplicate.
        if (childFragmentManager.findFragmentById(getContainerId()) == null) {
            addInitialFragment()
        }
    }

    override fun onBackPressed(): Boolean {
        val fragment = childFragmentManager.findFragmentById(getContainerId())
        // Returns false when the container is empty or holds a fragment that is not a
        // BaseFragment, leaving the back press to the caller.
        return fragment != null && fragment is BaseFragment && fragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        App.appComponent.getTabContainerBuilder().build().injectBaseContainerFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        // While no navigator is set, Cicerone's navigator holder keeps incoming commands and
        // applies them once onResume sets the navigator again.
        createCicerone().getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        createCicerone().getNavigatorHolder().setNavigator(navigator)
    }

    override fun setBottomNavVisibility(show: Boolean) {
        parentBaseFragment.setBottomNavVisibility(show)
    }

    fun showBottomNav() {
        (parentFragment as? MainFlowFragment)?.setProfileSelected(true)
    }

    fun onAuthCompleted() = showBottomNav()

    override fun onTabSelected(tabPos: Int) {
        val fragment = childFragmentManager.findFragmentById(getContainerId())
        if (fragment != null && fragment is BaseFragment) fragment.onTabSelected(tabPos)
    }

    override fun switchTab(pos: Int, tag: String) {
        parentBaseFragment.switchTab(pos, tag)
    }

    abstract fun getContainerId(): Int

    abstract fun addInitialFragment()

    override fun getHeaderIcon(): AppCompatImageView? {
        // Unlike showBottomNav, this casts the parent without a check, so it needs a
        // MainFlowFragment parent; a null profileBinding2 gives null.
        return (parentFragment as MainFlowFragment).profileBinding2?.image
    }
}
