/*
 * Hosts the pickup list inside a fragment. It reads the order id and type from its arguments,
 * injects Screens, and renders PickupListRoute in a ComposeView under HoffTheme. The composable
 * reports navigation back through callbacks: choosing a pickup pushes the details screen through
 * router, and back actions exit. Create instances with newInstance so both arguments are stored
 * under the keys the lazy readers expect.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.pickup.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import javax.inject.Inject
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.core_ui.theme.HoffTheme
import ru.telbevia.domain.models.domain.Pickup
import ru.telbevia.navigation_api.Screens

class PickupListFragment : BaseFragment() {

    /**
     * Set by injectPickupList in onCreate. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var screens: Screens

    // Optional argument: absent is allowed, a value of another type is not
    private val orderUid: String? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_ORDER_UID)
        require(value == null || value is String) {
            "Extra with key \"$ARG_ORDER_UID\" from type ${String::class.java.canonicalName} was not found"
        }
        // The check above guarantees this cast succeeds. NONE mode skips locking, so the value
        // should only be read from one thread.
        value as String?
    }

    // Required argument: must be present and a String
    private val type: String by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get(ARG_TYPE)
        // Fails with IllegalArgumentException if arguments are missing or the key holds null or a
        // non-String. For example, this happens when the fragment was created without newInstance.
        require(value is String) {
            "Extra with key \"$ARG_TYPE\" from type ${String::class.java.canonicalName} was not found"
        }
        value
    }

    /**
     * Returning true marks the back press as handled once the screen is left.
     */
    override fun onBackPressed(): Boolean {
        router.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so screens is set before the rest of creation.
        // PickupListRoute builds a separate component from the same factory for its view model.
        App.appComponent.getPickupListFactory().create(router).injectPickupList(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // onBackClick goes through onBackPressed, while onNavigateBack calls router.exit directly.
        // Both end by leaving the screen.
        setContent {
            HoffTheme {
                PickupListRoute(
                    router = router,
                    orderUid = orderUid,
                    type = type,
                    onBackClick = {
                        onBackPressed()
                    },
                    navigateToDetail = {
                        navigateToDetail(it)
                    },
                    onNavigateBack = {
                        router.exit()
                    }
                )
            }
        }
    }

    private fun navigateToDetail(pickup: Pickup) {
        // A null orderUid is passed on as an empty string.
        router.navigateTo(
            screens.toPickupDetailsScreen(
                orderUID = orderUid.orEmpty(),
                type = type,
                pickup = pickup
            )
        )
    }

    internal companion object {

        /**
         * newInstance and the lazy readers share these constants, so a renamed key stays
         * consistent on both sides.
         */
        private const val ARG_TYPE: String = "keymap"
        private const val ARG_ORDER_UID: String = "ARG_ORDER_UID"

        fun newInstance(
            orderUID: String?,
            type: String
        ) = PickupListFragment().apply {
            arguments = Bundle().apply {
                // A null orderUID is stored as null, which orderUid reads back as null. type is
                // always a non-null String, which satisfies the required check.
                putString(ARG_ORDER_UID, orderUID)
                putString(ARG_TYPE, type)
            }
        }
    }
}
