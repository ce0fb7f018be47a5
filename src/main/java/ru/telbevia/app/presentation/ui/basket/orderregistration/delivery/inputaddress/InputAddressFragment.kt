/*
 * A fragment that hosts a Compose address-input screen. newInstance packs the delivery id,
 * address, profile flag and order id into the argument bundle, and lazy properties read them back
 * with type checks. onCreate injects dependencies before the base class runs its own creation
 * logic. onCreateView passes the arguments and navigation callbacks into InputAddressRoute, and
 * those callbacks act through router2 and screens. The bottom navigation is switched off when the
 * view is ready and on destruction is set from the profile flag.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.delivery.inputaddress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import ru.telbevia.app.App
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.global.base.router
import ru.telbevia.core_ui.showShortToast
import ru.telbevia.core_ui.theme.HoffTheme
import ru.telbevia.domain.models.presentation.AddressNewUi
import ru.telbevia.navigation_api.Screens

class InputAddressFragment() : BaseFragment()
{
    companion object
    {
        fun newInstance(
            deliveryId: String?,
            updatedAddressNew: AddressNewUi?,
            fromProfile: Boolean,
            orderUID: String?
        ): InputAddressFragment
        {
            // The keys written here must match the ones the lazy properties read. A null address
            // or string is stored as null and read back as null.
            val f = InputAddressFragment()
            val b = Bundle()
            b.putParcelable("ARG_ADDRESS_NEW", updatedAddressNew)
            b.putBoolean("FROM_PROFILE", fromProfile)
            b.putString("deliveryId", deliveryId)
            b.putString("ARG_ORDER_UID", orderUID)
            f.arguments = b
            return f
        }
    }
    /**
     * Assigned by the injection in onCreate. Any navigation callback that reads it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var screens: Screens

    // Arguments are read on first access; a stored value of the wrong type fails fast
    private val addressNew: AddressNewUi? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get("ARG_ADDRESS_NEW")
        if (value != null && value !is AddressNewUi) {
            throw IllegalArgumentException(
                "Extra with key \"ARG_ADDRESS_NEW\" from type ${AddressNewUi::class.java.canonicalName} was not found"
            )
        }
        value as AddressNewUi?
    }

    private val deliveryId: String? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get("deliveryId")
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"deliveryId\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value as String?
    }

    /**
     * Unlike the other arguments, a missing key also throws here, because null is not a Boolean.
     * newInstance always writes this key.
     */
    private val fromProfile: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get("FROM_PROFILE")
        if (value !is Boolean) {
            throw IllegalArgumentException(
                "Extra with key \"FROM_PROFILE\" from type ${Boolean::class.javaObjectType.canonicalName} was not found"
            )
        }
        value
    }

    /**
     * LazyThreadSafetyMode.NONE skips locking, so these properties must only be read from one
     * thread.
     */
    private val orderUid: String? by lazy(LazyThreadSafetyMode.NONE) {
        val value = arguments?.get("ARG_ORDER_UID")
        if (value != null && value !is String) {
            throw IllegalArgumentException(
                "Extra with key \"ARG_ORDER_UID\" from type ${String::class.java.canonicalName} was not found"
            )
        }
        value as String?
    }


    override fun onViewReady()
    {
        showBottomNavigation(false)
    }

    override fun onViewDestroyed()
    {
        // Passes true only when the screen was opened from the profile. Otherwise it passes false.
        showBottomNavigation(fromProfile)
        super.onViewDestroyed()
    }

    override fun onBackPressed(): Boolean
    {
        // Returning true marks the back press as consumed after the router exits.
        router2.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Injection runs before super.onCreate, so screens is already assigned when the base
        // class's creation logic runs. The factory is given router2, so the injected objects share
        // this fragment's router.
        App.appComponent.getInputAddressFactory().create(router2).injectInputAddress(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        return ComposeView(requireContext()).apply {
            setContent {
                HoffTheme {
                    // The arguments are positional: the four values, then callbacks for back,
                    // opening the map picker, sending the updated cart, returning to the cart, and
                    // showing a toast. Their order must match InputAddressRoute's parameters.
                    InputAddressRoute(
                        router2,
                        addressNew,
                        deliveryId,
                        fromProfile,
                        orderUid,
                        { onBackPressed() },
                        { navigateToChangeAddress(it) },
                        { sendUpdatedCartResult(it) },
                        { navigateBackToCart() },
                        { showToast(it) }
                    )
                }
            }
        }
    }

    override fun setBottomNavVisibility(show: Boolean)
    {
        // Delegates to the parent fragment, so parentBaseFragment must be reachable whenever this
        // is called.
        parentBaseFragment.setBottomNavVisibility(show)
    }

    private fun navigateBackToCart()
    {
        router2.backTo(screens.toCartScreen())
    }

    private fun showToast(message: String)
    {
        showShortToast(message)
    }

    private fun navigateToChangeAddress(address: AddressNewUi?)
    {
        router2.navigateTo(screens.toPickAddressOnMapScreen(address, true))
    }

    private fun sendUpdatedCartResult(data: Any)
    {
        // A listener must register for the same ARG_UPDATED_CART key to receive this result.
        router2.sendResult("ARG_UPDATED_CART", data)
    }
}
