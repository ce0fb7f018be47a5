/*
 * Acts as a tab container fragment for locations, inflating its own layout via view binding. Its
 * base class uses getContainerId and addInitialFragment, which replaces the current screen with
 * the locations screen through the router. The binding lives only between onCreateView and
 * onDestroyView.
 */
package ru.telbevia.app.presentation.ui.start.selectlocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ru.telbevia.app.R
import ru.telbevia.app.databinding.CouponTabFragmentBinding
import ru.telbevia.app.presentation.global.base.BaseContainerFragment
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl

class LocationsTabFragment : BaseContainerFragment() {

    private var binding: CouponTabFragmentBinding? = null
    /**
     * Throws NullPointerException if used outside the view's lifetime, when binding is null.
     */
    private val getBinding: CouponTabFragmentBinding
        get() = binding!!

    fun getContainerName(): String = LOCATIONS_CONTAINER_NAME

    override fun addInitialFragment() {
        router.replaceScreen(ScreensImpl.locationsScreen())
    }

    override fun getContainerId(): Int = R.id.container_tab_locations

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = CouponTabFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep a reference to the destroyed view hierarchy.
        binding = null
    }

    companion object {
        const val LOCATIONS_CONTAINER_NAME = "LOCATIONS_CONTAINER_NAME"
    }
}
