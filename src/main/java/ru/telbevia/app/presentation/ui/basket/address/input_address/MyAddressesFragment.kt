/*
 * Hosts the my-addresses screen in a fragment. onCreate injects the dependencies, and onCreateView
 * builds a Compose view that runs MyAddressesRoute inside HoffTheme. The route's callbacks come
 * back to the fragment, which turns them into router navigation or short toasts. onViewReady
 * attaches the profile helper with the toolbar title, and onDestroy restores the bottom navigation
 * in the profile container.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.firebase.perf.FirebasePerformance
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.profile.profilepersonal.helper.attachLkIxreNiaHelper
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.theme.HoffTheme
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.navigation_api.Screens

class MyAddressesFragment : BaseFragment() {

    /**
     * injectMyAddresses fills this in onCreate; because it is lateinit, reading it any earlier
     * throws.
     */
    @Inject
    lateinit var screens: Screens

    companion object {
        fun create(): MyAddressesFragment {
            return MyAddressesFragment()
        }
    }

    private fun showToast(message: String) {
        showShortToast(message)
    }

    private fun navigateToAddAddress() {
        router.navigateTo(screens.toPickAddressOnMapScreen(fromAddress = true))
    }

    private fun navigateToEditAddress(address: AddressNewUi) {
        router.navigateTo(screens.toMyAddressEditFragmentScreen(address = address, fromProfile = true))
    }

    override fun onViewReady() {
        // This trace times only the helper attachment below.
        val myAddressesInitTrace = FirebasePerformance.startTrace("initMyAddresses")
        val addressesTitle = getString(R.string.my_addresses_toolbar_title)
        attachLkIxreNiaHelper(addressesTitle)
        myAddressesInitTrace.stop()
    }

    override fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so screens is set before the view and its
        // navigation callbacks exist.
        App.appComponent.getMyAddressesFactory().create(router).injectMyAddresses(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // This trace measures building the ComposeView and giving it its content, and it stops
        // before the view is returned.
        val myAddressesOnCreateViewTrace = FirebasePerformance.startTrace("onInflateMyAddresses")
        val view = ComposeView(requireContext()).apply {
            setContent {
                HoffTheme {
                    // Every screen callback comes back to this fragment. Back exits the router,
                    // add and edit push screens built by screens, and toasts are shown as short
                    // toasts.
                    MyAddressesRoute(
                        router = router,
                        onBackClick = { onBackPressed() },
                        onNavigateToAddAddress = { navigateToAddAddress() },
                        onNavigateToEditAddress = { navigateToEditAddress(it) },
                        onShowToast = { showToast(it) },
                    )
                }
            }
        }
        myAddressesOnCreateViewTrace.stop()

        return view
    }

    override fun onDestroy() {
        // The bottom navigation is shown again only when this fragment sits in the profile
        // container.
        if (flowParentFragment.screenKey == ContainerTag.PROFILE.tag) {
            showBottomNavigation(true)
        }
        super.onDestroy()
    }

    /**
     * Visibility changes are passed to the parent fragment instead of being handled here.
     */
    override fun setBottomNavVisibility(show: Boolean) {
        parentBaseFragment.setBottomNavVisibility(show)
    }
}
