/*
 * Each instance is one tab container whose key comes from its arguments. addInitialFragment puts
 * that key's root screen on the container's router. onPageAppear and the open methods clear the
 * stack back to that root. rootScreen sends the catalog, basket, atmosphere and profile keys to
 * their screens, and any other key, including an empty one, to the main screen.
 */
package ru.telbevia.app.presentation.ui.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.github.terrakok.cicerone.androidx.FragmentScreen
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.presentation.global.base.BaseContainerFragment
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.ui.inspiration.feed.InspirationFeedFragment
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl

/**
 * One bottom-navigation tab: a container with its own Cicerone (by its ContainerTag tag, from
 * LocalCiceroneHolder) and back stack, starting from the tab's root screen.
 */
class TabContainerFragment : BaseContainerFragment() {

    @Inject
    lateinit var screens: ScreensImpl

    /**
     * Read from the arguments each time. A fragment built without newInstance has no arguments,
     * and requireArguments throws.
     */
    override val screenKey: String
        get() = requireArguments().getString(ARG_CONTAINER_TAG).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so screens is set before the base class's create
        // runs.
        App.appComponent.injectTabContainerFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FrameLayout(inflater.context).apply { id = getContainerId() }

    override fun getContainerId(): Int = R.id.fragment_container

    override fun addInitialFragment() {
        // replaceScreen puts the root in place without adding a back-stack entry.
        router.replaceScreen(rootScreen())
    }

    private fun rootScreen(): FragmentScreen =
        when (screenKey) {
            ContainerTag.CATALOG.tag -> screens.toCatalogScreen()
            ContainerTag.BASKET.tag -> screens.toCartScreen()
            // Atmosphere's root is built here with an empty argument rather than through screens.
            ContainerTag.ATMOSPHERE.tag -> FragmentScreen { InspirationFeedFragment.newInstance("") }
            ContainerTag.PROFILE.tag -> screens.toProfileScreen()
            else -> screens.toMainScreen()
        }

    /**
     * Tells the screen on top that its tab was shown again.
     */
    fun refreshChildFragment() {
        (childFragmentManager.findFragmentById(getContainerId()) as? BaseFragment)?.onPageVisit(true)
    }

    /**
     * Called for the basket tab after an order: the stack starts again from the tab's root.
     */
    override fun onPageAppear() {
        // newRootScreen drops every screen above and shows this tab's root anew.
        router.newRootScreen(rootScreen())
    }

    fun openHome() {
        // openHome, openAtmosphere and openProfile all do the same thing: each resets to this
        // container's own root, whatever its key.
        router.newRootScreen(rootScreen())
    }

    fun openAtmosphere() {
        router.newRootScreen(rootScreen())
    }

    fun openProfile() {
        router.newRootScreen(rootScreen())
    }

    companion object {
        private const val ARG_CONTAINER_TAG = "ARG_CONTAINER_TAG"

        /**
         * The tag both becomes screenKey and picks the root screen.
         */
        fun newInstance(containerTag: String) = TabContainerFragment().apply {
            arguments = Bundle().apply { putString(ARG_CONTAINER_TAG, containerTag) }
        }
    }
}
